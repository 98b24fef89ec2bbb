/*
 * Builds UserInfoPresenter for Dagger. Each get() pulls a TradeModel from the provider, constructs
 * a new presenter, and runs the members injector on it before returning it.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.TradeModel;

import javax.inject.Provider;

public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
    private final MembersInjector<UserInfoPresenter> membersInjector;
    private final Provider<TradeModel> provider;

    public UserInfoPresenterFactory(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<TradeModel> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public UserInfoPresenter get() {
        return
                MembersInjectors.injectMembers(
                        membersInjector, new UserInfoPresenter(provider.get()));
    }

    /**
     * A static helper that returns the factory. It resolves nothing itself, since the provider is
     * only queried inside get().
     */
    public static Factory<UserInfoPresenter> create(
            MembersInjector<UserInfoPresenter> membersInjector,
            Provider<TradeModel> provider) {
        return new UserInfoPresenterFactory(membersInjector, provider);
    }
}
