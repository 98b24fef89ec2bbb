/*
 * Receives the list of PaymentStatus entries through one showPaymentStatuses call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.PaymentStatus;

import java.util.List;

public interface PaymentStatusView extends BaseView {
    void showPaymentStatuses(List<PaymentStatus> paymentStatusList);
}
