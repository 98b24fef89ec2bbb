/*
 * Fetches the home screen data: a header object and a paged list of items. Each method fills a
 * map, turns it into a payload with RequestSigner.buildCmdPayload, posts it as a JSON body through
 * its own ApiService call, and maps the reply through BaseBeanFunc before handing it to the
 * callback through CallbackSubscriber.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeRequests {

    private final ApiService api;

    @Inject
    public HomeRequests(ApiService api) {
        this.api = api;
    }



    public rx.Subscription fetchHomeHeader(ResponseCallback<HomeHeaderData> callback) {
        Map<String, Object> map = new HashMap<>();
        // The header request carries no fields, so only the number 133 and an empty map reach
        // buildCmdPayload.
        String jsonString = RequestSigner.buildCmdPayload(133, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.getHomeHeader(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription fetchHomeItems(int page, int pageSize, ResponseCallback<List<HomeItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        // page and pageSize go in with no range check. For page 1 and pageSize 20, the map holds
        // exactly those two entries, paired with number 135 and api.getHomeItems.
        map.put("page", page);
        map.put("pageSize", pageSize);
        String jsonString = RequestSigner.buildCmdPayload(135, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        return api.getHomeItems(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
