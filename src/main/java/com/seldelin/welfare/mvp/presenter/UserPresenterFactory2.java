/*
 * Dagger Factory for UserPresenter2. get obtains a UserRequest2 from the provider, constructs the
 * presenter with it, and then runs the members injector on the new object. create builds the
 * factory from both dependencies, and every get call yields a separate presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.UserRequest2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPresenterFactory2 implements Factory<UserPresenter2> {
  private final MembersInjector<UserPresenter2> membersInjector;
  private final Provider<UserRequest2> provider;

  public UserPresenterFactory2(MembersInjector<UserPresenter2> membersInjector, Provider<UserRequest2> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public UserPresenter2 get() {
    // Constructor injection has to come before member injection, which needs the instance.
    UserPresenter2 instance = new UserPresenter2(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<UserPresenter2> create(MembersInjector<UserPresenter2> membersInjector, Provider<UserRequest2> provider) {
    return new UserPresenterFactory2(membersInjector, provider);
  }
}
