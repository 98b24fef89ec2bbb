/*
 * Supplies LoginActivity's loginPresenter field from a stored Provider, following Dagger's
 * MembersInjector contract.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> provider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> provider) {
        return new LoginActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(LoginActivity loginActivity) {
        Objects.requireNonNull(loginActivity, "Cannot inject members into a null reference");
        // The provider is read on every call, so injecting the same activity again overwrites
        // loginPresenter with whatever get returns at that time.
        loginActivity.loginPresenter = this.provider.get();
    }
}
