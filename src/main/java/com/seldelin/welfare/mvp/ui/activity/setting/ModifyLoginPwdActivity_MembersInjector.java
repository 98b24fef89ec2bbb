/*
 * Dagger members injector that assigns a ModifyLoginPwdActivity's userPresenter field from a
 * UserPresenter provider; create wraps the provider in a new injector.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyLoginPwdActivity_MembersInjector implements MembersInjector<ModifyLoginPwdActivity> {
  private final Provider<UserPresenter> provider;

  public ModifyLoginPwdActivity_MembersInjector(Provider<UserPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ModifyLoginPwdActivity> create(
      Provider<UserPresenter> provider) {
    return new ModifyLoginPwdActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ModifyLoginPwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injectMembers call asks the provider again, so whether two injections share one
    // presenter depends on how the provider is scoped.
    instance.userPresenter = provider.get();
  }
}
