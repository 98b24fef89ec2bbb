/*
 * Shows the transaction records in pages of 30, with pull-to-refresh and load-more, and is opened
 * from the wallet screen's title bar. Requests leave through WalletRecordPresenter and come back
 * through showWalletRecords. The page and noMoreData fields link the two sides: page 1 replaces
 * the list, later pages append, and an empty page ends load-more.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordBean;
import com.seldelin.welfare.mvp.presenter.WalletRecordPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.WalletRecordAdapter;
import com.seldelin.welfare.mvp.view.WalletRecordView;
import com.seldelin.welfare.util.ListUtils;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class WalletRecordActivity extends BaseActivity implements CustomRecyclerView.LoadListener, WalletRecordView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView recyclerView;

    @Inject
    WalletRecordPresenter presenter;

    private WalletRecordAdapter adapter;
    /**
     * Becomes true when a response holds no records, and is also forced true by onRefresh until
     * the first page returns.
     */
    private boolean noMoreData;
    /**
     * Last requested page, counted from 1; 0 only before initViews.
     */
    private int page = 0;

    @Override
    public void showWalletRecords(List<WalletRecordBean> records) {
        // Uses the page last requested. Example: with page 1 the adapter is reset to these
        // records; with page 3 they are appended after pages 1 and 2.
        if (page == 1) {
            if (ListUtils.isEmpty(records)) {
                recyclerView.showEmptyView("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
            }
            adapter.setData(records);
        } else {
            adapter.addData(records);
        }
        adapter.notifyDataSetChanged();
        // Example: page 4 returns an empty list, so the flag turns true and later load-more
        // gestures just end the indicator.
        noMoreData = ListUtils.isEmpty(records);
        recyclerView.finishRefresh();
    }

    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectWalletRecordActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarView.setTitleText("交易记录");
        adapter = new WalletRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        recyclerView.beginRefresh();
        page = 1;
        presenter.loadRecords(1, 30);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        if (noMoreData) {
            recyclerView.finishRefresh();
        } else {
            // Incremented before the call so the response handler sees the page it belongs to.
            presenter.loadRecords(++page, 30);
        }
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Keeps load-more from fetching while the reload is in flight; the next response sets the
        // flag again.
        noMoreData = true;
        page = 1;
        presenter.loadRecords(1, 30);
    }
}
