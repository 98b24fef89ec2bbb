/*
 * Progress and error hooks shared by all views; BasePresenter passes null to showProgress.
 */
package com.seldelin.welfare.mvp.base;

/**
 * View基类
 *
 */

public interface BaseView {
    void showProgress(String message);

    void showError(String message);

    void hideProgress();
}
