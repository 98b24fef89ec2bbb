/*
 * Serves a PhoneAddrView with two lookups through LifePaymentModel: the PhoneAddr for a phone
 * number, and a paged history of LifeHistory entries filtered by accountPayType. Each method adds
 * its request handle to the inherited subscriptions collection. Each forwards a successful result
 * to the view only while getView() is non-null.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;
import com.seldelin.welfare.mvp.request.LifePaymentModel;
import com.seldelin.welfare.mvp.view.PhoneAddrView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class PaymentPresenter extends BasePresenter<PhoneAddrView, Void> implements Presenter<PhoneAddrView> {

    private final LifePaymentModel model;

    @Inject
    public PaymentPresenter(LifePaymentModel model) {
        this.model = model;
    }

    /**
     * phoneNumber is passed unchanged to getPhoneAddr; its format is not checked here.
     */
    public void lookupPhoneAddr(String phoneNumber) {
        subscriptions.add(model.getPhoneAddr(phoneNumber, new ResponseCallback<PhoneAddr>() {
            @Override
            public void beforeRequest() {
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(PhoneAddr phoneAddr) {
                if (getView() == null) {
                    return;
                }
                // PhoneAddr is handed over exactly as received from the model.
                getView().showPhoneAddr(phoneAddr);
            }

            @Override
            public void onError(String errorMsg) {

            }
        }));
    }

    /**
     * page, pageSize and accountPayType go to getHistory as given; for example (1, 20, t) requests
     * page 1 with a page size of 20 for type t.
     */
    public void loadLifeHistory(int page, int pageSize, int accountPayType) {
        subscriptions.add(model.getHistory(page, pageSize, accountPayType, new ResponseCallback<List<LifeHistory>>() {
            @Override
            public void beforeRequest() {
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onSuccess(List<LifeHistory> lifeHistories) {
                if (getView() == null) {
                    return;
                }
                // The list is handed over as received, with no filtering or copying here.
                getView().showLifeHistory(lifeHistories);
            }

            @Override
            public void onError(String errorMsg) {
                if (getView() == null) {
                    return;
                }
            }
        }));
    }
}
