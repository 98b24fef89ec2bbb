/*
 * Four calls each build a JSON body through RequestSigner, post it with one ApiService method and
 * deliver the result to a ResponseCallback. Every method takes the same path: fill a map, turn it
 * into a payload string, and wrap that as an application/json RequestBody. The reply is then
 * mapped with BaseBeanFunc, passed through RxSchedulers.applyIoMain, and subscribed with a
 * CallbackSubscriber that wraps the callback. The injected service is the only state the calls
 * share.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.Str;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AdvRequest {
    /**
     * Injected once and reused by every call; no method changes it.
     */
    private final ApiService service;

    @Inject
    public AdvRequest(ApiService service) {
        this.service = service;
    }


    /**
     * Sends an empty map through buildResultsPayload, while getAdvById and getStr use
     * buildCmdPayload with a number first. The returned Subscription lets the caller unsubscribe
     * before the callback fires.
     */
    public rx.Subscription getAdvList(ResponseCallback<List<Adv>> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildResultsPayload(jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getBannerList(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription getAdv(ResponseCallback<Adv> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildResultsPayload(jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getPopupAdvertising(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * The caller's id goes into the first argument of buildCmdPayload, the slot other classes here
     * fill with a fixed number. The map stays empty.
     */
    public rx.Subscription getAdvById(int id, ResponseCallback<Adv> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildCmdPayload(id,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getAdvertising(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Same as getAdvById, but with the fixed value 141 in place of a caller-supplied id, and
     * posted through getString.
     */
    public rx.Subscription getStr(ResponseCallback<Str> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildCmdPayload(141,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getString(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
