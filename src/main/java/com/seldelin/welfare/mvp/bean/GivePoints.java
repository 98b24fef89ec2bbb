/*
 * Holds expiry and points as Strings that, per the sample values, can already include label text,
 * so they are suited to display rather than parsing.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 积分数据
 */

public class GivePoints {

    /**
     * expiry : 过期积分:1
     * points : 总积分:1
     */

    private String expiry;
    private String points;

    public String getExpiry() {
        return expiry;
    }

    public String getPoints() {
        return points;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
