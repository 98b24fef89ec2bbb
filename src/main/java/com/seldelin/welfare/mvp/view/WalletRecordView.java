/*
 * Receives the list of WalletRecordBean entries, also from balance_record, in one call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.balance_record.WalletRecordBean;

import java.util.List;

public interface WalletRecordView extends BaseView {
    void showWalletRecords(List<WalletRecordBean> walletRecordBeanList);
}
