/*
 * Loads the home news section in two requests: one for the section info, one for a page of items
 * of a given type. Both build a command payload with RequestSigner, post it as a JSON body through
 * their own ApiService call, unwrap the reply with BaseBeanFunc, and deliver it to the callback
 * through a CallbackSubscriber.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.HomeNewsInfo;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.mvp.bean.HomeNewsType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeNewsRequests {

    private final ApiService api;

    @Inject
    public HomeNewsRequests(ApiService api) {
        this.api = api;

    }


    public rx.Subscription fetchHomeNewsInfo(ResponseCallback<HomeNewsInfo> callback) {

        Map<String, Object> map = new HashMap<>();
        // An empty map still goes through buildCmdPayload, so this request carries the number 142
        // and no fields.
        String jsonString = RequestSigner.buildCmdPayload(142, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);

        return api.getHomeNewsInfo(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription fetchHomeNewsItems(HomeNewsType type, int page, int pageSize, ResponseCallback<List<HomeNewsItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        // type must not be null because getMoudelId is called on it. page and pageSize go in
        // unchecked, so page 2 with pageSize 10 yields a map of moudelId, page 2 and pageSize 10,
        // sent with number 143.
        map.put("moudelId", type.getMoudelId());
        map.put("page", page);
        map.put("pageSize", pageSize);

        String s = RequestSigner.buildCmdPayload(143, map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), s);
        return api.getHomeNewsList(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
