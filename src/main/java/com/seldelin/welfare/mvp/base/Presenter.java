/*
 * Presenter lifecycle: attachView takes a non-null view, alongside onStart and onDestroy.
 */
package com.seldelin.welfare.mvp.base;

import androidx.annotation.NonNull;

/**
 * Presenter接口
 *
 */

public interface Presenter<V extends BaseView> {

    void attachView(@NonNull V view);

    void onStart();

    void onDestroy();
}
