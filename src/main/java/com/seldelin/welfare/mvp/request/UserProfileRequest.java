/*
 * Updates two profile fields, the avatar picture and the nickname, with one request each. Each
 * method puts a single value in a map, serialises it with RequestSigner.buildResultsPayload and
 * posts it as application/json. BaseBeanFunc maps the reply before CallbackSubscriber calls back
 * with an untyped Object result.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserProfileRequest {
    private final ApiService api;

    @Inject
    public UserProfileRequest(ApiService apiService) {
        api = apiService;
    }

    public rx.Subscription updateAvatar(String picture, ResponseCallback<Object> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        // picture is sent as whatever string the caller passes; nothing here checks its format,
        // length or null.
        bodyParams.put("picture", picture);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        return api.updateHeadPortrait(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription updateNickname(String nickname, ResponseCallback<Object> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("nickname", nickname);
        String encryptStr = RequestSigner.buildResultsPayload(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr.toString());
        // This subscribe call starts the request. Keep the returned Subscription to stop the
        // callback if the caller goes away first.
        return api.updateNickname(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
