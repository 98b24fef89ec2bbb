/*
 * Dagger members injector that sets PayCreditResultActivity's presenter field to an AdvPresenter
 * from the stored provider on each injectMembers call.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import com.seldelin.welfare.mvp.presenter.AdvPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PayCreditResultActivityInjector implements MembersInjector<PayCreditResultActivity> {
  private final Provider<AdvPresenter> presenter;

  public PayCreditResultActivityInjector(Provider<AdvPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PayCreditResultActivity activity) {
    // Throws with this message on a null activity, before the provider is consulted.
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    activity.presenter = presenter.get();
  }

  /**
   * Static factory wrapping the constructor.
   */
  public static MembersInjector<PayCreditResultActivity> create(Provider<AdvPresenter> presenter) {
    return new PayCreditResultActivityInjector(presenter);
  }
}
