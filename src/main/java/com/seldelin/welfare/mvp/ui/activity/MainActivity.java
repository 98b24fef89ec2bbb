/*
 * Runs the home screen: an ad banner, a refreshable list with an area filter popup, a message
 * badge, a scan entry and a once-a-day popup ad. Five injected presenters feed it, and their
 * results return through view callbacks such as showAdvList, showAdvDetail, showUnreadCount and
 * showCondition. The list state lives in page and selectedArea. Area picks, location updates,
 * pull-to-refresh and load-more each reset or advance that state before calling refreshList. The
 * back key needs two presses within two seconds to finish the activity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.HomeData;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.bean.LocationPoint;
import com.seldelin.welfare.mvp.bean.Message;
import com.seldelin.welfare.mvp.bean.Msg;
import com.seldelin.welfare.mvp.presenter.AdvPresenter2;
import com.seldelin.welfare.mvp.presenter.AdvPresenter3;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.MsgPresenter;
import com.seldelin.welfare.mvp.view.AdvDetailView;
import com.seldelin.welfare.mvp.view.AdvListView;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.mvp.view.HomeView;
import com.seldelin.welfare.mvp.view.MessageView;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity;
import com.seldelin.welfare.mvp.ui.adapter.HomeItemAdapter;
import com.seldelin.welfare.mvp.ui.adapter.HomePoPAdapter;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.LocationHelper2;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.BadgeView;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.banner.Banner;
import com.seldelin.welfare.widget.banner.Transformer;
import com.seldelin.welfare.widget.banner.listener.OnBannerListener;
import com.seldelin.welfare.widget.listener.AdvImageLoader;
import com.zyyoona7.lib.EasyPopup;

import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements CustomRecyclerView.LoadListener, HomeView, LocationHelper2.LocationCallback, ConditionView, MessageView, AdvListView, AdvDetailView {
    /**
     * Time of the last counted back press; handleBackPress compares the next press against it.
     */
    private long lastBackTime;
    /**
     * Set on the first back press and never cleared, so every later press is measured against
     * lastBackTime.
     */
    private boolean exitPending;

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_has_get)
    Button btnHasGet;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.ll_has_get)
    LinearLayout llHasGet;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.ll_my)
    LinearLayout layoutMy;
    @BindView(R.id.ll_main)
    LinearLayout layoutMain;
    @BindView(R.id.ll_first)
    LinearLayout layoutFirst; //首次认证页面
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_right_txt)
    TextView tvRightBtn;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_give_points)
    TextView tvPoints;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.btn_go)
    Button btnGo;
    @Inject
    ConditionPresenter scanPresenter;
    @Inject
    MsgPresenter userPresenter;
    @Inject
    AdvPresenter2 advPresenter;
    @Inject
    AdvPresenter3 messagePresenter;
    @Inject
    HomePresenter homePresenter;
    HomeItemAdapter itemAdapter;
    private EasyPopup popup;
    private CustomRecyclerView popRecycler;
    private HomePoPAdapter popAdapter;
    /**
     * Created on first use in updateBadge and attached to tvRightBtn.
     */
    private BadgeView badgeView;
    /**
     * List page number: set to 1 on every reset and raised by one in onLoadMore.
     */
    private int page = 1;
    /**
     * Area filter. An empty string means no filter, which is what the 全部 choice maps to.
     */
    private String selectedArea = "";
    /**
     * Read from the launching Intent; a value of 31 skips the popup-ad request in initViews.
     */
    private int whereFrom;

    private void initPopup() {
        // Depends on popup already having its content view set and created, as initViews does just
        // before calling this.
        popRecycler = (CustomRecyclerView) popup.getView(R.id.recycler);
        popAdapter = new HomePoPAdapter(this);
        popRecycler.setAdapter(popAdapter);
        popRecycler.setSwipeEable(false);
        // Area picks in the popup go to onAreaSelected.
        popAdapter.setOnItemClickListener(this::onAreaSelected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_new;
    }

    @Override
    public void initInjector() {
        component.injectMainActivity(this);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // These four presenters are started and attached here and destroyed in onDestroy. Only
        // homePresenter goes to the base class through createPresenter.
        scanPresenter.onStart();
        scanPresenter.attachView(this);
        userPresenter.onStart();
        userPresenter.attachView(this);

        advPresenter.onStart();
        advPresenter.attachView(this);
        messagePresenter.onStart();
        messagePresenter.attachView(this);

        // Defaults to 0 when the launching Intent has no whereFrom extra.
        whereFrom = getIntent().getIntExtra("whereFrom", 0);
        // Paired with removeListener in onDestroy.
        LocationHelper2.getInstance().addListener(this);

        popup = new EasyPopup(this);
        popup.setContentView(R.layout.layout_home_pop);
        popup.setDimValue(0.3f);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        // initPopup runs after this because it looks up views inside the popup's content.
        popup.createPopup();
        initPopup();
        tvRightBtn.setOnClickListener(this::onMessageClick);
        layoutMain.setOnClickListener(v -> {
        });
        layoutMy.setOnClickListener(this::onUserClick);
        tvAll.setOnClickListener(this::onAreaClick);
        llScan.setOnClickListener(this::onScanClick);
        btnCancel.setOnClickListener(this::hideFirstLayout);
        btnGet.setOnClickListener(this::openUncertified);
        llHasGet.setOnClickListener(this::openCertified);
        btnGo.setOnClickListener(this::onGoClick);
        recyclerview.setListener(this);
        itemAdapter = new HomeItemAdapter(this);
        recyclerview.setAdapter(itemAdapter);

        //列表停止滚动且回到顶部时展开标题栏
        recyclerview.getmRecycler().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Expands the app bar with animation only when the list has stopped and its
                    // first item is fully visible, that is, after scrolling back to the top.
                    if (recyclerview.getmLayoutManager().findFirstCompletelyVisibleItemPosition() == 0) {
                        appBarLayout.setExpanded(true, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Starts with page 1 and the initially empty area filter.
        page = 1;
        refreshList();


        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.Default);
        advPresenter.loadAdvs();
        // A whereFrom of 31 reads the current user instead of requesting the popup ad; any other
        // value asks messagePresenter for it.
        if (whereFrom == 31) {
            UserSession.getUser();
        } else {
            messagePresenter.loadAdv();
        }

    }

    private void hideFirstLayout(View v) {
        layoutFirst.setVisibility(View.GONE);
    }

    private void openUncertified(View v) {
        //未认证页面
        String unCertifiedUrl = "wenchuang/Uncertified.html";
        openWebPage(unCertifiedUrl);
    }

    private void openCertified(View v) {
        //已认证页面
        String certifiedUrl = "wenchuang/Certified.html";
        openWebPage(certifiedUrl);
    }

    private void onGoClick(View v) {
        //跳转
        String certifiedUrl = "wenchuang/Certified.html";
        openWebPage(certifiedUrl);
        // Unlike openCertified, this also hides the first-time layout after opening the page.
        layoutFirst.setVisibility(View.GONE);
    }

    private void onAreaSelected(HomeData.MerchantAreaEntity entity) {
        // Clears the old items and paging state before switching area, so the new filter starts on
        // page 1 of an empty list.
        popup.dismiss();
        itemAdapter.clear();
        page = 1;
        recyclerview.reset();
        selectedArea = entity.getArea();
        // The label keeps the picked text, while the filter turns 全部 into an empty string. The
        // popup adapter receives the filter value, not the label.
        tvAll.setText(selectedArea);
        if (selectedArea.equals("全部")) {
            selectedArea = "";
        }
        popAdapter.setSelectedArea(selectedArea);
        refreshList();
    }

    @Override
    public void showHomeHeader(HomeHeaderData headerData) {
        // Both the header result and the empty result end the refresh that refreshList started.
        recyclerview.finishRefresh();
    }

    @Override
    public void showHomeItems(List<HomeItem> items) {
    }

    @Override
    public void showHomeEmpty() {
        recyclerview.finishRefresh();
    }

    private void refreshList() {
        // Only starts the list's refresh state; showHomeHeader and showHomeEmpty end it.
        recyclerview.beginRefresh();
    }

    private void onMessageClick(View view) {
        UiUtils.startActivity(this, MessageCenterActivity.class);
    }

    private void onUserClick(View view) {
        UiUtils.startActivity(this, UserActivity.class);

    }

    private void onAreaClick(View view) {
        // Shows the area popup anchored to the tapped tvAll view.
        popup.showAtAnchorView(view, 2, 0, -50, 0);
    }

    private void onScanClick(View view) {
        // The progress indicator stays up until showCondition hides it.
        showProgress("");
        scanPresenter.loadConditions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the unread count again each time the screen resumes, so the badge is refreshed
        // whenever this screen returns to the front.
        userPresenter.loadCount(UserSession.getUserId());
    }

    /**
     * With no phone in UserSession, the badge is neither created nor changed. For example, a count
     * of 5 shows "5", 150 shows "99+", and 0 or less hides the badge.
     */
    private void updateBadge(int count) {
        //登录后才展示信息
        if (TextUtils.isEmpty(UserSession.getPhone())) {
            return;
        }
        if (badgeView == null) {
            badgeView = new BadgeView(this, tvRightBtn);
        }
        if (count > 0) {
            String text = String.valueOf(count);
            if (count > 99) {
                text = "99+";
            }
            badgeView.setText(text);
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    @Override
    public void showUnreadCount(Integer count) {
        updateBadge(count);
    }

    @Override
    public void showMessage(Msg msg) {

    }

    @Override
    public void showMessages(List<Message> messages) {

    }

    @Override
    public void showAdvDetail(Adv adv) {
        // Needs an ad with a non-empty image; anything else is ignored.
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            //限定每天一次
            String currrentTime = DateUtils.getCurrentDate();
            String oldTime = SharedPrefs.getInstance().getString("current_time");
            // Shows the ad only when the stored date differs from today's, then stores today. As a
            // result, the ad appears at most once per date string that DateUtils returns.
            if (!oldTime.equals(currrentTime)) {
                Intent intent = new Intent(this, HomePicActivity.class);
                intent.putExtra("adv", adv);
                startActivity(intent);
                SharedPrefs.getInstance().putString("current_time", currrentTime);
            }


        }

    }

    @Override
    public void showAdvList(final List<Adv> advs) {
        // Images, loader and click handling are all set before banner.start() begins the rotation.
        banner.setImages(advs);
        banner.setImageLoader(new AdvImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // position indexes advs, the same list given to setImages. Only go_type 1 with a
                // URL that is non-empty and not "#" opens WebActivity; other ads do nothing on
                // tap.
                Adv info = advs.get(position);
                //跳转规则:go_type为1时url为网页链接
                if (info.getGo_type() == 1) {
                    if (info != null && !TextUtils.isEmpty(info.getUrl()) && !"#".equals(info.getUrl())) {
                        Intent intent = new Intent(MainActivity.this, WebActivity.class);
                        intent.putExtra("url", info.getUrl());
                        // Passes the URL, whereFrom 323 and the ad id to WebActivity.
                        intent.putExtra("whereFrom", 323);
                        intent.putExtra("id", info.getId());//广告id
                        MainActivity.this.startActivity(intent);
                    }
                }

            }
        });
        //开始轮播
        banner.start();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Moves to the next page before refreshing; for example, page 3 becomes 4.
        page++;
        refreshList();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        refreshList();
    }

    @Override
    public void onSuccess(LocationPoint locationPoint) {
        double latitude = locationPoint.latitude;
        double longitude = locationPoint.longitude;
        // A new location resets paging to page 1.
        page = 1;
        refreshList();
    }

    @Override
    public void showCondition(Condition condition) {
        hideProgress();
        // A payPasswordEmpty of 0 sends the user to set a pay password first, with whereFrom 341,
        // and skips the paySwitch check.
        if (condition.getPayPasswordEmpty() == 0) {
            //未设置支付密码
            Intent intent = new Intent(this, SetPayPwdActivity.class);
            intent.putExtra("whereFrom", 341);
            startActivity(intent);
            return;
        }

        // paySwitch 1 opens the code screen directly, 0 goes through pay password validation with
        // whereFrom 80, and any other value does nothing.
        if (condition.getPaySwitch() == 1) {
            UiUtils.startActivity(this, CreateCodeAcitivity.class);
        } else if (condition.getPaySwitch() == 0) {
            Intent intent = new Intent(this, ValidatePayPwdActivity.class);
            intent.putExtra("whereFrom", 80);
            startActivity(intent);
        }
    }

    @Override
    public void showPayPasswordSet() {

    }

    @Override
    public void showMessagesUpdated() {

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
    public void showPayPasswordReset() {

    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    private void handleBackPress() {
        // For example, presses at 0 ms and 1500 ms finish the activity. Presses at 0 ms and 3000
        // ms show the toast again and restart the two-second window from 3000 ms.
        if (exitPending) {
            if (System.currentTimeMillis() - lastBackTime < 2000) {
                finish();
            } else {
                lastBackTime = System.currentTimeMillis();
                ToastUtils.showShort(getString(R.string.twice_click_exit));
            }
        } else {
            exitPending = true;
            lastBackTime = System.currentTimeMillis();
            ToastUtils.showShort(getString(R.string.twice_click_exit));
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the presenters attached by hand in initViews; homePresenter is left to the base
        // class.
        super.onDestroy();
        scanPresenter.onDestroy();
        userPresenter.onDestroy();
        advPresenter.onDestroy();
        messagePresenter.onDestroy();
        // Undoes the addListener call from initViews.
        LocationHelper2.getInstance().removeListener(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return homePresenter;
    }
}
