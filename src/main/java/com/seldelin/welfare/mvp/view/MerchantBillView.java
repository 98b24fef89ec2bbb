package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;

/**
 * User info, bill and bill detail are separate calls; the detail call also carries the list
 * position it was asked for.
 */
public interface MerchantBillView extends BaseView {

    void showMerchantUserInfo(UserInfoBean userInfoBean);

    void showMerchantBill(MerchantBillBean merchantBillBean);

    void showMerchantBillDetail(MerchantBillDetailBean merchantBillDetailBean, int position);
}
