/*
 * Event bus built on RxJava 1, shared through a lazily created singleton. Posting pushes an object
 * to whoever is subscribed at that moment, and each subscriber receives only the types it asked
 * for.
 */
package com.seldelin.welfare.util;

public class RxBus {
    private static volatile RxBus instance;
    private final rx.subjects.Subject<Object, Object> bus;

    public RxBus() {
        // SerializedSubject lets onNext be called from several threads safely. PublishSubject
        // gives no replay, so events posted before a subscription are missed.
        bus = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());
    }

    public static RxBus getInstance() {
        // Double-checked locking. It depends on the field being volatile so that other threads see
        // a fully built instance.
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object obj) {
        bus.onNext(obj);
    }

    public <T> rx.Observable<T> toObservable(Class<T> cls) {
        // ofType keeps only posted objects that are instances of cls, subclasses included.
        return bus.ofType(cls);
    }

}
