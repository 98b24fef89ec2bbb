/*
 * Dagger members injector that gives PayAddAccountActivity its LifePayPresenter from the provider
 * it holds; create is a static factory that does the same as the constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.LifePayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns presenter directly, so that field must stay non-private.
 */
public final class PayAddAccountMembersInjector implements MembersInjector<PayAddAccountActivity> {
  private final Provider<LifePayPresenter> presenterProvider;

  public PayAddAccountMembersInjector(Provider<LifePayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayAddAccountActivity> create(
      Provider<LifePayPresenter> presenterProvider) {
    return new PayAddAccountMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayAddAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
