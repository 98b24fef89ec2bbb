/*
 * Holds one staff member's details and the stores assigned to them; each store is given only by
 * its id.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 商户人员详情
 */
public class ManagerDetailBean {

    private String id;
    private String name;
    private String phone;
    private String typeDesc;
    /**
     * stores is null unless the deserializer fills it, and each entry carries only an id.
     */
    private List<StoresBean> stores;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<StoresBean> getStores() {
        return stores;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public static class StoresBean {

        private String id;

        public String getId() {
            return id;
        }
    }
}
