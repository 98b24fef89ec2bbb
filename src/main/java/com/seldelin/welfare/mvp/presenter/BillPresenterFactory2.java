/*
 * Supplies BillPresenter2 objects to Dagger from a stored members injector and a BillListRequest
 * provider. create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.BillListRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BillPresenterFactory2 implements Factory<BillPresenter2> {
  private final MembersInjector<BillPresenter2> membersInjector;

  private final Provider<BillListRequest> repositoryProvider;

  public BillPresenterFactory2(
      MembersInjector<BillPresenter2> membersInjector, 
      Provider<BillListRequest> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BillPresenter2 get() {
    // Each call constructs a separate presenter around whatever the provider returns at that
    // moment, then runs membersInjector on it before returning it.
    return MembersInjectors.injectMembers(membersInjector, new BillPresenter2(repositoryProvider.get()));
  }

  public static Factory<BillPresenter2> create(
      MembersInjector<BillPresenter2> membersInjector, 
      Provider<BillListRequest> repositoryProvider) {
    return new BillPresenterFactory2(membersInjector, repositoryProvider);
  }
}
