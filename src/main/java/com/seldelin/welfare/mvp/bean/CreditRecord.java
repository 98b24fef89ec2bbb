/*
 * Holds one credit transaction as plain fields: bank and card number, order id, payee, the amount,
 * profit and repayment sums, a creation time and two status values. amount and repaymentMoney are
 * floats while profitMoney is an int, and createTime is a long, unlike the int times used in Bill.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 交易记录
 */

public class CreditRecord {

    private float amount;
    private String bankCardNo;
    private String bankName;
    private long createTime;
    private String orderId;
    private String payeeUser;
    private int profitMoney;
    private float repaymentMoney;
    /**
     * repaymentState is text while state is an int; the two are stored independently and never
     * reconciled here.
     */
    private String repaymentState;
    private int state;

    public float getAmount() {
        return amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayeeUser() {
        return payeeUser;
    }

    public int getProfitMoney() {
        return profitMoney;
    }

    /**
     * Widens the stored float to double, so the value keeps only float precision: 0.1f reads back
     * as 0.10000000149011612.
     */
    public double getRepaymentMoney() {
        return repaymentMoney;
    }

    public String getRepaymentState() {
        return repaymentState;
    }

    public int getState() {
        return state;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayeeUser(String payeeUser) {
        this.payeeUser = payeeUser;
    }

    public void setProfitMoney(int profitMoney) {
        this.profitMoney = profitMoney;
    }

    public void setRepaymentMoney(float repaymentMoney) {
        this.repaymentMoney = repaymentMoney;
    }

    public void setRepaymentState(String repaymentState) {
        this.repaymentState = repaymentState;
    }

    public void setState(int state) {
        this.state = state;
    }
}
