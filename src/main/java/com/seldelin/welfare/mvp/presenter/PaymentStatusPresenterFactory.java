/*
 * Dagger factory for PaymentStatusPresenter. get() obtains a LifePaymentModel from the provider,
 * constructs a fresh presenter with it and applies the members injector before returning, so each
 * call yields a separate instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.LifePaymentModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentStatusPresenterFactory implements Factory<PaymentStatusPresenter> {
    private final MembersInjector<PaymentStatusPresenter> membersInjector;
    private final Provider<LifePaymentModel> provider;

    public PaymentStatusPresenterFactory(MembersInjector<PaymentStatusPresenter> membersInjector, Provider<LifePaymentModel> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public PaymentStatusPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new PaymentStatusPresenter(this.provider.get()));
    }

    /**
     * Static creation method wrapping the injector and provider; neither is touched until get().
     */
    public static Factory<PaymentStatusPresenter> create(MembersInjector<PaymentStatusPresenter> membersInjector, Provider<LifePaymentModel> provider) {
        return new PaymentStatusPresenterFactory(membersInjector, provider);
    }
}
