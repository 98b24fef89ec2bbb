/*
 * Adds one no-argument callback, showAdminPasswordReset, to the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface EmptyView extends BaseView {
    void showAdminPasswordReset();
}
