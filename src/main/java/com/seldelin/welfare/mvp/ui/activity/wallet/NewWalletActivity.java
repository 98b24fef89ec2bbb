/*
 * Shows the wallet bill as a pull-to-refresh list, with a title-bar action that opens
 * WalletRecordActivity. initViews wires the adapter and the load listener, then asks BillPresenter
 * for the bill. The presenter answers through showBill, which fills the adapter and ends the
 * refresh indicator. A pull to refresh repeats the same request, while a load-more gesture fetches
 * nothing and only ends the indicator.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.presenter.BillPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.WalletAdapter;
import com.seldelin.welfare.mvp.view.BillView;
import com.seldelin.welfare.util.ListUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 钱包
 */
public class NewWalletActivity extends BaseActivity implements CustomRecyclerView.LoadListener, BillView {

    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.custom_recycler_view)
    CustomRecyclerView mRecyclerView;

    @Inject
    BillPresenter presenter;

    /**
     * Has the click-listener shape so it can be passed as a method reference; the clicked view is
     * ignored.
     */
    private void openTransactionRecord(View view) {
        UiUtils.startActivity(this, WalletRecordActivity.class);
    }

    private WalletAdapter adapter;

    @Override
    public Presenter createPresenter() {
        // Returns the field filled by initInjector, so it is null until injection has run.
        return presenter;
    }

    @Override
    public void initInjector() {
        component.injectNewWalletActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBarView.setTitleText("积分余额");
        titleBarView.setRightTextVisibility(View.VISIBLE);
        titleBarView.setTitleRightText(R.string.transaction_record);
        titleBarView.setOnRightTextClickListener((this::openTransactionRecord));
        adapter = new WalletAdapter(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setListener(this);
        // Starts the indicator before the first request, so the finishRefresh in showBill has
        // something to end.
        mRecyclerView.beginRefresh();

        // Both this call and the one in onRefresh pass an empty string.
        presenter.loadBill("");
    }

    @Override
    public void showBill(Bill bill) {
        // An empty or missing item list shows the placeholder, but the adapter is still handed
        // that list below and redrawn.
        if (ListUtils.isEmpty(bill.getItems())) {
            mRecyclerView.showEmptyView("这里什么也没有", getResources().getDrawable(R.mipmap.list_bill_empty));
        }
        adapter.setData(bill.getItems());
        adapter.notifyDataSetChanged();

        mRecyclerView.finishRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // No further page is requested for the bill, so this only stops the loading indicator.
        mRecyclerView.finishRefresh();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        presenter.loadBill("");
    }
}
