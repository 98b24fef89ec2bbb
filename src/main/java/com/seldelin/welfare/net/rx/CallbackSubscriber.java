package com.seldelin.welfare.net.rx;

import com.seldelin.welfare.net.api.NetworkErrorMessages;
import com.seldelin.welfare.net.callback.ResponseCallback;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a request's events to its ResponseCallback: subscribing calls beforeRequest, the data goes
 * to onSuccess, and any failure becomes a message for onError.
 */
public class CallbackSubscriber<T> extends Subscriber<T> {

    private final ResponseCallback<T> callback;

    public CallbackSubscriber(ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        callback.beforeRequest();
    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onCompleted() {
    }

    /**
     * A server refusal keeps the server's text; an HTTP status, a network fault or an unreadable
     * reply gets the network message.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            callback.onError(e.getMessage());
        } else if (e instanceof HttpException) {
            callback.onError(NetworkErrorMessages.getNetworkErrorMessage(((HttpException) e).code()));
        } else {
            callback.onError(NetworkErrorMessages.getNetworkErrorMessage(-1));
        }
    }
}
