/*
 * Fills MessageCenterActivity's msgPresenter field through Dagger's MembersInjector contract. The
 * Provider given to create or the constructor is kept and only read when injectMembers runs.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.MsgPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
    private final Provider<MsgPresenter> provider;

    public MessageCenterActivity_MembersInjector(Provider<MsgPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<MessageCenterActivity> create(Provider<MsgPresenter> provider) {
        return new MessageCenterActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MessageCenterActivity messageCenterActivity) {
        // Rejects a null activity with a NullPointerException carrying this message, so the
        // provider is never asked for a value that would go nowhere.
        Objects.requireNonNull(messageCenterActivity, "Cannot inject members into a null reference");
        messageCenterActivity.msgPresenter = this.provider.get();
    }
}
