package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;

/**
 * Account id and name arrive as separate strings; logout, default and empty states each have a
 * no-argument call.
 */
public interface AccountView extends BaseView {
    void showAccountId(String accountId);

    void showAccountName(String accountName);

    void showAccountLogout();

    void showAccountDefault();

    void showAccountEmpty();

    void showLoadByUser(LoadByUserBean loadByUserBean);

    void showAccountInfo(UserInfoBean userInfoBean);
}
