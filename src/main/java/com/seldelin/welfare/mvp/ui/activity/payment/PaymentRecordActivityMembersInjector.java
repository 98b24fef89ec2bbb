/*
 * Dagger members injector for PaymentRecordActivity with a single dependency. The stored provider
 * is not read until injectMembers runs. That method throws NullPointerException for a null
 * activity; otherwise it calls get once and assigns the PaymentPresenter to historyPresenter, the
 * same field name PayMobileActivity's injector fills.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentRecordActivityMembersInjector implements MembersInjector<PaymentRecordActivity> {
  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentRecordActivityMembersInjector(Provider<PaymentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentRecordActivity> create(
      Provider<PaymentPresenter> presenterProvider) {
    return new PaymentRecordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyPresenter = presenterProvider.get();
  }
}
