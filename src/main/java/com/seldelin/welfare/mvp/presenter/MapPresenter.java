/*
 * Changes the admin password through MerchantRequests using a caller-built parameter map, and
 * reports to a RefreshView. Success calls showAdminPasswordChanged, and failure shows the server
 * message in a long toast.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.request.MerchantRequests;
import com.seldelin.welfare.mvp.view.RefreshView;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.util.ToastUtils;

import java.util.Map;

import javax.inject.Inject;

public class MapPresenter extends BasePresenter<RefreshView, Void> implements Presenter<RefreshView> {

    private final MerchantRequests model;

    @Inject
    public MapPresenter(MerchantRequests model) {
        this.model = model;
    }
    /**
     * No validation happens here. The map's contents are entirely up to the caller and go straight
     * to changeAdminPassword.
     */
    public void changeAdminPassword(Map<String, Object> map) {
        subscriptions.add(model.changeAdminPassword(map,new ResponseCallback<Object>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Object o) {
                if (getView() == null) {
                    return;
                }
                getView().showAdminPasswordChanged();
            }

            @Override
            public void onError(String msg) {
                // When getView() is null, even the error toast is skipped.
                if (getView() == null) {
                    return;
                }
                ToastUtils.showLong(msg);
            }
        }));
    }
}
