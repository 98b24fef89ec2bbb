/*
 * Fills ScanResultActivity.presenter with an AdvPresenter taken from the stored Provider and
 * rejects a null target with a NullPointerException; create is a static shortcut for the
 * constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import com.seldelin.welfare.mvp.presenter.AdvPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanResultActivity_MembersInjector implements MembersInjector<ScanResultActivity> {
  private final Provider<AdvPresenter> presenterProvider;

  public ScanResultActivity_MembersInjector(Provider<AdvPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ScanResultActivity> create(Provider<AdvPresenter> presenterProvider) {
    return new ScanResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ScanResultActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs on each injection, so every activity receives whatever instance the Provider
    // returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
