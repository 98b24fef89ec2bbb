/*
 * Loads one page of detail for a merchant. The id and paging values go into a map,
 * buildResultsPayload turns it into the body, and getMerchantDetail posts it. BaseBeanFunc maps
 * the reply into a MerchantDetail for the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.MerchantDetail;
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

public class MerchantDetailRequest {
    private final ApiService service;

    @Inject
    public MerchantDetailRequest(ApiService service) {
        this.service = service;
    }

    public rx.Subscription getMerchantDetails(String merchantId,int pageNo,int pageSize, ResponseCallback<MerchantDetail> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        // The id is sent as given under merchant_id, a snake_case key beside the camelCase page
        // and pageSize. For example, ("m1", 1, 10) yields those three entries.
        jsonObjM.put("merchant_id",merchantId);
        jsonObjM.put("page",pageNo);
        jsonObjM.put("pageSize",pageSize);
        final String jsonStr = RequestSigner.buildResultsPayload(jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getMerchantDetail(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
