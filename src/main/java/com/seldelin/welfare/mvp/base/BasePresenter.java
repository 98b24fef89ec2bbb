/*
 * Base presenter that keeps its view behind a soft reference and doubles as the response callback
 * of its requests: beforeRequest shows progress, onSuccess hides it, and onError hides it and
 * shows the message. Each callback fetches the view first and skips the work if the view is gone.
 */
package com.seldelin.welfare.mvp.base;

import androidx.annotation.NonNull;

import com.seldelin.welfare.net.callback.ResponseCallback;

import java.lang.ref.SoftReference;

/**
 * Presenter基类
 *
 */

public class BasePresenter<V extends BaseView, E> implements Presenter<V>, ResponseCallback<E> {

    /**
     * The collector may clear this, so getView can return null even before onDestroy.
     */
    protected SoftReference<V> viewRef;

    // 用于管理订阅的生命周期
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public BasePresenter() {
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }


    @Override
    public void attachView(@NonNull V view) {
        viewRef = new SoftReference<V>(view);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later at once.
        subscriptions.unsubscribe();
    }

    @Override
    public void beforeRequest() {
        V view = getView();
        if (view != null) {
            view.showProgress(null);
        }
    }

    public V getView() {
        if (viewRef != null) {
            return viewRef.get();
        }
        return null;
    }

    @Override
    public void onSuccess(E e) {
        V view = getView();
        if (view != null) {
            view.hideProgress();
        }
    }

    @Override
    public void onError(String error) {
        V view = getView();
        if (view != null) {
            view.hideProgress();
            view.showError(error);
        }
    }
}
