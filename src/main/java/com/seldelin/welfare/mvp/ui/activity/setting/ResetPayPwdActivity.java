/*
 * Sends a new pay password from a GridPasswordView to ConditionPresenter.resetPayPasswordWithCode.
 * It reuses ModifyPayPwdActivity's layout and the same pwdValid rule for enabling the next button.
 * showPayPasswordReset shows a toast and calls App.finishAllActivities, while showPayPasswordSet
 * finishes only this activity. The activity is added to App in initViews and removed in onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

/**
 * Resets the pay password using the recovery token from the "str" extra and the account from
 * UserSession. showPayPasswordReset acts as the success callback.
 */
public class ResetPayPwdActivity extends BaseActivity implements ConditionView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Null if the "str" extra is missing; passed as the third argument to
     * resetPayPasswordWithCode.
     */
    String token;

    @Inject
    ConditionPresenter conditionPresenter;

    /**
     * Starts false, matching the disabled button, and is written only by the password listener.
     */
    private boolean pwdValid;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return conditionPresenter;
    }

    @Override
    public void initInjector() {
        component.injectResetPayPwdActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        token = getIntent().getStringExtra("str");
        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // For example, "12345" gives false and "123456" gives true. Null or empty stops at
                // isEmpty.
                pwdValid = !TextUtils.isEmpty(psw) && psw.length() == 6;
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {
                // Applies the same 6-character rule to the final input.
                if (!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    pwdValid = true;
                } else {
                    pwdValid = false;
                }
                updateNextButton();
            }
        });

        btnNext.setOnClickListener(this::submitResetPayPwd);
        btnNext.setEnabled(false);

        App app = (App) getApplication();
        app.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        // Shares the modify-pay-password layout, so pay_password and btn_next resolve from it. No
        // title text is set here.
        return R.layout.activity_modify_pay_pwd;
    }

    private void submitResetPayPwd(View view) {
        String pwd = payPassword.getPassWord();
        // Reads the account from UserSession at click time. pwdValid is not checked again; only
        // the disabled button guards this call.
        conditionPresenter.resetPayPasswordWithCode(UserSession.getUserAccount(), pwd, token);
    }

    private void updateNextButton() {
        if (pwdValid) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void showCondition(Condition condition) {

    }

    @Override
    public void showPayPasswordReset() {
        ToastUtils.showShort("重置支付密码成功");
        App app = (App) getApplication();
        // Toast first, then App.finishAllActivities.
        app.finishAllActivities();
    }

    @Override
    public void showPayPasswordSet() {
        finish();
    }

    @Override
    public void showPayPasswordChanged() {

    }

    @Override
    public void showPayPasswordVerified() {

    }

    @Override
    public void showPasswordFreePayUpdated() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        // Pairs with addActivity in initViews.
        app.removeActivity(this);
    }
}
