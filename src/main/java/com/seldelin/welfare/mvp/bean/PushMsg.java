/*
 * Carries a pushed notification's title, content, numeric type and id. Unlike most beans here it
 * has setters, so a caller can build one field by field before passing it on.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 推送消息
 */
public class PushMsg {

    private String msgContent;
    private String title;
    private int type;
    private int id;

    public int getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
