/*
 * Drives payments through an injected PaymentRequests and reports each outcome to a PayView: a
 * password payment, two ways of creating an Alipay order, and an order lookup. Each method starts
 * one request whose handle is stored in the subscriptions from BasePresenter. Success paths call a
 * view method tied to that request, and every failure goes to showPayError. The calls share no
 * state, and their callbacks are ignored once the view is gone.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.base.BasePresenter;
import com.seldelin.welfare.mvp.base.Presenter;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.bean.pay.PayReceipt;
import com.seldelin.welfare.mvp.request.PaymentRequests;
import com.seldelin.welfare.mvp.view.PayView;
import com.seldelin.welfare.net.callback.ResponseCallback;

import java.util.List;

import javax.inject.Inject;

// presenter 和数据仓库相关联起来
public class PayPresenter extends BasePresenter<PayView, String> implements Presenter<PayView> {

    /**
     * Assigned only in the constructor; all four payment calls use it.
     */
    private final PaymentRequests payRepository;

    //构造方法注入，注入dagger管理的对象
    @Inject
    public PayPresenter(PaymentRequests repository) {
        payRepository = repository;
    }

    public void payWithPassword(String amount, String payPwd, int orderId) {
        // The receipt list returned on success is not read; the view is only told that the payment
        // went through.
        subscriptions.add(payRepository.payOrder(amount, payPwd, orderId, new ResponseCallback<List<PayReceipt>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<PayReceipt> data) {
                if (getView() == null) {
                    return;
                }
                getView().showPaySucceeded();
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                // Every request in this class sends its error message to showPayError.
                getView().showPayError(msg);
            }
        }));

    }

    //支付宝支付
    public void createAliOrder(String amount, String payPwd, int orderId, String payType) {
        // payType is the only argument beyond those of payWithPassword and is passed through
        // unchanged. The AliOrder from the response goes to showAliOrder.
        subscriptions.add(payRepository.payAliOrder(amount, payPwd, orderId, payType, new ResponseCallback<AliOrder>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(AliOrder data) {
                // This is the same null-view guard as the other callbacks, written as a positive
                // test instead of an early return.
                if (getView() != null) {
                    getView().showAliOrder(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (getView() != null) {
                    getView().showPayError(msg);
                }
            }
        }));
    }

    public void createAliPayment(String amount, String payPwd, int orderId, int amount1) {

        // amount1 becomes a string by concatenation, for example 500 turns into "500", and is sent
        // as the fourth argument of payAliOrderAlternate. A success goes to showAliOrderPaid
        // rather than showAliOrder.
        subscriptions.add(payRepository.payAliOrderAlternate(amount, payPwd, orderId, amount1 + "", new ResponseCallback<AliOrder>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(AliOrder data) {
                if (getView() == null) {
                    return;
                }
                getView().showAliOrderPaid(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showPayError(msg);
            }
        }));
    }

    public void loadOrder(String amount) {
        // The single string argument is the only input to fetchOrderDetail, and the resulting
        // Order goes to showOrder.
        subscriptions.add(payRepository.fetchOrderDetail(amount, new ResponseCallback<Order>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(Order data) {
                if (getView() == null) {
                    return;
                }
                getView().showOrder(data);
            }

            @Override
            public void onError(String msg) {
                if (getView() == null) {
                    return;
                }
                getView().showPayError(msg);
            }
        }));
    }
}
