/*
 * Dagger factory for UserPresenter. get() constructs a new presenter around the provider's
 * UserAuthRequest, applies the members injector, and returns the injected object.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.UserAuthRequest;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<UserAuthRequest> provider;
  public UserPresenterFactory(
      MembersInjector<UserPresenter> membersInjector,
      Provider<UserAuthRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public UserPresenter get() {
    // A new presenter is built on each call, and the factory holds no reference to it afterwards.
    return
        MembersInjectors.injectMembers(
            membersInjector, new UserPresenter(provider.get()));
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector,
      Provider<UserAuthRequest> provider) {
    return new UserPresenterFactory(membersInjector, provider);
  }
}
