/*
 * Drives the bill-payment flow for a LifePayView through LifePaymentModel: account availability,
 * the list of cards, one customer code's bill, placing an order and cancelling it. Each method
 * adds the model's subscription to the inherited subscriptions. Only successful results are
 * forwarded to a matching view method, after a null check on getView(). onError is empty in every
 * callback, so a failed request produces no view call at all. companyId is passed unchanged to
 * each call that takes it.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.LifePayView;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.request.LifePaymentModel;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class LifePayPresenter extends BasePresenter<LifePayView, Void> implements Presenter<LifePayView> {

    /**
     * Injected model shared by every request in this presenter.
     */
    private final LifePaymentModel repository;

    @Inject
    public LifePayPresenter(LifePaymentModel lifePaymentModel) {
        this.repository = lifePaymentModel;
    }

    //加载账户可用情况
    public void loadLifePayAccount(int companyId, String province, String customerCode) {
        subscriptions.add(
                repository.getPayAccount(companyId, province, customerCode, new ResponseCallback<LifePayAccount>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(LifePayAccount bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showLifePayAccount(bean);
                    }
                })
        );
    }

    //加载所有的户号
    public void loadLifeCards(int companyId) {
        // Only companyId is sent; listing the cards needs no customer code.
        subscriptions.add(
                repository.getCardList(companyId, new ResponseCallback<LifeCardList>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(LifeCardList bean) {
                        if (getView() == null) {
                            return;
                        }
                        // The LifeCardList is forwarded as received, without inspection.
                        getView().showLifeCards(bean);
                    }
                })
        );
    }

    //加载用户单个户号对应账单
    public void loadPayAccount(int companyId, String customerCode) {
        // Returns the same LifePayAccount type as loadLifePayAccount but sends it to
        // showAccountDetail. The view tells the two results apart by which callback fires.
        subscriptions.add(
                repository.getBillAccount(companyId, customerCode, new ResponseCallback<LifePayAccount>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(LifePayAccount bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().showAccountDetail(bean);
                    }
                })
        );
    }

    //缴费确认
    public void createPayOrder(int companyId, String customerCode, int amount) {
        // amount is forwarded as given with no range check here, so a zero or negative value
        // reaches placeOrder unchanged.
        subscriptions.add(
                repository.placeOrder(companyId, customerCode, amount, new ResponseCallback<HeXinPayOrder>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(HeXinPayOrder bean) {
                        if (getView() == null) {
                            return;
                        }
                        // This presenter does nothing further with the order; handling it is left
                        // to the view.
                        getView().showHeXinPayOrder(bean);
                    }
                })
        );
    }

    //缴费返回
    public void deleteLifeAccount(int orderId) {

        // Calls cancelPayment for orderId. On success it calls showLifeAccountDeleted.
        subscriptions.add(
                repository.cancelPayment(orderId, new ResponseCallback<Object>() {
                    // orderId is the only input; no companyId or customerCode is sent with the
                    // cancellation.
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {

                        }
                    }

                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(Object bean) {
                        if (getView() == null) {
                            return;
                        }
                        // The Object result is discarded; only completion is reported.
                        getView().showLifeAccountDeleted();
                    }
                })
        );
    }


}
