/*
 * Gson envelope for merchant responses: a code, a msg text and a payload of type T, with no cmd
 * field.
 */
package com.seldelin.welfare.mvp.bean.base;

import com.google.gson.annotations.SerializedName;

public class BaseMerchantBean<T> {
@SerializedName("code")
public int errorCode;
@SerializedName("msg")
public String msg;
@SerializedName("data")
public T data;
}
