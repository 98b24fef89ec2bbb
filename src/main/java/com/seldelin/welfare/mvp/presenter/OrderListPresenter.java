/*
 * Loads orders through OrderRequests and passes the list to showOrders on an OrderListView.
 * beforeRequest and onError have empty bodies, so only a successful load reaches the view.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.OrderList;
import com.seldelin.welfare.mvp.request.OrderRequests;
import com.seldelin.welfare.mvp.view.OrderListView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class OrderListPresenter extends BasePresenter<OrderListView, Void> implements Presenter<OrderListView> {

    private final OrderRequests repository;

    @Inject
    public OrderListPresenter(OrderRequests repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new request. The list is forwarded as delivered, without filtering or an
     * empty check.
     */
    public void loadOrders() {
        subscriptions.add(repository.fetchOrders(new ResponseCallback<List<OrderList>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<OrderList> orderLists) {
                // Orders that arrive after the view has detached are dropped.
                if (getView() == null) return;
                getView().showOrders(orderLists);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
