/*
 * Pairs a push message body with its MessageType, so a receiver can read the type before handling
 * the body; both stay null until set.
 */
package com.seldelin.welfare.mvp.bean;

/**
 * 推送基础消息体
 */

public class BaseMessage {

    private MessageType messageType;
    private Message message;

    public Message getMessage() {
        return message;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
    }
}
