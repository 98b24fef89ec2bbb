/*
 * Fills the presenter field of a WalletBalanceInfoActivity from a Provider of
 * WalletBalancePresenter each time injectMembers is called.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import com.seldelin.welfare.mvp.presenter.WalletBalancePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletBalanceInfoActivity_MembersInjector
    implements MembersInjector<WalletBalanceInfoActivity> {

  private final Provider<WalletBalancePresenter> presenterProvider;

  public WalletBalanceInfoActivity_MembersInjector(
      Provider<WalletBalancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WalletBalanceInfoActivity> create(
      Provider<WalletBalancePresenter> presenterProvider) {
      return new WalletBalanceInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletBalanceInfoActivity instance) {
    // Fails fast with a descriptive message instead of dereferencing a null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every call, so repeated injection overwrites the field.
    instance.presenter = presenterProvider.get();
  }
}
