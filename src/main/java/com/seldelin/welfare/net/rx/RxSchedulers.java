package com.seldelin.welfare.net.rx;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * Runs the upstream on the io scheduler and delivers on the Android main thread.
     */
    public static <T> Observable.Transformer<T, T> applyIoMain() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
