/*
 * Dagger members injector for PayCreditCardConfirmActivity that assigns the activity's presenter
 * field from a CreditPresenter provider whenever injectMembers is called.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import com.seldelin.welfare.mvp.presenter.CreditPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PayCreditCardConfirmActivityInjector
    implements MembersInjector<PayCreditCardConfirmActivity> {
  private final Provider<CreditPresenter> presenter;

  public PayCreditCardConfirmActivityInjector(Provider<CreditPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PayCreditCardConfirmActivity activity) {
    // Null activities are rejected with a NullPointerException before get() runs, so no presenter
    // is requested for them.
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    activity.presenter = presenter.get();
  }

  /**
   * Static factory; it returns the same thing as the constructor.
   */
  public static MembersInjector<PayCreditCardConfirmActivity> create(
      Provider<CreditPresenter> presenter) {
    return new PayCreditCardConfirmActivityInjector(presenter);
  }
}
