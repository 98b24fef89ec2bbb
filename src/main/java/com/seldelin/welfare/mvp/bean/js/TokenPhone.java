package com.seldelin.welfare.mvp.bean.js;

/**
 * Answer of the page's getUserToken call, as JSON.
 */
public class TokenPhone {

    private String phone;
    private String token;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
