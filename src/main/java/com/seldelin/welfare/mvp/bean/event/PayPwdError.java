package com.seldelin.welfare.mvp.bean.event;

/**
 * 支付密码错误事件
 */
public class PayPwdError {
}
