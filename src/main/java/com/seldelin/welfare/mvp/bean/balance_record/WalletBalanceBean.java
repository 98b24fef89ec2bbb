/*
 * Wraps a list of WalletBalanceInfoBean entries; the list stays null until setList is called.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

import java.util.List;

public class WalletBalanceBean {

    private List<WalletBalanceInfoBean> list;

    public List<WalletBalanceInfoBean> getList() {
        return list;
    }

    public void setList(List<WalletBalanceInfoBean> list) {
        this.list = list;
    }

}
