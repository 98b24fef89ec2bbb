/*
 * Fetches the order list. An empty map becomes a command payload with number 139 and is posted as
 * JSON through api.getOrderList, and BaseBeanFunc unwraps the reply into a list of OrderList that
 * is handed to the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.OrderList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrderRequests {

    private final ApiService api;

    @Inject
    public OrderRequests(ApiService api) {
        this.api = api;

    }


    public rx.Subscription fetchOrders(ResponseCallback<List<OrderList>> callback) {
        Map<String, Object> map = new HashMap<>();
        String jsonString = RequestSigner.buildCmdPayload(139, map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString.toString());
        // The returned Subscription is the caller's handle to unsubscribe, after which the
        // callback is no longer called.
        return api.getOrderList(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
