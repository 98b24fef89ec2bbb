/*
 * Receives a MerchantUser, plus three no-argument signals: login failed, logged in, and merchant
 * error.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.MerchantUser;

public interface MerchantUserView extends BaseView {
    void showMerchantUser(MerchantUser merchantUser);

    void showUserLoginFailed();

    void showUserLoggedIn();

    void showMerchantError();
}
