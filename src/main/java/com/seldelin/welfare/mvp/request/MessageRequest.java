/*
 * Wraps five message endpoints: listing by type, listing by user, listing message types, counting
 * unread messages and deleting. Each method builds a map of its arguments and serialises it,
 * either with RequestSigner.buildCmdPayload and a fixed command number or with
 * RequestSigner.buildResultsPayload. The result is sent as an application/json body, and the reply
 * goes through BaseBeanFunc, RxSchedulers.applyIoMain and CallbackSubscriber to the callback. No
 * token or UserSession value is added here; user ids come from the caller.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.bean.Msg;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageRequest {
    private final ApiService api;

    @Inject
    public MessageRequest(ApiService apiService) {
        api = apiService;
    }

    /**
     * Uses command 123 with typeId, page and pageSize. The other list call, fetchMessagesByUser,
     * goes through buildResultsPayload instead and carries no command number.
     */
    public rx.Subscription fetchMessagesByType(int typeId, int pageNo, int pageSize, ResponseCallback<Msg> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("typeId", typeId);
        bodyParams.put("page", pageNo);
        bodyParams.put("pageSize", pageSize);
        String encryptStr = RequestSigner.buildCmdPayload(123, bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.getMessage(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription fetchMessagesByUser(int userId, int pageNo, int pageSize, ResponseCallback<Msg> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("userId", userId);
        bodyParams.put("page", pageNo);
        bodyParams.put("pageSize", pageSize);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.getMessageDetail(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Passes a fresh empty map under command 122, so the request carries no caller parameters.
     */
    public rx.Subscription fetchMessageTypes(ResponseCallback<List<MessageType>> callback) {
        String encryptStr = RequestSigner.buildCmdPayload(122, new HashMap<>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.getMessageTypes(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Only userId is sent, and the reply is read as an Integer through getIntegerValue.
     */
    public rx.Subscription fetchUnreadCount(int userId, ResponseCallback<Integer> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("userId", userId);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.getIntegerValue(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * The call goes to api.updateMessages. idList is placed in the map as a list, and an empty or
     * null list is passed on without a check.
     */
    public rx.Subscription deleteMessages(int userId, int typeId, List<Integer> idList, ResponseCallback<Object> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("userId", userId);
        bodyParams.put("typeId", typeId);
        bodyParams.put("idList", idList);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.updateMessages(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
