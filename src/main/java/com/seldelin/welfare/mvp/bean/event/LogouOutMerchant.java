package com.seldelin.welfare.mvp.bean.event;

/**
 * 退出商户自己的账号
 */

public class LogouOutMerchant {
}
