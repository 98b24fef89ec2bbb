/*
 * Dagger Factory for MessageTypePresenter. get obtains a MessageRequest from the provider,
 * constructs the presenter with it, and then runs the members injector on the new instance. create
 * builds the factory from both dependencies, and get never reuses a previously built presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.MessageRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageTypePresenterFactory implements Factory<MessageTypePresenter> {
  private final MembersInjector<MessageTypePresenter> membersInjector;
  private final Provider<MessageRequest> provider;

  public MessageTypePresenterFactory(MembersInjector<MessageTypePresenter> membersInjector, Provider<MessageRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MessageTypePresenter get() {
    // Construction comes first because member injection needs an existing object.
    MessageTypePresenter instance = new MessageTypePresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<MessageTypePresenter> create(MembersInjector<MessageTypePresenter> membersInjector, Provider<MessageRequest> provider) {
    return new MessageTypePresenterFactory(membersInjector, provider);
  }
}
