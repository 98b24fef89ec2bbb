/*
 * Staff detail callbacks: a ManagerDetailBean to show, plus no-argument signals for a staff update
 * and a staff add.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.ManagerDetailBean;

public interface ManagerDetailView extends BaseView {

    void showStaffUpdated();

    void showStaffAdded();

    void showManagerDetail(ManagerDetailBean managerDetailBean);
}
