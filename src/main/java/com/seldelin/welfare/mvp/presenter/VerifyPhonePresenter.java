/*
 * Sends verification codes and checks them through VerificationRequest, driving a VerifyPhoneView.
 * Sending shows a progress indicator from beforeRequest and hides it on both success and error. It
 * then shows the VerifyPhone reply or a short toast with the error text. Checking reports only
 * success, through showCodeVerified.
 */
package com.seldelin.welfare.mvp.presenter;

import android.widget.Toast;

import com.seldelin.welfare.App;
import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.VerifyPhone;
import com.seldelin.welfare.mvp.request.VerificationRequest;
import com.seldelin.welfare.mvp.view.VerifyPhoneView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * Unlike the other presenters here, this one gives BasePresenter Object rather than Void as its
 * second type argument.
 */
public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneView, Object> implements Presenter<VerifyPhoneView>{
    private final VerificationRequest model;

    @Inject
    public VerifyPhonePresenter(VerificationRequest request) {
        this.model = request;
    }

    /**
     * phone and type are passed straight to sendVerificationCode, and neither is checked here.
     */
    public void sendVerifyCode(String phone, String type) {
        subscriptions.add(model.sendVerificationCode(phone, type, new ResponseCallback<VerifyPhone>() {
            @Override
            public void beforeRequest() {
                // If no view exists when the request starts, no progress is shown, yet the later
                // callbacks still call hideProgress whenever a view is present.
                if (getView() == null) {
                    return;
                }
                getView().showProgress("发送中...");
            }

            @Override
            public void onSuccess(VerifyPhone verifyPhone) {
                if (getView() == null) {
                    return;
                }
                getView().hideProgress();
                getView().showVerifyPhone(verifyPhone);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // The toast uses the application context from App.getContext(), but is still shown
                // only when getView() is non-null.
                Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
                getView().hideProgress();
            }
        }));
    }

    /**
     * Success is reported through showCodeVerified, and errors are ignored.
     */
    public void checkVerifyCode(String phone, String verifyCode) {
        subscriptions.add(model.verifyCode(phone, verifyCode, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object verifyWriteOff) {
                if (getView() == null) {
                    return;
                }
                getView().showCodeVerified();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
