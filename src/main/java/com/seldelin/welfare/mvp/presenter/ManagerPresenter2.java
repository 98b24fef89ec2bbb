/*
 * Handles one manager entry keyed by an identity string: deleteManager removes it and loadManager
 * fetches it, both through the injected UserRequest. Successful replies go to ManagerView as
 * showStaffDeleted or showManager, and errors from either request appear as a long toast. Each
 * callback returns early when getView() is null. Each request handle is added to the inherited
 * subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.ManagerBean;
import com.seldelin.welfare.mvp.request.UserRequest;
import com.seldelin.welfare.mvp.view.ManagerView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import javax.inject.Inject;

public class ManagerPresenter2 extends BasePresenter<ManagerView, Void> implements Presenter<ManagerView> {

    private final UserRequest model;

    @Inject
    public ManagerPresenter2(UserRequest model) {
        this.model = model;
    }

    /**
     * The reply body is typed Object and ignored; only the fact of success reaches the view.
     */
    public void deleteManager(String identity) {
        subscriptions.add(model.deleteUser(identity, new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showStaffDeleted();
            }

            @Override
            public void onError(String errorMsg) {
                // Toasting is gated on an attached view, so errors are silent after detachment.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(errorMsg);
            }
        }));
    }

    /**
     * Passes identity to listUsers and expects a single ManagerBean back, not a list.
     */
    public void loadManager(String identity) {
        subscriptions.add(model.listUsers(identity, new ResponseCallback<ManagerBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ManagerBean managerBean) {
                if (getView() == null) {
                    return;
                }
                getView().showManager(managerBean);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(errorMsg);
            }
        }));
    }
}
