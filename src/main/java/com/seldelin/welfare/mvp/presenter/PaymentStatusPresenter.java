/*
 * Fetches the list of payment statuses for a PaymentStatusView through LifePaymentModel and passes
 * it to showPaymentStatuses when getView() is non-null. A failure produces no view call.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.PaymentStatusView;
import com.seldelin.welfare.mvp.bean.PaymentStatus;
import com.seldelin.welfare.mvp.request.LifePaymentModel;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

public class PaymentStatusPresenter extends BasePresenter<PaymentStatusView, Void> implements Presenter<PaymentStatusView> {

    private final LifePaymentModel repository;

    @Inject
    public PaymentStatusPresenter(LifePaymentModel paymentModel) {
        this.repository = paymentModel;
    }

    /**
     * getPaymentStatus takes only the callback, so every call asks for the same list, and each
     * repeated call adds a new subscription.
     */
    public void loadPaymentStatus() {
        subscriptions.add(
                repository.getPaymentStatus(new ResponseCallback<List<PaymentStatus>>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(List<PaymentStatus> bean) {
                        if (getView() == null) {
                            return;
                        }
                        // The list is passed as received, with no copy or empty check.
                        getView().showPaymentStatuses(bean);
                    }
                })
        );
    }

}
