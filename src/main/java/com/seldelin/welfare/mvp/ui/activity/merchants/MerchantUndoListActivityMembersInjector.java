/*
 * Sets the presenter field of MerchantUndoListActivity to a MerchantBillPresenter from the stored
 * provider. Callers get the injector through create, then call injectMembers once per activity. A
 * null activity raises NullPointerException and leaves the provider untouched.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantUndoListActivityMembersInjector implements MembersInjector<MerchantUndoListActivity> {
  private final Provider<MerchantBillPresenter> presenterProvider;

  public MerchantUndoListActivityMembersInjector(Provider<MerchantBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantUndoListActivity> create(
      Provider<MerchantBillPresenter> presenterProvider) {
    return new MerchantUndoListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantUndoListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so the field holds whatever the latest get()
    // returned.
    instance.presenter = presenterProvider.get();
  }
}
