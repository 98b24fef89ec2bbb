/*
 * Receives one MerchantDetail through its single callback, beside the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.MerchantDetail;

public interface MerchantDetailView extends BaseView {
    void showMerchantDetail(MerchantDetail merchantDetail);
}
