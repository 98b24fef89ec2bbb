/*
 * Bundles the values for a credit transfer: payee name and phone, card number, bank id, branch,
 * province and city, the money and profit amounts, and the account id, user id and phone of the
 * user who starts it. It only stores values through getters and setters and does no validation of
 * card numbers, phones or amounts. Because it is Serializable and every field is a String or int,
 * the whole object can go through Java serialization.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

public class CreditCommitInfo implements Serializable {

    private String accountId;
    /**
     * Refers to the bank by int id, whereas CreditInfo names the bank with a String, so moving
     * data between the two needs a lookup.
     */
    private int bankId;
    private String branchBankName;
    private String cardNo;
    private String city;
    /**
     * money and profitMoney are ints, unlike the float amounts in CreditInfo, so copying 10.5 into
     * this class truncates or rounds it depending on the cast the caller uses.
     */
    private int money;
    private String payeeName;
    private String payeePhone;
    private int profitMoney;
    private String province;
    /**
     * A phone kept apart from payeePhone; the two are set independently and may differ.
     */
    private String startUserPhone;
    private int userId;

    public String getAccountId() {
        return accountId;
    }

    public int getBankId() {
        return bankId;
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

    public int getMoney() {
        return money;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getPayeePhone() {
        return payeePhone;
    }

    public int getProfitMoney() {
        return profitMoney;
    }

    public String getProvince() {
        return province;
    }

    public String getStartUserPhone() {
        return startUserPhone;
    }

    public int getUserId() {
        return userId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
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

    public void setMoney(int money) {
        this.money = money;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setPayeePhone(String payeePhone) {
        this.payeePhone = payeePhone;
    }

    public void setProfitMoney(int profitMoney) {
        this.profitMoney = profitMoney;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStartUserPhone(String startUserPhone) {
        this.startUserPhone = startUserPhone;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
