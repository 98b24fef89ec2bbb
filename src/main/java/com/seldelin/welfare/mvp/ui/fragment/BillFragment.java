/*
 * Shows one type of bill record in a paged list with pull-to-refresh. initView reads the type from
 * the arguments, builds the adapter and requests page 1. onRefresh resets to page 1 and onLoadMore
 * asks for the next page, both through requestBills, which records the page in flight. The
 * presenter answers through showBillPage, which replaces or appends rows and advances page. NoNet
 * events from RxBus switch the list to an error view until the fragment is destroyed.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.mvp.presenter.BillPresenter2;
import com.seldelin.welfare.mvp.ui.adapter.BillRecordAdapter;
import com.seldelin.welfare.mvp.ui.fragment.base.BaseMvpFragment;
import com.seldelin.welfare.mvp.view.BillExportView;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.widget.CustomRecyclerView;

import rx.Subscription;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class BillFragment extends BaseMvpFragment implements BillExportView,CustomRecyclerView.LoadListener{

    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    @Inject
    BillPresenter2 billPresenter;

    BillRecordAdapter adapter;

    private int page = 1;//待请求的页码
    private int requestPage;//已经请求中的页码
    private int type;

    /**
     * The type travels in the arguments bundle, which Android restores when it recreates the
     * fragment, and initView reads it back from there.
     */
    public static BillFragment newInstance(int type){
        BillFragment fragment = new BillFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_bill;
    }

    @Override
    public Presenter createPresenter() {
        // Returns the injected field, so it is non-null only after initData has run inject.
        return billPresenter;
    }

    @Override
    public void initData() {
        appComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        type = getArguments().getInt("type");
        adapter = new BillRecordAdapter(getActivity());
        adapter.setTradeType(type);
        recyclerview.setAdapter(adapter);
        page = 1;
        recyclerview.setListener(this);
        requestBills();
        Subscription bus = RxBus.getInstance().toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(noNet -> showNetworkError(noNet));
        subscriptions.add(bus);
    }

    @Override
    public void showBillPage(Bill bill) {
        recyclerview.hideLoading();
        // An empty first page shows the empty view and leaves page at 1, so the next load asks for
        // page 1 again.
        if(requestPage == 1 && bill.getList().isEmpty()){
            recyclerview.showEmptyView("没有记录",getResources().getDrawable(R.mipmap.list_bill_empty));
            return;
        }
        // For example, a first page of 15 rows sets page to 2. onLoadMore then requests page 2,
        // and because requestPage is 2 those rows are appended.
        page += 1;
        if(requestPage == 1){
            adapter.setData(bill.getList());
        }else{
            adapter.addData(bill.getList());
        }
        adapter.notifyDataSetChanged();
    }

    private void requestBills(){
        // showBillPage checks requestPage, not page, to choose between replacing and appending
        // rows.
        requestPage = page;
        recyclerview.showLoading();
        billPresenter.loadBills(type,page,15);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        requestBills();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        requestBills();
    }

    private void showNetworkError(NoNet noNet) {
        recyclerview.hideLoading();
        recyclerview.showErrorView("网络不给力",getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the NoNet subscription added in initView, so those events stop reaching this
        // fragment's views.
        subscriptions.unsubscribe();
    }
}
