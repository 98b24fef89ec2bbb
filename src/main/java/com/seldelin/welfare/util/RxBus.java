package com.seldelin.welfare.util;

public class RxBus {
    private static volatile RxBus instance;
    private final f.r.c_2<Object, Object> bus;

    public RxBus() {
        bus = new f.r.b_2<>(f.r.a_2.B());
    }

    public static RxBus getInstance() {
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

    public <T> f.c_2<T> toObservable(Class<T> cls) {
        return bus.l(cls);
    }

}
