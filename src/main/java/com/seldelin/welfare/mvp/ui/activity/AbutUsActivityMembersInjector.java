/*
 * Fills the injectable field of an AbutUsActivity for Dagger: the constructor, or create, keeps a
 * VersionPresenter provider, and each injectMembers call asks it for a presenter and stores that
 * in versionPresenter.
 */
package com.seldelin.welfare.mvp.ui.activity;

import com.seldelin.welfare.mvp.presenter.VersionPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class AbutUsActivityMembersInjector implements MembersInjector<AbutUsActivity> {
  private final Provider<VersionPresenter> presenterProvider;

  public AbutUsActivityMembersInjector(Provider<VersionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AbutUsActivity> create(
      Provider<VersionPresenter> presenterProvider) {
    return new AbutUsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AbutUsActivity instance) {
    // A null activity fails here with NullPointerException, before the provider is asked for
    // anything.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.versionPresenter = presenterProvider.get();
  }
}
