package com.seldelin.welfare.net.rx;

/**
 * A reply whose code is not the success code. The message is the server's text, shown as is.
 */
public class ApiException extends RuntimeException {

    public final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
