/*
 * Supplies ManagerPresenter objects to Dagger. It holds a members injector and a UserRequest
 * provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.view.UserRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerPresenterFactory implements Factory<ManagerPresenter> {
  private final MembersInjector<ManagerPresenter> membersInjector;

  private final Provider<UserRequest> repositoryProvider;

  public ManagerPresenterFactory(
      MembersInjector<ManagerPresenter> membersInjector, 
      Provider<UserRequest> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManagerPresenter get() {
    // A new presenter is built on every call from the provider's current UserRequest, and
    // membersInjector then fills its injected members before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new ManagerPresenter(repositoryProvider.get()));
  }

  public static Factory<ManagerPresenter> create(
      MembersInjector<ManagerPresenter> membersInjector, 
      Provider<UserRequest> repositoryProvider) {
    return new ManagerPresenterFactory(membersInjector, repositoryProvider);
  }
}
