/*
 * Builds staff requests against the cashier API. Each method signs a parameter map into a JSON
 * string and wraps it as a JSON request body. It sends the body through ApiService with the
 * current merchant user's token, maps the reply with MerchantBeanFunc, and applies
 * RxSchedulers.applyIoMain. The result then goes to the callback through a CallbackSubscriber. The
 * returned Subscription lets the caller cancel the request, for example by adding it to a
 * presenter's CompositeSubscription.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.ManagerDetailBean;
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

/**
 * @description: 员工接口
 */
public class UserRequest {
    private final ApiService apiService;

    @Inject
    public UserRequest(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 添加员工
     */
    public rx.Subscription addUser(Map<String, Object> paramsMap, ResponseCallback<Object> callback) {
        // The map is signed as it stands here, so every field must be in it before this call;
        // later changes to the map are not sent.
        String json = RequestSigner.buildSignedParams(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // The token comes from the current merchant user, which must already be set when this
        // runs.
        return apiService.postMerchantNotify("https://cashierapi.example/api/user/add", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 获取员工详情
     */
    public rx.Subscription getUserDetail(String id, ResponseCallback<ManagerDetailBean> callback) {
        // Only the id is sent; unlike addUser and updateUser, this method builds its own map.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);


        String json = RequestSigner.buildSignedParams(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        return apiService.getManagerDetail("https://cashierapi.example/api/user/detail", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * 更新员工
     */
    public rx.Subscription updateUser(Map<String, Object> paramsMap, ResponseCallback<Object> callback) {
        String json = RequestSigner.buildSignedParams(paramsMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);

        // Update goes through postMerchantSync while add uses postMerchantNotify; both take the
        // same token and signed body.
        return apiService.postMerchantSync("https://cashierapi.example/api/user/update", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
