/*
 * Lists the balance entries of one wallet, chosen by the "id" intent extra, in pages of 20 with
 * pull-to-refresh and load-more. The fields page and noMoreData are shared between the request
 * side (initViews, onRefresh, onLoadMore) and the response side (showWalletBalances). Page 1
 * replaces the adapter data, later pages append to it, and an empty page stops further load-more
 * requests. All requests go through WalletBalancePresenter, which answers via showWalletBalances.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceInfoBean;
import com.seldelin.welfare.mvp.presenter.WalletBalancePresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.WalletBalanceInfoAdapter;
import com.seldelin.welfare.mvp.view.WalletBalanceView;
import com.seldelin.welfare.util.ListUtils;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class WalletBalanceInfoActivity extends BaseActivity implements CustomRecyclerView.LoadListener, WalletBalanceView {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    WalletBalancePresenter presenter;

    private WalletBalanceInfoAdapter adapter;
    /**
     * Set from each response, turning true once a page comes back empty; onRefresh also sets it
     * while a reload is pending.
     */
    private boolean noMoreData;
    /**
     * Page last requested, counted from 1; it is 0 only before initViews runs.
     */
    private int page = 0;
    /**
     * Read from the "id" extra; 0 when the extra is absent.
     */
    private int walletId;
    /**
     * Nothing in this class assigns it, so every request sends its default 0.
     */
    private int filterType;

    @Override
    public void showWalletBalances(List<WalletBalanceInfoBean> balances) {
        // Decided by the page last requested, not by the response. Example: after a refresh page
        // is 1, so the list is replaced; after one load-more page is 2, so rows are appended.
        if (page == 1) {
            if (ListUtils.isEmpty(balances)) {
                recyclerView.showEmptyView("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setData(balances);
        } else {
            adapter.addData(balances);
        }
        adapter.notifyDataSetChanged();
        // An empty page marks the end. Example: pages 1 and 2 return rows, page 3 returns none;
        // the flag turns true and the next onLoadMore requests nothing, leaving page at 3.
        noMoreData = ListUtils.isEmpty(balances);
        recyclerView.finishRefresh();
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectWalletBalanceInfoActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarView.setTitleText("积分详情");

        walletId = getIntent().getIntExtra("id", 0);
        adapter = new WalletBalanceInfoAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.beginRefresh();
        page = 1;
        presenter.loadBalances(walletId, filterType, 1, 20);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (noMoreData) {
            recyclerView.finishRefresh();
        } else {
            // The pre-increment stores the new page number before the request, so
            // showWalletBalances sees it when the response arrives.
            presenter.loadBalances(walletId, filterType, ++page, 20);
        }
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Blocks load-more until the refreshed first page arrives; showWalletBalances then resets
        // the flag from that page's contents.
        noMoreData = true;
        page = 1;
        presenter.loadBalances(walletId, filterType, 1, 20);
    }
}
