/*
 * Receives one Bill through showBillPage, beside the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Bill;

public interface BillExportView extends BaseView {
    void showBillPage(Bill bill);
}
