/*
 * Holds one grouped wallet record: an icon, id, title, amount string, a list of
 * WalletRecordItemBean rows, a temp string and two flags. It is Serializable, so serializing a
 * record with a non-empty recordList works only if WalletRecordItemBean is Serializable too.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

import java.io.Serializable;
import java.util.List;

public class WalletRecordBean implements Serializable {

    private String icon;
    private int id;
    private String title;
    private String amount;
    private List<WalletRecordItemBean> recordList;
    private String temp;
    /**
     * The accessors drop the prefix on the setter side, as in isRecharge()/setRecharge() and
     * isOpen()/setOpen(), and both flags start false until set.
     */
    private boolean isRecharge;
    private boolean isOpen;

    public String getAmount() {
        return amount;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public List<WalletRecordItemBean> getRecordList() {
        return recordList;
    }

    public String getTemp() {
        return temp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public void setRecordList(List<WalletRecordItemBean> recordList) {
        this.recordList = recordList;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
