/*
 * Dagger factory for VerifyPhonePresenter. Each get() asks the provider for a VerificationRequest,
 * builds a new presenter with it, and then runs the members injector on that presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.VerificationRequest;

import javax.inject.Provider;

public final class VerifyPhonePresenterFactory implements Factory<VerifyPhonePresenter> {
    private final MembersInjector<VerifyPhonePresenter> membersInjector;
    private final Provider<VerificationRequest> provider;
    public VerifyPhonePresenterFactory(
            MembersInjector<VerifyPhonePresenter> membersInjector,
            Provider<VerificationRequest> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    @Override
    public VerifyPhonePresenter get() {
        // Field and method injection follows construction, and MembersInjectors.injectMembers
        // returns the same presenter it was given.
        return
                MembersInjectors.injectMembers(
                        membersInjector, new VerifyPhonePresenter(provider.get()));
    }

    /**
     * create just wraps both arguments in a new factory.
     */
    public static Factory<VerifyPhonePresenter> create(
            MembersInjector<VerifyPhonePresenter> membersInjector,
            Provider<VerificationRequest> provider) {
        return new VerifyPhonePresenterFactory(membersInjector, provider);
    }
}
