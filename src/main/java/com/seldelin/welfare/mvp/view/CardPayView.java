package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.CardBalance;
import com.seldelin.welfare.mvp.bean.CardPayBean;

/**
 * Physical-card collection: the balance comes first, then the charge succeeds or fails. A failed
 * balance query arrives through showError.
 */
public interface CardPayView extends BaseView {
    void onBalanceLoaded(CardBalance balanceBean);

    void onPaySuccess(CardPayBean cardPayBean);

    void onPayFailed(String msg);
}
