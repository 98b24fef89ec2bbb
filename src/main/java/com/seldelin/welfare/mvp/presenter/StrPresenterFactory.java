/*
 * Supplies StrPresenter for Dagger. On each get() it takes an AdvRequest from the provider,
 * constructs a new presenter around it, and applies the members injector.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.AdvRequest;

import javax.inject.Provider;

public final class StrPresenterFactory implements Factory<StrPresenter> {
    private final MembersInjector<StrPresenter> membersInjector;
    private final Provider<AdvRequest> provider;

    public StrPresenterFactory(
            MembersInjector<StrPresenter> membersInjector,
            Provider<AdvRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public StrPresenter get() {
        // No instance is kept between calls, so every get() returns a different presenter.
        return
                MembersInjectors.injectMembers(
                        membersInjector, new StrPresenter(provider.get()));
    }

    /**
     * Only wraps its arguments in a new factory.
     */
    public static Factory<StrPresenter> create(
            MembersInjector<StrPresenter> membersInjector,
            Provider<AdvRequest> provider) {
        return new StrPresenterFactory(membersInjector, provider);
    }
}
