/*
 * Dagger members injector for SafeCenterActivity that fills two fields from two providers:
 * payPresenter from the ConditionPresenter provider and activityPresenter from the LoginPresenter
 * provider. The constructor and create both take the providers in that same order.
 */
package com.seldelin.welfare.mvp.ui.activity.setting;

import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafeCenterActivity_MembersInjector implements MembersInjector<SafeCenterActivity> {
  /**
   * Supplies the ConditionPresenter written to payPresenter.
   */
  private final Provider<ConditionPresenter> payPwdProvider;

  /**
   * Despite its name, this provider supplies the LoginPresenter stored in activityPresenter.
   */
  private final Provider<LoginPresenter> safeCenterProvider;

  public SafeCenterActivity_MembersInjector(Provider<ConditionPresenter> payPwdProvider,
      Provider<LoginPresenter> safeCenterProvider) {
    this.payPwdProvider = payPwdProvider;
    this.safeCenterProvider = safeCenterProvider;
  }

  public static MembersInjector<SafeCenterActivity> create(
      Provider<ConditionPresenter> payPwdProvider,
      Provider<LoginPresenter> safeCenterProvider) {
    return new SafeCenterActivity_MembersInjector(payPwdProvider, safeCenterProvider);
  }

  @Override
  public void injectMembers(SafeCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.payPresenter = payPwdProvider.get();
    instance.activityPresenter = safeCenterProvider.get();
  }
}
