/*
 * Fills the presenter field of a WalletRecordActivity from a Provider of WalletRecordPresenter
 * each time injectMembers is called.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import com.seldelin.welfare.mvp.presenter.WalletRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletRecordActivity_MembersInjector implements MembersInjector<WalletRecordActivity> {

  private final Provider<WalletRecordPresenter> presenterProvider;

  public WalletRecordActivity_MembersInjector(Provider<WalletRecordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<WalletRecordActivity> create(
      Provider<WalletRecordPresenter> presenterProvider) {
      return new WalletRecordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WalletRecordActivity instance) {
    // Rejects a null activity with a descriptive message before writing any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call fetches from the provider again, so a second injection replaces the earlier
    // presenter reference.
    instance.presenter = presenterProvider.get();
  }
}
