/*
 * Receives the whole list of ManagerNoteBean entries in a single call.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.ManagerNoteBean;

import java.util.List;

public interface ManagerNoteView extends BaseView {
    void showManagerNotes(List<ManagerNoteBean> managerNoteBeanList);
}
