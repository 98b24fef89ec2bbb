/*
 * Supplies HomePresenter to Dagger, creating a new instance on every get() from the HomeRequests
 * the provider returns at that moment.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.HomeRequests;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;
  private final Provider<HomeRequests> provider;
  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public HomePresenter get() {
    // Construction comes first, then the members injector fills injectable fields or methods, and
    // the injected instance is returned.
    return
        MembersInjectors.injectMembers(
            membersInjector, new HomePresenter(provider.get()));
  }

  /**
   * A static entry point that only wraps the two arguments in a new factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<HomeRequests> provider) {
    return new HomePresenterFactory(membersInjector, provider);
  }
}
