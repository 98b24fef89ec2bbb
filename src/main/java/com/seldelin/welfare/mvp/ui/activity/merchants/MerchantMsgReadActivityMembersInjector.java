/*
 * Hands MerchantMsgReadActivity a ReadOnePresenter. create builds the injector around the given
 * provider. injectMembers first refuses a null activity with NullPointerException, then writes
 * provider.get() into the activity's presenter field.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.ReadOnePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantMsgReadActivityMembersInjector implements MembersInjector<MerchantMsgReadActivity> {
  private final Provider<ReadOnePresenter> presenterProvider;

  public MerchantMsgReadActivityMembersInjector(Provider<ReadOnePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantMsgReadActivity> create(
      Provider<ReadOnePresenter> presenterProvider) {
    return new MerchantMsgReadActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantMsgReadActivity instance) {
    // The check comes before get(), so a null target never causes the provider to be asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
