/*
 * Supplies the five presenter fields of a MainActivity for Dagger. The constructor, or the static
 * create factory, keeps one provider per presenter type. injectMembers first rejects a null
 * activity with NullPointerException, then pulls one instance from each provider and writes it
 * into a field of the activity. Whether get returns a new or a shared instance depends on the
 * providers passed in.
 */
package com.seldelin.welfare.mvp.ui.activity;

import com.seldelin.welfare.mvp.presenter.AdvPresenter2;
import com.seldelin.welfare.mvp.presenter.AdvPresenter3;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.MsgPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> homePresenterProvider;

  private final Provider<ConditionPresenter> conditionPresenterProvider;

  private final Provider<MsgPresenter> msgPresenterProvider;

  private final Provider<AdvPresenter2> advPresenter2Provider;

  private final Provider<AdvPresenter3> advPresenter3Provider;

  public MainActivityMembersInjector(Provider<HomePresenter> homePresenterProvider,
      Provider<ConditionPresenter> conditionPresenterProvider, Provider<MsgPresenter> msgPresenterProvider,
      Provider<AdvPresenter2> advPresenter2Provider, Provider<AdvPresenter3> advPresenter3Provider) {
    this.homePresenterProvider = homePresenterProvider;
    this.conditionPresenterProvider = conditionPresenterProvider;
    this.msgPresenterProvider = msgPresenterProvider;
    this.advPresenter2Provider = advPresenter2Provider;
    this.advPresenter3Provider = advPresenter3Provider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<HomePresenter> homePresenterProvider,
      Provider<ConditionPresenter> conditionPresenterProvider, Provider<MsgPresenter> msgPresenterProvider,
      Provider<AdvPresenter2> advPresenter2Provider, Provider<AdvPresenter3> advPresenter3Provider) {
    return new MainActivityMembersInjector(homePresenterProvider, conditionPresenterProvider, msgPresenterProvider,
        advPresenter2Provider, advPresenter3Provider
        );
  }

  @Override
  public void injectMembers(MainActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.homePresenter = homePresenterProvider.get();
    // Fields are matched by these assignments, not by name: the ConditionPresenter goes to
    // scanPresenter, the MsgPresenter to userPresenter, the AdvPresenter2 to advPresenter and the
    // AdvPresenter3 to messagePresenter. Changing a provider type here needs the matching field
    // type in MainActivity to change too, or this will not compile.
    instance.scanPresenter = conditionPresenterProvider.get();
    instance.userPresenter = msgPresenterProvider.get();
    instance.advPresenter = advPresenter2Provider.get();
    instance.messagePresenter = advPresenter3Provider.get();
  }
}
