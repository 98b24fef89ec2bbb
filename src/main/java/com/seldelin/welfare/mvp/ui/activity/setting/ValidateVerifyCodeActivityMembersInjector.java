/*
 * Injects ValidateVerifyCodeActivity's single presenter field from a VerifyPhonePresenter
 * provider. Dagger obtains the injector through create and then calls injectMembers with a
 * non-null activity.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Single-field injector. Each injectMembers call sets presenter from the provider
 * again.
 */
public final class ValidateVerifyCodeActivityMembersInjector implements MembersInjector<ValidateVerifyCodeActivity> {
    private final Provider<VerifyPhonePresenter> presenterProvider;

    public ValidateVerifyCodeActivityMembersInjector(Provider<VerifyPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ValidateVerifyCodeActivity> create(Provider<VerifyPhonePresenter> presenterProvider) {
        return new ValidateVerifyCodeActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ValidateVerifyCodeActivity instance) {
        // The null check runs before the provider is used, so passing null throws without calling
        // get on the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignment replaces whatever the field held before, so calling this again swaps in
        // the provider's current result.
        instance.presenter = presenterProvider.get();
    }
}
