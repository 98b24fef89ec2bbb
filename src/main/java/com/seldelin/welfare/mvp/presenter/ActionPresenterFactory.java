/*
 * Dagger Factory for ActionPresenter. get takes a VerificationRequests from the provider, passes
 * it to the constructor, and then runs the members injector on the new object before returning it.
 * create is the static way to pair the two dependencies, and every get call builds a new
 * presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.VerificationRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActionPresenterFactory implements Factory<ActionPresenter> {
  private final MembersInjector<ActionPresenter> membersInjector;
  private final Provider<VerificationRequests> provider;

  public ActionPresenterFactory(MembersInjector<ActionPresenter> membersInjector, Provider<VerificationRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ActionPresenter get() {
    // Constructor injection has to come first because member injection needs an existing instance
    // to work on.
    ActionPresenter instance = new ActionPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<ActionPresenter> create(MembersInjector<ActionPresenter> membersInjector, Provider<VerificationRequests> provider) {
    return new ActionPresenterFactory(membersInjector, provider);
  }
}
