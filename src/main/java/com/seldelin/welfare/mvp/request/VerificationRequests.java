/*
 * Requests a verification code for the merchant user. An empty map is signed by
 * RequestSigner.buildSignedParams and posted with the session's merchant token, and the reply goes
 * through MerchantBeanFunc to the callback.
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

public class VerificationRequests {

    private final ApiService api;

    @Inject
    public VerificationRequests(ApiService api) {
        this.api = api;
    }

    /**
     *获取验证码
     */
    public rx.Subscription sendVerifyCode(ResponseCallback<Object> callback){

        // No fields are added, so the body holds only what buildSignedParams produces from an
        // empty map. The merchant token sent beside it is read from UserSession at call time.
        Map<String,Object> map= new HashMap<>();

        String jsonString = RequestSigner.buildSignedParams(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // Uses the generic postMerchantCheck with a full URL, and MerchantBeanFunc rather than
        // BaseBeanFunc reads the response.
        return api.postMerchantCheck("https://api.example/api/user/verifyCode",UserSession.getMerchantUser().getToken(),body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));

    }

}
