/*
 * Fetches one page of merchant notices of a given type from the loadByUser endpoint. The
 * parameters are signed with RequestSigner.buildSignedParams and sent with the merchant user's
 * token. MerchantBeanFunc maps the reply, and CallbackSubscriber passes the resulting
 * LoadByUserBean to the callback.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.LoadByUserBean;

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

public class NoticeListRequest {
    private final ApiService api;

    @Inject
    public NoticeListRequest(ApiService apiService) {
        api = apiService;
    }

    public rx.Subscription fetchNoticePage(int pageNo, int type, ResponseCallback<LoadByUserBean> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("pageNo", pageNo);
        // Page size is fixed at 20, so the caller controls only which page.
        // MainRequest.fetchNoticesByType calls the same endpoint with page 1 and size 40.
        bodyParams.put("pageSize", 20);
        bodyParams.put("type", type);
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        return api.getLoadByUser("https://cashier.example/api/notice/loadByUser", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
