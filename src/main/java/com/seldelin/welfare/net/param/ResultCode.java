package com.seldelin.welfare.net.param;

/**
 * RxBus event carrying a payment result: 1 paid, 0 error, -1 cancelled.
 */
public class ResultCode {

    public int value;

    public ResultCode(int value) {
        this.value = value;
    }
}
