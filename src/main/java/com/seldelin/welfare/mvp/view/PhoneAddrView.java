/*
 * Receives one PhoneAddr, and through a separate call a list of LifeHistory entries; neither call
 * depends on the other.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;

import java.util.List;

public interface PhoneAddrView extends BaseView {
    void showPhoneAddr(PhoneAddr phoneAddr);

    void showLifeHistory(List<LifeHistory> lifeHistoryList);
}
