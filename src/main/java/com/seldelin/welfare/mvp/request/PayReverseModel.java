/*
 * Sends a merchant's payment-reversal request. The five strings go into a map under the server's
 * key names, and RequestSigner.buildSignedParams turns them into the JSON body. The post carries
 * the merchant token from UserSession, and the reply is unwrapped with MerchantBeanFunc before it
 * reaches the ResponseCallback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayReverseModel {
    private final ApiService apiService;

    @Inject
    public PayReverseModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public rx.Subscription reversePayment(String serial, String originalSerial, String qrCode, String password, String remark, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("serial", serial);
        params.put("originalSerial", originalSerial);
        params.put("qrcode", qrCode);
        params.put("password", password);
        params.put("remark", remark);
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        // UserSession.getMerchantUser() must hold a merchant user when this runs, because
        // getToken() is called on its result directly, before any request is made.
        return apiService.postMerchantSettle("https://cashierapi.example/api/pay/reverse", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<Object>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
