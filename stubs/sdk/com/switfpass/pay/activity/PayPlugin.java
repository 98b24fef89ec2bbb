/*
 * Stand-in for the SwiftPass pay SDK (com.switfpass.pay, not served by any registry here): WeChat
 * in-app pay (MainApplication.WX_APP_TYPE) is handed to WeChat's API, as the SDK does, so the
 * result reaches the app's WXPayEntryActivity; the WeChat stand-in answers it as not paid
 * (cancelled by the user).
 */
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PayPlugin {

    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, msg.getAppId());
        api.registerApp(msg.getAppId());
        PayReq req = new PayReq();
        req.appId = msg.getAppId();
        api.sendReq(req);
    }
}
