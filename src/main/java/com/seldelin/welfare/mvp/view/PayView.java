/*
 * Pay callbacks: an Order, an AliOrder through either showAliOrder or showAliOrderPaid, a pay
 * error carrying a string named payUrl, and a success signal.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.Order;

public interface PayView extends BaseView {
    void showOrder(Order order);

    void showAliOrder(AliOrder aliOrder);

    void showAliOrderPaid(AliOrder aliOrder);

    void showPayError(String payUrl);

    void showPaySucceeded();
}
