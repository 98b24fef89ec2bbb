/*
 * Adds one no-argument callback, showCodeSent, to the BaseView hooks.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.mvp.base.BaseView;

public interface LoadingView extends BaseView {
    void showCodeSent();
}
