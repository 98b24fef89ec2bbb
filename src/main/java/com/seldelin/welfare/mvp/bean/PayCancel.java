package com.seldelin.welfare.mvp.bean;

/**
 * 支付取消 (RxBus event); flag -1 is a cancel by the user.
 */
public class PayCancel {
    public int flag;

    public PayCancel(int flag) {
        this.flag = flag;
    }
}
