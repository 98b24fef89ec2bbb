/*
 * Hosts the main screen, where a bottom bar of four tabs (home, my, news, travel) switches
 * fragments in one container by hiding every known fragment and then adding or showing the chosen
 * one in a single transaction. Fragments come from FragmentFactory and are tagged with their class
 * simple name, so initViews can find them again after the activity is recreated. The news and
 * travel tabs appear only when the session user has those functions. It also asks for fine
 * location permission and stores fixes in App.defaultLocation, closes on two back presses within
 * two seconds, and goes to LoginActivity when a LogouOut event arrives on the RxBus.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.LocationPoint;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.bean.event.LogouOut;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.fragment.FragmentFactory;
import com.seldelin.welfare.mvp.ui.fragment.HomeFragment;
import com.seldelin.welfare.mvp.ui.fragment.MyFragment;
import com.seldelin.welfare.mvp.ui.fragment.NewsFragment;
import com.seldelin.welfare.mvp.ui.fragment.TravelFragment;
import com.seldelin.welfare.util.LocationHelper;
import com.seldelin.welfare.util.LocationHelper2;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.permission.PermissionHelper;
import com.seldelin.welfare.util.permission.callback.PermissionCallback;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

public class TabActivity extends BaseActivity implements View.OnClickListener,
        LocationHelper2.LocationCallback {

    @BindView(R.id.ll_main)
    LinearLayout layoutMain;
    @BindView(R.id.ll_my)
    LinearLayout layoutMy;
    @BindView(R.id.ll_travel)
    LinearLayout layoutTravel;
    @BindView(R.id.ll_news)
    LinearLayout layoutNews;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.tv_main)
    TextView tvMain;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.iv_travel)
    ImageView ivTravel;
    @BindView(R.id.tv_travel)
    TextView tvTravel;
    @BindView(R.id.iv_news)
    ImageView ivNews;
    @BindView(R.id.tv_news)
    TextView tvNews;
    /**
     * Separator that stays visible only when neither the travel tab nor the news tab is shown; see
     * initViews.
     */
    @BindView(R.id.v_line)
    View viewLine;

    private FragmentManager fragmentManager;
    private HomeFragment homeFragment;
    private MyFragment myFragment;
    private NewsFragment newsFragment;
    private TravelFragment travelFragment;

    /**
     * Time of the last back press that showed the exit toast, in milliseconds from
     * System.currentTimeMillis.
     */
    private long lastBackTime;
    /**
     * Set by the first back press and never reset, so every later press is compared against
     * lastBackTime.
     */
    private boolean exitPressed;
    private LocationHelper locationHelper;
    /**
     * Id of the last tapped tab layout. It is 0 until the first tap, so the first tap on home
     * after launch only shows it, and a second tap is needed to scroll to the top.
     */
    private int currentTabId;
    /**
     * Index-aligned with permissionNames: showPermissionDialog prints permissionNames[i] for each
     * permissions[i] not yet granted, so both arrays must keep the same length and order.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION};
    private String[] permissionNames = new String[]{
            "-- 位置信息"};
    private AlertDialog permissionDialog;

    @Override
    protected void beforeCreate(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void initInjector() {
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // 恢复重建前已添加的Fragment
        if (savedInstanceState != null) {
            // These tags match the ones given to ft.add, so fragments the system restored are
            // reused instead of being added a second time.
            homeFragment = (HomeFragment)
                    fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
            myFragment = (MyFragment)
                    fragmentManager.findFragmentByTag(MyFragment.class.getSimpleName());
            newsFragment = (NewsFragment) fragmentManager.findFragmentByTag(NewsFragment.class.getSimpleName());
            travelFragment = (TravelFragment) fragmentManager.findFragmentByTag(TravelFragment.class.getSimpleName());
        }
        // Launch always opens the home tab, even after recreation; any restored non-home fragments
        // are hidden in the same transaction.
        selectHomeTab();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        if (homeFragment == null) {
            homeFragment = (HomeFragment) FragmentFactory.getFragment(0);
            ft.add(R.id.fl, homeFragment, HomeFragment.class.getSimpleName());
        } else {
            ft.show(homeFragment);
        }
        ft.commit();

        /*initListeners*/
        layoutMain.setOnClickListener(this);
        layoutMy.setOnClickListener(this);
        layoutTravel.setOnClickListener(this);
        layoutNews.setOnClickListener(this);

        User user = UserSession.getUser();
        // viewLine starts visible and either visible function tab hides it; for example, travel on
        // and news off gives travel shown, news gone and the line gone.
        viewLine.setVisibility(View.VISIBLE);

        if (user.isTravelFunction()) {
            layoutTravel.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
        } else {
            layoutTravel.setVisibility(View.GONE);
        }
        if (user.isNewsFunction()) {
            layoutNews.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.GONE);
        } else {
            layoutNews.setVisibility(View.GONE);
        }


        Subscription busLogout = RxBus.getInstance().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(logouOut -> onLogout(logouOut));
        subscriptions.add(busLogout);

        requestLocationPermission();
    }

    /**
     * 隐藏所有的Fragments
     */
    private void hideFragments(FragmentTransaction ft) {
        // Hides only fragments that exist; a tab that was never opened has a null field and
        // nothing to hide.
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }
        if (myFragment != null) {
            ft.hide(myFragment);
        }
        if (newsFragment != null) {
            ft.hide(newsFragment);
        }
        if (travelFragment != null) {
            ft.hide(travelFragment);
        }
    }

    /**
     * 定位
     */
    private void startLocation() {
        // Stores the location in App.defaultLocation only when LocationHelper2.isFix accepts the
        // result; other results are only logged.
        locationHelper = new LocationHelper(this);
        locationHelper.requestLocation();
        locationHelper.startClient();
        locationHelper.setListener(bdLocation -> {
            Log.e("百度定位", bdLocation.getAddrStr());
            if (LocationHelper2.isFix(bdLocation)) {
                App.defaultLocation = new LocationPoint(bdLocation.getLatitude(), bdLocation.getLongitude());
            }
        });
    }

    private void onLogout(LogouOut logouOut) {
        // Clears the fragment cache before switching to login, the same step taken on exit in
        // handleBackPress.
        FragmentFactory.clearCache();
        UiUtils.startActivityAndFinish(this, LoginActivity.class);
    }

    private void requestLocationPermission() {
        // Once never-ask-again has been reported, this flag stops all later requests; a plain
        // denial stores nothing, so the request repeats on the next launch.
        if (!SharedPrefs.getInstance().getBoolean("not_allow_location")) {
            PermissionHelper.getInstance().requestPermissions(permissions, new PermissionCallback() {
                @Override
                public void onGranted() {
                    startLocation();
                }

                @Override
                public void onDenied(String... permission) {

                }

                @Override
                public void onNeverAskAgain(String... permission) {
                    // The settings dialog appears once, at the moment the flag is written.
                    showPermissionDialog();
                    SharedPrefs.getInstance().putBoolean("not_allow_location", true);
                }

                @Override
                public void onRationale(String... permission) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // While the travel tab is visible, back first walks its WebView history and reaches the
        // exit logic only when that history is used up.
        if (travelFragment != null && travelFragment.isVisible()) {
            if (travelFragment.webView.canGoBack())
                travelFragment.webView.goBack();
            else
                handleBackPress();
        } else {
            handleBackPress();
        }

    }

    @Override
    public void onClick(View v) {
        // One transaction per tap: hide every known fragment, then show or add the chosen one, and
        // commit at the end.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (v.getId()) {
            case R.id.ll_main:
                selectHomeTab();
                if (homeFragment == null) {
                    // FragmentFactory indexes used here are 0 for home, 1 for my, 3 for news and 2
                    // for travel; each cast expects the matching fragment type.
                    homeFragment = (HomeFragment) FragmentFactory.getFragment(0);
                    ft.add(R.id.fl, homeFragment, HomeFragment.class.getSimpleName());
                } else {
                    ft.show(homeFragment);
                    // Tapping the tab that is already current scrolls home back to the top.
                    if (currentTabId == R.id.ll_main) {
                        homeFragment.scrollToTop();
                    }
                }

                TCAgent.onEvent(this, "Tab-首页");
                currentTabId = R.id.ll_main;
                break;
            case R.id.ll_my:
                selectMyTab();
                if (myFragment == null) {
                    myFragment = (MyFragment) FragmentFactory.getFragment(1);
                    ft.add(R.id.fl, myFragment, MyFragment.class.getSimpleName());
                } else {
                    ft.show(myFragment);
                }
                TCAgent.onEvent(this, "Tab-我的");
                currentTabId = R.id.ll_my;
                break;
            case R.id.ll_news:
                selectNewsTab();
                if (newsFragment == null) {
                    newsFragment = (NewsFragment) FragmentFactory.getFragment(3);
                    ft.add(R.id.fl, newsFragment, NewsFragment.class.getSimpleName());
                } else {
                    ft.show(newsFragment);
                }
                // Tapping the news tab again while it is current runs initView(null) on it.
                if (currentTabId == R.id.ll_news) {
                    newsFragment.initView(null);
                }

                TCAgent.onEvent(this, "Tab-企业圈");
                currentTabId = R.id.ll_news;
                break;
            case R.id.ll_travel:
                selectTravelTab();
                if (travelFragment == null) {
                    travelFragment = (TravelFragment) FragmentFactory.getFragment(2);
                    ft.add(R.id.fl, travelFragment, TravelFragment.class.getSimpleName());
                } else {
                    ft.show(travelFragment);
                }
                TCAgent.onEvent(this, "Tab-商旅");
                currentTabId = R.id.ll_travel;
                break;
        }
        ft.commit();
    }

    /**
     * 首页被点击
     */
    private void selectHomeTab() {
        // Each selectXTab method gives one tab the pressed icon and highlight colour and the other
        // three the normal icon and grey, so a new tab needs lines in all four methods.
        ivMain.setImageResource(R.mipmap.ic_home_press);
        tvMain.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    /**
     * 我的被点击
     */
    private void selectMyTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_press);
        tvMy.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    /**
     * 企业圈被点击
     */
    private void selectNewsTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_normal);
        tvTravel.setTextColor(getResources().getColor(R.color.colorGray2));

        ivNews.setImageResource(R.mipmap.ic_news_press);
        tvNews.setTextColor(getResources().getColor(R.color.home_tab_txt_color));
    }

    /**
     * 商旅被点击
     */
    private void selectTravelTab() {
        ivMain.setImageResource(R.mipmap.ic_home_normal);
        tvMain.setTextColor(getResources().getColor(R.color.colorGray2));

        ivMy.setImageResource(R.mipmap.ic_my_normal);
        tvMy.setTextColor(getResources().getColor(R.color.colorGray2));

        ivTravel.setImageResource(R.mipmap.ic_shanglv_press);
        tvTravel.setTextColor(getResources().getColor(R.color.home_tab_txt_color));

        ivNews.setImageResource(R.mipmap.ic_news_normal);
        tvNews.setTextColor(getResources().getColor(R.color.colorGray2));
    }

    /**
     * 处理返回事件
     */
    private void handleBackPress() {
        // The first press sets exitPressed, records the time and shows the toast. After that, a
        // press less than 2000 ms after lastBackTime clears the fragment cache and finishes, while
        // a slower press records the time again and shows the toast again. Example: presses at 0,
        // 2500 and 3000 ms give toast, toast, then exit, since 3000 - 2500 = 500.
        if (exitPressed) {
            if (System.currentTimeMillis() - lastBackTime < 2000) {
                FragmentFactory.clearCache();
                finish();
            } else {
                lastBackTime = System.currentTimeMillis();
                ToastUtils.showShort(getString(R.string.twice_click_exit));
            }
        } else {
            exitPressed = true;
            lastBackTime = System.currentTimeMillis();
            ToastUtils.showShort(getString(R.string.twice_click_exit));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the logout subscription before the base class tears down.
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSuccess(LocationPoint locationPoint) {
        // Writes the same field as startLocation, but stores the point as given, with no isFix
        // check.
        App.defaultLocation = locationPoint;
    }

    public void showPermissionDialog() {
        StringBuilder sb = new StringBuilder();
        // Lists only the permissions still not granted when the dialog opens, each on its own
        // line.
        for (int i = 0; i < permissions.length; i++) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                sb.append(permissionNames[i]).append("\n");
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("权限申请");
        builder.setMessage("在设置-应用-" + getString(R.string.app_name) + "-权限 中开启以下权限，以正常使用 \n\n" + sb.toString());
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings and then closes this activity.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                finish();
            }
        });

        builder.setNegativeButton("取消", null);
        permissionDialog = builder.create();
        permissionDialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch dismisses the dialog, so only its two buttons close
        // it.
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }
}
