/*
 * Adds one no-argument callback, showAdminPasswordChanged, to the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface RefreshView extends BaseView {
    void showAdminPasswordChanged();
}
