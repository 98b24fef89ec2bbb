/*
 * Holds one selected Bank in a public field, which stays null until assigned.
 */
package com.seldelin.welfare.mvp.bean.event;

import com.seldelin.welfare.mvp.bean.Bank;

/**
 * 选择银行,返回银行值
 */
public class SelectBank {
    public Bank bank;
}
