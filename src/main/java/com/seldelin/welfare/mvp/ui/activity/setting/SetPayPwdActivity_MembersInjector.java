/*
 * Dagger members injector that assigns a SetPayPwdActivity's payPresenter field from a
 * ConditionPresenter provider; create builds the injector from that provider.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPayPwdActivity_MembersInjector implements MembersInjector<SetPayPwdActivity> {
  private final Provider<ConditionPresenter> provider;

  public SetPayPwdActivity_MembersInjector(Provider<ConditionPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SetPayPwdActivity> create(
      Provider<ConditionPresenter> provider) {
    return new SetPayPwdActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(SetPayPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field written here is payPresenter, while the other ConditionPresenter injectors in this
    // package write conditionPresenter.
    instance.payPresenter = provider.get();
  }
}
