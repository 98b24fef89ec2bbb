/*
 * Life payment callbacks: an account goes either to showLifePayAccount or to showAccountDetail,
 * and cards arrive together as one LifeCardList. A HeXinPayOrder comes through its own call, and
 * deletion is a no-argument signal.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;

public interface LifePayView extends BaseView {

    void showLifePayAccount(LifePayAccount lifePayAccount);

    void showLifeCards(LifeCardList lifeCardList);

    void showAccountDetail(LifePayAccount lifePayAccount);

    void showHeXinPayOrder(HeXinPayOrder heXinPayOrder);

    void showLifeAccountDeleted();
}
