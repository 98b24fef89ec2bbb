/*
 * Runs the startup chain: version check, then privacy consent, then login routing, then an
 * optional start-up advert. initViews attaches the version and advert presenters and listens for
 * Update events. The first onResume starts a one-second timer whose tick calls checkVersion. A
 * newer version opens UpdateActivity and waits for its Update event; otherwise checkPrivacy asks
 * for consent or goes on to initApp and checkLogin. checkLogin routes by the stored session ids,
 * and a loaded user goes either to the password screen or to the advert load, which picks
 * StartAdvActivity or TabActivity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.bean.Version;
import com.seldelin.welfare.mvp.bean.event.Update;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.presenter.VersionPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HomePrivacyToastActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.mvp.view.AdvView;
import com.seldelin.welfare.mvp.view.UserDetailView;
import com.seldelin.welfare.mvp.view.VersionView;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.Logger;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.UiUtils;
import com.tendcloud.tenddata.TCAgent;

import rx.Observable;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SplashActivity extends BaseActivity implements UserDetailView, VersionView, AdvView {

    /**
     * advPresenter holds the VersionPresenter and updatePresenter the AdvPresenter; homePresenter
     * is the one handed back by createPresenter.
     */
    @Inject
    UserPresenter2 homePresenter;
    @Inject
    VersionPresenter advPresenter;
    @Inject
    AdvPresenter updatePresenter;
    /**
     * Stored only when the server version is newer, so onUpdateEvent can read asmanda after
     * UpdateActivity reports a cancel or an error.
     */
    private Version version;
    /**
     * Set on the first onResume so that coming back from UpdateActivity or the privacy screen does
     * not start a second timer.
     */
    private boolean jumpScheduled;
    private void delayJump(long delayLength) {
        Subscription delaySubscription = Observable.timer(delayLength, TimeUnit.SECONDS).subscribe((Long i) -> {
            skipSplash(i);
        });
        subscriptions.add(delaySubscription);
    }

    @Override
    public Presenter createPresenter() {
        return homePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Logger.log("Z-Activity", this);
        setStatusBarTransparent();
        // These two presenters are not returned by createPresenter, so they are started and
        // attached here and destroyed in onDestroy.
        advPresenter.onStart();
        advPresenter.attachView(this);
        updatePresenter.onStart();
        updatePresenter.attachView(this);
        // Update events are posted by UpdateActivity. They are observed on the main thread because
        // the handler finishes this screen or starts the privacy screen.
        Subscription onUpdateEvent = RxBus.getInstance().toObservable(Update.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Update update) -> {
                    onUpdateEvent(update);
                });
        subscriptions.add(onUpdateEvent);
        TCAgent.onEvent(this, "APP-启动");
    }


    @Override
    public void showUserDetailEmpty() {
        UiUtils.startActivityAndFinish(this, LoginActivity.class);
    }

    @Override
    public void showUserDetail(User user) {
        // A value of 0 opens the login-password screen with save true and whereFrom 131, and this
        // screen is registered with the app rather than finished. Any other value loads advert
        // 132.
        if(user.getAsDefaultPassword()==0)
        {
            Intent intent = new Intent(this, SettinigLoginPwdActivity.class);
            intent.putExtra("save",true);
            intent.putExtra("whereFrom",131);
            this.startActivity(intent);
            ((App)getApplication()).addActivity(this);
        }else
            updatePresenter.loadAdv(132);
    }

    @Override
    public void showAdvEmpty() {
        UiUtils.startActivityAndFinish(this, TabActivity.class);
    }

    @Override
    public void showAdv(Adv adv) {
        // An advert goes to StartAdvActivity only if it is non-null and has a non-empty image;
        // otherwise the flow goes to TabActivity, as in showAdvEmpty.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            Intent intent = new Intent(this, StartAdvActivity.class);
            intent.putExtra("intent_key", adv);
            startActivity(intent);
            finish();
        } else {
            UiUtils.startActivityAndFinish(this, TabActivity.class);
        }
    }
    @Override
    public void showVersion(Version version) {
        // Only a strictly higher server code counts as an update. For example, server 12 against
        // installed 12 goes on to the privacy check.
        if (version.getVersionCode() > CodeUtils.getVersionCode(this.getApplicationContext())) {
            this.version = version;
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("version", version);
            startActivity(intent);
        } else {
            checkPrivacy();
        }
    }

    @Override
    public void showNoVersion() {
        checkPrivacy();
    }

    private void checkPrivacy() {
        if (!HomePrivacyToastActivity.isPrivacyAgreed()) {
            startActivityForResult(new android.content.Intent(this, HomePrivacyToastActivity.class), 500);
        } else {
            initApp();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500 is the privacy prompt. Result 1000 runs initApp and clears the location opt-out.
        // Result 2000 stores the opt-out and routes without initApp, so initOtherSdk is skipped.
        // Any other result leaves the splash where it is.
        if (requestCode == 500) {
            if (resultCode == 1000) {
                initApp();
                SharedPrefs.getInstance().putBoolean("not_allow_location", false);
            } else if (resultCode == 2000) {
                SharedPrefs.getInstance().putBoolean("not_allow_location", true);
                checkLogin();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        advPresenter.onDestroy();
        updatePresenter.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!jumpScheduled) {
            jumpScheduled = true;
            delayJump(1);
        }
    }

    private void initApp() {
        App.initOtherSdk();
        checkLogin();
    }

    private void skipSplash(Long time) {
        advPresenter.checkVersion();
    }

    private void onUpdateEvent(Update update) {
        // 1 follows a handed-off install, so the splash closes. 0 follows a cancel or a download
        // error: asmanda 1 closes the splash, and any other value continues to the privacy check.
        final int updateType = update.update;
        if (updateType == 1) {
            finish();
        } else if (updateType == 0) {
            if (version.getAsmanda() == 1) {
                finish();
            } else {
                checkPrivacy();
            }
        }
    }



    private void checkLogin() {
        String sid = SharedPrefs.getInstance().getString("userSID");
        String merchantSid = SharedPrefs.getInstance().getString("user_SID_merchant");
        // With no user or merchant id the user is sent to login. A merchant id alone opens the
        // merchant home. A user id loads the user, whose reply arrives in showUserDetail or
        // showUserDetailEmpty.
        if (TextUtils.isEmpty(sid) && TextUtils.isEmpty(merchantSid)) {
            UiUtils.startActivityAndFinish(this, LoginActivity.class);
        } else if (TextUtils.isEmpty(sid)) {
            UiUtils.startActivityAndFinish(this, MerchantMainActivity.class);
        } else {
            homePresenter.loadUser();
        }
    }

}
