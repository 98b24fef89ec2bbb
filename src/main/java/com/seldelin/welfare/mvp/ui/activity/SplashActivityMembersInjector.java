/*
 * Dagger members injector for SplashActivity: it holds three presenter providers given to the
 * constructor or to create. injectMembers rejects a null activity, then draws one presenter from
 * each provider and stores it in a field of the activity.
 */
package com.seldelin.welfare.mvp.ui.activity;

import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.UserPresenter2;
import com.seldelin.welfare.mvp.presenter.VersionPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<UserPresenter2> userPresenter2Provider;

  private final Provider<VersionPresenter> versionPresenterProvider;

  private final Provider<AdvPresenter> advPresenterProvider;

  public SplashActivityMembersInjector(Provider<UserPresenter2> userPresenter2Provider,
      Provider<VersionPresenter> versionPresenterProvider, Provider<AdvPresenter> advPresenterProvider) {
    this.userPresenter2Provider = userPresenter2Provider;
    this.versionPresenterProvider = versionPresenterProvider;
    this.advPresenterProvider = advPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserPresenter2> userPresenter2Provider,
      Provider<VersionPresenter> versionPresenterProvider, Provider<AdvPresenter> advPresenterProvider) {
    return new SplashActivityMembersInjector(userPresenter2Provider, versionPresenterProvider, advPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Field names do not follow the types: homePresenter gets the UserPresenter2, advPresenter the
    // VersionPresenter and updatePresenter the AdvPresenter. The activity's fields must be
    // declared with those types for this to compile.
    instance.homePresenter = userPresenter2Provider.get();
    instance.advPresenter = versionPresenterProvider.get();
    instance.updatePresenter = advPresenterProvider.get();
  }
}
