/*
 * Shows the wallet screen: the user's balance in two text views, one in the expanded header and
 * one in the collapsed bar, a pager holding a single BillFragment, and links to the bill history
 * and recharge screens. onResume paints the balance cached in UserSession and asks billPresenter
 * for a fresh bill, whose showBill callback rewrites both text views. AppBarStateListener turns
 * raw scroll offsets into EXPANDED, COLLAPSED or IDLE transitions, and the anonymous subclass in
 * initViews swaps which balance container is visible.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.presenter.BillPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MyBillPagerActivity;
import com.seldelin.welfare.mvp.ui.fragment.BillFragment;
import com.seldelin.welfare.mvp.view.BillView;
import com.seldelin.welfare.util.CodeUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WalletAcitivity extends BaseActivity implements BillView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_wallet)
    LinearLayout rlWallet;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @Inject
    BillPresenter billPresenter;
    @BindView(R.id.tv_balance1)
    TextView tvBalance1;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return billPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initInjector() {
        component.injectWalletAcitivity(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiUtils.startActivity(WalletAcitivity.this, MyBillPagerActivity.class);
            }
        });
        // The tabs are linked before the adapter exists, and TabLayout follows the adapter once
        // setupViewPager installs it. The mode is set twice, and the later MODE_SCROLLABLE is the
        // one that stays.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        if (viewpager!=null){
            setupViewPager(viewpager);
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // The limit equals the page count, 1 with the single BillFragment, so every page stays
            // alive.
            viewpager.setOffscreenPageLimit(viewpager.getAdapter().getCount());
        }
        appBarLayout.addOnOffsetChangedListener(new AppBarStateListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // IDLE is ignored here, so while the bar is partly scrolled the last chosen
                // container stays visible.
                if (state == AppBarState.EXPANDED) {
                    //展开状态
                    llWallet.setVisibility(View.GONE);
                    rlWallet.setVisibility(View.VISIBLE);
                } else if (state == AppBarState.COLLAPSED) {
                    //折叠状态
                    llWallet.setVisibility(View.VISIBLE);
                    rlWallet.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showBill(Bill bill) {
        // Amounts are stored in hundredths: 12345 becomes 123.45 before formatMoney. Both views
        // get the same value so the expanded and collapsed headers agree.
        tvBalance.setText(CodeUtils.formatMoney(bill.getAmount()/100f));
        tvBalance1.setText(CodeUtils.formatMoney(bill.getAmount()/100f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = UserSession.getUser();
        if(user != null) {
            // The cached balance is shown at once, then loadBill requests current data. With no
            // logged-in user nothing is shown or loaded.
            tvBalance.setText(CodeUtils.formatMoney(user.getAmount() / 100f));
            billPresenter.loadBill("");
            tvBalance1.setText(CodeUtils.formatMoney(user.getAmount() / 100f));
        }
    }

    /**
     * IDLE means neither fully expanded nor fully collapsed, and it is also the listener's
     * starting state.
     */
    public enum AppBarState {
        EXPANDED, COLLAPSED, IDLE
    }

    abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Starting at IDLE means the first offset event of 0 or of the full range always reports a
         * change.
         */
        private AppBarState state = AppBarState.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offsets run from 0 when expanded down to minus the total scroll range. With a range
            // of 300, -300 gives COLLAPSED and -150 gives IDLE. onStateChanged fires only when the
            // new state differs from the last one.
            if (i == 0) {
                if (state != AppBarState.EXPANDED) {
                    onStateChanged(appBarLayout, AppBarState.EXPANDED);
                }
                state = AppBarState.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (state != AppBarState.COLLAPSED) {
                    onStateChanged(appBarLayout, AppBarState.COLLAPSED);
                }
                state = AppBarState.COLLAPSED;
            } else {
                if (state != AppBarState.IDLE) {
                    onStateChanged(appBarLayout, AppBarState.IDLE);
                }
                state = AppBarState.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, AppBarState state);
    }

    static class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * These are parallel lists: the title at index n belongs to the fragment at index n, and
         * addFragment keeps them in step.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentAdapter(FragmentManager fm) {
            super(fm);

        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {

            return titles.get(position);
        }

    }
    private void setupViewPager(ViewPager viewPager) {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        // The one page has an empty title, so its tab shows no text.
        adapter.addFragment(BillFragment.newInstance(0), "");
        viewPager.setAdapter(adapter);
    }

    @OnClick({R.id.tv_recharge})
    public void onViewClicked(View view) {

        // Only tv_recharge is bound to this handler, and it opens RechargeActivity.
        switch (view.getId()) {
            case R.id.tv_recharge:
                startActivity(new Intent(this,RechargeActivity.class));
        }
    }
}
