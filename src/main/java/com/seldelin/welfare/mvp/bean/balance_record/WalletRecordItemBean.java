package com.seldelin.welfare.mvp.bean.balance_record;

import java.io.Serializable;

/**
 * One line of a wallet record (WalletRecordBean is Serializable, so this is too).
 */
public class WalletRecordItemBean implements Serializable {

    private String title;
    private String amount;

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
