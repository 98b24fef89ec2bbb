/*
 * Holds the outcome of a physical-card payment as plain strings, set and read through its getters
 * and setters; the card pay screen reads its balance on success and passes it to the result
 * screen.
 */
package com.seldelin.welfare.mvp.bean;

public class CardPayBean {
    private String amount;      //扣款金额
    /**
     * Read by onPaySuccess and forwarded unchanged to the result screen, which parses it as a
     * double and divides it by 100 before display, so it must be a numeric string.
     */
    private String balance;     //卡余额
    private String coupon;      //补贴
    private String payment;     //应用程序传来的交易标识
    private String platformSerial;      //平台交易流水号标识
    private String serial;
    private String source;          //来源

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getPayment() {
        return payment;
    }

    public String getPlatformSerial() {
        return platformSerial;
    }

    public String getSerial() {
        return serial;
    }

    public String getSource() {
        return source;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPlatformSerial(String platformSerial) {
        this.platformSerial = platformSerial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
