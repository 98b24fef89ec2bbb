/*
 * Holds a single order-info string, read and written through a plain getter and setter.
 */
package com.seldelin.welfare.mvp.bean.pay;

public class AliOrder {
private String payOrderInfo;

public String getPayOrderInfo() {
    return payOrderInfo;
}

public void setPayOrderInfo(String payOrderInfo) {
    this.payOrderInfo = payOrderInfo;
}
}
