/*
 * Creates a payment order of one of two kinds for a PayOrderView through PaymentRequest, then
 * hands the AliOrder or NewOrderWechatBean to the view. Both methods bracket the request with the
 * view's progress indicator: beforeRequest shows it, and both onError and onSuccess hide it. Each
 * method adds its subscription to the inherited subscriptions, and the two can be called
 * independently.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.view.PayOrderView;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.NewOrderWechatBean;
import com.seldelin.welfare.mvp.request.PaymentRequest;
import com.seldelin.welfare.net.callback.ResponseCallback;

import javax.inject.Inject;

public class OrderPayPresenter extends BasePresenter<PayOrderView, Void> implements Presenter<PayOrderView> {

    /**
     * Injected request object used by both order methods.
     */
    private final PaymentRequest repository;

    @Inject
    public OrderPayPresenter(PaymentRequest orderPaymentModel) {
        this.repository = orderPaymentModel;
    }

    /**
     * title, num and meralType are sent as strings without parsing, so num is not checked for
     * being numeric here.
     */
    public void createAliPayOrder(String title, String num, String meralType) {
        subscriptions.add(
                repository.createAliOrder(title, num, meralType, new ResponseCallback<AliOrder>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress("");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        // Hiding the progress on failure keeps the indicator from staying up; no
                        // error text reaches the view.
                        getView().hideProgress();
                    }

                    @Override
                    public void onSuccess(AliOrder bean) {
                        if (getView() == null) {
                            return;
                        }
                        // Progress is hidden before showAliPay, so the view's payment step starts
                        // with the indicator already gone.
                        getView().hideProgress();
                        getView().showAliPay(bean);
                    }
                })
        );
    }

    /**
     * Same flow as createAliPayOrder, but through createWechatOrder with a NewOrderWechatBean
     * result.
     */
    public void createWechatOrder(String title, String num, String meralType) {
        subscriptions.add(
                repository.createWechatOrder(title, num, meralType, new ResponseCallback<NewOrderWechatBean>() {
                    @Override
                    public void beforeRequest() {
                        if (getView() == null) {
                            return;
                        }
                        getView().showProgress("");
                    }

                    @Override
                    public void onError(String error) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideProgress();
                    }

                    @Override
                    public void onSuccess(NewOrderWechatBean bean) {
                        if (getView() == null) {
                            return;
                        }
                        getView().hideProgress();
                        getView().showWechatPay(bean);
                    }
                })
        );
    }
}
