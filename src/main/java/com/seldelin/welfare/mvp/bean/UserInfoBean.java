/*
 * Describes a merchant user's stores as a tree: a storeId at the top, then each store with its id,
 * name and staff list, and each staff member with an id and name. The nested classes are static,
 * so a StoresBean or UsersBean can exist without an outer instance.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商户用户信息: its stores and their staff
 */
public class UserInfoBean {

    private String storeId;
    private List<StoresBean> stores;

    public String getStoreId() {
        return storeId;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public static class StoresBean {

        private String id;
        private String name;
        private List<UsersBean> users;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
