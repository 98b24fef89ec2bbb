/*
 * Dagger Factory for BankListPresenter. get draws a BankListRequest from the provider, constructs
 * the presenter with it, and then applies the members injector before returning. create wraps both
 * dependencies in a new factory, and each get produces a separate presenter instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.BankListRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BankListPresenterFactory implements Factory<BankListPresenter> {
  private final MembersInjector<BankListPresenter> membersInjector;
  private final Provider<BankListRequest> provider;

  public BankListPresenterFactory(MembersInjector<BankListPresenter> membersInjector, Provider<BankListRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public BankListPresenter get() {
    // The presenter must exist before member injection can run, so this order is fixed.
    BankListPresenter instance = new BankListPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<BankListPresenter> create(MembersInjector<BankListPresenter> membersInjector, Provider<BankListRequest> provider) {
    return new BankListPresenterFactory(membersInjector, provider);
  }
}
