package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.ActionPresenter;
import com.seldelin.welfare.mvp.presenter.UserInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills LeaderLostPwdActivity's actionPresenter and userPresenter after the activity is
 * constructed, so both fields must stay non-private and non-final.
 */
public final class LeaderLostPwdActivityMembersInjector implements MembersInjector<LeaderLostPwdActivity> {
  private final Provider<ActionPresenter> presenterProvider;

  private final Provider<UserInfoPresenter> dataProvider;

  public LeaderLostPwdActivityMembersInjector(Provider<ActionPresenter> presenterProvider, Provider<UserInfoPresenter> dataProvider) {
    super();
    this.presenterProvider = presenterProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public void injectMembers(LeaderLostPwdActivity instance) {
    // Fails at once on null rather than later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() once per provider on each injection; whether this returns a fresh instance
    // depends on how the provider is bound.
    instance.actionPresenter = presenterProvider.get();
    instance.userPresenter = dataProvider.get();
  }

  public static MembersInjector<LeaderLostPwdActivity> create(Provider<ActionPresenter> presenterProvider, Provider<UserInfoPresenter> dataProvider) {
    return new LeaderLostPwdActivityMembersInjector(presenterProvider, dataProvider);
  }
}
