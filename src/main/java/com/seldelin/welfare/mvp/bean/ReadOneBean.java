/*
 * Holds the text content of one announcement, exposed through a single getter.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 公告内容
 */
public class ReadOneBean {

    private String content;

    public String getContent() {
        return content;
    }
}
