package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.MapDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LeaderLostPwdNextActivity's mapDataPresenter after the activity is constructed, so the
 * field must stay non-private and non-final.
 */
public final class LeaderLostPwdNextActivityMembersInjector implements MembersInjector<LeaderLostPwdNextActivity> {
  private final Provider<MapDataPresenter> presenterProvider;

  public LeaderLostPwdNextActivityMembersInjector(Provider<MapDataPresenter> presenterProvider) {
    super();
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LeaderLostPwdNextActivity instance) {
    // Fails at once on null rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; instance sharing depends on the provider's binding.
    instance.mapDataPresenter = presenterProvider.get();
  }

  public static MembersInjector<LeaderLostPwdNextActivity> create(Provider<MapDataPresenter> presenterProvider) {
    return new LeaderLostPwdNextActivityMembersInjector(presenterProvider);
  }
}
