/*
 * Runs the login and password requests of UserAuthRequest against an ErrorView: changing a
 * password, resetting a password, and logging in with a verification code. Every success path ends
 * in the same view call, showLoginPasswordSaved, and no failure reaches the view. Only
 * loginWithCode touches shared state, storing the returned User in UserSession.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.request.UserAuthRequest;
import com.seldelin.welfare.mvp.view.ErrorView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.UserSession;

import javax.inject.Inject;

/**
 * <p>用户登录与密码业务逻辑</p>
 */
public class UserPresenter extends BasePresenter<ErrorView, Void> implements Presenter<ErrorView> {
    private final UserAuthRequest model;

    @Inject
    public UserPresenter(UserAuthRequest userAuthRequest) {
        this.model = userAuthRequest;
    }

    /**
     * Success is reported through showLoginPasswordSaved, and failures are ignored.
     */
    public void changePassword(String p1, String p2) {
        // p1 and p2 are forwarded to changePassword in the order they arrive.
        subscriptions.add(model.changePassword(p1, p2, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showLoginPasswordSaved();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Same flow as changePassword, with three arguments passed in order to resetPassword. Its
     * error callback checks for a view and then does nothing.
     */
    public void resetPassword(String p1, String p2, String p3) {
        subscriptions.add(model.resetPassword(p1, p2, p3, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showLoginPasswordSaved();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
    public void loginWithCode(String p1, String p2, String p3) {
        subscriptions.add(model.loginWithVerificationCode(p1, p2, p3, new ResponseCallback<User>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(User user) {
                // The user is saved before the view check, so a successful login is kept in
                // UserSession even when getView() is null.
                UserSession.saveUser(user);
                if (getView() == null) {
                    return;
                }
                // The view cannot tell a login from a password save, because all three methods end
                // in this one call.
                getView().showLoginPasswordSaved();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
