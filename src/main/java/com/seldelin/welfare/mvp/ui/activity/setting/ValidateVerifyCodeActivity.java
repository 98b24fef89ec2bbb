/*
 * First step of recovering a login password: the user enters a phone number and a verification
 * code. Tapping the timer widget asks VerifyPhonePresenter to send a code with the
 * retrievePassword purpose, and a reported send starts the countdown and shows the last four
 * digits of the returned number. Next is enabled only while both fields are non-empty, and
 * pressing it asks the presenter to check the code; on success FindLoginPwd2Activity opens with
 * the phone and the code as extras.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.VerifyPhone;
import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.VerifyPhoneView;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 验证手机号码
 **/
public class ValidateVerifyCodeActivity extends BaseActivity implements VerifyPhoneView {
    @Inject
    VerifyPhonePresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ll_finish)
    LinearLayout layoutFinish;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Captured when a code is requested, not when Next is pressed, so the phone passed onward is
     * the number the code was requested for, even if etPhone was edited later.
     */
    String phone;



    @Override
    public int getLayoutId() {
        return R.layout.activity_find_login_pwd_1;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar.setVisibility(View.GONE);
        titleBar.setTitleText("找回登录密码");
        etPhone.setEnabled(true);
        tlCode.setOnClickListener(this::onGetCodeClick);
        btnNext.setOnClickListener(this::onNextClick);
        btnNext.setEnabled(false);
        layoutFinish.setOnClickListener(this::onBackClick);
        setListener();

        ((App)getApplication()).addActivity(this);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void setListener() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                updateNextButton();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                updateNextButton();

            }
        });
    }

    private void onNextClick(View view) {
        // The phone is trimmed but the code is sent exactly as typed.
        String mPhone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        // Progress shown here is hidden in showCodeVerified.
        showProgress("");
        presenter.checkVerifyCode(mPhone,code);

    }

    private void updateNextButton() {
        String tel = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        // The phone is checked after trimming, so whitespace alone does not count; the code is not
        // trimmed, so a single space is enough to enable Next.
        if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(code)) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void onGetCodeClick(View view) {
        phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入账号");
            return;
        }

        // While the countdown runs, further taps are ignored, so no duplicate send request is
        // made.
        if (tlCode.isRunning()) {
            return;
        }

        presenter.sendVerifyCode(phone,"retrievePassword");
    }


    @Override
    public void showVerifyPhone(VerifyPhone o) {
        // The countdown starts only once the presenter reports the send, not on the tap itself.
        tlCode.startTimer();
        String tel = o.getTelephone();
        if (!TextUtils.isEmpty(tel)) {
            // Example: a returned number ending in 5678 yields 5678, shown in bold inside the
            // hint.
            String str = tel.substring(tel.length()-4,tel.length());
            tvHint.setText(Html.fromHtml("验证码发送至尾号<b>("+str+")</b>的手机号码上"));
        }

    }

    @Override
    public void showCodeVerified() {
        hideProgress();
        Intent intent = new Intent(ValidateVerifyCodeActivity.this,FindLoginPwd2Activity.class);
        // phone is the value stored by onGetCodeClick, while the code is re-read from etCode at
        // this moment.
        intent.putExtra("phone",phone);
        intent.putExtra("str",etCode.getText().toString());
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }
}
