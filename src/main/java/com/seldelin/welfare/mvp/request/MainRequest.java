/*
 * Sends merchant-side requests for notices, user info, QR payment and an admin password check,
 * each to a fixed absolute URL. Each method puts its arguments in a HashMap, has
 * RequestSigner.buildSignedParams turn it into the body string, and passes the merchant token from
 * UserSession alongside the application/json body. Replies are mapped by MerchantBeanFunc rather
 * than BaseBeanFunc, go through RxSchedulers.applyIoMain, and reach the callback via
 * CallbackSubscriber. Every method subscribes at once and returns the Subscription.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.crypto.KeyedEncryptor;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainRequest {
    private final ApiService api;

    @Inject
    public MainRequest(ApiService apiService) {
        api = apiService;
    }

    /**
     * The map is empty, so the body is just buildSignedParams applied to no fields; fetchUserInfo
     * does the same against another URL.
     */
    public rx.Subscription fetchNoticeHint(ResponseCallback<String> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        // getMerchantUser() is dereferenced directly, so if it returns null this throws a
        // NullPointerException before anything is sent; the same holds for every method here.
        return api.getMerchantString("https://cashier.example/api/notice/hint", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription fetchUserInfo(ResponseCallback<UserInfoBean> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        return api.getMerchantUserInfo("https://cashier.example/api/user/info", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Always asks for the first page of 40 notices of the given type.
     * NoticeListRequest.fetchNoticePage uses the same URL but lets the caller pick the page, with
     * a size of 20.
     */
    public rx.Subscription fetchNoticesByType(int type, ResponseCallback<LoadByUserBean> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("pageNo", 1);
        bodyParams.put("pageSize", 40);
        bodyParams.put("type", type);
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        return api.getLoadByUser("https://cashier.example/api/notice/loadByUser", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription submitQrcodePayment(String serial, String qrcode, int amount, String remark, String merchant,
                                   ResponseCallback<Object> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("serial", serial);
        bodyParams.put("qrcode", qrcode);
        // amount goes into the map as an int with no conversion or check; serial, qrcode, remark
        // and merchant are likewise passed as given.
        bodyParams.put("amount", amount);
        bodyParams.put("remark", remark);
        bodyParams.put("merchant", merchant);
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        return api.postMerchantUpload("https://cashier.example/api/pay/qrcode", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription verifyAdminPassword(String password, String store, ResponseCallback<Object> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        // the password is sent encrypted with the merchant user's key
        KeyedEncryptor encryptor = new KeyedEncryptor();
        // Only the encrypted value enters bodyParams. It is then signed with the other fields by
        // buildSignedParams, like any other parameter.
        String encrypted = encryptor.encrypt(password, UserSession.getMerchantUser().getEncKey(), true);
        bodyParams.put("password", encrypted);
        bodyParams.put("store", store);
        String encryptStr = RequestSigner.buildSignedParams(bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), encryptStr);
        return api.postMerchantRemark("https://cashier.example/api/merchant/verifyAdminPassword", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
