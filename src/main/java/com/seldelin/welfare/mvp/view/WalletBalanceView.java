/*
 * Receives the list of WalletBalanceInfoBean entries from the balance_record package in one call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceInfoBean;

import java.util.List;

public interface WalletBalanceView extends BaseView {
    void showWalletBalances(List<WalletBalanceInfoBean> walletBalanceInfoBeanList);
}
