/*
 * Drives a ConditionView through six UserRequests calls: loading a Condition, changing, resetting,
 * setting and verifying a pay password, and updating password-free pay. Each method hands an
 * anonymous ResponseCallback to the repository and adds the returned handle to subscriptions. On
 * success each one calls a single view method named for that outcome. Only setPayPassword shows
 * and hides a progress indicator. The other five methods give the view no feedback when an error
 * occurs.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.request.UserRequests;
import com.seldelin.welfare.mvp.view.ConditionView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class ConditionPresenter extends BasePresenter<ConditionView, Void> implements Presenter<ConditionView> {

    private final UserRequests repository;

    @Inject
    public ConditionPresenter(UserRequests repository) {
        this.repository = repository;
    }

    /**
     * Success passes the fetched Condition straight to showCondition. An error returns after the
     * view check and tells the view nothing.
     */
    public void loadConditions() {
        subscriptions.add(repository.fetchCondition(new ResponseCallback<Condition>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Condition condition) {
                // Every success callback checks the view first, because the request can complete
                // after the screen has gone.
                if (getView() == null) return;
                getView().showCondition(condition);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;

            }
        }));
    }

    /**
     * Sends oldPassword and newPassword to changePassword. Success calls showPayPasswordChanged, and an
     * error is ignored.
     */
    public void changePayPassword(String oldPassword, String newPassword) {
        // The old and new passwords go to changePassword in that order, with no local validation.
        subscriptions.add(repository.changePassword(oldPassword, newPassword, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showPayPasswordChanged();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Passes phone, newPassword and code to resetPasswordWithCode. Success calls
     * showPayPasswordReset.
     */
    public void resetPayPasswordWithCode(String phone, String newPassword, String code) {
        // Arguments go to resetPasswordWithCode in the order phone, newPassword, code. Errors have
        // an empty handler, so a failed reset leaves the view unchanged.
        subscriptions.add(repository.resetPasswordWithCode(phone, newPassword, code, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showPayPasswordReset();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Takes the same phone, new password and code as resetPayPasswordWithCode but calls
     * setNewPassword instead. It is the one method here that pairs showProgress with hideProgress,
     * so the indicator is cleared whether the request succeeds or fails.
     */
    public void setPayPassword(String phone, String newPassword, String code) {
        subscriptions.add(repository.setNewPassword(phone, newPassword, code, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
                // beforeRequest runs before the request goes out, so the indicator shown here
                // stays until onSuccess or onError hides it. If no view is attached at that
                // moment, nothing is shown.
                if (getView() == null) return;
                getView().showProgress("");
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().hideProgress();
                // hideProgress runs before showPayPasswordSet.
                getView().showPayPasswordSet();
            }

            @Override
            public void onError(String msg) {
                // The error path only hides progress; the text in msg is not passed to the view.
                if (getView() == null) return;
                getView().hideProgress();
            }
        }));
    }

    /**
     * Sends both passwords to verifyPasswordWithButton. Success calls showPasswordFreePayUpdated, and
     * errors are ignored.
     */
    public void updatePasswordFreePay(String oldPassword, String newPassword) {
        // oldPassword and newPassword go to verifyPasswordWithButton in that order.
        subscriptions.add(repository.verifyPasswordWithButton(oldPassword, newPassword, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showPasswordFreePayUpdated();
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Sends the old password alone to verifyPassword. Success calls showPayPasswordVerified.
     */
    public void verifyPayPassword(String oldPassword) {
        // Only the old password is sent. Both beforeRequest and onError stop after the view check,
        // so the view sees only the success outcome.
        subscriptions.add(repository.verifyPassword(oldPassword, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
                if (getView() == null) return;
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() == null) return;
                getView().showPayPasswordVerified();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
            }
        }));
    }
}
