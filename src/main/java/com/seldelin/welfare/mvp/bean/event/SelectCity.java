/*
 * Holds one chosen Province.CitysBean in a public field, which is null until assigned.
 */
package com.seldelin.welfare.mvp.bean.event;

import com.seldelin.welfare.mvp.bean.Province;

/**
 * 选择城市后的的事件
 */
public class SelectCity {
    public Province.CitysBean city;
}
