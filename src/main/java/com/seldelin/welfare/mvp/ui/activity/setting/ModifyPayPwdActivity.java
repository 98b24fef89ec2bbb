/*
 * Collects a new pay password in a GridPasswordView and submits it through ConditionPresenter,
 * together with the old password from the intent. The pwdValid flag, written by the view's change
 * and finish callbacks, decides whether the next button is enabled. The click handler submits
 * without checking that flag again. Of the ConditionView callbacks, only the changed and set ones
 * act; the others are empty.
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
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

/**
 * Sets a new pay password. The old one arrives in the "old_pwd" extra and is sent with the new one
 * to changePayPassword. showPayPasswordChanged acts as the success callback and showPayPasswordSet closes the
 * screen.
 */
public class ModifyPayPwdActivity extends BaseActivity implements ConditionView {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Written only by the password listener. It starts false, which matches the initially disabled
     * button.
     */
    private boolean pwdValid;

    /**
     * Null if the "old_pwd" extra is missing; passed as is to changePayPassword.
     */
    String oldPwd;

    @Inject
    ConditionPresenter conditionPresenter;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return conditionPresenter;
    }

    @Override
    public void initInjector() {
        component.injectModifyPayPwdActivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        oldPwd = getIntent().getStringExtra("old_pwd");
        titleBar.setTitleText("修改支付密码");
        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // For example, "12345" gives false and "123456" gives true. Null or empty gives
                // false without reading the length, because isEmpty short-circuits.
                pwdValid = !TextUtils.isEmpty(psw) && psw.length() == 6;
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {
                // pwdValid changes here, when input finishes, and on every text change. It is true only for exactly 6
                // characters; null, empty or other lengths keep the button disabled.
                if (!TextUtils.isEmpty(psw) && psw.length() == 6) {
                    pwdValid = true;
                } else {
                    pwdValid = false;
                }
                updateNextButton();
            }
        });

        btnNext.setOnClickListener(this::submitNewPayPwd);
        btnNext.setEnabled(false);

        App app = (App) getApplication();
        app.addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_pay_pwd;
    }

    private void submitNewPayPwd(View view) {
        // Reads the password again at click time instead of using the value the listener saw.
        String newPayPwd = payPassword.getPassWord();
        // This progress is hidden in showPayPasswordChanged.
        showProgress("");
        conditionPresenter.changePayPassword(oldPwd, newPayPwd);
    }

    /**
     * Copies pwdValid onto the button and runs after every listener update.
     */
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

    }

    @Override
    public void showPayPasswordSet() {
        finish();
    }

    @Override
    public void showPayPasswordChanged() {
        // Hides progress, shows the toast, then calls App.finishAllActivities.
        hideProgress();
        ToastUtils.showShort("修改成功");
        App app = (App) getApplication();
        app.finishAllActivities();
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
