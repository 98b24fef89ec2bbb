/*
 * Changes a merchant's password for a ProgressView through ChangePasswordRequest.
 * changeMerchantPassword adds the request's subscription to the inherited subscriptions. Its
 * callback reports back only when getView() is non-null.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.ProgressView;
import com.seldelin.welfare.mvp.request.ChangePasswordRequest;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

public class BindPresenter extends BasePresenter<ProgressView, Void> implements Presenter<ProgressView> {

    /**
     * Injected request object; every password change goes through it.
     */
    private final ChangePasswordRequest repository;

    @Inject
    public BindPresenter(ChangePasswordRequest changePasswordRequest) {
        this.repository = changePasswordRequest;
    }

    /**
     * Sends oldPassword and newPassword to changePassword. An error is shown as a toast and success
     * calls showMerchantPasswordChanged. If the view is detached, neither runs.
     */
    public void changeMerchantPassword(String oldPassword, String newPassword) {
        // The subscription is kept in the inherited subscriptions together with any other requests
        // this presenter starts.
        subscriptions.add(
                repository.changePassword(oldPassword, newPassword, new ResponseCallback<Object>() {
                    // beforeRequest is empty, so this presenter shows no progress indicator while
                    // the change is in flight.
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        ToastUtils.showLong(error);
                    }

                    @Override
                    public void onSuccess(Object bean) {

                        if (getView() == null) {
                            return;
                        }
                        getView().showMerchantPasswordChanged();
                    }
                })
        );
    }
}
