/*
 * Pay-password check screen: the user types six digits into a grid, and verification through
 * ConditionPresenter starts as soon as six are present or when Next is pressed. On success
 * showPayPasswordVerified routes by the whereFrom extra: it posts a Validate on RxBus and closes,
 * opens CreateCodeAcitivity through UiUtils.startActivityAndFinish, or opens ModifyPayPwdActivity
 * with the entered password. BaseBean events from RxBus are handled too, where one error code
 * clears the grid and shows an error. A second injected presenter is started and attached in
 * initViews and destroyed in onDestroy.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.Validate;
import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.EmptyPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

import rx.Subscription;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class ValidatePayPwdActivity extends BaseActivity implements ConditionView,BaseView{
    @Inject
    ConditionPresenter payPwdPresenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @Inject
    EmptyPresenter securityPresenter;


    /**
     * True exactly when the grid holds six characters; it drives the enabled state of Next.
     */
    private boolean pwdComplete;
    /**
     * Read from the "whereFrom" extra and 0 when the extra is absent. The value 0 matches no
     * branch in showPayPasswordVerified.
     */
    private int fromPage;

    @BindView(R.id.pay_password)
    GridPasswordView payPassword;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_validate_pay_pwd;
    }

    @Override
    public void showPayPasswordChanged() {

    }

    @Override
    public void showPayPasswordVerified() {
        hideProgress();

        // Example: whereFrom=90 posts a Validate with validate=true and the entered digits, then
        // finishes this screen.
        if (fromPage == 90){
            Validate validate = new Validate();
            validate.validate = true;
            validate.pwd = payPassword.getPassWord();
            RxBus.getInstance().post(validate);
            finish();
        }else if (fromPage == 80){
            UiUtils.startActivityAndFinish(this,CreateCodeAcitivity.class);
        }else if (fromPage == 100){
            Intent intent = new Intent(this,ModifyPayPwdActivity.class);
            intent.putExtra("old_pwd",payPassword.getPassWord());
            startActivity(intent);
        }

    }

    @Override
    public void showPasswordFreePayUpdated() {

    }

    @Override
    public void showPayPasswordReset() {

    }

    @Override
    public void showCondition(Condition value) {

    }

    private void onNextClick(View view) {
        payPwdPresenter.verifyPayPassword(payPassword.getPassWord());
    }

    @Override
    public void showPayPasswordSet() {
        hideProgress();

        ValidatePayPwdActivity.this.finish();

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return payPwdPresenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // securityPresenter is driven by hand here: started, attached to this view, and destroyed
        // in onDestroy, apart from the presenter that createPresenter returns.
        securityPresenter.onStart();
        securityPresenter.attachView(this);
        btnNext.setEnabled(false);
        fromPage = getIntent().getIntExtra("whereFrom",0 );
        payPassword.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
                // Any length other than six, including after deleting a digit, marks the password
                // incomplete and disables Next.
                if (psw.length() != 6) {
                    pwdComplete = false;
                } else {
                    pwdComplete = true;
                }

                updateNextButton();


                // Reaching six characters triggers verification at once, so Next need not be
                // pressed; every later edit that returns to six characters verifies again.
                if (pwdComplete){
                    payPwdPresenter.verifyPayPassword(payPassword.getPassWord());
                }

            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
        btnNext.setOnClickListener(this::onNextClick);
        // BaseBean events are observed on the main thread because onPayPwdVerified touches views;
        // the subscription is kept in subscriptions so onDestroy can unsubscribe it.
        Subscription s = RxBus.getInstance().toObservable(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseBean -> onPayPwdVerified(baseBean));
        subscriptions.add(s);

        ((App)getApplication()).addActivity(this);
    }

    private void onPayPwdVerified(BaseBean baseBean) {
        hideProgress();

        if (baseBean !=null){
            // Only errorCode 80049 is acted on: the grid is emptied and the pay-password error is
            // shown; any other code only hides progress.
            if (baseBean.errorCode == 80049) {
                payPassword.setPassword("");
                UiUtils.showPayPasswordError(ValidatePayPwdActivity.this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this destroyed activity's views.
        subscriptions.unsubscribe();
        securityPresenter.onDestroy();
        ((App)getApplication()).removeActivity(this);
    }

    private void updateNextButton() {
        if (pwdComplete) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }
}
