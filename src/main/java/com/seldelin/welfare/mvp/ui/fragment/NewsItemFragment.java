/*
 * One paged news list for a single HomeNewsType, which is passed in through the fragment
 * arguments. initView reads the type, wires the recycler and adapter, and calls onRefresh to load
 * page 1. onLoadMore asks for the next page of 10 until an empty page sets noMoreData.
 * HomeNewsPresenter2 answers through showHomeNews or showHomeNewsEmpty, and page decides whether
 * the result replaces or extends the adapter data. Item taps open WebActivity with the item's jump
 * URL.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.mvp.bean.HomeNewsType;
import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter2;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.adapter.HomeNewsItemAdapter;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.HomeNewsView;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class NewsItemFragment extends BaseMvpFragment implements CustomRecyclerView.LoadListener, HomeNewsView, HomeNewsItemAdapter.HomeNewsItemClickListener {
    @BindView(R.id.recycler)
    CustomRecyclerView customRecyclerView;

    @Inject
    HomeNewsPresenter2 homeNewsPresenter;
    private HomeNewsItemAdapter adapter;

    /**
     * The 1-based page last requested; onRefresh resets it to 1.
     */
    private int page = 1;
    private boolean noMoreData;
    private HomeNewsType newsType;

    /**
     * The type goes into the arguments under "type", so the framework can restore it when it
     * recreates the fragment. The type must be Serializable.
     */
    public static NewsItemFragment newInstance(HomeNewsType type){
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        NewsItemFragment fragment = new NewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter createPresenter() {
        return homeNewsPresenter;
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        // Needs arguments set through newInstance, or getArguments returns null here.
        newsType = (HomeNewsType) getArguments().getSerializable("type");
        customRecyclerView.setListener(this);
        adapter = new HomeNewsItemAdapter(getContext());
        adapter.setOnItemClickListener(this);
        customRecyclerView.setAdapter(adapter);
        customRecyclerView.setLoadMoreNotRefreshing(true);
        customRecyclerView.showLoading();
        // The recycler argument is unused, so null is passed to trigger the first load.
        onRefresh(null);
    }

    @Override
    public void showHomeNewsEmpty() {
        // Clears the list and shows the error view; page and noMoreData are left as they were.
        adapter.setData(null);
        adapter.notifyDataSetChanged();
        customRecyclerView.showErrorView("加载出错，请重试！", null);
        customRecyclerView.hideLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_bill;
    }

    @Override
    public void showHomeNews(List<HomeNewsItem> newsItems) {
        // On page 1, an empty result shows the empty view and a non-empty one replaces the data.
        // On later pages, the result is appended.
        if(page == 1) {
            if (newsItems == null || newsItems.isEmpty()) {
                customRecyclerView.showEmptyView("暂无数据", getResources().getDrawable(R.mipmap.list_bill_empty));
                customRecyclerView.getmEmptyResult().setPadding(0, UiUtils.dpToPx(10), 0, 0);
            }else {
                adapter.setData(newsItems);
                adapter.notifyDataSetChanged();
            }
        }else {
            adapter.addData(newsItems);
            adapter.notifyDataSetChanged();
        }
        // Only a null or empty page stops paging. For example, if page 2 returns 4 of 10 items,
        // one more request for page 3 is still made.
        noMoreData = newsItems == null || newsItems.isEmpty();
        customRecyclerView.hideLoading();
    }

    @Override
    public void onItemClick(int postion, HomeNewsItem newsItem) {
        Intent intent = new Intent(getContext(), WebActivity.class);
        intent.putExtra("url", newsItem.getJumpUrl());
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        if (noMoreData) {
            customRecyclerView.hideLoading();
            return;
        }
        customRecyclerView.showLoading();
        // page is incremented before the call, so after the first load the request is for page 2.
        homeNewsPresenter.loadHomeNews(newsType, ++page, 10);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        noMoreData = false;
        homeNewsPresenter.loadHomeNews(newsType, page, 10);
    }
}
