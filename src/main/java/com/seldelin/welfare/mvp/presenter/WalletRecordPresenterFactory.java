/*
 * Dagger factory for WalletRecordPresenter. Each get() pulls an ApiService from the provider,
 * builds a new presenter with it and applies the members injector before returning the instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletRecordPresenterFactory implements Factory<WalletRecordPresenter> {
    private final MembersInjector<WalletRecordPresenter> membersInjector;
    private final Provider<ApiService> provider;

    public WalletRecordPresenterFactory(MembersInjector<WalletRecordPresenter> membersInjector, Provider<ApiService> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public WalletRecordPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new WalletRecordPresenter(this.provider.get()));
    }

    /**
     * Static creation method that only stores the injector and provider; the ApiService is first
     * requested in get().
     */
    public static Factory<WalletRecordPresenter> create(MembersInjector<WalletRecordPresenter> membersInjector, Provider<ApiService> provider) {
        return new WalletRecordPresenterFactory(membersInjector, provider);
    }
}
