/*
 * Builds and sends the bill-payment requests. Each method puts its arguments into a map and wraps
 * them with RequestSigner.buildCmdPayload under its own numeric command code. It then posts the
 * JSON through the injected ApiService and unwraps the reply with BaseBeanFunc. The
 * RxSchedulers.applyIoMain transformer is applied, and CallbackSubscriber passes the outcome to
 * the caller's ResponseCallback. The methods share nothing but apiService, so they can be called
 * in any order, and each returns the Subscription of its own request.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.BaseBeanFunc;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.ApiService;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.mvp.bean.PaymentStatus;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LifePaymentModel {
    /**
     * This is the only field; the injected constructor sets it once and every request method uses
     * it.
     */
    private final ApiService apiService;

    @Inject
    public LifePaymentModel(ApiService apiService) {
        this.apiService = apiService;
    }

    public rx.Subscription getPayAccount(int type, String proof, String customerId, ResponseCallback<LifePayAccount> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // The server sees the key names, not the parameter names: proof is sent under billkey and
        // customerId under companyid.
        params.put("billkey", proof);
        params.put("companyid", customerId);
        // The command code goes into the payload, while the ApiService method chosen below picks
        // the call. Each method keeps its own pair, so when editing one, keep the code and the
        // call in step.
        String json = RequestSigner.buildCmdPayload(305, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        // Subscribing inside the method starts the request at once. The returned Subscription is
        // the caller's only handle for cancelling it.
        return apiService.getLifePayAccount(body)
                .map(new BaseBeanFunc<LifePayAccount>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public rx.Subscription getPhoneAddr(String phone, ResponseCallback<PhoneAddr> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        String json = RequestSigner.buildCmdPayload(300, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getPhoneAddr(body)
                .map(new BaseBeanFunc<PhoneAddr>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    //获取缴费账户信息
    public rx.Subscription getBillAccount(int type, String billKey, ResponseCallback<LifePayAccount> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("billkey", billKey);
        // Unlike getPayAccount, no companyid is sent. Both return a LifePayAccount but go through
        // different ApiService calls and command codes.
        String json = RequestSigner.buildCmdPayload(309, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getLifePayAccountInfo(body)
                .map(new BaseBeanFunc<LifePayAccount>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    //获取缴费类型的账户
    public rx.Subscription getCardList(int type, ResponseCallback<LifeCardList> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        String json = RequestSigner.buildCmdPayload(304, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getLifeCardList(body)
                .map(new BaseBeanFunc<LifeCardList>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


    //获取日常消费历史记录
    public rx.Subscription getHistory(int type, int offset, int limit, ResponseCallback<List<LifeHistory>> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        // Paging values are sent exactly as given, and nothing here checks that they are
        // non-negative.
        params.put("limit", limit);
        params.put("offset", offset);
        String json = RequestSigner.buildCmdPayload(308, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getLifeHistory(body)
                .map(new BaseBeanFunc<List<LifeHistory>>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


    //获取支付状态信息
    public rx.Subscription getPaymentStatus(ResponseCallback<List<PaymentStatus>> callback) {
        // There are no arguments, so the map stays empty and only the command code tells this
        // request apart.
        Map<String, Object> params = new HashMap<>();
        String json = RequestSigner.buildCmdPayload(310, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.getPaymentStatusList(body)
                .map(new BaseBeanFunc<List<PaymentStatus>>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    //请求支付下单
    public rx.Subscription placeOrder(int type, String billKey, int money, ResponseCallback<HeXinPayOrder> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("billkey", billKey);
        // money is an int and is sent as given, with no conversion or range check in this method.
        params.put("money", money);
        String json = RequestSigner.buildCmdPayload(302, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.createHeXinPayOrder(body)
                .map(new BaseBeanFunc<HeXinPayOrder>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }


    //取消缴费
    public rx.Subscription cancelPayment(int serial, ResponseCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // The serial argument is sent under the key id.
        params.put("id", serial);
        String json = RequestSigner.buildCmdPayload(307, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        return apiService.postBindPhone(body)
                .map(new BaseBeanFunc<Object>())
                .compose(RxSchedulers.applyIoMain())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
