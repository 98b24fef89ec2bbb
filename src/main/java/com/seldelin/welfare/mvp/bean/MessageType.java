/*
 * Summarises one message category for a category list: its id and name, the title, text, image and
 * time shown for it, and its unread count. It is Serializable and read-only, with a getter for
 * each field.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 消息类别
 * counts is the number of unread messages.
 */
public class MessageType implements Serializable {

    private int typeId;
    private String typeName;
    private String title;
    private String message;
    private String img;
    private long createTime;
    private int counts;

    public int getCounts() {
        return counts;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
