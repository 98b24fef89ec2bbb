/*
 * Wraps one public orderId string, which is null until assigned.
 */
package com.seldelin.welfare.mvp.bean.scan;

/**
 * 订单Id
 */
public class OrderId {
    public String orderId;
}
