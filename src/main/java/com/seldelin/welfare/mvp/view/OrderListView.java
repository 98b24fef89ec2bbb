/*
 * Receives the list of OrderList entries through one showOrders call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.OrderList;

import java.util.List;

public interface OrderListView extends BaseView {
    void showOrders(List<OrderList> OrderList);
}
