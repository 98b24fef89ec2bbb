/*
 * Holds a receipt's amount and serial, both as strings, so the amount is never parsed or checked
 * here.
 */
package com.seldelin.welfare.mvp.bean.pay;

public class PayReceipt{
private String amount;
private String serial;

public String getAmount() {
    return amount;
}

public String getSerial() {
    return serial;
}

public void setAmount(String amount) {
    this.amount = amount;
}

public void setSerial(String serial) {
    this.serial = serial;
}
}
