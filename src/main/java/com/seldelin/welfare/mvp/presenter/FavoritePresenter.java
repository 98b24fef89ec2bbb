package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.UserProfileRequest;
import com.seldelin.welfare.mvp.view.ReloadView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * Sends follow and unfollow requests by id and reports each outcome to a ReloadView.
 */
public class FavoritePresenter extends BasePresenter<ReloadView, Void> implements Presenter<ReloadView> {

    private final UserProfileRequest repository;

    @Inject
    public FavoritePresenter(UserProfileRequest repository) {
        this.repository = repository;
    }

    /**
     * Success maps to showReload and failure to hideReload. Neither runs when no view is attached.
     */
    public void follow(String id) {
        subscriptions.add(repository.updateAvatar(id, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Object object) {
                // A null view means the response arrived with nothing attached, so nothing is
                // shown.
                if (getView() == null) return;
                getView().showReload();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
                getView().hideReload();
            }
        }));
    }

    /**
     * Uses the same outcome handling as follow: showReload on success and hideReload on error.
     */
    public void unfollow(String id) {
        subscriptions.add(repository.updateNickname(id, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showReload();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
                getView().hideReload();
            }
        }));
    }

}
