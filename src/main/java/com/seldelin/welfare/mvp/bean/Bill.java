/*
 * Holds a transaction-detail result: a whole-number total plus two separate collections, list of
 * nested ListBean rows and items of WalletInfoBean records. Every member is a plain getter or
 * setter, so the object only carries data and runs no checks. Either list stays null until it is
 * set, and nothing here ties amount to the entries or keeps the two lists in step.
 */
package com.seldelin.welfare.mvp.bean;

import com.seldelin.welfare.mvp.bean.balance_record.WalletInfoBean;

import java.util.List;

/**
 * 交易明细
 */

public class Bill {

    /**
     * An int, so a fractional total such as 12.5 cannot be held and must be converted before it is
     * stored.
     */
    private int amount;
    private List<ListBean> list;
    /**
     * A different element type from list; the two collections are filled and read independently.
     */
    private List<WalletInfoBean> items;

    public int getAmount() {
        return amount;
    }

    public List<WalletInfoBean> getItems() {
        return items;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setItems(List<WalletInfoBean> items) {
        this.items = items;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One transaction row whose codes, numbers and texts are kept exactly as received, with no
     * lookup or formatting done here.
     */
    public static class ListBean {

        private String merchantName;
        private String merchantNumber;
        private int amount;
        /**
         * transType and tradeType are two separate int codes, stored side by side; neither is
         * translated or checked against the other.
         */
        private int transType;
        private String transDesc;
        private String terminalNumber;
        /**
         * Held as an int, so it cannot exceed 2147483647; the long createTime in CreditRecord has
         * no such limit.
         */
        private int createTime;
        private String orderNumber;
        private int tradeType;
        private String url;

        public int getAmount() {
            return amount;
        }

        public int getCreateTime() {
            return createTime;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantNumber() {
            return merchantNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getTerminalNumber() {
            return terminalNumber;
        }

        public int getTradeType() {
            return tradeType;
        }

        public String getTransDesc() {
            return transDesc;
        }

        public int getTransType() {
            return transType;
        }

        public String getUrl() {
            return url;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantNumber(String merchantNumber) {
            this.merchantNumber = merchantNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setTerminalNumber(String terminalNumber) {
            this.terminalNumber = terminalNumber;
        }

        public void setTradeType(int tradeType) {
            this.tradeType = tradeType;
        }

        public void setTransDesc(String transDesc) {
            this.transDesc = transDesc;
        }

        public void setTransType(int transType) {
            this.transType = transType;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
