/*
 * Sends and checks phone verification codes. Each call puts the phone number and one more value in
 * a map, then passes it to buildCmdPayload with a fixed value. The body is posted through
 * ApiService, and BaseBeanFunc maps the reply for the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.VerifyPhone;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VerificationRequest {
    /**
     * Injected once; both methods post through it.
     */
    private final ApiService service;

    @Inject
    public VerificationRequest(ApiService service) {
        this.service = service;
    }

    /**
     * type is sent under the key module, alongside the number under account, with the fixed value
     * 119; the reply arrives as a VerifyPhone.
     */
    public rx.Subscription sendVerificationCode(String phoneNumber, String type, ResponseCallback<VerifyPhone> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();

        jsonObjM.put("account", phoneNumber);
        jsonObjM.put("module", type);
        final String jsonStr = RequestSigner.buildCmdPayload(119, jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.verifyPhone(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Same shape as sendVerificationCode, but the code goes under verificationCode with the fixed
     * value 127 and is posted through postSubmit. The reply is passed on as a plain Object.
     */
    public rx.Subscription verifyCode(String phoneNumber, String verificationCode, ResponseCallback<Object> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();

        jsonObjM.put("account", phoneNumber);
        jsonObjM.put("verificationCode", verificationCode);
        final String jsonStr = RequestSigner.buildCmdPayload(127,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.postSubmit(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
