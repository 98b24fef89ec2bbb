/*
 * Declares the Retrofit endpoints the app calls, each sending a caller-built RequestBody as a POST
 * and returning an RxJava 1 Observable of the parsed reply. Most methods post to the fixed "/api"
 * path and wrap their payload in BaseBean, so the server tells these operations apart only by the
 * body, for example the cmd field that RequestSigner.buildCmdPayload writes. The methods returning
 * BaseMerchantBean instead take the full target through @Url, and all but getMerchantUser also
 * take an authorization header value, so those calls can reach a host other than BASE_URL. A few
 * methods use named paths under app/. Callers get the proxy from ApiClient.getApiService, so every
 * call runs through its cached, intercepted client.
 */
package com.seldelin.welfare.net.api;

import com.seldelin.welfare.mvp.bean.Adv;
import com.seldelin.welfare.mvp.bean.Bank;
import com.seldelin.welfare.mvp.bean.Bill;
import com.seldelin.welfare.mvp.bean.Condition;
import com.seldelin.welfare.mvp.bean.CreditInfo;
import com.seldelin.welfare.mvp.bean.CreditRecord;
import com.seldelin.welfare.mvp.bean.HomeHeaderData;
import com.seldelin.welfare.mvp.bean.HomeItem;
import com.seldelin.welfare.mvp.bean.HomeNewsInfo;
import com.seldelin.welfare.mvp.bean.HomeNewsItem;
import com.seldelin.welfare.mvp.bean.LoadByUserBean;
import com.seldelin.welfare.mvp.bean.ManagerBean;
import com.seldelin.welfare.mvp.bean.ManagerDetailBean;
import com.seldelin.welfare.mvp.bean.ManagerNoteBean;
import com.seldelin.welfare.mvp.bean.MerchantBillBean;
import com.seldelin.welfare.mvp.bean.MerchantBillDetailBean;
import com.seldelin.welfare.mvp.bean.MerchantDetail;
import com.seldelin.welfare.mvp.bean.MerchantUser;
import com.seldelin.welfare.mvp.bean.MessageType;
import com.seldelin.welfare.mvp.bean.Msg;
import com.seldelin.welfare.mvp.bean.OrderList;
import com.seldelin.welfare.mvp.bean.PaymentStatus;
import com.seldelin.welfare.mvp.bean.ReadOneBean;
import com.seldelin.welfare.mvp.bean.Recharge;
import com.seldelin.welfare.mvp.bean.RechargeBean;
import com.seldelin.welfare.mvp.bean.Str;
import com.seldelin.welfare.mvp.bean.User;
import com.seldelin.welfare.mvp.bean.UserInfoBean;
import com.seldelin.welfare.mvp.bean.VerifyPhone;
import com.seldelin.welfare.mvp.bean.Version;
import com.seldelin.welfare.mvp.bean.balance_record.WalletBalanceBean;
import com.seldelin.welfare.mvp.bean.balance_record.WalletReturnBean;
import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.mvp.bean.base.BaseMerchantBean;
import com.seldelin.welfare.mvp.bean.pay.AliOrder;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.pay.NewOrderWechatBean;
import com.seldelin.welfare.mvp.bean.pay.Order;
import com.seldelin.welfare.mvp.bean.pay.PayReceipt;
import com.seldelin.welfare.mvp.bean.payment.LifeCardList;
import com.seldelin.welfare.mvp.bean.payment.LifeHistory;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.bean.payment.PhoneAddr;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Each Observable is cold: Retrofit makes the HTTP call when it is subscribed, and again for each
 * new subscription. It runs on the subscribing thread, so callers pick a background scheduler. A
 * non-2xx status arrives as an HttpException through onError.
 */
