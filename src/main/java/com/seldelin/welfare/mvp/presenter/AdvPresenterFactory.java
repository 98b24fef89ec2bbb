/*
 * Supplies AdvPresenter2 objects to Dagger. The constructor stores a members injector and an
 * AdvRequest provider, and create is a static shortcut for that constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.AdvRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvPresenterFactory implements Factory<AdvPresenter2> {
  private final MembersInjector<AdvPresenter2> membersInjector;

  private final Provider<AdvRequest> repositoryProvider;

  public AdvPresenterFactory(
      MembersInjector<AdvPresenter2> membersInjector, 
      Provider<AdvRequest> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AdvPresenter2 get() {
    // Each call builds a new presenter, asking the provider again for its AdvRequest, then lets
    // membersInjector fill injected members before the object is returned.
    return MembersInjectors.injectMembers(membersInjector, new AdvPresenter2(repositoryProvider.get()));
  }

  public static Factory<AdvPresenter2> create(
      MembersInjector<AdvPresenter2> membersInjector, 
      Provider<AdvRequest> repositoryProvider) {
    return new AdvPresenterFactory(membersInjector, repositoryProvider);
  }
}
