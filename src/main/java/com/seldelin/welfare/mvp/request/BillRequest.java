/*
 * Fetches a single Bill by posting a buildCmdPayload body with the fixed value 134 to getBill,
 * then runs the shared map, scheduler and callback chain.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.Bill;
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

/**
 * Holds only the injected ApiService and no per-call state, so one instance can serve repeated
 * calls.
 */
public class BillRequest {
    private final ApiService service;

    @Inject
    public BillRequest(ApiService service) {
        this.service = service;
    }

    /**
     * Returns the Subscription at once; the callback runs later, when the chain emits or fails.
     */
    public rx.Subscription getBill(String billId, ResponseCallback<Bill> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();

        final String jsonStr = RequestSigner.buildCmdPayload(134,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getBill(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
