/*
 * Dagger factory for BindPresenter. get() asks the provider for a ChangePasswordRequest,
 * constructs a new presenter with it, then runs the members injector on it, so each call yields a
 * separate instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.ChangePasswordRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BindPresenterFactory implements Factory<BindPresenter> {
    private final MembersInjector<BindPresenter> membersInjector;
    private final Provider<ChangePasswordRequest> provider;

    public BindPresenterFactory(MembersInjector<BindPresenter> membersInjector, Provider<ChangePasswordRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public BindPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new BindPresenter(this.provider.get()));
    }

    /**
     * Static creation method that only wraps the two arguments; neither is used until get().
     */
    public static Factory<BindPresenter> create(MembersInjector<BindPresenter> membersInjector, Provider<ChangePasswordRequest> provider) {
        return new BindPresenterFactory(membersInjector, provider);
    }
}
