/*
 * First step of recovering the pay password for the signed-in user: no number is typed, because
 * the account comes from UserSession. Tapping the timer widget asks VerifyPhonePresenter to send a
 * code with the retrievePayPassword purpose, and a reported send starts the countdown. Next is
 * enabled once a code is typed and sends it with the account for checking; on success
 * ResetPayPwdActivity opens with the code as the str extra.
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
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

public class ValidateVerifyCodePayPwdActivity extends BaseActivity implements VerifyPhoneView {

    @Inject
    VerifyPhonePresenter presenter;

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;


    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pay_pwd_1;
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
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitleText("找回支付密码");
        String phone = UserSession.getPhone();
        // The hint is built at start from the session phone's last four digits, so a number ending
        // 4321 shows 4321, not from the send response as in ValidateVerifyCodeActivity.
        String str = phone.substring(phone.length()-4,phone.length());
        tvHint.setText(Html.fromHtml("验证码发送至尾号<b>("+str+")</b>的手机号码上"));
        tlCode.setOnClickListener(this::onGetCodeClick);
        btnNext.setOnClickListener(this::onNextClick);
        btnNext.setEnabled(false);
        setListener();

        ((App)getApplication()).addActivity(this);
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

    }

    private void onNextClick(View view) {
        String code = etCode.getText().toString();
        showProgress("");
        // Codes are sent and checked against UserSession.getUserAccount, while the hint uses
        // UserSession.getPhone.
        presenter.checkVerifyCode(UserSession.getUserAccount(),code);

    }


    private void updateNextButton() {
        String code = etCode.getText().toString();
        // Any non-empty code, even a single space, enables Next; no length is enforced here.
        if (!TextUtils.isEmpty(code)) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void onGetCodeClick(View view) {
        // A running countdown blocks repeat send requests.
        if (tlCode.isRunning()) {
            return;
        }
        presenter.sendVerifyCode(UserSession.getUserAccount(),"retrievePayPassword");
    }


    @Override
    public void showVerifyPhone(VerifyPhone o) {
        // The countdown starts only after the presenter reports the send; the returned VerifyPhone
        // is not read.
        tlCode.startTimer();

    }

    @Override
    public void showCodeVerified() {
        // Unlike ValidateVerifyCodeActivity, only the code is passed on; ResetPayPwdActivity gets
        // no phone extra.
        hideProgress();
        Intent intent = new Intent(ValidateVerifyCodePayPwdActivity.this,ResetPayPwdActivity.class);
        intent.putExtra("str",etCode.getText().toString());
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }
}
