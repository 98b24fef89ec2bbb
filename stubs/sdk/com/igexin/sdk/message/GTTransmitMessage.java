/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): a
 * transmitted (pass-through) message with its payload bytes.
 */
package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Keeps the constructor's ids and payload; getters return the same references, the payload array
 * included.
 */
public class GTTransmitMessage implements Serializable {

    private final String appid;
    private final String clientId;
    private final String pkgName;
    private final String taskId;
    private final String messageId;
    private final byte[] payload;

    public GTTransmitMessage(String appid, String clientId, String pkgName, String taskId, String messageId, byte[] payload) {
        this.appid = appid;
        this.clientId = clientId;
        this.pkgName = pkgName;
        this.taskId = taskId;
        this.messageId = messageId;
        this.payload = payload;
    }

    public String getAppid() {
        return appid;
    }

    public String getClientId() {
        return clientId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
