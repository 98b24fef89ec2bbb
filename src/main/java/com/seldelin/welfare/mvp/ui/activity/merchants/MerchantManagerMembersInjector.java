/*
 * Fills the two presenter fields of MerchantManager from two providers. The constructor and create
 * only store the providers, and all the work happens in injectMembers. It rejects a null target,
 * then calls get() on each provider, first for managerPresenter and then for storePresenter.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.ManagerPresenter2;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantManagerMembersInjector implements MembersInjector<MerchantManager> {
  private final Provider<ManagerPresenter2> presenterProvider;

  private final Provider<UserInfoPresenter> modelProvider;

  public MerchantManagerMembersInjector(Provider<ManagerPresenter2> presenterProvider,
      Provider<UserInfoPresenter> modelProvider) {
    this.presenterProvider = presenterProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<MerchantManager> create(
      Provider<ManagerPresenter2> presenterProvider,
      Provider<UserInfoPresenter> modelProvider) {
    return new MerchantManagerMembersInjector(presenterProvider, modelProvider);
  }

  @Override
  public void injectMembers(MerchantManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.managerPresenter = presenterProvider.get();
    // The provider named modelProvider carries a UserInfoPresenter, and that value goes into
    // storePresenter.
    instance.storePresenter = modelProvider.get();
  }
}
