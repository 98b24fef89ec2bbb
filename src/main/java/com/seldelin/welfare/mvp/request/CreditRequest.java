/*
 * Builds JSON request bodies for three credit endpoints and subscribes to the ApiService calls
 * that send them. Each method fills a HashMap with caller fields, adding the user values read from
 * UserSession where needed. RequestSigner.buildCmdPayload turns the map into a payload under a
 * fixed command number, and that string is wrapped in an application/json body. The reply passes
 * through BaseBeanFunc and the RxSchedulers.applyIoMain transformer before CallbackSubscriber
 * hands it to the caller's callback. The injected ApiService is the only state, and each method
 * returns its Subscription.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.mvp.bean.CreditCommitInfo;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;

import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.net.api.RequestSigner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreditRequest {
    /**
     * Service shared by all three methods; the class keeps no other state.
     */
    private final ApiService api;

    @Inject
    public CreditRequest(ApiService apiService) {
        api = apiService;
    }

    /**
     * Sends the full transfer form under command 322 and delivers a CreditInfo.
     * commitCreditInfoCode sends the same field set under 323 but calls a different endpoint and
     * reads a String.
     */
    public rx.Subscription commitCreditInfo(CreditCommitInfo commitInfo, ResponseCallback<CreditInfo> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("cardNo", commitInfo.getCardNo());
        bodyParams.put("payeeName", commitInfo.getPayeeName());
        bodyParams.put("payeePhone", commitInfo.getPayeePhone());
        bodyParams.put("province", commitInfo.getProvince());
        bodyParams.put("city", commitInfo.getCity());
        bodyParams.put("branchBankName", commitInfo.getBranchBankName());
        bodyParams.put("bankId", commitInfo.getBankId());
        bodyParams.put("money", commitInfo.getMoney());
        // UserSession is read when the method runs, so the body reflects the session at call time,
        // not when this object was injected.
        bodyParams.put("userId", UserSession.getUserId());
        bodyParams.put("startUserPhone", UserSession.getPhone());
        bodyParams.put("accountId", UserSession.getUserAccount());
        String jsonParams = RequestSigner.buildCmdPayload(322, bodyParams);
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        // Subscribing here starts the request at once; the returned Subscription is the caller's
        // only handle for stopping delivery to the callback.
        return api.getCreditInfo(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription commitCreditInfoCode(CreditCommitInfo commitInfo, ResponseCallback<String> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("cardNo", commitInfo.getCardNo());
        bodyParams.put("payeeName", commitInfo.getPayeeName());
        bodyParams.put("payeePhone", commitInfo.getPayeePhone());
        bodyParams.put("province", commitInfo.getProvince());
        bodyParams.put("city", commitInfo.getCity());
        bodyParams.put("branchBankName", commitInfo.getBranchBankName());
        bodyParams.put("bankId", commitInfo.getBankId());
        bodyParams.put("money", commitInfo.getMoney());
        bodyParams.put("userId", UserSession.getUserId());
        bodyParams.put("startUserPhone", UserSession.getPhone());
        bodyParams.put("accountId", UserSession.getUserAccount());
        String jsonParams = RequestSigner.buildCmdPayload(323, bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        return api.getOrderString(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    /**
     * Pages through the current user's credit records under command 324; pageNo and pageSize go
     * into the body unchanged, with no range check.
     */
    public rx.Subscription fetchCreditRecords(int pageNo, int pageSize, ResponseCallback<List<CreditRecord>> callback) {
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("userId", UserSession.getUserId());
        bodyParams.put("page", pageNo);
        bodyParams.put("pageSize", pageSize);
        String jsonParams = RequestSigner.buildCmdPayload(324, bodyParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonParams.toString());
        return api.getCreditRecords(body)
                .map(new BaseBeanFunc<>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
