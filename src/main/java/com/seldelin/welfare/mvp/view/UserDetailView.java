/*
 * Receives one User to show, or the no-argument empty call instead.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.User;

public interface UserDetailView extends BaseView {
    void showUserDetail(User user);
    void showUserDetailEmpty();
}
