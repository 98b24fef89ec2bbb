/*
 * Holds a phone number's belong text and an int ispay value, both set by plain setters with no
 * checks.
 */
package com.seldelin.welfare.mvp.bean.payment;

public class PhoneAddr {
    private String belong;
    private int ispay;

    public String getBelong() {
        return belong;
    }

    public int getIspay() {
        return ispay;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setIspay(int ispay) {
        this.ispay = ispay;
    }
}
