package com.seldelin.welfare.mvp.bean;

/**
 * The phone number the code was sent to.
 */
public class VerifyPhone {

    private String telephone;

    public String getTelephone() {
        return telephone;
    }
}
