package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.LifePaymentModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory for LifePayPresenter. Nothing is cached, so each get() pulls a LifePaymentModel
 * from the provider and creates a new presenter.
 */
public final class LifePayPresenterFactory implements Factory<LifePayPresenter> {
    private final MembersInjector<LifePayPresenter> membersInjector;
    private final Provider<LifePaymentModel> provider;

    public LifePayPresenterFactory(MembersInjector<LifePayPresenter> membersInjector, Provider<LifePaymentModel> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public LifePayPresenter get() {
        // Members are injected only after the constructor has received its LifePaymentModel, and
        // the injected instance is what gets returned.
        return MembersInjectors.injectMembers(this.membersInjector, new LifePayPresenter(this.provider.get()));
    }

    public static Factory<LifePayPresenter> create(MembersInjector<LifePayPresenter> membersInjector, Provider<LifePaymentModel> provider) {
        return new LifePayPresenterFactory(membersInjector, provider);
    }
}
