/*
 * One news category: a display name typName plus three int values, companyId, moudelId and
 * orderId, each with a plain getter and setter.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 首页资讯类型标志
 */

public class HomeNewsType implements Serializable{

    /**
     * companyId : 3
     * moudelId : 1
     * orderId : 1
     * typName : 健康知识
     */

    private int companyId;
    private int moudelId;
    /**
     * Only stored; nothing here sorts categories by it, so callers that need that order must sort
     * the list themselves.
     */
    private int orderId;
    private String typName;

    public int getCompanyId() {
        return companyId;
    }

    public int getMoudelId() {
        return moudelId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getTypName() {
        return typName;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setMoudelId(int moudelId) {
        this.moudelId = moudelId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setTypName(String typName) {
        this.typName = typName;
    }
}
