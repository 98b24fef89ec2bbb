/*
 * Shows the user's bill as two swipeable tabs, each a BillFragment created with a different
 * numeric argument, in a ViewPager linked to a TabLayout. initViews wires the tabs to the pager,
 * then installs a FragmentTitleAdapter whose page titles become the tab labels. No presenter or
 * injection is used.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.fragment.BillFragment;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class MyBillPagerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void initInjector() {
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The TabLayout is linked before the adapter exists; it listens for the pager's adapter
        // change and builds its tabs when setupAdapter sets one.
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        ViewPager mViewPager = viewpager;
        if (mViewPager != null) {
            setupAdapter(mViewPager);
            // This replaces the fixed mode set just above whenever the pager is present.
            tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
            // With the limit equal to the page count (2 here), both fragments stay alive off
            // screen, so switching tabs does not rebuild them.
            viewpager.setOffscreenPageLimit(mViewPager.getAdapter().getCount());
        }
    }

    private void setupAdapter(ViewPager viewPager) {
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager());
        // Page order sets tab order: argument 2 becomes the first tab, argument 1 the second.
        adapter.addPage(BillFragment.newInstance(2), "消费");
        adapter.addPage(BillFragment.newInstance(1), "充值");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two lists that addPage grows together, so index i of one
     * matches index i of the other; getItem and getPageTitle rely on that pairing.
     */
    static class FragmentTitleAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public FragmentTitleAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addPage(Fragment fragment, String title) {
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
}
