/*
 * Receives one LoadByUserBean to display through its single callback.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;

public interface LoadByUserView extends BaseView {
    void showLoadByUserInfo(LoadByUserBean loadByUserBean);
}
