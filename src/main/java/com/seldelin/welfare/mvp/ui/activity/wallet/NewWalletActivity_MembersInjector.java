/*
 * Fills the presenter field of a NewWalletActivity from a Provider of BillPresenter each time
 * injectMembers is called.
 */
package com.seldelin.welfare.mvp.ui.activity.wallet;

import com.seldelin.welfare.mvp.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWalletActivity_MembersInjector implements MembersInjector<NewWalletActivity> {

  private final Provider<BillPresenter> presenterProvider;

  public NewWalletActivity_MembersInjector(Provider<BillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<NewWalletActivity> create(
      Provider<BillPresenter> presenterProvider) {
      return new NewWalletActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewWalletActivity instance) {
    // Rejects a null activity with a descriptive message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call, so injecting twice replaces the field with whatever the
    // provider returns the second time.
    instance.presenter = presenterProvider.get();
  }
}
