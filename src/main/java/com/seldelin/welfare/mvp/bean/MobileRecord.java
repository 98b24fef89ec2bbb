/*
 * Holds one phone number that was recharged before, read through its only getter.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 充值过的手机号
 */
public class MobileRecord {

    private String mobileNum;

    public String getMobileNum() {
        return mobileNum;
    }
}
