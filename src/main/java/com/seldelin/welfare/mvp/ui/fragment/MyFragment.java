/*
 * Shows the signed-in user's profile header, a wallet balance and a set of navigation entries.
 * initData injects userPresenter, which createPresenter hands to the base class. initView builds
 * and attaches a separate BillPresenter, fills the header from UserSession, wires the click
 * handlers and subscribes to LogouOut events on RxBus. Whenever the fragment is shown again,
 * userPresenter.loadUser runs and its showUserDetail callback re-reads UserSession. Each such read
 * with a non-null user requests the bill again, and showBill sums its items into the balance text.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.bean.balance_record.WalletInfoBean;
import com.seldelin.welfare.mvp.bean.event.LogouOut;
import com.seldelin.welfare.mvp.presenter.BillPresenter;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.request.BillRequest;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MyBillPagerActivity;
import com.seldelin.welfare.mvp.ui.activity.user.OrderTypeListActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.NewWalletActivity;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.BillView;
import com.seldelin.welfare.mvp.view.UserDetailView;
import com.seldelin.welfare.net.api.ApiClient;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;
import com.tendcloud.tenddata.TCAgent;

import rx.Subscription;

import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;

/**
 * Implements both view interfaces, so userPresenter reports through showUserDetail and
 * showUserDetailEmpty, and billPresenter reports through showBill.
 */
public class MyFragment extends BaseMvpFragment implements UserDetailView, BillView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.tv_identify)
    TextView tvIdentify;
    @BindView(R.id.rl_jifen)
    RelativeLayout rlJifen;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rl_bill_record)
    RelativeLayout rlBillRecord;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    /**
     * Null until appComponent.inject(this) runs in initData. This is the presenter handed back from
     * createPresenter.
     */
    @Inject
    UserPresenter2 userPresenter;

    /**
     * Not injected: createPresenter returns only userPresenter, so this presenter's lifecycle is
     * handled here. It is attached in initView and destroyed in onDestroy.
     */
    BillPresenter billPresenter;

    @Override
    public Presenter createPresenter() {
        return userPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initView has run, because that is the only place billPresenter is assigned.
        billPresenter.onDestroy();
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {

        // Built by hand around the service from the ApiClient singleton instead of coming from the
        // Dagger component.
        billPresenter = new BillPresenter(new BillRequest(ApiClient.getInstance().getApiService()));
        // Must be attached before refreshUserInfo, because that method calls loadBill and the
        // result comes back through showBill on this view.
        billPresenter.attachView(this);

        // Fills the header from the cached session right away, before any presenter reload.
        refreshUserInfo();

        //钱包
        rlWallet.setOnClickListener(v -> openWalletPage(v));
        llUserInfo.setOnClickListener(v -> {});
        tvSetting.setOnClickListener(v -> openSettings(v));
        tvAbout.setOnClickListener(v -> openAboutUs(v));
        rlBillRecord.setOnClickListener(v -> openBillRecord(v));
        tvMerchant.setOnClickListener(v -> openMerchantList(v));
        tvOrder.setOnClickListener(v -> openOrderList(v));

        // LogouOut events posted to RxBus from anywhere are moved to the main thread, because the
        // handler starts an activity. The Subscription is added to the inherited subscriptions
        // collection rather than kept in a local field.
        Subscription subscription =
                RxBus.getInstance().toObservable(LogouOut.class).observeOn(AndroidSchedulers.mainThread()).subscribe(logouOut -> onLogoutEvent(logouOut));
        subscriptions.add(subscription);
    }

    /**
     * Each open* handler starts one screen, and all of them except openBillRecord log a TCAgent
     * event with a fixed label. None of them reads its View argument.
     */
    private void openWalletPage(View view) {
        UiUtils.startActivity(getActivity(), NewWalletActivity.class);
        TCAgent.onEvent(getActivity(), "我的-积分余额");

    }

    private void openSettings(View view) {
        UiUtils.startActivity(getActivity(), SafeCenterActivity.class);
        TCAgent.onEvent(getActivity(), "我的-设置");
    }

    private void openAboutUs(View view) {
        UiUtils.startActivity(getActivity(), AbutUsActivity.class);
        TCAgent.onEvent(getActivity(), "我的-关于我们");
    }

    private void openBillRecord(View view) {
        UiUtils.startActivity(getActivity(), MyBillPagerActivity.class);
    }

    private void openMerchantList(View view) {
        // The merchant entry opens WebActivity on ApiConfig.nearbyUrl instead of a native screen.
        UiUtils.startWebActivity(getActivity(), WebActivity.class, ApiConfig.nearbyUrl);
        TCAgent.onEvent(getActivity(), "我的-全部商户");
    }

    private void openOrderList(View view) {
        // Starts the activity with a plain Intent that carries no extras, unlike the UiUtils
        // helpers used by the other handlers.
        startActivity(new Intent(getActivity(), OrderTypeListActivity.class));
        TCAgent.onEvent(getActivity(), "我的-我的订单");
    }

    private void onLogoutEvent(LogouOut logouOut) {
        // The event payload is not read; any LogouOut posted on the bus sends the host activity to
        // LoginActivity through UiUtils.startActivityAndFinish.
        UiUtils.startActivityAndFinish(getActivity(), LoginActivity.class);
    }

    /**
     * Attached to the head image in refreshUserInfo; it only logs an analytics event.
     */
    private void onLogoClick(View view) {
        TCAgent.onEvent(getActivity(), "我的-企业logo");
    }


    /**
     * Reads the cached user from UserSession. When it is null, no view changes and no bill request
     * is made. When the head portrait URL is empty, ivHeadImg keeps whatever image it already
     * shows. Glide is started with the application context, so the load is tied to the
     * application's lifecycle rather than this fragment's. The same default icon is used both
     * while loading and on error.
     */
    private void refreshUserInfo() {
        User user = UserSession.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHead_portrait())) {
                Glide.with(App.getContext())
                     .load(user.getHead_portrait())
                     .placeholder(R.mipmap.icon_head_pic)
                     .error(R.mipmap.icon_head_pic)
                     .into(ivHeadImg);
            }
            ivHeadImg.setOnClickListener(v -> onLogoClick(v));
            // tvPhone receives the company name, not a phone number.
            tvPhone.setText(user.getCompanyName());
            tvName.setText(user.getNickName());
            rlJifen.setOnClickListener(v -> {
            });
            // Runs on every refresh that finds a user, always with an empty argument; the result
            // arrives in showBill.
            billPresenter.loadBill("");
        }
    }

    @Override
    public void showUserDetail(User user) {
        // Ignores the user passed in and redraws from UserSession instead.
        refreshUserInfo();
    }

    /**
     * An empty user result leaves the current header and balance unchanged.
     */
    @Override
    public void showUserDetailEmpty() {

    }

    @Override
    public void showBill(Bill bill) {
        // Amounts are summed as long and divided by 100 for display. For example, items of 1250
        // and 300 give 1550, and formatMoney receives 15.5f. An empty item list shows the
        // formatted value of 0.
        long money = 0L;
        for (WalletInfoBean walletInfoBean : bill.getItems()) {
            money += walletInfoBean.getAmount();
        }

        tvBalance.setText(CodeUtils.formatMoney(money / 100f));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    /**
     * Runs only on show/hide transitions, not on the first add, so the first paint relies on the
     * refreshUserInfo call in initView.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            userPresenter.loadUser();
        }

    }
}
