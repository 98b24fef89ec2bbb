/*
 * Posts a buildCmdPayload body with the fixed value 321 and an empty map to getBankList, and
 * delivers the mapped list of Bank to the callback. It runs the same map, schedule and subscribe
 * chain as the other request classes in this package.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.Bank;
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

public class BankListRequest {
    private final ApiService service;

    @Inject
    public BankListRequest(ApiService service) {
        this.service = service;
    }

    /**
     * The callback is the only input; the map given to buildCmdPayload is empty. Subscribing here
     * starts the chain, and the Subscription is returned at once.
     */
    public rx.Subscription getBankList(ResponseCallback<List<Bank>> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        final String jsonStr = RequestSigner.buildCmdPayload(321,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getBankList(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
