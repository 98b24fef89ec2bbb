/*
 * Dagger members injector that puts a LifePayPresenter from its provider into
 * PayBillDetailActivity; create builds one exactly as the constructor does.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.LifePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PayBillDetailActivity.presenter directly, so the field must stay non-private.
 */
public final class PayBillDetailMembersInjector implements MembersInjector<PayBillDetailActivity> {
  private final Provider<LifePayPresenter> presenterProvider;

  public PayBillDetailMembersInjector(Provider<LifePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayBillDetailActivity> create(
      Provider<LifePayPresenter> presenterProvider) {
    return new PayBillDetailMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayBillDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
