/*
 * Dagger Factory whose product is AdvPresenter, built from an AdvRequest. get takes that
 * dependency from the provider, constructs the presenter, and passes it through the members
 * injector. create pairs both dependencies in a new factory, and each get returns a fresh
 * instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.AdvRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<AdvPresenter> {
  private final MembersInjector<AdvPresenter> membersInjector;
  private final Provider<AdvRequest> provider;

  public ServicePresenterFactory(MembersInjector<AdvPresenter> membersInjector, Provider<AdvRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public AdvPresenter get() {
    // The AdvRequest is fetched from the provider on each call rather than stored.
    AdvPresenter instance = new AdvPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<AdvPresenter> create(MembersInjector<AdvPresenter> membersInjector, Provider<AdvRequest> provider) {
    return new ServicePresenterFactory(membersInjector, provider);
  }
}
