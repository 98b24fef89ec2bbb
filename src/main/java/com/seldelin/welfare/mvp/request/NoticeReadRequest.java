/*
 * Tells the server that one merchant notice, identified by its string id, has been read. The id is
 * the only parameter; it is signed with RequestSigner.buildSignedParams and posted with the
 * merchant token. MerchantBeanFunc maps the reply into a ReadOneBean for the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.ReadOneBean;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NoticeReadRequest {
    private final ApiService api;

    @Inject
    public NoticeReadRequest(ApiService apiService) {
        api = apiService;
    }

    public rx.Subscription markNoticeRead(String id, ResponseCallback<ReadOneBean> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("id", id);
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        // getMerchantUser() is dereferenced without a check, so a missing merchant user throws
        // before any request is sent.
        return api.getReadOneMessage("https://cashier.example/api/notice/read", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
