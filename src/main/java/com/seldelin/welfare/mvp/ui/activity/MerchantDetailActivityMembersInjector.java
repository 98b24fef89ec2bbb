/*
 * Injects a MerchantDetailPresenter into MerchantDetailActivity for Dagger: the provider is kept
 * from the constructor or from create, and each injectMembers call asks it once and stores the
 * result in the activity's presenter field.
 */
package com.seldelin.welfare.mvp.ui.activity;

import com.seldelin.welfare.mvp.presenter.MerchantDetailPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MerchantDetailActivityMembersInjector implements MembersInjector<MerchantDetailActivity> {
  private final Provider<MerchantDetailPresenter> merchantDetailPresenterProvider;

  public MerchantDetailActivityMembersInjector(
      Provider<MerchantDetailPresenter> merchantDetailPresenterProvider) {
    this.merchantDetailPresenterProvider = merchantDetailPresenterProvider;
  }

  public static MembersInjector<MerchantDetailActivity> create(
      Provider<MerchantDetailPresenter> merchantDetailPresenterProvider) {
    return new MerchantDetailActivityMembersInjector(merchantDetailPresenterProvider);
  }

  @Override
  public void injectMembers(MerchantDetailActivity instance) {
    // A null activity stops here with this message, so the provider is never asked.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = merchantDetailPresenterProvider.get();
  }
}
