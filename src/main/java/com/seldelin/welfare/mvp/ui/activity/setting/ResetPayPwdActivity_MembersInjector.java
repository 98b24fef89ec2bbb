/*
 * Dagger members injector that fills a ResetPayPwdActivity's conditionPresenter field from a
 * ConditionPresenter provider, built through the static create factory.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPayPwdActivity_MembersInjector implements MembersInjector<ResetPayPwdActivity> {
  private final Provider<ConditionPresenter> provider;

  public ResetPayPwdActivity_MembersInjector(Provider<ConditionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ResetPayPwdActivity> create(
      Provider<ConditionPresenter> provider) {
    return new ResetPayPwdActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ResetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field must be at least package-visible on the activity, because this injector in the
    // same package assigns it directly.
    instance.conditionPresenter = provider.get();
  }
}
