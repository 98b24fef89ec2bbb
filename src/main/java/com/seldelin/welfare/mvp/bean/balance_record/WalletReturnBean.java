/*
 * Pairs a total amount with a list of WalletRecordReturnBean rows. The total is stored as given
 * and never recomputed from the list.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

import java.io.Serializable;
import java.util.List;

public class WalletReturnBean implements Serializable {

    private double amount;
    private List<WalletRecordReturnBean> list;

    public double getAmount() {
        return amount;
    }

    public List<WalletRecordReturnBean> getList() {
        return list;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setList(List<WalletRecordReturnBean> list) {
        this.list = list;
    }
}
