package com.seldelin.welfare.net.callback;

/**
 * What a request reports to its caller: before it is sent, its unwrapped data, or a message to
 * show.
 */
public interface ResponseCallback<T> {

    void beforeRequest();

    void onSuccess(T t);

    void onError(String msg);
}
