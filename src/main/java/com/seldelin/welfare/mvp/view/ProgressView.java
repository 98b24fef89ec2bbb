/*
 * Adds one no-argument callback, showMerchantPasswordChanged, to the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface ProgressView extends BaseView {
    void showMerchantPasswordChanged();
}
