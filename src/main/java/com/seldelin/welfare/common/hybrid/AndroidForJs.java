/*
 * Bridges a WebView page and the native app. Methods marked @JavascriptInterface are called from
 * page script, and each one returns a value, hands the request to a listener set by the host
 * screen, or starts another activity. Results that arrive later, such as a location fix, a server
 * reply or a picked photo, go back to the page by loading a javascript: URL that calls a named
 * page function. Script calls run off the main thread, so some WebView work is posted to it. The
 * page URL set from outside decides which pages may read the phone number and session token.
 */
package com.seldelin.welfare.common.hybrid;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;

import com.seldelin.welfare.App;
import com.seldelin.welfare.net.callback.ResponseCallback;
import com.seldelin.welfare.net.rx.CallbackSubscriber;
import com.seldelin.welfare.net.rx.RxSchedulers;
import com.seldelin.welfare.net.api.RequestSigner;
import com.seldelin.welfare.net.api.ApiClient;
import com.seldelin.welfare.mvp.bean.LocationPoint;
import com.seldelin.welfare.mvp.bean.ParamForWebView;
import com.seldelin.welfare.mvp.bean.ShareContent;
import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.mvp.bean.js.TokenPhone;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.util.UserSession;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.LocationHelper2;
import com.seldelin.welfare.util.ServiceUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Registered with LocationHelper2 by getPosition, so a later fix reaches onSuccess or onFailed and
 * is then pushed into the page.
 */
public class AndroidForJs implements LocationHelper2.LocationCallback {

    private WebView mWebView;
    private Activity mContext;
    OnGetPhoneContactListener onGetPhoneContactListener;
    GetPointsListener getPointsListener;
    ShowShareIconCallback showShareIconCallback;
    OnShowHintDialogListener onShowHintDialogListener;
    OnSelectPhotoListener mOnSelectPhotoListener;
    /**
     * Written through setPageUrl and read by bridge calls on another thread; volatile makes each
     * read see the latest write.
     */
    private volatile String pageUrl;

    // 提供接口给app调用的
    public AndroidForJs(Activity mContext, WebView mWebView) {
        this.mContext = mContext;
        this.mWebView = mWebView;
    }

    /**
     * Builds a call to the page's positionCallback with latitude first and longitude second.
     * Posting runs loadUrl on the WebView's own thread.
     */
    private void callBackLocation(final boolean isGot, final String longitude, final String latitude) {
        mWebView.post(new Runnable() {

            @Override
            public void run() {
                String function = "";
                if (isGot) {
                    function = "javascript:positionCallback('" + latitude + "', '" + longitude + "')";
                } else {
                    // Without a fix the page still gets a callback, with a fixed pair in the same
                    // latitude, longitude order. The empty strings passed by onFailed are never
                    // used.
                    function = "javascript:positionCallback('" + "30.663456" + "', '" + "104.072227" + "')";
                }
                Log.d("", "------->> function = " + function);
                mWebView.loadUrl(function);
            }
        });
    }

    @JavascriptInterface
    public void goToAuthenticate(){

    }

    /**
     * 返回渠道id
     *
     * @return 渠道Id 6
     */
    @JavascriptInterface
    public String getChannel(){
        return "6";
    }

    @JavascriptInterface
    public void gainIntegral() {
        // Goes through getPoints, so nothing happens if no listener is set.
        getPoints();
    }

    public void setGetPointsListener(GetPointsListener getPointsListener) {
        this.getPointsListener = getPointsListener;
    }

    public GetPointsListener getGetPointsListener() {
        return getPointsListener;
    }

    @JavascriptInterface
    public void startCustomService(String nickName) {
        ServiceUtils.startService(mContext, nickName);
    }

    @JavascriptInterface
    public void getMobilePhoneNo() {
        if (onGetPhoneContactListener != null) {
            onGetPhoneContactListener.getContacts();
        }
    }

