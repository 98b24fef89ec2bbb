/*
 * One page of messages: the message list plus a hot-message count and a single newest hot message.
 * getList returns null if nothing filled it.
 */
package com.seldelin.welfare.mvp.bean;

import java.util.List;

/**
 * 消息分页
 */
public class Msg {

    private List<Message> list;
    private int hotMessageNum;
    private Message hotNewMessage;

    public int getHotMessageNum() {
        return hotMessageNum;
    }

    public Message getHotNewMessage() {
        return hotNewMessage;
    }

    public List<Message> getList() {
        return list;
    }
}
