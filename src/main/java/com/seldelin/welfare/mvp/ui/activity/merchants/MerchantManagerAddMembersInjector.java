/*
 * Supplies MerchantManagerAdd with its ManagerPresenter. create wraps the given provider in a new
 * injector. injectMembers refuses a null target, then assigns the provider's get() result to the
 * target's presenter field. A second injection replaces the earlier reference.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.ManagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantManagerAddMembersInjector implements MembersInjector<MerchantManagerAdd> {
  private final Provider<ManagerPresenter> presenterProvider;

  public MerchantManagerAddMembersInjector(Provider<ManagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantManagerAdd> create(
      Provider<ManagerPresenter> presenterProvider) {
    return new MerchantManagerAddMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantManagerAdd instance) {
    // The null check runs before the provider is asked for anything, so a bad call never reaches
    // get().
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
