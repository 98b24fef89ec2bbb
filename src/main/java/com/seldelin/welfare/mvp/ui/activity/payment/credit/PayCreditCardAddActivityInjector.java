/*
 * Dagger members injector for PayCreditCardAddActivity: each injectMembers call asks the stored
 * provider for a CreditPresenter and writes it into the activity's presenter field.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import com.seldelin.welfare.mvp.presenter.CreditPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PayCreditCardAddActivityInjector implements MembersInjector<PayCreditCardAddActivity> {
  private final Provider<CreditPresenter> presenter;

  public PayCreditCardAddActivityInjector(Provider<CreditPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PayCreditCardAddActivity activity) {
    // A null activity throws here with this message, so the provider is never queried for a null
    // target.
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    activity.presenter = presenter.get();
  }

  /**
   * Factory equivalent to calling the public constructor.
   */
  public static MembersInjector<PayCreditCardAddActivity> create(Provider<CreditPresenter> presenter) {
    return new PayCreditCardAddActivityInjector(presenter);
  }
}
