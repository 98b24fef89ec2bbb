/*
 * Wraps the list of merchant staff from the server, one ListBean per person, giving their role and
 * the merchant and store they belong to.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商户人员列表
 */
public class ManagerBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * typeDesc is MerchantManager, FinancialManager, StoreManager or Operator.
     */
    public static class ListBean {

        private String id;
        private String name;
        private String phone;
        /**
         * typeDesc is text, not an enum, so a role name outside the four listed arrives unchanged
         * and must be handled by whoever reads it.
         */
        private String typeDesc;
        private String merchantName;
        private String storeName;

        public String getId() {
            return id;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTypeDesc() {
            return typeDesc;
        }
    }
}
