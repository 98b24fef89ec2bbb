/*
 * Dagger members injector that writes a ConditionPresenter obtained from its provider into a
 * ModifyPayPwdActivity's conditionPresenter field; create is the static factory.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPayPwdActivity_MembersInjector implements MembersInjector<ModifyPayPwdActivity> {
  private final Provider<ConditionPresenter> provider;

  public ModifyPayPwdActivity_MembersInjector(Provider<ConditionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ModifyPayPwdActivity> create(
      Provider<ConditionPresenter> provider) {
    return new ModifyPayPwdActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ModifyPayPwdActivity instance) {
    // Null is rejected with NullPointerException before the provider is asked, so a bad call never
    // reaches provider.get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.conditionPresenter = provider.get();
  }
}
