/*
 * Serializable result of a payment, carrying amounts, order ids, merchant and item names, point
 * and red-envelope outcomes, a state code and a message. Each field is private behind a plain
 * getter and setter with no validation, so coded ints such as orderType, payType and state are
 * passed through unchecked.
 */
package com.seldelin.welfare.mvp.bean.scan;

import java.io.Serializable;

/**
 * 支付结果返回
 */
public class PayResponse implements Serializable{
    /**
     * All money-like fields here are ints with no unit given, unlike the float money in other
     * order classes, so convert before you compare them.
     */
    private int amount;//金额
    private String errorMsg;//状态描述
    private int itemAmount;//商品金额
    private String itemName;//商品名称
    private String merchantName;//商家名称
    private int normalAmount;//普通账户余额
    private String orderId;//订单编号
    /**
     * Only codes 1 to 4 are described, and any other int is stored as it is, so code that switches
     * on this needs a default branch.
     */
    private int orderType;//订单类型 1、扫码 2、线下刷卡支付 3充值 4提现
    private String otherOrderId;//三方订单编号
    /**
     * Only 1 and 2 are described, so treat other values explicitly rather than assuming the value
     * is two-valued.
     */
    private int payType;//支付方式 1线上 2其他
    private int points;//福利积分
    private int returnPoints;//返现积分
    private String rpMsg;//红包领取结果
    /**
     * No meanings are listed for state, and errorMsg, described as the state text, is the readable
     * counterpart to this code.
     */
    private int state;//状态
    private int useMoney;//消耗金额

    public int getAmount() {
        return amount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getItemAmount() {
        return itemAmount;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getNormalAmount() {
        return normalAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOtherOrderId() {
        return otherOrderId;
    }

    public int getPayType() {
        return payType;
    }

    public int getPoints() {
        return points;
    }

    public int getReturnPoints() {
        return returnPoints;
    }

    public String getRpMsg() {
        return rpMsg;
    }

    public int getState() {
        return state;
    }

    public int getUseMoney() {
        return useMoney;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setItemAmount(int itemAmount) {
        this.itemAmount = itemAmount;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setNormalAmount(int normalAmount) {
        this.normalAmount = normalAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOtherOrderId(String otherOrderId) {
        this.otherOrderId = otherOrderId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setReturnPoints(int returnPoints) {
        this.returnPoints = returnPoints;
    }

    public void setRpMsg(String rpMsg) {
        this.rpMsg = rpMsg;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUseMoney(int useMoney) {
        this.useMoney = useMoney;
    }
}
