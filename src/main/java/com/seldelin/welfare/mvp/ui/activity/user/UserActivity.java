/*
 * Shows the signed-in user's avatar, nickname and balance from UserSession, and opens the wallet,
 * profile, safety settings, about and bill screens on tap. initViews fills the views once and
 * wires the click handlers. onResume asks the injected presenter to load the user again, and when
 * it reports back through showUserDetail the views are refilled from the session. createPresenter
 * returns the field that initInjector fills through component.inject.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.WalletAcitivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.view.UserDetailView;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.ShapeImageView;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 用户信息
 */
public class UserActivity extends BaseActivity implements UserDetailView {

    @Inject
    UserPresenter2 presenter;
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.iv_head_img)
    ShapeImageView ivHeadImg;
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
    @BindView(R.id.iv_identity)
    ImageView ivIdentity;
    @BindView(R.id.ll_user_info)
    LinearLayout llUserInfo;
    @BindView(R.id.rl_bill_record)
    RelativeLayout rlBillRecord;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // The field stays null until component.inject in initInjector has run, so this returns
        // null if called earlier.
        return presenter;
    }

    @Override
    public void initInjector() {
        component.inject(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The first fill uses whatever UserSession already holds, so the screen has content before
        // onResume's reload reports back.
        loadUserInfo();

        // Each handler ignores its View argument and starts its target through
        // UiUtils.startActivity without extras.
        rlWallet.setOnClickListener(this::openWallet);
        llUserInfo.setOnClickListener(this::openUserInfo);
        tvSetting.setOnClickListener(this::openSafeCenter);
        tvAbout.setOnClickListener(this::openAboutUs);
        rlBillRecord.setOnClickListener(this::openBillRecord);
    }

    /**
     * 我的账单
     */
    private void openBillRecord(View aVoid) {
        UiUtils.startActivity(this, MyBillPagerActivity.class);
    }

    /**
     * 打开关于我们
     */
    private void openAboutUs(View aVoid) {
        UiUtils.startActivity(this, AbutUsActivity.class);
    }

    /**
     * 打开安全中心
     */
    private void openSafeCenter(View aVoid) {
        UiUtils.startActivity(this, SafeCenterActivity.class);
    }

    /**
     * 打开用户信息
     */
    private void openUserInfo(View aVoid) {
        UiUtils.startActivity(this, UserInfoActivity.class);
    }

    /**
     * 打开钱包
     */
    private void openWallet(View aVoid) {
        UiUtils.startActivity(this, WalletAcitivity.class);
    }

    /**
     * Does nothing when the session has no user, which leaves the views as the layout defines
     * them. The avatar is only requested for a non-empty URL, and Glide shows icon_head_pic while
     * loading and on error. tvPhone receives the nickname, and the balance text is the amount
     * followed by 元.
     */
    private void loadUserInfo() {
        User user = UserSession.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getHead_portrait())) {
                Glide.with(this).load(user.getHead_portrait()).placeholder(R
                        .mipmap.icon_head_pic).error(R.mipmap.icon_head_pic).into(ivHeadImg);
            }

            tvPhone.setText(user.getNickName());
            tvBalance.setText(user.getAmount() + "元");

            rlJifen.setOnClickListener(aVoid -> {

            });
        }
    }


    @Override
    public void showUserDetailEmpty() {

    }

    @Override
    public void showUserDetail(User data) {
        // The passed User is ignored, and the views are refilled from UserSession, so they change
        // only if the session copy has changed.
        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the user is requested again after visits to the
        // wallet, profile or settings screens.
        presenter.loadUser();
    }


}
