/*
 * Runs five MainRequest calls for an AccountView: notice hint, user profile, notices by type,
 * QR-code payment and admin password check. Each public method adds the returned subscription to
 * the inherited subscriptions and passes a ResponseCallback whose success branch forwards the
 * result to one AccountView method. Every callback checks getView() for null before touching the
 * view, so results that arrive after the view is gone are dropped. The methods share no state
 * besides the injected repository and can be called in any order.
 */
package com.seldelin.welfare.mvp.presenter;

import android.util.Log;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.AccountView;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.request.MainRequest;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

public class HomePresenter2 extends BasePresenter<AccountView, Void> implements Presenter<AccountView> {

    /**
     * Injected request object shared by all five methods.
     */
    private final MainRequest repository;

    @Inject
    public HomePresenter2(MainRequest mainRequest) {
        this.repository = mainRequest;
    }

    /**
     * Fetches the notice hint text. On success the string goes to onHintSuccess.
     */
    public void loadHint() {
        subscriptions.add(
                repository.fetchNoticeHint(new ResponseCallback<String>() {
                    // beforeRequest is empty in every callback here, so this presenter never shows
                    // progress itself.
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // Logged under its own tag before the toast, so hint failures can be told
                        // apart in logcat from user-info failures, which are only toasted.
                        Log.e("error_getHint", error);
                        ToastUtils.showLong(error);

                    }

                    @Override
                    public void onSuccess(String bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onHintSuccess(bean);
                    }
                })
        );
    }
    /**
     * Fetches the user profile for onUserInfoSuccess. Errors are shown only as a toast.
     */
    public void loadUserInfo() {
        subscriptions.add(
                repository.fetchUserInfo(new ResponseCallback<UserInfoBean>() {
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
                    public void onSuccess(UserInfoBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onUserInfoSuccess(bean);
                    }
                })
        );
    }
    /**
     * The type is passed unchanged to fetchNoticesByType, and the result goes to onLoadByUserSuccess.
     */
    public void loadByUser(int type) {
        subscriptions.add(
                repository.fetchNoticesByType(type, new ResponseCallback<LoadByUserBean>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // Same log-then-toast order as loadHint, under a separate tag.
                        Log.e("error_loadByUser", error);
                        ToastUtils.showLong(error);

                    }

                    @Override
                    public void onSuccess(LoadByUserBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onLoadByUserSuccess(bean);
                    }
                })
        );
    }
    /**
     * Submits a QR-code payment using the code, detail id, count, mac and authKey exactly as
     * given. Failure text goes to onCaptureFailed, and success calls onCaptureSuccess.
     */
    public void capture(String qrCode, String detailId, int num, String mac, String authKey) {
        subscriptions.add(
                repository.submitQrcodePayment( qrCode, detailId, num, mac, authKey,new ResponseCallback<Object>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String error) {
                        // Logged before the view check, so the failure is recorded even when no
                        // view is attached to receive it.
                        Log.e("capture", "fail");
                        if (getView() == null) {
                            return;
                        }
                        // Unlike the other methods, the error text is handed to the view instead
                        // of being toasted, leaving its display to onCaptureFailed.
                        getView().onCaptureFailed(error);

                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Also logged before the null check. The Object result is ignored, and
                        // only the success signal reaches the view.
                        Log.e("capture", "success");
                        if (getView() == null) {
                            return;
                        }
                        getView().onCaptureSuccess();
                    }
                })
        );
    }

    /**
     * Verifies the admin password for mac and authKey. Failure shows a toast and then calls
     * onVerifyPasswordFailed, and success calls onVerifyPasswordSuccess.
     */
    public void verifyPassword(String mac, String authKey) {
        subscriptions.add(
                repository.verifyAdminPassword(mac,authKey,new ResponseCallback<Object>() {
                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onError(String error) {
                        // Logged before the null check, as in capture.
                        Log.e("verifyPw", "fail");
                        if (getView() == null) {
                            return;
                        }
                        // The toast call comes first and onVerifyPasswordFailed second, so the
                        // view is notified after the message has been requested.
                        ToastUtils.showLong(error);
                        getView().onVerifyPasswordFailed();

                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // Success is also logged at error level, so both outcomes appear under the
                        // verifyPw tag.
                        Log.e("verifyPw", "success");
                        if (getView() == null) {
                            return;
                        }
                        getView().onVerifyPasswordSuccess();
                    }
                })
        );
    }

}
