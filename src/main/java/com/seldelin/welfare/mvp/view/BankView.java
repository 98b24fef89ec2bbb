/*
 * Receives the list of Bank entries to show in one call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Bank;

import java.util.List;

public interface BankView extends BaseView {
    void showBanks(List<Bank> bankList);
}
