/*
 * Plain holder that pairs an order id with its payOrderInfo string; nothing is validated or
 * derived here, and both fields start as null.
 */
package com.seldelin.welfare.mvp.bean;

public class Recharge{
    private String orderId;
    private String payOrderInfo;

    public String getOrderId() {
        return orderId;
    }

    public String getPayOrderInfo() {
        return payOrderInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayOrderInfo(String payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }
}
