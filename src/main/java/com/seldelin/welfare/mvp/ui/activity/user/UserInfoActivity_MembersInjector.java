/*
 * Assigns UserInfoActivity's presenter field a FavoritePresenter taken from a stored Provider,
 * following Dagger's MembersInjector contract.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.FavoritePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
    private final Provider<FavoritePresenter> provider;

    public UserInfoActivity_MembersInjector(Provider<FavoritePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<UserInfoActivity> create(Provider<FavoritePresenter> provider) {
        return new UserInfoActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(UserInfoActivity userInfoActivity) {
        // Fails with NullPointerException on a null activity before the provider is read. Calling
        // again replaces the presenter with the provider's current result.
        Objects.requireNonNull(userInfoActivity, "Cannot inject members into a null reference");
        userInfoActivity.presenter = this.provider.get();
    }
}
