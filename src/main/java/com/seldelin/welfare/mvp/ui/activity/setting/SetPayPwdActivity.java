/*
 * Screen where the user sets a pay password entered in a six-cell grid. The Next button is enabled
 * only while the input is exactly six characters. Tapping it also requires the agreement checkbox,
 * then sends the account and password to payPresenter. On success showPayPasswordSet either opens
 * CreateCodeAcitivity or just finishes, depending on the whereFrom extra read at start.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

import javax.inject.Inject;

/**
 * 设置支付密码
 */
public class SetPayPwdActivity extends BaseActivity implements ConditionView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.cbx_agree)
    CheckBox cbxAgree;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_no_pwd_protocol)
    TextView tvNoPwdProtocol;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Inject
    ConditionPresenter payPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_pwd;
    }

    /**
     * True only while the grid holds exactly six characters; kept in sync by the password
     * listener.
     */
    private boolean passwordComplete;
    /**
     * whereFrom extra from the launching intent, 0 when absent; only the value 341 changes what
     * happens after success.
     */
    private int sourceType;

    /**
     * The password is read before the agreement check, but nothing is sent unless the box is
     * checked; the third argument to setPayPassword is an empty string.
     */
    private void onNextClick(View view) {
        String password = payPassword.getPassWord();
        if(!cbxAgree.isChecked()){
            ToastUtils.showShort("请同意《星河优选积分账户服务协议》和《星河优选平台免密支付服务协议》");
            return;
        }
        payPresenter.setPayPassword(UserSession.getUserAccount(), password, "");
    }

    /**
     * Both protocol links open a fixed page through the inherited openWebPage.
     */
    private void openPointProtocol(View view) {
        openWebPage("http://static.example/service_protocol/point_service_protocol.html");
    }

    private void openPayProtocol(View view) {
        openWebPage("http://static.example/service_protocol/pay_service_protocol.html");
    }

    private void updateNextButton() {
        if (passwordComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void showPayPasswordSet() {
        // With whereFrom 341 this screen is replaced by CreateCodeAcitivity; any other value just
        // returns to the caller.
        if (sourceType == 341) {
            UiUtils.startActivityAndFinish(this, CreateCodeAcitivity.class);
        } else {
            finish();
        }
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return payPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        sourceType = getIntent().getIntExtra("whereFrom", 0);

        // Starts disabled, since the grid begins empty.
        btnNext.setEnabled(false);
        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Example: "12345" (5 characters) gives false and disables Next; "123456" gives
                // true and enables it; a seventh character would disable it again.
                if (psw.length() != 6) {
                    passwordComplete = false;
                } else {
                    passwordComplete = true;
                }
                updateNextButton();
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
        btnNext.setOnClickListener(view -> onNextClick(view));
        tvProtocol.setOnClickListener(view -> openPointProtocol(view));
        tvNoPwdProtocol.setOnClickListener(view -> openPayProtocol(view));
    }

    /**
     * The remaining ConditionView callbacks do nothing here.
     */
    @Override
    public void showCondition(Condition body) {

    }

    @Override
    public void showPayPasswordReset() {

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
}
