/*
 * Serializable life-payment account. Gson maps remark, billkey, customerName, company and ispay
 * onto renamed fields, while id and money bind by their own names. Identity rests on id alone:
 * equals and hashCode use only it, so two accounts with the same id match in sets, maps and list
 * lookups even when their other fields differ.
 */
package com.seldelin.welfare.mvp.bean.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 生活缴费
 */
public class LifePayAccount implements Serializable {

    //账号的昵称
    @SerializedName("remark")
    String accountNickName;
    //缴费号
    @SerializedName("billkey")
    String payNum;
    /**
     * Because id drives both equals and hashCode, changing it while the object sits in a HashSet
     * or HashMap leaves the object under its old hash, where lookups miss it.
     */
    private int id;
    //余额
    private float money;
    //账户名
    @SerializedName("customerName")
    String payName;
    //缴费单位
    @SerializedName("company")
    String payeeName;
    //账单状态
    @SerializedName("ispay")
    String status;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing getClass() instead of using instanceof means a subclass instance never equals
        // a LifePayAccount, even with the same id, and null gives false.
        return o != null
                && getClass() == o.getClass()
                && ((LifePayAccount) o).id == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps equals and hashCode consistent: equal ids give equal hashes, so an
        // account with id 42 hashes to 42.
        return id;
    }

    public String getAccountNickName() {
        return accountNickName;
    }

    public int getId() {
        return id;
    }

    public float getMoney() {
        return money;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayNum() {
        return payNum;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountNickName(String accountNickName) {
        this.accountNickName = accountNickName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
