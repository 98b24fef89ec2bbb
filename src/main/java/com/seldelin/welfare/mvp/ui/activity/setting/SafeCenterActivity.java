/*
 * Security settings screen that routes taps to the login and pay password screens, clears app and
 * web caches, toggles password-free payment and logs the user out. Each onResume asks payPresenter
 * to load conditions, and showCondition stores the result in condition. The pay-password handlers
 * check that field and show the set-password prompt instead when getPayPasswordEmpty() is 0. The
 * password-free toggle records the intended flag in payFreeFlag before it either calls the
 * presenter directly or opens a validation screen. That screen's Validate event arrives over RxBus
 * and completes the update, and showPasswordFreePayUpdated then sets the switch from the same
 * flag.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.Validate;
import com.seldelin.welfare.mvp.bean.event.LogouOut;
import com.seldelin.welfare.mvp.bean.event.ModifyLoginPwd;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.LoginPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.mvp.view.MerchantUserView;
import com.seldelin.welfare.util.CacheUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;

import javax.inject.Inject;

/**
 * 安全中心
 */
public class SafeCenterActivity extends BaseActivity implements ConditionView, MerchantUserView {
    /**
     * View fields are assigned by SafeCenterActivity_ViewBinding from these layout ids and set
     * back to null by its unbind.
     */
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_modify_login_pwd)
    TextView tvModifyLoginPwd;
    @BindView(R.id.tv_set_pay_pwd)
    TextView tvSetPayPwd;
    @BindView(R.id.ll_set_pay_pwd)
    LinearLayout llSetPayPwd;
    @BindView(R.id.tv_modify_pay_password)
    TextView tvModifyPayPassword;
    @BindView(R.id.tv_forget_pay_pwd)
    TextView tvForgetPayPwd;
    @BindView(R.id.ll_operate_pay_pwd)
    LinearLayout llOperatePayPwd;
    @BindView(R.id.st_pay)
    Switch stPay;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.tv_clear_cache)
    TextView tvClear;
    @BindView(R.id.btn_no_pass)
    Button btnNoPass;

    /**
     * Injected in initInjector and returned by createPresenter; loads the pay conditions and sends
     * the password-free-pay update.
     */
    @Inject
    ConditionPresenter payPresenter;
    /**
     * Started and attached in initViews and destroyed in onDestroy; every MerchantUserView
     * callback this screen implements for it is empty.
     */
    @Inject
    LoginPresenter activityPresenter;
    /**
     * Latest result passed to showCondition. It is null until the first load answers, and while it
     * is null the pay-password handlers skip the not-set check and proceed.
     */
    Condition condition;


    private AlertDialog alertDialog;
    private AlertDialog payPwdDialog;
    /**
     * Holds "0" or "1", the value of the pending password-free update; showPasswordFreePayUpdated
     * reads it again to decide the switch state.
     */
    String payFreeFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }


    private void openSetPayPwd(View view) {
        UiUtils.startActivity(SafeCenterActivity.this, SetPayPwdActivity.class);
    }

    private void openModifyLoginPwd(View view) {
        UiUtils.startActivity(SafeCenterActivity.this, ModifyLoginPwdActivity.class);
        TCAgent.onEvent(this, "我的-设置-修改登录密码");
    }

    /**
     * The validation screen is opened with whereFrom 100; the prompt is shown instead only when a
     * loaded condition reports no pay password.
     */
    private void openModifyPayPwd(View view) {
        if (condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdHint();
        } else {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 100);
            startActivity(intent);
            TCAgent.onEvent(this, "我的-设置-修改支付密码");
        }
    }

    private void openForgetPayPwd(View view) {
        if (condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdHint();
        } else {
            startActivity(new Intent(SafeCenterActivity.this, ValidateVerifyCodePayPwdActivity.class));
            TCAgent.onEvent(this, "我的-设置-忘记支付密码");
        }
    }

    /**
     * The cache size in the message is computed when the dialog is built, so it reflects the size
     * at the moment of the tap; confirming clears app caches first, then web data.
     */
    private void clearCache(View view) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确认清除缓存(" + CacheUtils.getTotalCacheSize(this.getApplicationContext()) + ")？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CacheUtils.clearAllCache(SafeCenterActivity.this.getApplicationContext());
                    clearWebData();
                    TCAgent.onEvent(SafeCenterActivity.this, "我的-设置-清除缓存");
                }
            });
            builder.setNegativeButton("取消", null);
            alertDialog = builder.create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        alertDialog.show();
    }

    // 清除WebView缓存
    private void clearWebData() {
        // The sync manager instance must exist before the older-API branch calls
        // CookieSyncManager.getInstance().sync().
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();

        // From API 21 flush persists the removals; below that CookieSyncManager.sync does the same
        // job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // After cookies, Web Storage data and the two WebView database files are deleted by name.
        WebStorage.getInstance().deleteAllData();
        App.getContext().deleteDatabase("webview.db");
        App.getContext().deleteDatabase("webviewCache.db");
    }

    /**
     * Decides by the switch state, not by the clicked button.
     */
    private void togglePayFree(View view) {
        if (condition != null && condition.getPayPasswordEmpty() == 0) {
            showSetPayPwdHint();
        } else {
            // A checked switch sends "0" straight to the presenter with an empty password, so no
            // validation step is needed.
            if (stPay.isChecked()) {
                payFreeFlag = "0";
                payPresenter.updatePasswordFreePay("0", "");
            } else {
                // Otherwise "1" is stored and ValidatePayPwdActivity is opened with whereFrom 90;
                // the update is sent later by onValidateResult.
                payFreeFlag = "1";
                Intent intent = new Intent(this, ValidatePayPwdActivity.class);
                intent.putExtra("whereFrom", 90);
                startActivity(intent);
            }
            TCAgent.onEvent(this, "我的-设置-设置免密支付");
        }
    }

    /**
     * Confirming clears the stored userSID, posts LogouOut on RxBus for other listeners, clears
     * web data and closes this screen.
     */
    private void logout(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确认退出登录？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPrefs.getInstance().putString("userSID", "");
                RxBus.getInstance().post(new LogouOut());
                clearWebData();
                finish();
                TCAgent.onEvent(SafeCenterActivity.this, "我的-设置-退出");
            }
        });
        builder.setNegativeButton("取消", null);
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Completes a pending password-free update using the flag stored before validation started and
     * the password from the event; a failed validation sends nothing.
     */
    private void onValidateResult(Validate validate) {
        if (validate.validate) {
            payPresenter.updatePasswordFreePay(payFreeFlag, validate.pwd);
        }

    }

    /**
     * A changed login password ends the session the same way logout does, but web data is not
     * cleared.
     */
    private void onLoginPwdModified(ModifyLoginPwd modifyLoginPwd) {
        SharedPrefs.getInstance().putString("userSID", "");
        RxBus.getInstance().post(new LogouOut());
        finish();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return payPresenter;
    }

    @Override
    protected void onDestroy() {
        // activityPresenter is not returned by createPresenter, so it is destroyed here before the
        // base class runs its own teardown.
        activityPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The login presenter is started and attached before the click listeners and bus
        // subscriptions are registered.
        activityPresenter.onStart();
        activityPresenter.attachView(this);
        tvSetPayPwd.setOnClickListener(view -> openSetPayPwd(view));
        tvModifyLoginPwd.setOnClickListener(view -> openModifyLoginPwd(view));
        tvModifyPayPassword.setOnClickListener(view -> openModifyPayPwd(view));
        tvForgetPayPwd.setOnClickListener(view -> openForgetPayPwd(view));
        tvClear.setOnClickListener(view -> clearCache(view));
        btnNoPass.setOnClickListener(view -> togglePayFree(view));
        btnLogout.setOnClickListener(view -> logout(view));
        // Both bus events are delivered on the main thread because their handlers touch views and
        // start presenter calls.
        Subscription subscription = RxBus.getInstance()
                .toObservable(Validate.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(validate -> onValidateResult(validate));
        Subscription subscription1 = RxBus.getInstance()
                .toObservable(ModifyLoginPwd.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(modifyLoginPwd -> onLoginPwdModified(modifyLoginPwd));
        // Both subscriptions go into the inherited subscriptions container rather than being kept
        // in fields.
        subscriptions.add(subscription);
        subscriptions.add(subscription1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the switch after the user returns from the set,
        // modify or validate screens.
        payPresenter.loadConditions();
    }

    @Override
    public void showCondition(Condition condition) {
        // The first matching branch wins: with payPasswordEmpty 0 the switch is unchecked and
        // disabled whatever paySwitch holds; paySwitch 1 gives checked and enabled, 0 unchecked
        // and enabled, and any other value leaves the switch as it was.
        this.condition = condition;
        //显示状态条件部分
        if (condition.getPayPasswordEmpty() == 0) {
            stPay.setChecked(false);
            stPay.setEnabled(false);
        } else if (condition.getPaySwitch() == 1) {
            stPay.setChecked(true);
            stPay.setEnabled(true);
        } else if (condition.getPaySwitch() == 0) {
            stPay.setChecked(false);
            stPay.setEnabled(true);
        }
    }

    /**
     * The dialog can't be dismissed by back or outside taps, only by one of its two buttons; the
     * positive one opens SetPayPwdActivity.
     */
    public void showSetPayPwdHint() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您尚未设置支付密码，请先设置");
        builder.setPositiveButton("立即设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtils.startActivity(SafeCenterActivity.this, SetPayPwdActivity.class);
            }
        });
        builder.setNegativeButton("稍后", null);
        payPwdDialog = builder.create();
        payPwdDialog.setCanceledOnTouchOutside(false);
        payPwdDialog.setCancelable(false);
        payPwdDialog.show();
    }

    @Override
    public void showPasswordFreePayUpdated() {
        // Uses the flag recorded before the request, so the switch shows the value that was sent;
        // any value other than "0" or "1" leaves it unchanged.
        if (payFreeFlag.equals("1")) {
            stPay.setChecked(true);
        } else if (payFreeFlag.equals("0")) {
            stPay.setChecked(false);
        }
    }

    /**
     * The remaining ConditionView and MerchantUserView callbacks do nothing on this screen.
     */
    @Override
    public void showPayPasswordReset() {

    }

    @Override
    public void showPayPasswordSet() {

    }

    @Override
    public void showPayPasswordChanged() {

    }

    @Override
    public void showPayPasswordVerified() {

    }

    @Override
    public void showMerchantUser(MerchantUser body) {

    }

    @Override
    public void showUserLoginFailed() {

    }

    @Override
    public void showUserLoggedIn() {

    }

    @Override
    public void showMerchantError() {

    }
}
