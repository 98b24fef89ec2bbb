/*
 * Dagger factory for MerchantDetailPresenter. get() takes a MerchantDetailRequest from the
 * provider, creates a fresh presenter with it and applies the members injector before returning
 * it, so no instance is reused between calls.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.MerchantDetailRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MerchantDetailPresenterFactory implements Factory<MerchantDetailPresenter> {
    private final MembersInjector<MerchantDetailPresenter> membersInjector;
    private final Provider<MerchantDetailRequest> provider;

    public MerchantDetailPresenterFactory(MembersInjector<MerchantDetailPresenter> membersInjector, Provider<MerchantDetailRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public MerchantDetailPresenter get() {
        return MembersInjectors.injectMembers(this.membersInjector, new MerchantDetailPresenter(this.provider.get()));
    }

    /**
     * Static creation point that wraps both arguments; neither is used until get().
     */
    public static Factory<MerchantDetailPresenter> create(MembersInjector<MerchantDetailPresenter> membersInjector, Provider<MerchantDetailRequest> provider) {
        return new MerchantDetailPresenterFactory(membersInjector, provider);
    }
}
