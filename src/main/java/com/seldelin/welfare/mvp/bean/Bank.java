package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 银行
 * isMain 1 means the province, city and branch need not be given.
 */
public class Bank implements Serializable {

    private int id;
    private String name;
    private int isMain;

    public int getId() {
        return id;
    }

    public int getIsMain() {
        return isMain;
    }

    public String getName() {
        return name;
    }
}
