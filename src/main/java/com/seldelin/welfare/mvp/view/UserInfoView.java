/*
 * Receives one UserInfoBean through its single showUserInfo callback.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.UserInfoBean;

public interface UserInfoView extends BaseView {
    void showUserInfo(UserInfoBean userInfoBean);
}
