/*
 * Describes one message in a list: its text, description, image and link, its creation time, how
 * it opens and whether it has been read. It is Serializable so it can be placed in an Intent or
 * Bundle, and since it has no setters its fields keep the values it was built with.
 */
package com.seldelin.welfare.mvp.bean;

import java.io.Serializable;

/**
 * 消息
 * contentType 1 shows content, 2 opens url; readState 0 is unread.
 */
public class Message implements Serializable {

    private int id;
    private String title;
    private String content;
    private String description;
    private String img;
    private String url;
    private long createTime;
    private int contentType;
    private int readState;

    public String getContent() {
        return content;
    }

    public int getContentType() {
        return contentType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getReadState() {
        return readState;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
