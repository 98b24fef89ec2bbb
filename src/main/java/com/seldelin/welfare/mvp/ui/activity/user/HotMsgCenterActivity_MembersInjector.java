/*
 * Fills HotMsgCenterActivity's msgPresenter field through Dagger's MembersInjector contract.
 * create and the constructor only store the Provider, and injectMembers reads it and assigns the
 * result.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.MsgPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class HotMsgCenterActivity_MembersInjector implements MembersInjector<HotMsgCenterActivity> {
    private final Provider<MsgPresenter> provider;

    public HotMsgCenterActivity_MembersInjector(Provider<MsgPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<HotMsgCenterActivity> create(Provider<MsgPresenter> provider) {
        return new HotMsgCenterActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(HotMsgCenterActivity hotMsgCenterActivity) {
        // A null target throws NullPointerException with this message before the provider is asked
        // for anything.
        Objects.requireNonNull(hotMsgCenterActivity, "Cannot inject members into a null reference");
        hotMsgCenterActivity.msgPresenter = this.provider.get();
    }
}
