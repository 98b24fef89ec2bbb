/*
 * Describes one wallet account: its item id and name, shop address, account type and balance.
 */
package com.seldelin.welfare.mvp.bean.balance_record;

/**
 * 钱包账户
 * accountType 1 is the general account; amount is in fen.
 */
public class WalletInfoBean {

    private int itemId;
    private int accountType;
    private String itemName;
    private String shopAddr;
    /**
     * A value of 1234 fen reads as 12.34 yuan once divided by 100.
     */
    private float amount;

    public int getAccountType() {
        return accountType;
    }

    public float getAmount() {
        return amount;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getShopAddr() {
        return shopAddr;
    }
}
