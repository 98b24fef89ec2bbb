/*
 * Connects CardPayView to CardPayRequest for card balance lookups and card charges. Each call adds
 * its rx.Subscription to the inherited subscriptions, and each callback checks getView() first, so
 * a result that arrives after the view has detached is dropped instead of being sent to null.
 * beforeRequest is empty in both calls, so this class shows no loading state.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.CardBalance;
import com.seldelin.welfare.mvp.bean.CardPayBean;
import com.seldelin.welfare.mvp.request.CardPayRequest;
import com.seldelin.welfare.mvp.view.CardPayView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

/**
 * Queries a physical card's balance and charges it through CardPayRequest, for CardPayView.
 */
public class CardPayPresenter extends BasePresenter<CardPayView, Void> implements Presenter<CardPayView> {

    /**
     * Injected once through the constructor and used by both queryBalance and pay.
     */
    private final CardPayRequest request;

    @Inject
    public CardPayPresenter(CardPayRequest request) {
        this.request = request;
    }

    /**
     * The balance goes to onBalanceLoaded; a failure goes to showError.
     */
    public void queryBalance(String merchantId, String storeId, String cardNo, String password) {
        // Every call starts a new request, so two quick taps make two requests whose results both
        // reach the view.
        subscriptions.add(request.queryBalance(merchantId, storeId, cardNo, password, new ResponseCallback<CardBalance>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(CardBalance bean) {
                // Without this check, a response that arrives after the view has detached would
                // throw a NullPointerException.
                if (getView() == null) {
                    return;
                }
                getView().onBalanceLoaded(bean);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showError(msg);
            }
        }));
    }

    /**
     * The charge result goes to onPaySuccess, a failure with its message to onPayFailed.
     */
    public void pay(String serial, String cardNo, String password, int amount, String merchantId) {
        // amount is passed through unchanged, and CardPayRequest expects it in fen, so 10.50 yuan
        // must come in as 1050.
        subscriptions.add(request.pay(serial, cardNo, password, amount, merchantId, new ResponseCallback<CardPayBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(CardPayBean bean) {
                if (getView() == null) {
                    return;
                }
                getView().onPaySuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // Failures go to onPayFailed rather than showError, so the view can handle a
                // failed charge differently from a failed lookup.
                if (getView() == null) {
                    return;
                }
                getView().onPayFailed(msg);
            }
        }));
    }
}
