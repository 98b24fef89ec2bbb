/*
 * Receives one Str value to display through its single callback.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;
import com.seldelin.welfare.mvp.bean.Str;

public interface ContentView extends BaseView {
    void showString(Str str);
}
