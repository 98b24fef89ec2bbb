/*
 * Builds HomeNewsPresenter instances for Dagger. Each get() takes a fresh HomeNewsRequests from
 * the provider, constructs a new presenter with it, and then runs the members injector on that
 * instance.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.HomeNewsRequests;

import javax.inject.Provider;

public final class HomeNewsPresenterFactory implements Factory<HomeNewsPresenter> {
  private final MembersInjector<HomeNewsPresenter> membersInjector;
  private final Provider<HomeNewsRequests> provider;
  public HomeNewsPresenterFactory(
      MembersInjector<HomeNewsPresenter> membersInjector,
      Provider<HomeNewsRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public HomeNewsPresenter get() {
    // injectMembers applies field and method injection to the new object and returns that same
    // object, so construction always comes before member injection.
    return
        MembersInjectors.injectMembers(
            membersInjector, new HomeNewsPresenter(provider.get()));
  }

  public static Factory<HomeNewsPresenter> create(
      MembersInjector<HomeNewsPresenter> membersInjector,
      Provider<HomeNewsRequests> provider) {
    return new HomeNewsPresenterFactory(membersInjector, provider);
  }
}
