package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.UserProfileRequest;
import com.seldelin.welfare.mvp.view.ReloadView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * Sends updateAvatar and updateNickname requests by id and reports each outcome to a ReloadView.
 */
public class FavoritePresenter extends BasePresenter<ReloadView, Void> implements Presenter<ReloadView> {

    private final UserProfileRequest repository;

    @Inject
    public FavoritePresenter(UserProfileRequest repository) {
        this.repository = repository;
    }

    /**
     * Success maps to showProfileUpdated and failure to showProfileUpdateFailed. Neither runs when no view is attached.
     */
    public void updateAvatar(String id) {
        subscriptions.add(repository.updateAvatar(id, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Object object) {
                // A null view means the response arrived with nothing attached, so nothing is
                // shown.
                if (getView() == null) return;
                getView().showProfileUpdated();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
                getView().showProfileUpdateFailed();
            }
        }));
    }

    /**
     * Uses the same outcome handling as updateAvatar: showProfileUpdated on success and showProfileUpdateFailed on error.
     */
    public void updateNickname(String id) {
        subscriptions.add(repository.updateNickname(id, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showProfileUpdated();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
                getView().showProfileUpdateFailed();
            }
        }));
    }

}
