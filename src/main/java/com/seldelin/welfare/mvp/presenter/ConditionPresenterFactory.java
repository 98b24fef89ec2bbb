/*
 * Dagger Factory for ConditionPresenter. get takes a UserRequests from the provider, constructs
 * the presenter with it, and then runs the members injector on the result. create builds the
 * factory from the two dependencies, and each get call yields a new presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.UserRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConditionPresenterFactory implements Factory<ConditionPresenter> {
  private final MembersInjector<ConditionPresenter> membersInjector;
  private final Provider<UserRequests> provider;

  public ConditionPresenterFactory(MembersInjector<ConditionPresenter> membersInjector, Provider<UserRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ConditionPresenter get() {
    // Member injection needs the finished instance, so construction has to come first.
    ConditionPresenter instance = new ConditionPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<ConditionPresenter> create(MembersInjector<ConditionPresenter> membersInjector, Provider<UserRequests> provider) {
    return new ConditionPresenterFactory(membersInjector, provider);
  }
}
