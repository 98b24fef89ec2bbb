/*
 * Builds CardPayPresenter for Dagger. get() takes a CardPayRequest from the provider, passes it to
 * the constructor, then gives the new presenter to membersInjector for field injection before
 * returning it.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.CardPayRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory that builds CardPayPresenter from an injected CardPayRequest.
 */
public final class CardPayPresenterFactory implements Factory<CardPayPresenter> {
    private final MembersInjector<CardPayPresenter> membersInjector;
    private final Provider<CardPayRequest> provider;

    public CardPayPresenterFactory(
            MembersInjector<CardPayPresenter> membersInjector,
            Provider<CardPayRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public CardPayPresenter get() {
        // The constructor runs first and member injection second, so any @Inject fields are filled
        // only once the request is in place. Each get() makes a new presenter.
        return MembersInjectors.injectMembers(membersInjector, new CardPayPresenter(provider.get()));
    }

    /**
     * A static entry point that only wraps the two arguments and does no caching.
     */
    public static Factory<CardPayPresenter> create(
            MembersInjector<CardPayPresenter> membersInjector,
            Provider<CardPayRequest> provider) {
        return new CardPayPresenterFactory(membersInjector, provider);
    }
}
