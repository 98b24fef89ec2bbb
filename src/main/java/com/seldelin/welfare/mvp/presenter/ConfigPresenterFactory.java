/*
 * Dagger Factory whose product is MapDataPresenter, built from an AdminPasswordRequests. get draws
 * that dependency from the provider, constructs the presenter, and passes it through the members
 * injector before returning it. create wraps both dependencies, and get makes a fresh
 * MapDataPresenter on every call rather than caching one.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.AdminPasswordRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory<MapDataPresenter> {
  private final MembersInjector<MapDataPresenter> membersInjector;
  private final Provider<AdminPasswordRequests> provider;

  public ConfigPresenterFactory(MembersInjector<MapDataPresenter> membersInjector, Provider<AdminPasswordRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public MapDataPresenter get() {
    // The presenter receives whatever AdminPasswordRequests the provider hands out at the time of
    // this call.
    MapDataPresenter instance = new MapDataPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<MapDataPresenter> create(MembersInjector<MapDataPresenter> membersInjector, Provider<AdminPasswordRequests> provider) {
    return new ConfigPresenterFactory(membersInjector, provider);
  }
}
