/*
 * Receives one Recharge through its single showRecharge callback.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Recharge;

public interface RechargeView extends BaseView {
    void showRecharge(Recharge recharge);
}
