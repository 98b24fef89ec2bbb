/*
 * Requests the ManagerNoteBean list for the merchant user in session. An empty map goes through
 * buildSignedParams, and getManagerNotes posts it to a fixed endpoint with the session token.
 * MerchantBeanFunc maps the reply before the callback receives it.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.ManagerNoteBean;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ManagerNoteRequest {
    private final ApiService service;

    @Inject
    public ManagerNoteRequest(ApiService service) {
        this.service = service;
    }


    /**
     * getMerchantUser is read when this method runs, so the token sent is that of the user in
     * session at call time.
     */
    public rx.Subscription getManagerNotes(ResponseCallback<List<ManagerNoteBean>> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        // buildSignedParams, rather than the buildCmdPayload used with BaseBeanFunc, feeds each
        // endpoint here that also takes a token.
        final String jsonStr = RequestSigner.buildSignedParams(jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return service.getManagerNotes("https://cashierapi.example/api/user/roleSpec",
                UserSession.getMerchantUser().getToken(), requestBody)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
