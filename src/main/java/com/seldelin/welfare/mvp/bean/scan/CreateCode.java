/*
 * Public-field holder for an int flag, a card number and a phone string.
 */
package com.seldelin.welfare.mvp.bean.scan;

/**
 * 创建付款码
 */
public class CreateCode {
    public int flag;
    public String cardNo;
    public String phone;
}
