/*
 * Injects MerchantMsgActivity with a LoadByUserPresenter. The provider passed to create or the
 * constructor is held unchanged. injectMembers checks the target for null, throwing
 * NullPointerException, and then assigns the provider's get() result to the presenter field.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.LoadByUserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantMsgActivityMembersInjector implements MembersInjector<MerchantMsgActivity> {
  private final Provider<LoadByUserPresenter> presenterProvider;

  public MerchantMsgActivityMembersInjector(Provider<LoadByUserPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantMsgActivity> create(
      Provider<LoadByUserPresenter> presenterProvider) {
    return new MerchantMsgActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantMsgActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Called again on the same activity, this line replaces the presenter it set before.
    instance.presenter = presenterProvider.get();
  }
}
