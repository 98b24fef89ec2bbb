/*
 * Holds one chosen Province in a public field, which is null until assigned.
 */
package com.seldelin.welfare.mvp.bean.event;

import com.seldelin.welfare.mvp.bean.Province;

/**
 * 选择省份后的事件
 */
public class SelectProvince {
    public Province province;
}
