/*
 * Builds the home screen from several presenters. initView looks up views, wires scrolling,
 * back-to-top and pull-to-refresh, then attaches the presenters and requests the header.
 * showHomeHeader binds the header and then requests the first page of items and an advert, so
 * every refresh reloads both. Further item pages arrive through showHomeItems as the scroll view
 * reaches its bottom, sharing the page counter. The pay tile asks payPresenter for pay conditions
 * and showCondition picks the next screen, while onResume reloads message types to toggle the
 * unread dot.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;
import com.seldelin.welfare.mvp.ui.activity.HomePicActivity;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.welfare.mvp.ui.adapter.HomeBannerAdapter;
import com.seldelin.welfare.mvp.ui.adapter.HomeRecommendItemAdapter;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.AdvView;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.mvp.view.HomeView;
import com.seldelin.welfare.mvp.view.MessageTypeView;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.CardScaleTransformer;
import com.seldelin.welfare.widget.HomeRecyclerView;
import com.seldelin.welfare.widget.HomeZtLayout;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseMvpFragment implements ConditionView,HomeView,NestedScrollView.OnScrollChangeListener ,AdvView, MessageTypeView {

    /**
     * These are looked up by id in initView rather than bound, so they stay null until initView
     * runs.
     */
    LinearLayout payLayout,videoLayout,lifeLayout,chargeLayout,didiLayout;
    TextView recommendNameView,ztNameView;
    HomeZtLayout ztLayout;
    RecyclerView recommendRecycler;
    ViewPager adPager;
    ImageView filmView;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;//可滚动的容器

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    HomeRecyclerView homeRecyclerView;

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.iv_btn_up)
    ImageView ivBtnUp;

    /**
     * Supplies the header and the paged items. loadHeader runs at start and on every
     * pull-to-refresh.
     */
    @Inject
    HomePresenter homeItemPresenter;

    /**
     * Also returned by createPresenter. Its loadConditions, triggered from the pay tile, answers
     * through showCondition.
     */
    @Inject
    ConditionPresenter payPresenter;

    /**
     * Its loadAdv answer arrives in showAdv. It is started and attached in initView and destroyed
     * in onDestroy.
     */
    @Inject
    AdvPresenter messagePresenter;

    /**
     * Its loadMessageTypes runs on every onResume and answers through showMessageTypes.
     */
    @Inject
    MessageTypePresenter conditionPresenter;


    /**
     * The next item page to request. Each header load resets it to 1, and only non-empty pages
     * advance it.
     */
    private int page = 1;
    private int pageSize = 4;
    /**
     * These URLs are set in bindHeader, and the matching click handlers do nothing while they are
     * empty.
     */
    private String coilsExchangeUrl;
    private String videoRechargeUrl;
    private String didiUrl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new1;
    }

    @Override
    public Presenter createPresenter() {
        // Returns the injected payPresenter, which is non-null only once initData has run inject.
        // The other presenters are started and attached by hand in initView.
        return payPresenter;
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View rootView) {
        // 初始化变量
        payLayout = rootView.findViewById(R.id.ll_pay);
        lifeLayout = rootView.findViewById(R.id.ll_life);
        videoLayout = rootView.findViewById(R.id.ll_video);
        chargeLayout = rootView.findViewById(R.id.ll_charge);
        didiLayout = rootView.findViewById(R.id.ll_didi);
        ztNameView = rootView.findViewById(R.id.tv_zt_name);
        ztLayout = rootView.findViewById(R.id.iv_zt_layout);

        recommendNameView = rootView.findViewById(R.id.tv_recommend_name);
        recommendRecycler = rootView.findViewById(R.id.rv_recommend);

        adPager = rootView.findViewById(R.id.pager_home_ad);

        filmView = rootView.findViewById(R.id.iv_film);
        titleBarView.setOnRightTextClickListener(this::onMessageClick);
        homeRecyclerView = rootView.findViewById(R.id.home_recycler);
        mScrollView.setFillViewport(true);
        mScrollView.setOnScrollChangeListener(this);
        ivBtnUp.setOnClickListener(this::onBackToTopClick);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                homeItemPresenter.loadHeader();
            }
        });
        // onStart and attachView come before loadHeader, whose answer reaches this fragment
        // through showHomeHeader.
        homeItemPresenter.onStart();
        homeItemPresenter.attachView(this);
        homeItemPresenter.loadHeader();

        messagePresenter.onStart();
        messagePresenter.attachView(this);

        conditionPresenter.onStart();
        conditionPresenter.attachView(this);
    }
    //跳转到消息中心
    private void onMessageClick(View v){
        UiUtils.startActivity(getActivity(),MsgTypeActivity.class);
        TCAgent.onEvent(getActivity(), "首页-消息");
    }
    // 回到顶部监听
    private void onBackToTopClick(View v){
        scrollToTop();

    }
    // 点击企业logo后的操作
    private void onLogoClick(View v) {
        TCAgent.onEvent(getActivity(), "首页-企业logo");
    }

    private void onPayClick(HomeHeaderData data, View v) {
        // A pay switch of 1 fetches the pay conditions, whose answer reaches showCondition. Any
        // other value only shows the closed message from the header.
        if(data.getPaySwitch() == 1) {
            payPresenter.loadConditions();
        }else{
            ToastUtils.showShort(data.getPaySwitchCloseDesc());
        }
        TCAgent.onEvent(getActivity(), "首页-付款");
    }

    private void onCoilsExchangeClick(View button){
        // Does nothing, not even the analytics event, until bindHeader has stored a non-empty URL.
        if(TextUtils.isEmpty(coilsExchangeUrl)){
            return;
        }
        showToast(coilsExchangeUrl);
        TCAgent.onEvent(getActivity(), "首页-卡券兑换");
    }

    private void onVideoRechargeClick(View button){
        if(TextUtils.isEmpty(videoRechargeUrl)){
            return;
        }
        showToast(videoRechargeUrl);
        TCAgent.onEvent(getActivity(), "首页-视频充值");
    }

    // 生活缴费按钮点击跳转生活缴费主页面
    private void onLifeClick(View v){
        UiUtils.startActivity(context, PropertyHomeActivity.class);
        TCAgent.onEvent(getActivity(), "首页-生活缴费");
    }

    private void onDidiClick(View v){
        if(TextUtils.isEmpty(didiUrl)){
            return;
        }
        showToast(didiUrl);
        TCAgent.onEvent(getActivity(), "首页-滴滴出行");
    }

    private void onFilmClick(HomeHeaderData.HomeMovieBean data,View v){
        // Only type 0 opens the web page from the movie details, but the analytics event is sent
        // for every type.
        if(data.getType() == 0) {
            UiUtils.startUrlActivity(context, WebActivity.class,data.getDetails().getUrlTyp(),data.getDetails().getUrl());
        }
        TCAgent.onEvent(context, "首页-电影");
    }

    private void bindHeader(HomeHeaderData data){
        // Writes the merchant URL into a static field of ApiConfig, so the value is shared beyond
        // this fragment and replaced on every header load.
        ApiConfig.nearbyUrl = data.getMerchantUrl();
        videoRechargeUrl = data.getVideoRecharge();
        coilsExchangeUrl = data.getCoilsExchange();
        didiUrl = data.getDidiSystemUrl();
        // The logo is shown and made clickable only for a non-empty logo string. Otherwise the
        // left icon is left as it was.
        if(!data.getCompanyLogo().isEmpty()) {
            titleBarView.getmLeftIv().setVisibility(View.VISIBLE);
            Glide.with(context).load(data.getCompanyLogo()).crossFade(200).into(titleBarView.getmLeftIv());
            titleBarView.getmLeftIv().setOnClickListener(view -> onLogoClick(view));
        }
        // The pay listener captures this header's data, so the switch it checks comes from the
        // latest header load.
        payLayout.setOnClickListener(v -> onPayClick(data,v));
        chargeLayout.setOnClickListener(v -> onCoilsExchangeClick(v));
        videoLayout.setOnClickListener(v -> onVideoRechargeClick(v));
        // 生活缴费
        lifeLayout.setOnClickListener(v -> onLifeClick(v));

        // 滴滴出行
        if(UserSession.getUser().isDidiStatus()){ // 判断用户是否绑定了滴滴
            didiLayout.setVisibility(View.VISIBLE);
        }else{
            didiLayout.setVisibility(View.GONE);
        }
        // The listener is set even when the tile is hidden, and a click still needs a non-empty
        // didiUrl.
        didiLayout.setOnClickListener(v -> onDidiClick(v));

        HomeHeaderData.HomeFeaturedBean featuredBean = data.getHomeFeatured();
        ztNameView.setText(featuredBean.getName());
        ztLayout.setImageList(featuredBean.getList());

        HomeHeaderData.TodayRecommendBean recommendBean = data.getTodayRecommend();
        recommendNameView.setText(recommendBean.getName());
        // A new adapter and a new horizontal layout manager are built on every header load,
        // replacing the previous ones.
        HomeRecommendItemAdapter recommendItemAdapter = new HomeRecommendItemAdapter(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendRecycler.setLayoutManager(manager);
        recommendRecycler.setAdapter(recommendItemAdapter);
        recommendItemAdapter.setItems(recommendBean.getList());

        List<HomeHeaderData.AppAdDetailsBean> appAdDetails  = data.getAppAdDetails();
        HomeBannerAdapter homeAdAdapter = new HomeBannerAdapter(appAdDetails,context);
        // Keeps up to three pages on each side of the current page created.
        adPager.setOffscreenPageLimit(3);
        CardScaleTransformer scaleTransformer = new CardScaleTransformer(adPager,homeAdAdapter);
        scaleTransformer.setDragging(true);
        adPager.setPageTransformer(false,scaleTransformer);
        adPager.setAdapter(homeAdAdapter);
        // With two or more banners the pager starts on the second one; with one or none it stays
        // on the first.
        if(appAdDetails.size() > 1) {
            adPager.setCurrentItem(1);
        }

        HomeHeaderData.HomeMovieBean homeMovie = data.getHomeMovie();
        // Types 0 and 2 show the movie image, while type 1 and any other value hide it. The image
        // is loaded in every case.
        if(homeMovie.getType() == 0){
            filmView.setVisibility(View.VISIBLE);
        }else if(homeMovie.getType() == 1){
            filmView.setVisibility(View.GONE);
        }else if(homeMovie.getType() == 2){
            filmView.setVisibility(View.VISIBLE);
        }else{
            filmView.setVisibility(View.GONE);
        }
        Glide.with(context).load(homeMovie.getDetails().getImg()).crossFade(200).into(filmView);
        filmView.setOnClickListener(view -> onFilmClick(homeMovie,view));


    }

    @Override
    public void showHomeHeader(HomeHeaderData data) {
        Log.e("????","ok!!");
        // Stops the refresh spinner and resets page to 1, so the items request below replaces the
        // list in showHomeItems.
        refreshLayout.setRefreshing(false);
        bindHeader(data);
        page = 1;
        homeItemPresenter.loadItems(page,pageSize);
        messagePresenter.loadAdv(131);
    }

    @Override
    public void showHomeItems(List<HomeItem> items) {
        // page still holds the number that was requested, so page 1 replaces the stores and later
        // pages are appended.
        if (page == 1) {
            homeRecyclerView.setStores(items);

        } else {
            homeRecyclerView.appendStores(items);
        }
        // Only a non-empty page advances the counter. For example, after pages 1 and 2 of 4 items
        // page is 3, and an empty page 3 leaves it at 3, so the next bottom scroll asks for page 3
        // again.
        if(items != null && !items.isEmpty()){
            page += 1;
        }
    }

    @Override
    public void showAdvEmpty() {

    }

    // 广告显示
    @Override
    public void showAdv(Adv adv) {
        // The advert needs a non-empty image. The date string is saved right after the activity
        // starts, so the same value never opens the advert twice.
        if(adv != null && !TextUtils.isEmpty(adv.getImg())) {
            String currentString = DateUtils.getCurrentDate();
            if(!SharedPrefs.getInstance().getString("current_time").equals(currentString)){
                // 将广告信息传递到HomePicActivity
                // 只有当前时间与上次显示的不同才显示
                Intent intent = new Intent(getActivity(), HomePicActivity.class);
                intent.putExtra("adv", adv);
                startActivity(intent);
                SharedPrefs.getInstance().putString("current_time", currentString);
            }
        }
    }

    public void scrollToTop() {
        if (mScrollView.getScrollY() != 0) {
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messagePresenter.onDestroy();
        conditionPresenter.onDestroy();
        homeItemPresenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the message centre refreshes the unread dot
        // through showMessageTypes.
        conditionPresenter.loadMessageTypes();
    }

    @Override
    public void showMessageTypes(List<MessageType> types) {
        boolean hasMessage = false;
        // Stops at the first type with a positive count. An empty list leaves the dot hidden.
        for(int i = 0;i < types.size();i ++){
            if(types.get(i).getCounts() > 0){
                hasMessage = true;
                break;
            }
        }
        if(hasMessage) {
            titleBarView.getIvMsgImageView().post(new Runnable() {
                @Override
                public void run() {
                    titleBarView.getIvMsgImageView().setVisibility(View.VISIBLE);
                }
            });
        }else{
            titleBarView.getIvMsgImageView().post(new Runnable() {
                @Override
                public void run() {
                    titleBarView.getIvMsgImageView().setVisibility(View.GONE);
                }
            });
        }
    }
    // 跳转到付款码页面
    @Override
    public void showCondition(Condition conditions) {
        // A payPasswordEmpty of 0 leads to setting a pay password. Otherwise a pay switch of 1
        // opens the pay code screen, 0 opens pay password validation, and any other value does
        // nothing.
        if(conditions.getPayPasswordEmpty() == 0) {
            // 设置支付密码
            Intent setIntent = new Intent(getActivity(), SetPayPwdActivity.class);
            setIntent.putExtra("whereFrom", 341);
            startActivity(setIntent);
        }else {
            // 判断是否开启了支付
            if (conditions.getPaySwitch() == 1) {
                // 已经开通 点后进入付款码页面
                UiUtils.startActivity(getActivity(), CreateCodeAcitivity.class);
            } else if (conditions.getPaySwitch() == 0) {
                // 未开通 点后进入验证支付密码页面
                Intent intent = new Intent(getActivity(), ValidatePayPwdActivity.class);
                intent.putExtra("whereFrom", 80);
                startActivity(intent);
            }
        }
    }

    @Override
    public void showPayPasswordReset() {

    }

    @Override
    public void showPayPasswordSet() {

    }

    @Override
    public void showHomeEmpty() {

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
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Loads the current page when the scroll reaches the exact bottom, where scrollY equals
        // the content height minus the view height. For example, 3000 px of content in a 1200 px
        // view triggers the load at scrollY 1800.
        if (scrollY == nestedScrollView.getChildAt(0).getHeight() - nestedScrollView.getHeight()) {
            homeItemPresenter.loadItems(page,pageSize);
        }
        // The back-to-top button appears once the scroll passes 640 dp converted to pixels, and
        // hides again at or below that point.
        if (scrollY > jaydenxiao.com.expandabletextview.UIUtil.dip2px(getActivity(), 640.0F)) {
            ivBtnUp.setVisibility(View.VISIBLE);
        } else {
            ivBtnUp.setVisibility(View.GONE);
        }
    }

}
