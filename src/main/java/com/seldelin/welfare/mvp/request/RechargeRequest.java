/*
 * Creates a recharge. amount and payType go into a map, buildCmdPayload builds the body with the
 * fixed value 233, and createRecharge posts it. The Recharge produced by BaseBeanFunc goes to the
 * callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.Recharge;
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

public class RechargeRequest {
    private final ApiService service;

    @Inject
    public RechargeRequest(ApiService service) {
        this.service = service;
    }

    public rx.Subscription recharge(int amount,int payType, ResponseCallback<Recharge> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();
        // Both values go out as ints with no range check here. For example, recharge(100, 1, cb)
        // sends amount 100 and payType 1, and zero or negative amounts pass through unchanged.
        jsonObjM.put("amount", amount);
        jsonObjM.put("payType", payType);
        final String jsonStr = RequestSigner.buildCmdPayload(233, jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.createRecharge(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
