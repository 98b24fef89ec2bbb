/*
 * Dagger members injector that fills CreditRecordActivity's presenter field with a CreditPresenter
 * taken from the held provider on every injectMembers call.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import com.seldelin.welfare.mvp.presenter.CreditPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class CreditRecordActivityInjector implements MembersInjector<CreditRecordActivity> {
  private final Provider<CreditPresenter> presenter;

  public CreditRecordActivityInjector(Provider<CreditPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(CreditRecordActivity activity) {
    // A null activity fails fast with this NullPointerException message before the provider is
    // asked for anything.
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    activity.presenter = presenter.get();
  }

  /**
   * Static factory that just wraps the constructor.
   */
  public static MembersInjector<CreditRecordActivity> create(Provider<CreditPresenter> presenter) {
    return new CreditRecordActivityInjector(presenter);
  }
}
