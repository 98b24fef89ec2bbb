/*
 * Describes one balance entry: a numeric amount with a separate amountStr, creation and expiry
 * times, start and end strings, and an int type. It is Serializable, and every field is a
 * primitive or a String, so it needs nothing further to serialize.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

import java.io.Serializable;

public class WalletBalanceInfoBean implements Serializable {

    /**
     * amount : 4000
     * amountStr : 40.00
     * createTime : 1530676540000
     * endTemp : 2018-09-30
     * expireTime : 1538247940000
     * startTemp : 2018-07-04
     * type : 1
     */

    private double amount;
    /**
     * amountStr is stored apart from amount, and nothing here derives one from the other, so code
     * that changes one must set the other too.
     */
    private String amountStr;
    /**
     * createTime and expireTime are long because sample values like 1530676540000 are far above
     * the int maximum of 2147483647.
     */
    private long createTime;
    private String endTemp;
    private long expireTime;
    private String startTemp;
    private int type;

    public double getAmount() {
        return amount;
    }

    public String getAmountStr() {
        return amountStr;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getEndTemp() {
        return endTemp;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getStartTemp() {
        return startTemp;
    }

    public int getType() {
        return type;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountStr(String amountStr) {
        this.amountStr = amountStr;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTemp(String endTemp) {
        this.endTemp = endTemp;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setStartTemp(String startTemp) {
        this.startTemp = startTemp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
