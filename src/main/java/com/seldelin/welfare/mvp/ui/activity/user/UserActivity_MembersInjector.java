/*
 * Injects UserActivity's presenter field with a UserPresenter2 taken from a stored Provider,
 * following Dagger's MembersInjector contract.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.UserPresenter2;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UserActivity_MembersInjector implements MembersInjector<UserActivity> {
    private final Provider<UserPresenter2> provider;

    public UserActivity_MembersInjector(Provider<UserPresenter2> provider) {
        this.provider = provider;
    }

    public static MembersInjector<UserActivity> create(Provider<UserPresenter2> provider) {
        return new UserActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UserActivity userActivity) {
        // A null activity throws NullPointerException with this message before the provider is
        // read. Each later call replaces the presenter with a fresh get result.
        Objects.requireNonNull(userActivity, "Cannot inject members into a null reference");
        userActivity.presenter = this.provider.get();
    }
}
