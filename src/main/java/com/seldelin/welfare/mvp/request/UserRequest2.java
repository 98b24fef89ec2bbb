/*
 * Fetches a User profile with no caller parameters. An empty map goes to
 * RequestSigner.buildCmdPayload under command 105, and the result is posted as application/json to
 * getUserProfile. The reply passes through BaseBeanFunc and RxSchedulers.applyIoMain before
 * CallbackSubscriber calls back.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.User;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRequest2 {
    private final ApiService api;

    @Inject
    public UserRequest2(ApiService apiService) {
        api = apiService;
    }

    public rx.Subscription fetchCurrentUser(ResponseCallback<User> callback) {
        // No user id is put in the body; the payload carries only what buildCmdPayload produces
        // for command 105.
        String jsonParams = RequestSigner.buildCmdPayload(105, new HashMap<>());
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        return api.getUserProfile(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
