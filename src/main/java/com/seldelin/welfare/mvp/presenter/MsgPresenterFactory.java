/*
 * Dagger factory for MsgPresenter. Every get() constructs a new presenter around the provider's
 * MessageRequest, passes it through the members injector, and returns it.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.MessageRequest;

import javax.inject.Provider;

public final class MsgPresenterFactory implements Factory<MsgPresenter> {
  private final MembersInjector<MsgPresenter> membersInjector;
  private final Provider<MessageRequest> provider;
  public MsgPresenterFactory(
      MembersInjector<MsgPresenter> membersInjector,
      Provider<MessageRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MsgPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new MsgPresenter(provider.get()));
  }

  /**
   * create only wraps its arguments, and nothing is resolved from the provider until get() is
   * called.
   */
  public static Factory<MsgPresenter> create(
      MembersInjector<MsgPresenter> membersInjector,
      Provider<MessageRequest> provider) {
    return new MsgPresenterFactory(membersInjector, provider);
  }
}
