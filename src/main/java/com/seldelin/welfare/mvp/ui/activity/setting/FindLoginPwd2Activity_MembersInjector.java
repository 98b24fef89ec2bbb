/*
 * Dagger members injector that sets a FindLoginPwd2Activity's userPresenter field from a
 * UserPresenter provider; create is its static factory.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindLoginPwd2Activity_MembersInjector implements MembersInjector<FindLoginPwd2Activity> {
  private final Provider<UserPresenter> provider;

  public FindLoginPwd2Activity_MembersInjector(Provider<UserPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FindLoginPwd2Activity> create(
      Provider<UserPresenter> provider) {
    return new FindLoginPwd2Activity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(FindLoginPwd2Activity instance) {
    // A null activity fails fast with NullPointerException before provider.get runs, so no
    // presenter is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userPresenter = provider.get();
  }
}
