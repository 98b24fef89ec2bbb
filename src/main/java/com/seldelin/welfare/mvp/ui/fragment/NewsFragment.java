/*
 * Home news tab. When the view is created, it asks the injected HomeNewsPresenter for news once,
 * and the result arrives in showNewsInfo. That method fills an auto-playing banner and a ViewPager
 * holding one NewsItemFragment per news type. The pager adapter is created once and reused, and
 * each result replaces its whole page list. Because getItemPosition returns POSITION_NONE, every
 * page is rebuilt on notifyDataSetChanged. Banner taps open WebActivity with the item's jump URL
 * under the "url" extra.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.HomeNewsInfo;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.mvp.bean.HomeNewsType;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.HomeNewsInfoView;
import com.seldelin.welfare.widget.NewsBannerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description: 首页新闻tab
 */
public class NewsFragment extends BaseMvpFragment implements HomeNewsInfoView, NewsBannerView.BannerListener<HomeNewsItem> {
    @BindView(R.id.banner_view)
    NewsBannerView bannerView;
    @BindView(R.id.tab_parent_layout)
    View tabParentLayout;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.vew_pager)
    ViewPager viewPager;
    @Inject
    HomeNewsPresenter homeNewsPresenter;
    /**
     * Null until the first showNewsTypes call, which creates it and attaches it to viewPager.
     */
    private NewsPagerAdapter pagerAdapter;

    @Override
    public Presenter createPresenter() {
        return homeNewsPresenter;
    }


    @Override
    public void onBannerClick(HomeNewsItem data) {
        // The jump URL is passed through as the "url" extra without any check.
        Intent intent = new Intent(getContext(),WebActivity.class);
        intent.putExtra("url", data.getJumpUrl());
        startActivity(intent);
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        // This is the only load request; showing the tab again does not reload it.
        homeNewsPresenter.loadNews();
    }

    @Override
    public void showNewsInfo(HomeNewsInfo newsInfo) {
        showBanner(newsInfo.getBannerList());
        showNewsTypes(newsInfo.getNewType());
    }

    @Override
    public void showNewsInfoEmpty() {

    }

    /**
     * A null or empty list hides the banner and skips auto-play. Otherwise the items themselves
     * are handed over, and BannerImageLoader reads each item's banner image URL.
     */
    private void showBanner(List<HomeNewsItem> bannerlist) {
        if (bannerlist == null || bannerlist.size() == 0) {
            bannerView.setVisibility(View.GONE);
            return;
        }
        bannerView.setVisibility(View.VISIBLE);
        bannerView.setImageUrls(bannerlist);
        bannerView.setListener(this);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.startAutoPlay();
    }

    private void showNewsTypes(List<HomeNewsType> newsTypes) {
        // Expands the app bar and returns to page 0 before the data swap, so a new list starts at
        // the top on its first tab.
        appBarLayout.setExpanded(true);
        viewPager.setCurrentItem(0);
        if (pagerAdapter == null) {
            // Uses the child fragment manager, so the pages are children of this fragment.
            pagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
        List<Fragment> fragments = new ArrayList<>();
        // newsTypes must not be null. An empty list gives zero pages and hides the tab bar.
        for (HomeNewsType type: newsTypes) {
            fragments.add(NewsItemFragment.newInstance(type));
        }
        pagerAdapter.setData(fragments, newsTypes);
        // With one type, getCount is 1 and the tab row is hidden. With two or more, the row is
        // shown and the tabs are rebuilt from getPageTitle on every refresh.
        if(pagerAdapter.getCount()>1){
            tabParentLayout.setVisibility(View.VISIBLE);
            tabLayout.setupWithViewPager(viewPager);
        }else {
            tabParentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_news;
    }

    /**
     * Static, so it holds no reference to the fragment. Glide's DiskCacheStrategy.ALL caches both
     * the source and the transformed images, and the same placeholder covers loading and error.
     */
    static class BannerImageLoader implements NewsBannerView.ImageLoader<HomeNewsItem> {
        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void displayImage(Context context, HomeNewsItem data, ImageView imageView) {
            Glide.with(context)
                    .load(data.getBannerImg())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.ic_img_load)
                    .error(R.mipmap.ic_img_load)
                    .into(imageView);
        }
    }

    static class NewsPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        private List<HomeNewsType> newsTypes;

        NewsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Stores both lists as given. They must be index-aligned, because getItem and getPageTitle
         * read the same position from each.
         */
        public void setData(List<Fragment> fragments, List<HomeNewsType> newsTypes) {
            this.fragments = fragments;
            this.newsTypes = newsTypes;
            notifyDataSetChanged();
        }

        /**
         * Forwards to super only when there are no pages or when the page's fragment is no longer
         * in the current list; a fragment still listed is not passed to super.destroyItem.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (getCount() == 0 || (object instanceof Fragment && !fragments.contains(object))) {
                super.destroyItem(container, position, object);
            }
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return newsTypes.get(position).getTypName();
        }

        /**
         * Marks every existing page as gone on each notifyDataSetChanged, so all pages are
         * recreated from the new list.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
