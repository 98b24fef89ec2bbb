/*
 * Dagger factory for HomePresenter2. Each get() pulls a MainRequest from the provider, constructs
 * a new presenter with it and applies the members injector before returning it.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.MainRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory2 implements Factory<HomePresenter2> {
    private final MembersInjector<HomePresenter2> membersInjector;
    private final Provider<MainRequest> provider;

    public HomePresenterFactory2(MembersInjector<HomePresenter2> membersInjector, Provider<MainRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public HomePresenter2 get() {
        return MembersInjectors.injectMembers(this.membersInjector, new HomePresenter2(this.provider.get()));
    }

    /**
     * Static creation point; it wraps the injector and provider without calling either.
     */
    public static Factory<HomePresenter2> create(MembersInjector<HomePresenter2> membersInjector, Provider<MainRequest> provider) {
        return new HomePresenterFactory2(membersInjector, provider);
    }
}
