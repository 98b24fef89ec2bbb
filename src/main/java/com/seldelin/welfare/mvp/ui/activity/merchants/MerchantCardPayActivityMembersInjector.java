/*
 * Fills MerchantCardPayActivity's presenter field with a CardPayPresenter taken from the given
 * provider.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.CardPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter field of MerchantCardPayActivity with a CardPayPresenter.
 */
public final class MerchantCardPayActivityMembersInjector implements MembersInjector<MerchantCardPayActivity> {
  private final Provider<CardPayPresenter> presenterProvider;

  public MerchantCardPayActivityMembersInjector(Provider<CardPayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the provider and takes no presenter yet.
   */
  public static MembersInjector<MerchantCardPayActivity> create(
      Provider<CardPayPresenter> presenterProvider) {
    return new MerchantCardPayActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantCardPayActivity instance) {
    // A null activity is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a presenter from the provider on each call, so whether it is new or shared depends on
    // that provider's scope.
    instance.presenter = presenterProvider.get();
  }
}
