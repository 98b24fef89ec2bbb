/*
 * Injects ValidateVerifyCodePayPwdActivity's single presenter field from a VerifyPhonePresenter
 * provider. It uses the same presenter type as the plain verify-code screen, with separate
 * instances per provider call. Dagger calls create once and then calls injectMembers for each
 * activity.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.VerifyPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Single-field injector for the pay-password variant. It sets presenter from the
 * provider on every call.
 */
public final class ValidateVerifyCodePayPwdActivityMembersInjector implements MembersInjector<ValidateVerifyCodePayPwdActivity> {
    private final Provider<VerifyPhonePresenter> presenterProvider;

    public ValidateVerifyCodePayPwdActivityMembersInjector(Provider<VerifyPhonePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ValidateVerifyCodePayPwdActivity> create(Provider<VerifyPhonePresenter> presenterProvider) {
        return new ValidateVerifyCodePayPwdActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ValidateVerifyCodePayPwdActivity instance) {
        // A null activity throws before the provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field gets whatever the provider returns at this call.
        instance.presenter = presenterProvider.get();
    }
}
