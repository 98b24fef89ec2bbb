/*
 * Fills OrderPayActivity's two @Inject fields from Dagger providers. injectMembers throws
 * NullPointerException for a null instance, then calls get() on each provider once and assigns
 * payPresenter and orderPresenter.
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayActivity_MembersInjector implements MembersInjector<OrderPayActivity> {
    private final Provider<PayPresenter> presenterProvider;

    private final Provider<ConditionPresenter> orderPresenterProvider;

    public OrderPayActivity_MembersInjector(Provider<PayPresenter> presenterProvider,
                                            Provider<ConditionPresenter> orderPresenterProvider) {
        this.presenterProvider = presenterProvider;
        this.orderPresenterProvider = orderPresenterProvider;
    }

    public static MembersInjector<OrderPayActivity> create(Provider<PayPresenter> presenterProvider,
                                               Provider<ConditionPresenter> orderPresenterProvider) {
        return new OrderPayActivity_MembersInjector(presenterProvider, orderPresenterProvider);
    }

    @Override
    public void injectMembers(OrderPayActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The target fields are package-private, so this class in the same package can assign them
        // directly; whether get() gives a shared or a new presenter depends on the provider's
        // scope.
        instance.payPresenter = presenterProvider.get();
        instance.orderPresenter = orderPresenterProvider.get();
    }
}
