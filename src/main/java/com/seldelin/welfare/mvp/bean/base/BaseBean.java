/*
 * Generic Gson envelope for a response: numeric code and cmd, a msg text, and a payload of type T.
 */
package com.seldelin.welfare.mvp.bean.base;

import com.google.gson.annotations.SerializedName;

/**
 * 数据的基类
 */
public class BaseBean<T> {
    @SerializedName("code")
    public int errorCode;
    @SerializedName("cmd")
    public int cmd;
    @SerializedName("msg")
    public String error;
    @SerializedName("data")
    public T data;
}
