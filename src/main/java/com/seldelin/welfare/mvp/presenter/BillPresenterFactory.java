/*
 * Dagger Factory for BillPresenter. get obtains a BillRequest from the provider, constructs the
 * presenter, and then hands it to the members injector. create builds the factory from both
 * dependencies, and each get returns a fresh instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.BillRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenterFactory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> membersInjector;
  private final Provider<BillRequest> provider;

  public BillPresenterFactory(MembersInjector<BillPresenter> membersInjector, Provider<BillRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public BillPresenter get() {
    // The constructor argument is taken from the provider anew on each get call.
    BillPresenter instance = new BillPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<BillPresenter> create(MembersInjector<BillPresenter> membersInjector, Provider<BillRequest> provider) {
    return new BillPresenterFactory(membersInjector, provider);
  }
}
