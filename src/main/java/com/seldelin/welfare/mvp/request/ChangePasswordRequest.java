/*
 * Changes a merchant user's password. Both passwords are encrypted with the session user's key and
 * packed by buildSignedParams. The body is posted with the session token to a fixed endpoint
 * through postMerchantBind, and MerchantBeanFunc maps the reply. UserSession is read three times,
 * so a merchant user must be in the session before the call.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.crypto.KeyedEncryptor;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChangePasswordRequest {
    private final ApiService service;

    @Inject
    public ChangePasswordRequest(ApiService service) {
        this.service = service;
    }

    public rx.Subscription changePassword(String oldPassword, String newPassword, ResponseCallback<Object> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        // A fresh encryptor is made per call. The same key and flag encrypt both values, so old
        // and new passwords are treated alike.
        KeyedEncryptor encryptor = new KeyedEncryptor();
        String oldSign = encryptor.encrypt(oldPassword, UserSession.getMerchantUser().getEncKey(), true);
        String newSign = encryptor.encrypt(newPassword, UserSession.getMerchantUser().getEncKey(), true);
        jsonObjM.put("oldPassword",oldSign);
        jsonObjM.put("newPassword",newSign);
        final String jsonStr = RequestSigner.buildSignedParams(jsonObjM);
        // jsonStr is passed straight to RequestBody.create; with no charset in the media type,
        // OkHttp encodes it as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return service.postMerchantBind("https://cashierapi.example/api/user/changePassword",
                UserSession.getMerchantUser().getToken(), requestBody)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
