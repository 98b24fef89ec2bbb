/*
 * Sends a merchant admin password reset: the caller's map is signed into a JSON string by
 * RequestSigner.buildSignedParams, posted with the current merchant token through
 * ApiService.postMerchantCheck, and the reply is unwrapped by MerchantBeanFunc before reaching the
 * callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.util.UserSession;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdminPasswordRequests {

    private final ApiService api;

    @Inject
    public AdminPasswordRequests(ApiService api) {
        this.api = api;

    }

    /**
     * 重置管理员密码
     */
    public rx.Subscription resetAdminPassword(Map<String,Object> map,ResponseCallback<Object> callback){

        String jsonString = RequestSigner.buildSignedParams(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // The token is read from UserSession when this runs, not when the object is built. The
        // returned Subscription lets the caller unsubscribe, after which the callback is no longer
        // called.
        return api.postMerchantCheck("https://api.example/api/merchant/resetAdminPassword",UserSession.getMerchantUser().getToken(),body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));

    }
}
