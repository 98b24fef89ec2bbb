/*
 * Sets the login password after verifying an SMS code sent to the account's phone. Next is enabled
 * only when both password fields are longer than seven characters and a code is present.
 * Submitting checks that the two entries match, then sends account, password and code to
 * resetPwdPresenter. On success it stores or clears the saved password according to the "save"
 * extra, opens TabActivity and finishes every activity registered with App. The screen registers
 * itself with App in initViews and removes itself in onDestroy, and back with whereFrom 131 goes
 * to LoginActivity.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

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
import com.seldelin.welfare.mvp.presenter.UserPresenter;
import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.mvp.view.ErrorView;
import com.seldelin.welfare.mvp.view.VerifyPhoneView;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TimerLayout;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 通过验证码设置登录密码
 *
 */
public class SettinigLoginPwdActivity extends BaseActivity implements ErrorView, View.OnClickListener, VerifyPhoneView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.ll_finish)
    LinearLayout ivFinish;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.line_s)
    View lineS;
    @BindView(R.id.et_re_pwd)
    EditText etRePwd;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tl_code)
    TimerLayout tlCode;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    UserPresenter resetPwdPresenter;
    @Inject
    VerifyPhonePresenter verifyCodePresenter;

    /**
     * From the "save" extra (false when absent); decides whether the new password is kept in
     * UserSession after success.
     */
    private boolean saveFlag;
    /**
     * whereFrom extra, 0 when absent; only 131 changes back-button behaviour.
     */
    private int sourceType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_login_pwd;
    }

    /**
     * Called after every edit in any of the three fields. Example: "abcdefgh" (8) in both fields
     * plus any code enables Next, while "abcdefg" (7) in either field disables it.
     */
    private void updateNextButton() {
        String originPwd = etPwd.getText().toString();
        String newPwd1 = etRePwd.getText().toString();
        String code = etCode.getText().toString();
        if (originPwd.length() > 7 && newPwd1.length() > 7 && !TextUtils.isEmpty(code)) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Only the first entry is sent, because the two must be equal by this point. The progress
     * shown here is hidden in showLoginPasswordSaved.
     */
    private void onSubmitClick(View view) {
        String originPwd = etPwd.getText().toString();
        String newPwd = etRePwd.getText().toString();
        String code = etCode.getText().toString();
        if (!newPwd.equals(originPwd)) {
            ToastUtils.showShort("两次输入的密码不一致，请重新输入");
            return;
        }
        showProgress("");
        resetPwdPresenter.loginWithCode(UserSession.getUserAccount(), originPwd, code);
    }

    private void onSendCodeClick(View view) {
        // 倒计时未结束时不重复发送
        if (tlCode.isRunning()) {
            return;
        }
        // "updateInitialPassword" is sent as the purpose of the code request.
        verifyCodePresenter.sendVerifyCode(UserSession.getUserAccount(), "updateInitialPassword");
    }

    private void setListener() {
        ivFinish.setOnClickListener(view -> onBackClick(view));
        btnNext.setOnClickListener(view -> onSubmitClick(view));
        tlCode.setOnClickListener(view -> onSendCodeClick(view));
        // All three watchers react only in afterTextChanged, so the button state follows the final
        // text of each edit.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        etRePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return resetPwdPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        saveFlag = getIntent().getBooleanExtra("save", false);
        sourceType = getIntent().getIntExtra("whereFrom", 0);
        setListener();
        btnNext.setEnabled(false);
        String phone = UserSession.getPhone();
        // The hint shows the last four characters of the session phone number.
        String lastNumber = phone.substring(phone.length() - 4, phone.length());
        tvHint.setText(Html.fromHtml("验证码发送至尾号<b>(" + lastNumber + ")</b>的手机号码上"));
        ((App) getApplication()).addActivity(SettinigLoginPwdActivity.this);
        // verifyCodePresenter is attached here because createPresenter hands only
        // resetPwdPresenter to the base class.
        verifyCodePresenter.attachView(this);
    }

    /**
     * The password saved is the second field, equal to the first after the submit check; without
     * the save flag any stored password is cleared.
     */
    @Override
    public void showLoginPasswordSaved() {
        hideProgress();
        if (saveFlag) {
            UserSession.setPassword(etRePwd.getText().toString());
        } else {
            UserSession.setPassword("");
        }
        // TabActivity is started before the registered activities are finished, which clears this
        // setup flow from the stack.
        UiUtils.startActivity(this, TabActivity.class);
        ((App) getApplication()).finishAllActivities();
    }

    @Override
    public void showCodeVerified() {

    }

    @Override
    public void showVerifyPhone(VerifyPhone verifyPhone) {
        // The countdown starts only after the send request answers, so until then
        // onSendCodeClick's isRunning guard does not block repeated taps.
        tlCode.startTimer();
    }

    /**
     * Empty, because each view gets its own listener in setListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // With whereFrom 131, back opens LoginActivity and finishes all registered activities
        // instead of the normal back behaviour.
        if (sourceType == 131) {
            UiUtils.startActivityAndFinish(this, LoginActivity.class);
            ((App) getApplication()).finishAllActivities();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the registration made in initViews so App no longer tracks this finished
        // activity.
        super.onDestroy();
        ((App) getApplication()).removeActivity(SettinigLoginPwdActivity.this);
    }

}
