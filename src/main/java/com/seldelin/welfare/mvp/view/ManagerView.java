/*
 * Receives a ManagerBean to show, and a no-argument signal for staff deletion.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.ManagerBean;

public interface ManagerView extends BaseView {

    void showManager(ManagerBean managerBean);

    void showStaffDeleted();

}
