/*
 * Assigns a FavoritePresenter from a Provider to ModifyNickNameActivity's nickNamePresenter field
 * through Dagger's MembersInjector contract. The lookup waits until injectMembers runs.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.FavoritePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ModifyNickNameActivity_MembersInjector implements MembersInjector<ModifyNickNameActivity> {
    private final Provider<FavoritePresenter> provider;

    public ModifyNickNameActivity_MembersInjector(Provider<FavoritePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ModifyNickNameActivity> create(Provider<FavoritePresenter> provider) {
        return new ModifyNickNameActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ModifyNickNameActivity modifyNickNameActivity) {
        Objects.requireNonNull(modifyNickNameActivity, "Cannot inject members into a null reference");
        // The field name and the presenter type differ: nickNamePresenter is declared to receive a
        // FavoritePresenter, so changing either side means changing this assignment too.
        modifyNickNameActivity.nickNamePresenter = this.provider.get();
    }
}
