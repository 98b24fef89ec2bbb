/*
 * Dagger Factory for LoginPresenter. get takes a LoginModel from the provider, constructs the
 * presenter, and then hands it to the members injector. create wraps both dependencies in a new
 * factory, and each get call yields a fresh instance.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.LoginModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  private final Provider<LoginModel> provider;

  public LoginPresenterFactory(MembersInjector<LoginPresenter> membersInjector, Provider<LoginModel> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public LoginPresenter get() {
    // The constructor argument is fetched from the provider anew on every get call.
    LoginPresenter instance = new LoginPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> membersInjector, Provider<LoginModel> provider) {
    return new LoginPresenterFactory(membersInjector, provider);
  }
}
