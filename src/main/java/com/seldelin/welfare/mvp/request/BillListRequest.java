/*
 * Loads one page of bills for a trade type. Three caller values go into the map, buildCmdPayload
 * turns it into the body, and getBillList posts it. BaseBeanFunc maps the reply before
 * CallbackSubscriber forwards it.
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

public class BillListRequest {
    private final ApiService service;

    @Inject
    public BillListRequest(ApiService service) {
        this.service = service;
    }

    /**
     * The tab's trade type, page and pageSize go into the map under command 140. The callback
     * receives a single Bill object, not a list.
     */
    public rx.Subscription getBills(int statusFilter, int pageNum, int pageSize, ResponseCallback<Bill> callback) {
        Map<String, Object> jsonObjM = new HashMap<>();

        // These key names are what the payload carries, so renaming them changes the request. For
        // example, getBills(2, 1, 20, cb) sends tradeType 2, page 1 and pageSize 20.
        jsonObjM.put("tradeType", statusFilter);
        jsonObjM.put("page", pageNum);
        jsonObjM.put("pageSize", pageSize);
        // The map must be filled before this call; jsonStr is a String, so entries added
        // afterwards would not reach the body.
        final String jsonStr = RequestSigner.buildCmdPayload(140,jsonObjM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getBillList(requestBody)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


}
