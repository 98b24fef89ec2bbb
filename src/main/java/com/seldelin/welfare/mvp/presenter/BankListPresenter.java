/*
 * Loads the bank list through BankListRequest and hands it to a BankView through showBanks. Errors
 * stop after the view null check without reaching the view, and beforeRequest is empty. As a
 * result, the view gets no progress or failure signal from this presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.Bank;
import com.seldelin.welfare.mvp.request.BankListRequest;
import com.seldelin.welfare.mvp.view.BankView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class BankListPresenter extends BasePresenter<BankView,Void> implements Presenter<BankView> {

    private final BankListRequest repository;

    @Inject
    public BankListPresenter(BankListRequest repository) {
        this.repository = repository;
    }

    /**
     * The list goes to the view exactly as the repository delivers it. It is not filtered, copied
     * or checked for emptiness here.
     */
    public void loadBanks() {
        subscriptions.add(repository.getBankList(new ResponseCallback<List<Bank>>() {
            @Override
            public void onSuccess(List<Bank> banks) {
                // A result that arrives after the view is gone is dropped.
                if(getView() == null) return;
                getView().showBanks(banks);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) return;
            }

            @Override
            public void beforeRequest() {

            }
        }));
    }
}
