/*
 * Dagger factory for OrderPayPresenter. Each get() takes a PaymentRequest from the provider,
 * constructs a new presenter with it and runs the members injector on it before returning.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.PaymentRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderPayPresenterFactory implements Factory<OrderPayPresenter> {
    private final MembersInjector<OrderPayPresenter> membersInjector;
    private final Provider<PaymentRequest> provider;

    public OrderPayPresenterFactory(MembersInjector<OrderPayPresenter> membersInjector, Provider<PaymentRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public OrderPayPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new OrderPayPresenter(this.provider.get()));
    }

    /**
     * Static creation method that only stores both arguments; the provider is first queried in
     * get().
     */
    public static Factory<OrderPayPresenter> create(MembersInjector<OrderPayPresenter> membersInjector, Provider<PaymentRequest> provider) {
        return new OrderPayPresenterFactory(membersInjector, provider);
    }
}
