/*
 * Sends payment requests: paying an order with a password, creating an AliOrder through two
 * different ApiService calls, and reading an order's details. Each method fills a map and passes
 * it with a command number to RequestSigner.buildCmdPayload. It then posts the JSON through
 * ApiService and routes the BaseBeanFunc-unwrapped reply to a CallbackSubscriber.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.bean.pay.PayReceipt;
import com.seldelin.welfare.util.ByteDigester;
import com.seldelin.welfare.util.HexEncoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaymentRequests {

    private final ApiService api;

    @Inject
    public PaymentRequests(ApiService api) {
        this.api = api;

    }


    /**
     * 订单支付
     */
    public rx.Subscription payOrder(String password, String orderId, int payType, ResponseCallback<List<PayReceipt>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            // The password is not sent as typed. Its bytes in the platform default charset are
            // digested by ByteDigester and then hex-encoded. If this throws, including on a null
            // password, the stack trace is printed and the map has no password entry, but the
            // request is still sent.
            map.put("password", HexEncoder.encode(ByteDigester.digest(password.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // payType is an int here, while the two AliOrder methods below parse theirs from a String.
        map.put("payType", payType);
        String jsonString = RequestSigner.buildCmdPayload(203, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.getPayReceipts(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 支付宝，微信支付
     */
    public rx.Subscription payAliOrder(String orderId, String otherOrderId, int type, String payType, ResponseCallback<AliOrder> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("otherOrderId", otherOrderId);
        // Integer.parseInt throws NumberFormatException for a non-numeric or null payType, so bad
        // input fails on the calling thread before any request is built. For "2", the map gets the
        // int 2.
        map.put("payType", Integer.parseInt(payType));
        String jsonString = RequestSigner.buildCmdPayload(204, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.createAliOrder(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 支付宝，微信支付
     */
    public rx.Subscription payAliOrderAlternate(String orderId, String otherOrderId, int type, String payType, ResponseCallback<AliOrder> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("otherOrderId", otherOrderId);
        map.put("payType", Integer.parseInt(payType));
        // This uses the same map and number 204 as payAliOrder. Only the ApiService call differs:
        // createAliPayment instead of createAliOrder.
        String jsonString = RequestSigner.buildCmdPayload(204, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.createAliPayment(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 订单详情
     */
    public rx.Subscription fetchOrderDetail(String orderId, ResponseCallback<Order> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        // The order id is the only field. It goes to api.createOrder with number 202, and the
        // reply is read as a single Order.
        String jsonString = RequestSigner.buildCmdPayload(202, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.createOrder(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
