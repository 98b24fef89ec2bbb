/*
 * Serializable holder for an order's payment details: several amounts, an order id and a
 * third-party id, a special-voucher balance and name, a timeout, and per-channel on/off flags with
 * their closure texts for the Ali and WeChat pay channels.
 */
package com.seldelin.welfare.mvp.bean.pay;

import java.io.Serializable;

public class Order implements Serializable{
    private int accountAmount;//账户金额
    private String aliCloseDesc;//阿里支付关闭描述
    /**
     * aliPay and weChatPay are ints rather than booleans, so any value other than 1 or 0 is stored
     * as it is and callers must decide how to treat it.
     */
    private int aliPay;//是否可阿里支付，1是0否
    /**
     * Only specialAmount states its unit (fen), while amount, accountAmount and otherAmount give
     * none, so check where they are filled before you add or compare them.
     */
    private int amount;//金额
    private String description;//描述
    private String orderId;//订单编号
    private int otherAmount;//三方金额
    private String otherOrderId;//三方订单
    private int specialAmount;//特殊券余额，单位是分
    private String specialName;//特殊券名称
    /**
     * timeOut is the only long field, and this class stores it raw with no unit or conversion.
     */
    private long timeOut;//超时
    private int weChatPay;//是否可微信支付，1是0否
    private String weChatPayDesc;//微信支付关闭描述

    /**
     * The getters and setters below only read and write fields; none checks ranges, null strings
     * or the 1/0 flags.
     */
    public int getAccountAmount() {
        return accountAmount;
    }

    public String getAliCloseDesc() {
        return aliCloseDesc;
    }

    public int getAliPay() {
        return aliPay;
    }

    public int getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public int getSpecialAmount() {
        return specialAmount;
    }

    public String getSpecialName() {
        return specialName;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public int getWeChatPay() {
        return weChatPay;
    }

    public String getWeChatPayDesc() {
        return weChatPayDesc;
    }

    public void setAccountAmount(int accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setAliCloseDesc(String aliCloseDesc) {
        this.aliCloseDesc = aliCloseDesc;
    }

    public void setAliPay(int aliPay) {
        this.aliPay = aliPay;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setOtherOrderId(String otherOrderId) {
        this.otherOrderId = otherOrderId;
    }

    public void setSpecialAmount(int specialAmount) {
        this.specialAmount = specialAmount;
    }

    public void setSpecialName(String specialName) {
        this.specialName = specialName;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setWeChatPay(int weChatPay) {
        this.weChatPay = weChatPay;
    }

    public void setWeChatPayDesc(String weChatPayDesc) {
        this.weChatPayDesc = weChatPayDesc;
    }
}