    @JavascriptInterface
    public void openView(String json) {
        // Gson returns null for null or empty input, which the check below covers. A missing or
        // empty url opens nothing.
        ParamForWebView paramForWebView = new Gson().fromJson(json, ParamForWebView.class);
        if (paramForWebView != null) {
            String url = paramForWebView.getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", url);
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public String getPosition() {
        // Asks for a new fix but returns at once with whatever App.defaultLocation holds, as JSON.
        // The new fix reaches the page later through positionCallback.
        LocationHelper2.getInstance().addListener(this);
        Gson gson = new Gson();
        return gson.toJson(App.defaultLocation);
    }

    @JavascriptInterface
    public void finish() {
        mContext.finish();
    }

    /**
     * 交给监听器显示提示
     * @param text 文字
     */
    @JavascriptInterface
    public void showRightItem(String text){
        if (onShowHintDialogListener != null){
            onShowHintDialogListener.showHintDialog(text);
        }
    }

    @JavascriptInterface
    public void getRuleURL(String url){
        if (onShowHintDialogListener != null){
            onShowHintDialogListener.openUrl(url);
        }
    }

    @JavascriptInterface
    public void startPay(String orderJson){
        // The parsed order travels as an intent extra. The pay screen's result comes back to the
        // host activity's onActivityResult under request code 10011.
        HeXinPayOrder order =  new Gson().fromJson(orderJson,HeXinPayOrder.class);

        final Intent orderPay = new Intent(mContext, OrderPayActivity.class);

        orderPay.putExtra("orderToPay", order);
        orderPay.putExtra("whereFrom", 2001);

        mContext.startActivityForResult(orderPay,10011);
    }

    @JavascriptInterface
    public void showShare(String json){
        // Parsing runs even when no callback is set. The result goes to the callback without a
        // null check.
        ShareContent shareContent = RequestSigner.parseJson(json,ShareContent.class);

        if (showShareIconCallback!=null){
            showShareIconCallback.show(shareContent);
        }
    }

    /**
     * The web view's client tells each page it starts, so the bridge knows whose page calls it.
     */
    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The phone and the session go only to pages of the app's own server.
     */
    private boolean isOwnPage() {
        String url = pageUrl;
        return url != null && url.startsWith(ApiClient.BASE_URL + "/");
    }

    @JavascriptInterface
    public String getPhone() {
        if (!isOwnPage()) {
            // Script on a page from any other origin gets null.
            return null;
        }
        return UserSession.getPhone();
    }

    @JavascriptInterface
    public String getUserToken(){
        if (!isOwnPage()) {
            return null;
        }
        Gson gson = new Gson();
        TokenPhone tokenPhone = new TokenPhone();
        tokenPhone.setPhone(UserSession.getPhone());
        // The session id is sent in the token field.
        tokenPhone.setToken(UserSession.getUserSid());

        return gson.toJson(tokenPhone);
    }

    @JavascriptInterface
    public int getUserId() {
        return UserSession.getUserId();
    }

    /**
     * 获取渠道方系统中的用户信息
     * @param customerId 渠道方用户的Id
     */
    @JavascriptInterface
    public void getUserByChannelId(String customerId) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, and then no
        // request is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("channelId",Integer.parseInt(customerId));
        // Command 153 and its params are turned into the JSON body by RequestSigner.
        String data = RequestSigner.buildCmdPayload(153, params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), data);
        ApiClient.getInstance().getApiService().getStringResult(body)
                .compose(RxSchedulers.<BaseBean<String>>applyIoMain())
                .subscribe(new CallbackSubscriber<BaseBean<String>>(new ResponseCallback<BaseBean<String>>() {

                    @Override
                    public void beforeRequest() {

                    }

                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {

                        // The whole BaseBean, status included, is serialized and passed as an
                        // object literal. JSON is valid JavaScript, so no quotes are added.
                        String callbackResult = "javascript:getUserCallBack(" + new Gson().toJson(baseBean) + ")";
                        mWebView.loadUrl(callbackResult);
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the page gets no callback; the user only sees a toast.
                        ToastUtils.showShort(message);
                    }
                }));
    }

    @JavascriptInterface
    public void goBack() {
        // Posted because canGoBack and goBack must run on the WebView's thread. With no history
        // left, the host activity closes instead.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });
    }

    @JavascriptInterface
    public void camera() {
        if (mOnSelectPhotoListener != null) {
            mOnSelectPhotoListener.selectPhotoPath();
        }
    }

    @JavascriptInterface
    public void goWebPage(String url){
        UiUtils.startWebActivity(mContext,WebActivity.class,url);
    }

    /**
     * The host calls this with a photo as base64. The text is wrapped in single quotes, which
     * base64 never contains.
     */
    public void getPicCallback(String base64) {
        Log.e("base64",base64);
        mWebView.loadUrl("javascript:img_data('"+base64+"')");
    }

    @Override
    public void onSuccess(LocationPoint locationPoint) {
        // Adding "" turns the numeric fields into text. The order matches callBackLocation's
        // longitude, latitude parameters.
        callBackLocation(true, locationPoint.longitude + "", locationPoint.latitude + "");
    }

    @JavascriptInterface
    public void appReady(){
        // Fires an appReady DOM event on the document, so page code listening for it runs. Loading
        // javascript: text runs it in the current page without navigating.
        final String str = "document.dispatchEvent(new CustomEvent('appReady', {detail: 0,"
                + "bubbles: true,"
                + "cancelable: true"
                + "}))";
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:" + str);
            }
        });
    }

    /**
     * Failure path of the location request. The page still gets a positionCallback, using the
     * fixed coordinates.
     */
    public void onFailed() {
        callBackLocation(false, "", "");
    }

    public void setOnGetPhoneContactListener(OnGetPhoneContactListener onGetPhoneContactListener) {
        this.onGetPhoneContactListener = onGetPhoneContactListener;
    }

    public void setmOnSelectPhotoListener(OnSelectPhotoListener listener) {
        mOnSelectPhotoListener = listener;
    }
    public void setShowShareIconCallback(ShowShareIconCallback showShareIconCallback){
        this.showShareIconCallback = showShareIconCallback;
    }

    /**
     * Lets the host pick a contact when the page calls getMobilePhoneNo.
     */
    public interface OnGetPhoneContactListener {
        void getContacts();
    }

    public interface GetPointsListener {
        void getPoints();
    }

    /**
     * Public, so native code can fire the same listener that gainIntegral fires. It does nothing
     * if no listener is set.
     */
    public void getPoints() {
        if (getPointsListener != null) {
            getPointsListener.getPoints();
        }
    }

    /**
     * Gets the parsed share content, possibly null, from showShare.
     */
    public interface ShowShareIconCallback{
        void show(ShareContent shareContent);
    }

    /**
     * showRightItem and getRuleURL both route here. With no listener set, both are ignored.
     */
    public interface OnShowHintDialogListener{
        void showHintDialog(String text);
        void openUrl(String url);
    }
    /**
     * Called by camera(). The host is expected to answer later through getPicCallback.
     */
    public interface OnSelectPhotoListener{
        void selectPhotoPath();
    }

    public OnShowHintDialogListener getOnShowHintDialogListener() {
        return onShowHintDialogListener;
    }

    public void setOnShowHintDialogListener(OnShowHintDialogListener onShowHintDialogListener) {
        this.onShowHintDialogListener = onShowHintDialogListener;
    }
}
