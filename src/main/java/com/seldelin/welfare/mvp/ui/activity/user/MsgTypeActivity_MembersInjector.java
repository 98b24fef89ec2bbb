/*
 * Sets MsgTypeActivity's presenter field to a MessageTypePresenter taken from a stored Provider,
 * following Dagger's MembersInjector contract.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MsgTypeActivity_MembersInjector implements MembersInjector<MsgTypeActivity> {
    private final Provider<MessageTypePresenter> provider;

    public MsgTypeActivity_MembersInjector(Provider<MessageTypePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MsgTypeActivity> create(Provider<MessageTypePresenter> provider) {
        return new MsgTypeActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MsgTypeActivity msgTypeActivity) {
        // A null activity fails here with NullPointerException before get is called. Each later
        // call fetches again and replaces the field.
        Objects.requireNonNull(msgTypeActivity, "Cannot inject members into a null reference");
        msgTypeActivity.presenter = this.provider.get();
    }
}
