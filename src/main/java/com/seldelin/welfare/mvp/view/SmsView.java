/*
 * Reports a payment reversal, or its failure together with a code string.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface SmsView extends BaseView {
    void showPaymentReversed();

    void showReverseFailed(String code);
}
