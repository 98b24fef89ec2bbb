/*
 * Queries merchant data: the user's info, the detail of one trade, and a filtered page of trades.
 * Each method signs its parameter map with RequestSigner.buildSignedParams and posts it with the
 * merchant token read from UserSession. The reply is unwrapped with MerchantBeanFunc and passed to
 * the ResponseCallback. All three read the token at call time, so a merchant user must already be
 * in UserSession.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.MerchantBeanFunc;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.util.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TradeModel {
    private final ApiService apiService;

    @Inject
    public TradeModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public rx.Subscription getUserInfo(ResponseCallback<UserInfoBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // There is nothing to send, but the empty map is still signed and posted as the body.
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        return apiService.getMerchantUserInfo("https://cashierapi.example/api/user/info", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<UserInfoBean>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription getTradeDetail(String serial, ResponseCallback<MerchantBillDetailBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // The serial argument is sent under the key platformSerial.
        params.put("platformSerial", serial);
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        return apiService.getMerchantBillDetail("https://cashierapi.example/api/trade/detail", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<MerchantBillDetailBean>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription getTradeList(int pageSize, int pageNum, String start, String end, int status, String search, String description, String remarker, ResponseCallback<MerchantBillBean> callback) {
        Map<String, Object> params = new HashMap<>();
        // Several arguments are renamed on the wire: pageNum becomes pageNo, description becomes
        // merchant and remarker becomes operator. start and end go out as startDate and endDate.
        params.put("pageSize", pageSize);
        params.put("pageNo", pageNum);
        params.put("startDate", start);
        params.put("endDate", end);
        params.put("status", status);
        params.put("search", search);
        params.put("merchant", description);
        params.put("operator", remarker);
        String paramString = RequestSigner.buildSignedParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), paramString);
        // getToken() is called directly on UserSession.getMerchantUser(). If no merchant user is
        // present, a NullPointerException is thrown here, before subscribing, and the callback is
        // never reached.
        return apiService.getMerchantBills("https://cashierapi.example/api/trade/list", UserSession.getMerchantUser().getToken(), body)
                .map(new MerchantBeanFunc<MerchantBillBean>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
