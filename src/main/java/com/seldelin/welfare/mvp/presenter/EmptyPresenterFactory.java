/*
 * Dagger Factory for EmptyPresenter. get takes a SessionRequest from the provider, passes it to
 * the constructor, and then runs the members injector on the new object. create pairs the two
 * dependencies, and each get returns a new presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.SessionRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EmptyPresenterFactory implements Factory<EmptyPresenter> {
  private final MembersInjector<EmptyPresenter> membersInjector;
  private final Provider<SessionRequest> provider;

  public EmptyPresenterFactory(MembersInjector<EmptyPresenter> membersInjector, Provider<SessionRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public EmptyPresenter get() {
    // The SessionRequest is obtained and passed in even though EmptyPresenter's constructor keeps
    // no reference to it.
    EmptyPresenter instance = new EmptyPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<EmptyPresenter> create(MembersInjector<EmptyPresenter> membersInjector, Provider<SessionRequest> provider) {
    return new EmptyPresenterFactory(membersInjector, provider);
  }
}
