package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.MapPresenter;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LeaderChangePwActivity's mapPresenter and leaderPresenter after the activity is
 * constructed, so both fields must stay non-private and non-final.
 */
public final class LeaderChangePwActivityMembersInjector implements MembersInjector<LeaderChangePwActivity> {
  private final Provider<MapPresenter> presenterProvider;

  private final Provider<UserInfoPresenter> dataProvider;

  public LeaderChangePwActivityMembersInjector(Provider<MapPresenter> presenterProvider, Provider<UserInfoPresenter> dataProvider) {
    super();
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(LeaderChangePwActivity instance) {
    // Fails at once on null rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per provider on each injection; whether this returns a fresh instance
    // depends on how the provider is bound.
    instance.mapPresenter = presenterProvider.get();
    instance.leaderPresenter = dataProvider.get();
  }

  public static MembersInjector<LeaderChangePwActivity> create(Provider<MapPresenter> presenterProvider, Provider<UserInfoPresenter> dataProvider) {
    return new LeaderChangePwActivityMembersInjector(presenterProvider, dataProvider);
  }
}
