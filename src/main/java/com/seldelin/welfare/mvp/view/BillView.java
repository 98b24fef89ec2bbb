/*
 * View callback receiving one Bill to display, beside the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Bill;

public interface BillView extends BaseView {

    void showBill(Bill bill);
}
