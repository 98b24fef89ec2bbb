package com.seldelin.welfare.mvp.bean;

/**
 * 缴费项目
 * id: 1 water, 2 electricity, 3 gas, 4 web page (url), 5 credit card.
 */
public class PaymentStatus {

    private int id;
    private String url;
    private boolean enable;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public boolean isEnable() {
        return enable;
    }
}
