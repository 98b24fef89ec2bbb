/*
 * Dagger members injector that fills the two presenter fields of PayMobileActivity. create and the
 * constructor only store the two providers, and nothing is resolved until injectMembers runs.
 * injectMembers rejects a null activity before touching either provider. It then gets a
 * PaymentPresenter from presenterProvider for historyPresenter and a LifePayPresenter from
 * secondPresenterProvider for payPresenter, calling each provider once per injection.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.LifePayPresenter;
import com.seldelin.welfare.mvp.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMobileActivityMembersInjector implements MembersInjector<PayMobileActivity> {
  private final Provider<PaymentPresenter> presenterProvider;

  private final Provider<LifePayPresenter> secondPresenterProvider;

  public PayMobileActivityMembersInjector(
      Provider<PaymentPresenter> presenterProvider,
      Provider<LifePayPresenter> secondPresenterProvider) {
    this.presenterProvider = presenterProvider;
    this.secondPresenterProvider = secondPresenterProvider;
  }

  public static MembersInjector<PayMobileActivity> create(
      Provider<PaymentPresenter> presenterProvider,
      Provider<LifePayPresenter> secondPresenterProvider) {
    return new PayMobileActivityMembersInjector(presenterProvider, secondPresenterProvider);
  }

  @Override
  public void injectMembers(PayMobileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.historyPresenter = presenterProvider.get();
    instance.payPresenter = secondPresenterProvider.get();
  }
}
