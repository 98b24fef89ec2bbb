/*
 * Handles two sign-ins through LoginModel: a user login by phone and password, and a merchant
 * login by account and password. On success each stores the returned account in UserSession and
 * then notifies a MerchantUserView. On failure each logs the message, tells the view the login
 * failed and hides progress. beforeRequest is empty in both, so this presenter only hides progress
 * and never shows it.
 */
package com.seldelin.welfare.mvp.presenter;

import android.util.Log;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.request.LoginModel;
import com.seldelin.welfare.mvp.view.MerchantUserView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UserSession;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<MerchantUserView, Void> implements Presenter<MerchantUserView> {
    private final LoginModel repository;

    @Inject
    public LoginPresenter(LoginModel repository) {
        this.repository = repository;
    }


    /**
     * The result comes back as a User, not a MerchantUser, and success calls showUserLoggedIn
     * rather than showMerchantUser.
     */
    public void login(String phone, String password, String code) {
        subscriptions.add(repository.login(phone, password, new ResponseCallback<User>() {
            @Override
            public void onSuccess(User user) {
                // The user is saved before the view check, so a login that finishes after the
                // screen has gone still leaves the user stored in the session.
                UserSession.saveUser(user);
                if(getView() == null) return;
                getView().showUserLoggedIn();
            }

            @Override
            public void onError(String msg) {
                // On failure the message is logged under the tag "error". Then showUserLoginFailed
                // and hideProgress run, in that order.
                if(getView() == null) return;
                Log.e("error",msg);
                getView().showUserLoginFailed();
                getView().hideProgress();
            }

            @Override
            public void beforeRequest() {
            }
        }));
    }

    public void merchantLogin( String account, String password) {
        subscriptions.add(repository.merchantLogin(account, password, new ResponseCallback<MerchantUser>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(MerchantUser merchantUser) {
                // As in login, the merchant is stored in UserSession even when no view is
                // attached. The view then receives the same MerchantUser object.
                UserSession.saveMerchantUser(merchantUser);
                if(getView()==null)return;
                getView().showMerchantUser(merchantUser);
            }

            @Override
            public void onError(String msg) {
                if(getView()==null)return;
                // Unlike the error path in login, this path also shows msg as a long toast before
                // logging it. It then calls showMerchantError and hideProgress.
                ToastUtils.showLong(msg);
                Log.e("error",msg);
                getView().showMerchantError();
                getView().hideProgress();
            }
        }));
    }

}
