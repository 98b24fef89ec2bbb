/*
 * Loads the RechargeBean list through RechargeListRequest and displays it on the attached
 * RechargeListView. When the request fails, it falls back to the view's empty state. No paging
 * parameters are sent. The request handle joins the inherited subscriptions collection.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.RechargeBean;
import com.seldelin.welfare.mvp.request.RechargeListRequest;
import com.seldelin.welfare.mvp.view.RechargeListView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class RechargeListPresenter extends BasePresenter<RechargeListView, Void> implements Presenter<RechargeListView> {

    private final RechargeListRequest model;

    @Inject
    public RechargeListPresenter(RechargeListRequest model) {
        this.model = model;
    }

    public void loadRechargeList() {
        subscriptions.add(model.getRechargeList(new ResponseCallback<List<RechargeBean>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<RechargeBean> rechargeBeanList) {
                // Both outcomes reach the view only when getView() is non-null; otherwise the
                // reply is dropped.
                if (getView() != null) {
                    getView().showRechargeList(rechargeBeanList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(getView() != null){
                    // An error becomes showRechargeEmpty, and the message itself is discarded.
                    getView().showRechargeEmpty();
                }
            }
        }));
    }
}
