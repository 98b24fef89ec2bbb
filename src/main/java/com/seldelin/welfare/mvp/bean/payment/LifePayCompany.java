/*
 * Serializable payee-company record: Gson fills appName from the appmsg key, code from the code
 * key, and realName from the msg key.
 */
package com.seldelin.welfare.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 商家对象
 */
public class LifePayCompany implements Serializable {

    /**
     * appmsg and msg are separate keys, so swapping the annotations would put the display texts in
     * the wrong fields.
     */
    @SerializedName("appmsg")
    String appName;
    /*商户号*/
    private String code;
    /*商户单位 name*/
    @SerializedName("msg")

    String realName;


    public String getAppName() {
        return appName;
    }

    public String getCode() {
        return code;
    }

    public String getRealName() {
        return realName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
