/*
 * Receives one ReadOneBean through its single showReadOne callback.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.ReadOneBean;

public interface ReadOneView extends BaseView {
    void showReadOne(ReadOneBean readOneBean);
}
