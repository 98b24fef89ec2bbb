/*
 * Wraps the single url string of the travel page in a read-only bean.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 出行页地址
 */
public class Str {

    private String url;

    public String getUrl() {
        return url;
    }
}
