/*
 * Holds one public sid string, which is null until assigned.
 */
package com.seldelin.welfare.mvp.bean.scan;

/**
 * 服务器返回的sid
 */
public class Sid {
    public String sid;//服务器返回的标识符
}
