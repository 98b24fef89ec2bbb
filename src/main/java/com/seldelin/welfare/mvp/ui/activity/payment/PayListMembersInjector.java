/*
 * Dagger members injector for PayListActivity that fills its presenter from a LifePayPresenter
 * provider; create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.LifePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayListActivity.presenter by direct assignment; keep the field non-private.
 */
public final class PayListMembersInjector implements MembersInjector<PayListActivity> {
  private final Provider<LifePayPresenter> presenterProvider;

  public PayListMembersInjector(Provider<LifePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayListActivity> create(
      Provider<LifePayPresenter> presenterProvider) {
    return new PayListMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
