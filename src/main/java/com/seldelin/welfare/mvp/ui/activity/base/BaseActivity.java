/*
 * Base class for the MVP screens. onCreate builds an injector component for the activity, inflates
 * the subclass layout and lets the subclass inject. It then creates and attaches the presenter,
 * binds views and hands off to initViews. Each instance also listens on RxBus for BaseBean and
 * BaseMerchantBean events on the main thread. It hides progress on every event and reacts to
 * specific error codes by clearing stored session strings and then opening login or finishing. The
 * RxBus subscriptions share one CompositeSubscription that onDestroy releases together with the
 * presenter.
 */
package com.seldelin.welfare.mvp.ui.activity.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.component.ActivityComponent;
import com.seldelin.welfare.component.ActivityInjectorComponent;
import com.seldelin.welfare.module.ActivityModule;
import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.mvp.bean.base.BaseMerchantBean;
import com.seldelin.welfare.mvp.bean.event.LogouOutMerchant;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.util.ErrorUtils;
import com.seldelin.welfare.util.InputMethodUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.widget.TitleBarView;

import rx.Subscription;

/**
 * V is the view type the presenter attaches to; onCreate casts this to V, so a subclass with a
 * presenter must itself implement V.
 */
public abstract class BaseActivity<V extends BaseView, P extends Presenter<V>> extends AppCompatActivity implements BaseView {
    protected P presenter;
    protected ProgressDialog progressDialog;

    protected ActivityComponent component;

    /**
     * Holds the RxBus subscriptions made in onCreate; onDestroy unsubscribes it once, and in
     * RxJava 1 anything added after that is unsubscribed at once.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Joins the application-wide component from App with an ActivityModule for this activity. It
     * must run before initInjector, because subclasses inject through the component field it sets.
     */
    private void initComponent() {
        ActivityInjectorComponent.Builder activityInjectorComponent = ActivityInjectorComponent.builder();
        activityInjectorComponent.appComponent(((App) getApplication()).getAppComponent
                ());
        activityInjectorComponent.activityModule(new ActivityModule(this));
        component = activityInjectorComponent.build();
    }

    /**
     * Runs the subclass hook onBackClick first, then normal back handling, so the hook sees the
     * screen before it may close.
     */
    private void onTitleBarBack(View v) {
        onBackClick();
        onBackPressed();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgress(String msg) {
        // The dialog is created lazily on the first call and reused, so later calls only change
        // its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.LoginDialog);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        // Null or empty text falls back to the loading string resource.
        if (TextUtils.isEmpty(msg)) {
            msg = getString(R.string.loading);
        }
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        // Calling this while the dialog is visible only updates the message in place.
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Does nothing when the layout has no title_bar view or when that view is not a TitleBarView.
     */
    final void initTitleBar() {
        View v = findViewById(R.id.title_bar);
        if (v == null || !(v instanceof TitleBarView)) {
            return;
        }
        TitleBarView titleBarView = (TitleBarView) v;
        titleBarView.setOnLeftBtnClickListener(this::onTitleBarBack);
    }

    public abstract void initViews(Bundle savedInstanceState);

    @Nullable
    public abstract P createPresenter();

    @LayoutRes
    public abstract int getLayoutId();

    public void openWebPage(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    protected void setStatusBarTransparent() {
        Window window = getWindow();
        int version = Build.VERSION.SDK_INT;
        if (version >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (version >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Hook that runs before super.onCreate, so subclasses can act before the activity is created;
     * empty by default.
     */
    protected void beforeCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        beforeCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        ErrorUtils.init();
        // Portrait with sensor flip is requested only on API 27 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        initComponent();
        setContentView(getLayoutId());
        // initInjector runs after the component exists and before createPresenter, so a presenter
        // held in an injected field is already set when createPresenter returns it.
        initInjector();
        presenter = createPresenter();
        // Binding happens before initViews so the @BindView fields are non-null there.
        ButterKnife.bind(this);
        // A null presenter is allowed; such screens skip attach and onStart.
        if (presenter != null) {
            presenter.attachView((V) this);
            presenter.onStart();
        }
        initTitleBar();
        initViews(savedInstanceState);
        // Every live BaseActivity subscribes, so one posted error event reaches each open screen.
        Subscription baseErrorSubscription = RxBus.getInstance().toObservable
                (BaseBean.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    handleBaseError(response);
                });
        subscriptions.add(baseErrorSubscription);
        Subscription baseMerchantErrorSubscription = RxBus.getInstance().toObservable
                (BaseMerchantBean.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> {
                    handleMerchantError(response);
                });
        subscriptions.add(baseMerchantErrorSubscription);
    }

    public abstract void initInjector();


    /**
     * Always hides progress first. Code 80005 clears three stored strings and opens LoginActivity
     * with whereFrom 10001 and CLEAR_TOP, then still falls through to the toast. Code 80051
     * returns without a toast. Otherwise a non-empty error shows as text plus code, for example
     * "msg(123)".
     */
    private void handleBaseError(BaseBean baseBean) {
        hideProgress();
        if (baseBean != null) {
            if (baseBean.errorCode == 80005) {
                SharedPrefs.getInstance().putString("userSID", "");
                SharedPrefs.getInstance().putString("phone", "");
                SharedPrefs.getInstance().putString("user_SID_merchant", "");
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("whereFrom", 10001);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            if (baseBean.errorCode == 80051) {
                return;
            }
            if (!TextUtils.isEmpty(baseBean.error)) {
                ToastUtils.showShort(baseBean.error + "(" + baseBean.errorCode + ")");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the RxBus subscriptions are released, and both happen
        // before super.onDestroy.
        if (presenter != null) {
            presenter.onDestroy();
        }
        subscriptions.unsubscribe();
        InputMethodUtils.fixInputMethodLeak(this);
        super.onDestroy();
    }

    /**
     * Empty hook called by the title bar back button before onBackPressed.
     */
    protected void onBackClick() {

    }

    /**
     * Any of the three listed codes clears the merchant session string, posts LogouOutMerchant and
     * finishes this activity. Other codes only hide progress.
     */
    private void handleMerchantError(BaseMerchantBean baseBean) {
        hideProgress();
        if (baseBean != null) {
            if (baseBean.errorCode == 901100 || baseBean.errorCode == 901066 || baseBean.errorCode == 901064) {
                SharedPrefs.getInstance().putString("user_SID_merchant", "");
                RxBus.getInstance().post(new LogouOutMerchant());
                finish();
            }
        }
    }
}
