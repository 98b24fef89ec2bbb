/*
 * Lists the user's orders: initViews sets the title, attaches an OrderTypeListAdapter and the
 * refresh listener, then starts the first load, and every pull-to-refresh repeats that load. Each
 * load starts the refresh indicator and asks the injected OrderListPresenter for orders, which
 * come back through showOrders to either fill the adapter or show an empty view.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.OrderList;
import com.seldelin.welfare.mvp.presenter.OrderListPresenter;
import com.seldelin.welfare.mvp.ui.activity.base.BaseActivity;
import com.seldelin.welfare.mvp.ui.adapter.OrderTypeListAdapter;
import com.seldelin.welfare.mvp.view.OrderListView;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

public class OrderTypeListActivity extends BaseActivity implements OrderListView, CustomRecyclerView.LoadListener {

    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.recycler)
    CustomRecyclerView recyclerview;

    @Inject
    OrderListPresenter presenter;

    OrderTypeListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    public void initInjector() {
        component.injectOrderTypeListActivity(this);
    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar.setTitleText("我的订单");
        adapter = new OrderTypeListAdapter(this);
        recyclerview.setAdapter(adapter);
        recyclerview.setListener(this);
        loadData();
    }

    private void loadData() {
        recyclerview.beginRefresh();
        presenter.loadOrders();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        loadData();
    }

    /**
     * Does nothing, so no further pages are ever requested.
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {

    }

    @Override
    public void showOrders(List<OrderList> orders) {
        recyclerview.finishRefresh();
        // A null answer only stops the indicator and leaves the list as it was, while an empty
        // list shows the empty view.
        if (orders == null) {
            return;
        }
        if (orders.isEmpty()) {
            recyclerview.showEmptyView("暂无数据", getResources().getDrawable(R.mipmap.no_data));
        } else {
            adapter.setData(orders);
            adapter.notifyDataSetChanged();
        }
    }
}
