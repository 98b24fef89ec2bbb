/*
 * Sends an admin-password reset through AdminPasswordRequests and reports back to an EmptyView.
 * Success calls showAdminPasswordReset, and failure shows the error text in a long toast.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.AdminPasswordRequests;
import com.seldelin.welfare.mvp.view.EmptyView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

public class MapDataPresenter  extends BasePresenter<EmptyView, Void> implements Presenter<EmptyView> {

    private final AdminPasswordRequests model;

    @Inject
    public MapDataPresenter(AdminPasswordRequests model) {
        this.model = model;
    }
    /**
     * The map is forwarded as-is as the request parameters. No keys are added or checked before
     * resetAdminPassword receives it.
     */
    public void resetAdminPassword(Map<String, Object> map) {
        subscriptions.add(model.resetAdminPassword(map,new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object data) {
                if (getView() == null) {
                    return;
                }
                getView().showAdminPasswordReset();
            }

            @Override
            public void onError(String msg) {
                // The toast is raised only while getView() is non-null, so an error that arrives
                // after the view is gone produces no message.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);
            }
        }));
    }
}
