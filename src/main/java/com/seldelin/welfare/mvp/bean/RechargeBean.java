package com.seldelin.welfare.mvp.bean;

/**
 * 充值方式
 * subType 9 is Alipay, 8 is WeChat.
 */
public class RechargeBean {

    private int subType;

    public int getSubType() {
        return subType;
    }
}