public interface ApiService {
    /**
     * The leading slash makes this path absolute against the host, so it always hits /api. Gson
     * maps the JSON reply into BaseBean<User>.
     */
    @POST("/api")
    Observable<BaseBean<User>> getUser(@Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<LoadByUserBean>> getLoadByUser(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Str>> getString(@Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<ManagerBean>> getManagerList(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<ManagerDetailBean>> getManagerDetail(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    /**
     * The payload is a JSON array, parsed element by element into ManagerNoteBean.
     */
    @POST
    Observable<BaseMerchantBean<List<ManagerNoteBean>>> getManagerNotes(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<MerchantBillDetailBean>> getMerchantBillDetail(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<ReadOneBean>> getReadOneMessage(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    /**
     * The data part is parsed as a plain String, so a JSON object in that position makes Gson fail
     * and the Observable emits the error.
     */
    @POST
    Observable<BaseMerchantBean<String>> getMerchantString(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<UserInfoBean>> getMerchantUserInfo(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    /**
     * Like the other postMerchant methods, the data part is typed Object, so Gson leaves it as
     * generic maps, lists, strings, doubles or booleans.
     */
    @POST
    Observable<BaseMerchantBean<Object>> postMerchantTask(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantConfig(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantNotify(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantCheck(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantRemark(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantBind(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantSync(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantUpload(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<Object>> postMerchantSettle(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<MerchantUser>> getMerchantUser(@Url String url, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<MerchantBillBean>> getMerchantBills(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    /**
     * Shares the "/api" path with getMessageDetail and returns the same Msg type; only the request
     * body tells the two apart.
     */
    @POST("/api")
    Observable<BaseBean<Msg>> getMessage(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LifeCardList>> getLifeCardList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeItem>>> getHomeItems(@Body RequestBody body);

    /**
     * This path has no leading slash, so it resolves relative to BASE_URL. With that host, it
     * becomes /app/user/bannerAdvertising.
     */
    @POST("app/user/bannerAdvertising")
    Observable<BaseBean<List<Adv>>> getBannerList(@Body RequestBody body);

    /**
     * Returns a single Adv, unlike the banner call, which returns a list.
     */
    @POST("app/user/popouAdvertising")
    Observable<BaseBean<Adv>> getPopupAdvertising(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Adv>> getAdvertising(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<PayReceipt>>> getPayReceipts(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<PhoneAddr>> getPhoneAddr(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<LifeHistory>>> getLifeHistory(@Body RequestBody body);

    /**
     * Part of the recharge and payment group. The order objects returned here feed the payment
     * steps.
     */
    @POST("/api")
    Observable<BaseBean<Recharge>> createRecharge(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HeXinPayOrder>> createHeXinPayOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<VerifyPhone>> verifyPhone(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postCreditApply(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<Bank>>> getBankList(@Body RequestBody body);

    /**
     * getLifePayAccount and getLifePayAccountInfo post to the same path with the same return type.
     * Which record comes back depends only on the body.
     */
    @POST("/api")
    Observable<BaseBean<LifePayAccount>> getLifePayAccount(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<LifePayAccount>> getLifePayAccountInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<CreditInfo>> getCreditInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<PaymentStatus>>> getPaymentStatusList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Msg>> getMessageDetail(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<CreditRecord>>> getCreditRecords(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeHeaderData>> getHomeHeader(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> getUserProfile(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<MessageType>>> getMessageTypes(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<RechargeBean>>> getRechargeList(@Body RequestBody body);

    /**
     * getBill and getBillList both parse a single Bill. Any list-shaped reply must therefore fit
     * inside the Bill type.
     */
    @POST("/api")
    Observable<BaseBean<Bill>> getBill(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Bill>> getBillList(@Body RequestBody body);

    /**
     * Calls typed BaseBean<Object> are read only through the wrapper's own fields. The data part,
     * if present, stays as generic Gson values.
     */
    @POST("/api")
    Observable<BaseBean<Object>> updateUserSetting(@Body RequestBody body);

    /**
     * getOrderString and getStringResult both expect a JSON string as data. An object or number
     * there fails parsing.
     */
    @POST("/api")
    Observable<BaseBean<String>> getOrderString(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<OrderList>>> getOrderList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postPaymentCheck(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postPayment(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<User>> getUserInfo(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<String>> getStringResult(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Order>> createOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postVerifyCode(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postOrderCancel(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postBillConfirm(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postSubmit(@Body RequestBody body);

    /**
     * Profile updates on named app/user paths, sent the same way as the "/api" calls but to their
     * own routes.
     */
    @POST("app/user/updateHeadPortrait")
    Observable<BaseBean<Object>> updateHeadPortrait(@Body RequestBody body);

    @POST("app/user/updateNickname")
    Observable<BaseBean<Object>> updateNickname(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> postBindPhone(@Body RequestBody body);

    /**
     * Each payment provider has its own named route. The reply types differ (AliOrder versus
     * NewOrderWechatBean), so each provider's result is parsed separately.
     */
    @POST("app/pays/rechargeAliApp")
    Observable<BaseBean<AliOrder>> createAliRecharge(@Body RequestBody body);

    @POST("app/custom/merchantDetails")
    Observable<BaseBean<MerchantDetail>> getMerchantDetail(@Body RequestBody body);

    @POST("app/pays/rechargeWechatApp")
    Observable<BaseBean<NewOrderWechatBean>> createWechatOrder(@Body RequestBody body);

    /**
     * Gson reads the data part into an Integer. A fractional or out-of-range number makes parsing
     * fail.
     */
    @POST("/api")
    Observable<BaseBean<Integer>> getIntegerValue(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<List<HomeNewsItem>>> getHomeNewsList(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Object>> updateMessages(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Condition>> getCondition(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<HomeNewsInfo>> getHomeNewsInfo(@Body RequestBody body);

    /**
     * createAliOrder and createAliPayment share the path and the AliOrder type. The body selects
     * which one the server builds.
     */
    @POST("/api")
    Observable<BaseBean<AliOrder>> createAliOrder(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<AliOrder>> createAliPayment(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<WalletBalanceBean>> getWalletBalance(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<Version>> getVersion(@Body RequestBody body);

    @POST("/api")
    Observable<BaseBean<WalletReturnBean>> getWalletReturn(@Body RequestBody body);

    /**
     * The bean types are written fully qualified here, with no import, and are parsed like the
     * other merchant replies.
     */
    @POST
    Observable<BaseMerchantBean<com.seldelin.welfare.mvp.bean.CardBalance>> getCardBalance(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);

    @POST
    Observable<BaseMerchantBean<com.seldelin.welfare.mvp.bean.CardPayBean>> postCardPay(@Url String url, @Header("authorization") String authorization, @Body RequestBody body);
}
