/*
 * Supplies WalletBalancePresenter objects to Dagger. It holds a members injector and an ApiService
 * provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.net.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletBalancePresenterFactory implements Factory<WalletBalancePresenter> {
  private final MembersInjector<WalletBalancePresenter> membersInjector;

  private final Provider<ApiService> repositoryProvider;

  public WalletBalancePresenterFactory(
      MembersInjector<WalletBalancePresenter> membersInjector, 
      Provider<ApiService> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WalletBalancePresenter get() {
    // Each call makes a new presenter from the provider's current ApiService, and membersInjector
    // fills its injected members before the instance is returned.
    return MembersInjectors.injectMembers(membersInjector, new WalletBalancePresenter(repositoryProvider.get()));
  }

  public static Factory<WalletBalancePresenter> create(
      MembersInjector<WalletBalancePresenter> membersInjector, 
      Provider<ApiService> repositoryProvider) {
    return new WalletBalancePresenterFactory(membersInjector, repositoryProvider);
  }
}
