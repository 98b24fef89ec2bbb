/*
 * Supplies PayPresenter objects to Dagger. It keeps a members injector and a PaymentRequests
 * provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.PaymentRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<PaymentRequests> repositoryProvider;

  public PayPresenterFactory(
      MembersInjector<PayPresenter> membersInjector, 
      Provider<PaymentRequests> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PayPresenter get() {
    // A new presenter is created on each call from the provider's current PaymentRequests, and
    // membersInjector then populates its injected members before it is returned.
    return MembersInjectors.injectMembers(membersInjector, new PayPresenter(repositoryProvider.get()));
  }

  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector, 
      Provider<PaymentRequests> repositoryProvider) {
    return new PayPresenterFactory(membersInjector, repositoryProvider);
  }
}
