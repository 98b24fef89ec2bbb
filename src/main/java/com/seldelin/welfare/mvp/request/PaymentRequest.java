/*
 * Creates recharge orders on two payment channels from a telephone number, an amount and a card
 * number. Both methods build the same three-field map, serialise it with
 * RequestSigner.buildResultsPayload and post it as application/json. They differ only in the
 * ApiService call and in the bean the callback receives, AliOrder or NewOrderWechatBean. Replies
 * pass through BaseBeanFunc, RxSchedulers.applyIoMain and CallbackSubscriber.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.NewOrderWechatBean;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PaymentRequest {
    private final ApiService api;

    @Inject
    public PaymentRequest(ApiService apiService) {
        api = apiService;
    }

    public rx.Subscription createAliOrder(
            String telephone, String money, String cardNo, ResponseCallback<AliOrder> callback
    ) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("telephone", telephone);
        // money is a String passed on untouched, so its format is whatever the caller supplies;
        // nothing here parses it or checks its range.
        bodyParams.put("money", money);
        bodyParams.put("cardNo", cardNo);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.createAliRecharge(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription createWechatOrder(
            String telephone, String money, String cardNo, ResponseCallback<NewOrderWechatBean> callback
    ) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("telephone", telephone);
        bodyParams.put("money", money);
        bodyParams.put("cardNo", cardNo);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        // Subscribes immediately; unsubscribing the returned Subscription stops the callback from
        // receiving the order.
        return api.createWechatOrder(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
