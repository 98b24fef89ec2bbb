/*
 * Stores bank, branch, card, province, city and payee strings with three float amounts, all
 * reached through plain getters and setters. A float holds about seven significant digits, so
 * 123456.78 is stored as 123456.78125; callers that need exact money values should convert
 * carefully.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 创建信用卡请求参数包装类
 */

public class CreditInfo implements Serializable {

    private String bankName;
    private String branchBankName;
    private String cardNo;
    private String city;
    private float money;
    private String payeeName;
    /**
     * profit and profitMoney are two separate fields; nothing here derives profitMoney from profit
     * and money, so callers set both themselves.
     */
    private float profit;
    private float profitMoney;
    private String province;

    public String getBankName() {
        return bankName;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCity() {
        return city;
    }

    public float getMoney() {
        return money;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public float getProfit() {
        return profit;
    }

    public float getProfitMoney() {
        return profitMoney;
    }

    public String getProvince() {
        return province;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setProfit(float profit) {
        this.profit = profit;
    }

    public void setProfitMoney(float profitMoney) {
        this.profitMoney = profitMoney;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
