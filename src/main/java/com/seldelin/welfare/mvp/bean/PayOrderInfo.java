package com.seldelin.welfare.mvp.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数, the JSON of an order's payOrderInfo.
 */
public class PayOrderInfo {

    private String partnerId;
    private String prepayId;
    /**
     * "package" is a Java keyword, so the key is mapped onto mPackage.
     */
    @SerializedName("package")
    private String mPackage;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getmPackage() {
        return mPackage;
    }
}
