/*
 * Fetches one Bill by id through BillRequest and shows it on a BillView with showBill. Only
 * success reaches the view, because beforeRequest and onError have empty bodies.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.request.BillRequest;
import com.seldelin.welfare.mvp.view.BillView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter<BillView, Void> implements Presenter<BillView> {

    private final BillRequest repository;

    @Inject
    public BillPresenter(BillRequest repository) {
        this.repository = repository;
    }

    /**
     * id goes to getBill unchanged, with no null or empty check in this method.
     */
    public void loadBill(String id) {
        subscriptions.add(repository.getBill(id, new ResponseCallback<Bill>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Bill bill) {
                // A bill that arrives after the view has detached is dropped here.
                if (getView() == null) return;
                getView().showBill(bill);
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }
}
