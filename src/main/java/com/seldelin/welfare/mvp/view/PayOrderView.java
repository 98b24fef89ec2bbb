/*
 * Payment order callbacks: an AliOrder goes to showAliPay, and a NewOrderWechatBean goes to
 * showWechatPay.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.NewOrderWechatBean;

public interface PayOrderView extends BaseView {
    void showAliPay(AliOrder aliOrder);

    void showWechatPay(NewOrderWechatBean newOrderWechatBean);
}
