/*
 * Provides MapPresenter for Dagger. On every get() it builds a new presenter around the provider's
 * current MerchantRequests and then applies the members injector.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.MerchantRequests;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<MapPresenter> {
    private final MembersInjector<MapPresenter> membersInjector;
    private final Provider<MerchantRequests> provider;

    public MapPresenterFactory(
            MembersInjector<MapPresenter> membersInjector,
            Provider<MerchantRequests> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public MapPresenter get() {
        // The presenter is never cached. Two get() calls yield two presenters, each with whatever
        // MerchantRequests the provider returns at that time.
        return
                MembersInjectors.injectMembers(
                        membersInjector, new MapPresenter(provider.get()));
    }

    public static Factory<MapPresenter> create(
            MembersInjector<MapPresenter> membersInjector,
            Provider<MerchantRequests> provider) {
        return new MapPresenterFactory(membersInjector, provider);
    }
}
