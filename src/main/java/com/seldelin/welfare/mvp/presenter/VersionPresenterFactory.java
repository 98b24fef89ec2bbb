/*
 * Supplies VersionPresenter objects to Dagger. It stores a members injector and a VersionRequests
 * provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.VersionRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VersionPresenterFactory implements Factory<VersionPresenter> {
  private final MembersInjector<VersionPresenter> membersInjector;

  private final Provider<VersionRequests> repositoryProvider;

  public VersionPresenterFactory(
      MembersInjector<VersionPresenter> membersInjector, 
      Provider<VersionRequests> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VersionPresenter get() {
    // Each call builds a fresh presenter from the provider's VersionRequests, then applies
    // membersInjector to it before handing it back.
    return MembersInjectors.injectMembers(membersInjector, new VersionPresenter(repositoryProvider.get()));
  }

  public static Factory<VersionPresenter> create(
      MembersInjector<VersionPresenter> membersInjector, 
      Provider<VersionRequests> repositoryProvider) {
    return new VersionPresenterFactory(membersInjector, repositoryProvider);
  }
}
