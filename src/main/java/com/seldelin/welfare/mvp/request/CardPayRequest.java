/*
 * Builds the card balance and card charge calls. Each method puts its arguments into a map, turns
 * the map into a signed parameter string with RequestSigner, wraps that string as a JSON body and
 * posts it through ApiService with the merchant token. MerchantBeanFunc maps the response,
 * RxSchedulers moves the work onto the IO and main threads, and CallbackSubscriber delivers the
 * result to the given ResponseCallback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.CardBalance;
import com.seldelin.welfare.mvp.bean.CardPayBean;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Physical-card collection: card balance and card charge. Like the other cashier calls, each reads
 * the merchant token when called, so a merchant session must exist first.
 */
public class CardPayRequest {
    private final ApiService apiService;

    @Inject
    public CardPayRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    public rx.Subscription queryBalance(String merchant, String store, String cardNo, String password, ResponseCallback<CardBalance> callback) {
        // The map keys are the parameter names sent to the server, so renaming one changes the
        // request.
        Map<String, Object> params = new HashMap<>();
        params.put("merchant", merchant);
        params.put("store", store);
        params.put("cardNo", cardNo);
        params.put("password", password);
        // The body is built only from this returned string, so any new parameter must be put into
        // params before this call or it never reaches the server.
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        // The token is read at call time. If getMerchantUser returns null, this line throws a
        // NullPointerException before any request is made.
        return apiService.getCardBalance("https://cashierapi.example/api/card/balance", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<CardBalance>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * amount is in fen; serial is the caller's own trade id for this attempt.
     */
    public rx.Subscription pay(String serial, String cardNo, String password, int amount, String merchant, ResponseCallback<CardPayBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("serial", serial);
        params.put("cardNo", cardNo);
        params.put("password", password);
        // Stored as a boxed Integer in fen, so a 10.50 yuan charge is put in as 1050.
        params.put("amount", amount);
        params.put("merchant", merchant);
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        // Uses the same chain as queryBalance: map, switch threads, subscribe. The returned
        // Subscription lets the caller cancel delivery.
        return apiService.postCardPay("https://cashierapi.example/api/card/pay", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<CardPayBean>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
