package com.seldelin.welfare.net.rx;

import com.seldelin.welfare.mvp.bean.base.BaseBean;
import com.seldelin.welfare.util.RxBus;

import rx.functions.Func1;

/**
 * Unwraps a BaseBean reply to its data. Any code other than SUCCESS posts the bean on RxBus, where
 * BaseActivity handles it (80005 logs out, 80051 is silent, others are toasted), and fails the
 * stream with the server's message.
 */
public class BaseBeanFunc<T> implements Func1<BaseBean<T>, T> {

    public static final int SUCCESS = 0;

    @Override
    public T call(BaseBean<T> bean) {
        if (bean.errorCode != SUCCESS) {
            RxBus.getInstance().post(bean);
            throw new ApiException(bean.errorCode, bean.error);
        }
        return bean.data;
    }
}
