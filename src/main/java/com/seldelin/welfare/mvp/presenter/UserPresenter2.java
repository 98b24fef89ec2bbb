/*
 * Loads the current user through UserRequest2, stores it in UserSession, and shows it on a
 * UserDetailView with showUserDetail. On error the view receives showUserDetailEmpty instead.
 * beforeRequest is empty, so the view gets no progress signal from this presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.request.UserRequest2;
import com.seldelin.welfare.mvp.view.UserDetailView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.UserSession;

import javax.inject.Inject;

public class UserPresenter2 extends BasePresenter<UserDetailView, Void> implements Presenter<UserDetailView> {
    private final UserRequest2 repository;
    @Inject
    public UserPresenter2(UserRequest2 repository) {
        this.repository = repository;
    }

    public void loadUser() {
        subscriptions.add(repository.fetchCurrentUser(new ResponseCallback<User>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(User user) {
                // Saving comes before the view check, so the session is refreshed even when the
                // result lands after the view has detached.
                UserSession.saveUser(user);
                if(getView() == null) return;
                getView().showUserDetail(user);
            }

            @Override
            public void onError(String msg) {
                // The error text in msg is not shown; only the empty-state call reaches the view.
                if(getView() == null) return;
                getView().showUserDetailEmpty();
            }
        }));
    }
}
