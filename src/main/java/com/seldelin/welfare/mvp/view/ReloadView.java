/*
 * Two no-argument callbacks report whether a profile update succeeded or failed.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface ReloadView extends BaseView {
    void showProfileUpdated();

    void showProfileUpdateFailed();
}
