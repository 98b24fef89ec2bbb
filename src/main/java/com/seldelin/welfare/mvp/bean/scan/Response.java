/*
 * Holds the result string of a payment-code event received over the socket.
 */
package com.seldelin.welfare.mvp.bean.scan;

/**
 * 付款码 (socket event 201)
 */
public class Response {

    private String result;

    public String getResult() {
        return result;
    }
}
