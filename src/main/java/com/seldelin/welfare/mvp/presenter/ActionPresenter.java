/*
 * Asks VerificationRequests to send a verification code and reports the result to a LoadingView.
 * On success the view gets showCodeSent. On failure the server message is shown as a long toast.
 * The request handle returned by sendVerifyCode is added to subscriptions, which comes from
 * BasePresenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.VerificationRequests;
import com.seldelin.welfare.mvp.view.LoadingView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

public class ActionPresenter extends BasePresenter<LoadingView,Void> implements Presenter<LoadingView> {

    private final VerificationRequests repository;

    @Inject
    public ActionPresenter(VerificationRequests repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a separate request and adds its own handle to subscriptions.
     */
    public void sendMerchantVerifyCode() {
        subscriptions.add(repository.sendVerifyCode(new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object object) {
                // The callback can fire after the view has detached. A null view drops the result,
                // and onError does the same, so no toast appears when no view is attached.
                if(getView() == null) return;
                getView().showCodeSent();
            }

            @Override
            public void onError(String msg) {
                if(getView() == null) return;
                ToastUtils.showLong(msg);
            }
        }));
    }
}
