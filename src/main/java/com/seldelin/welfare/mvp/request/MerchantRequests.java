/*
 * Posts a merchant admin password change. The caller's map is signed into JSON by
 * RequestSigner.buildSignedParams, sent with the merchant token to ApiService.postMerchantConfig,
 * and the reply passes through MerchantBeanFunc to the callback.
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

public class MerchantRequests {

    private final ApiService api;

    @Inject
    public MerchantRequests(ApiService api) {
        this.api = api;

    }

    /**
     * 修改管理员密码
     */
    public rx.Subscription changeAdminPassword(Map<String,Object> map,ResponseCallback<Object> callback){

        // This class adds no fields of its own, so the caller decides every value sent, including
        // how any password in the map is encoded.
        String jsonString = RequestSigner.buildSignedParams(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        // Unlike the command-payload requests, this call names a full endpoint and sends the
        // UserSession merchant token beside the body.
        return api.postMerchantConfig("https://api.example/api/merchant/changeAdminPassword", UserSession.getMerchantUser().getToken(),body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));

    }
}
