/*
 * Lists and deletes users of the merchant in session. Each call fills a map, passes it through
 * buildSignedParams, and posts it with the session token to a fixed endpoint. MerchantBeanFunc
 * maps the reply before a CallbackSubscriber forwards it.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.ManagerBean;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserRequest {
    private final ApiService service;

    @Inject
    public UserRequest(ApiService service) {
        this.service = service;
    }

    /**
     * The request always asks for pageNo 1 with pageSize 40, and the account is sent as the Search
     * value.
     */
    public rx.Subscription listUsers(String account, ResponseCallback<ManagerBean> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();

        // Status 2 and Scope 0 are fixed. The capitalized keys Search, Status and Scope differ in
        // case from pageNo and pageSize and are sent exactly as written.
        jsonObjM.put("pageNo",1);
        jsonObjM.put("pageSize",40);
        jsonObjM.put("Search",account);
        jsonObjM.put("Status",2);
        jsonObjM.put("Scope",0);
        final String jsonStr = RequestSigner.buildSignedParams(jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr.toString());
        return service.getManagerList("https://cashierapi.example/api/user/list",
                UserSession.getMerchantUser().getToken(), requestBody)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * The id is sent as a String under id, posted through postMerchantTask; the reply from
     * MerchantBeanFunc reaches the callback as a plain Object.
     */
    public rx.Subscription deleteUser(String userId, ResponseCallback<Object> callback) {
        Map<String,Object> jsonObjM = new HashMap<>();
        jsonObjM.put("id",userId);
        final String jsonStr = RequestSigner.buildSignedParams(jsonObjM) ;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
        return service.postMerchantTask("https://cashierapi.example/api/user/delete",
                UserSession.getMerchantUser().getToken(), requestBody)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

}
