/*
 * Serializable order record that Gson fills from JSON, holding an order number, a float money
 * amount and a summary taken from the orderInfo key.
 */
package com.seldelin.welfare.mvp.bean.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 和信支付订单
 */
public class HeXinPayOrder implements Serializable{

    /**
     * When reading, Gson accepts either the order key or the orderNumber key for this field, and
     * when writing it always uses order.
     */
    @SerializedName(value = "order",alternate = "orderNumber")
    String orderNumber;
    @SerializedName("money")
    float money;
    @SerializedName("orderInfo")
    String summary;

    public float getMoney() {
        return money;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSummary() {
        return summary;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
