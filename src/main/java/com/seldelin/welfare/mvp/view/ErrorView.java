/*
 * Adds one no-argument callback, showLoginPasswordSaved, to the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface ErrorView extends BaseView {
    void showLoginPasswordSaved();
}
