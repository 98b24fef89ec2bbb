/*
 * Describes one wallet transaction: an amount, a creation time, an integral amount, an item
 * integral amount with its name, the item name, an order number, an other amount, a description
 * and an int type. It is Serializable and holds only primitives and Strings.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

import java.io.Serializable;

public class WalletRecordReturnBean implements Serializable {

    /**
     * amount : 100
     * createTime : 1533781566000
     * integralAmount : 10
     * itemIntegralAmount : 50
     * itemIntegralName : 微笑采
     * itemName : 微薪付
     * orderNumber : test12345
     * otherAmount : 40
     * transDesc : 在线充值
     * transType : 1
     */

    private double amount;
    /**
     * createTime is a long since sample values like 1533781566000 exceed the int maximum of
     * 2147483647.
     */
    private long createTime;
    /**
     * In the sample, integralAmount 10, itemIntegralAmount 50 and otherAmount 40 add up to amount
     * 100. This class neither computes nor checks that sum, so callers that rely on it must keep
     * the fields consistent.
     */
    private double integralAmount;
    private double itemIntegralAmount;
    private String itemIntegralName;
    private String itemName;
    private String orderNumber;
    private double otherAmount;
    private String transDesc;
    /**
     * transType is a raw int that the class gives no meaning to, and transDesc is stored
     * separately rather than derived from it.
     */
    private int transType;

    public double getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getIntegralAmount() {
        return integralAmount;
    }

    public double getItemIntegralAmount() {
        return itemIntegralAmount;
    }

    public String getItemIntegralName() {
        return itemIntegralName;
    }

    public String getItemName() {
        return itemName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getOtherAmount() {
        return otherAmount;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public int getTransType() {
        return transType;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setIntegralAmount(double integralAmount) {
        this.integralAmount = integralAmount;
    }

    public void setItemIntegralAmount(double itemIntegralAmount) {
        this.itemIntegralAmount = itemIntegralAmount;
    }

    public void setItemIntegralName(String itemIntegralName) {
        this.itemIntegralName = itemIntegralName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOtherAmount(double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setTransDesc(String transDesc) {
        this.transDesc = transDesc;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }
}
