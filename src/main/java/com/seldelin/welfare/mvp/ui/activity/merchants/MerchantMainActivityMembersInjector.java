package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.HomePresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the homePresenter field of MerchantMainActivity. Each call takes a new value from the
 * provider, so injecting twice replaces the earlier presenter.
 */
public final class MerchantMainActivityMembersInjector implements MembersInjector<MerchantMainActivity> {
  private final Provider<HomePresenter2> presenterProvider;

  public MerchantMainActivityMembersInjector(Provider<HomePresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantMainActivity> create(
      Provider<HomePresenter2> presenterProvider) {
    return new MerchantMainActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantMainActivity instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homePresenter = presenterProvider.get();
  }
}
