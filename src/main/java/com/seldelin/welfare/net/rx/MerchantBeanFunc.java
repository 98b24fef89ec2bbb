package com.seldelin.welfare.net.rx;

import com.seldelin.welfare.mvp.bean.base.BaseMerchantBean;
import com.seldelin.welfare.util.RxBus;

import rx.functions.Func1;

/**
 * The merchant counterpart of BaseBeanFunc: a code other than SUCCESS posts the bean on RxBus
 * (BaseActivity ends the merchant session on 901100, 901066 and 901064) and fails the stream with
 * its msg.
 */
public class MerchantBeanFunc<T> implements Func1<BaseMerchantBean<T>, T> {

    public static final int SUCCESS = 0;

    @Override
    public T call(BaseMerchantBean<T> bean) {
        if (bean.errorCode != SUCCESS) {
            RxBus.getInstance().post(bean);
            throw new ApiException(bean.errorCode, bean.msg);
        }
        return bean.data;
    }
}
