/*
 * Fetches the RechargeBean list by posting a buildCmdPayload body with the fixed value 232 and an
 * empty map to getRechargeList. The reply goes through BaseBeanFunc and RxSchedulers.applyIoMain
 * to a CallbackSubscriber that wraps the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.RechargeBean;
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

public class RechargeListRequest {
    private final ApiService service;

    @Inject
    public RechargeListRequest(ApiService service) {
        this.service = service;
    }

    /**
     * Each call starts its own chain and returns its own Subscription, so repeated calls deliver
     * to their own callbacks independently.
     */
    public rx.Subscription getRechargeList(ResponseCallback<List<RechargeBean>> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildCmdPayload(232, jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return service.getRechargeList(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
