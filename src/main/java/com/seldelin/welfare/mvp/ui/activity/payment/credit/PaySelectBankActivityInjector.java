/*
 * Dagger members injector for PaySelectBankActivity: injectMembers pulls a BankListPresenter from
 * the provider and writes it into the activity's presenter field.
 */
package com.seldelin.welfare.mvp.ui.activity.payment.credit;

import com.seldelin.welfare.mvp.presenter.BankListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PaySelectBankActivityInjector implements MembersInjector<PaySelectBankActivity> {
  private final Provider<BankListPresenter> presenter;

  public PaySelectBankActivityInjector(Provider<BankListPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PaySelectBankActivity activity) {
    // A null activity stops here with a NullPointerException, before any presenter is requested.
    Objects.requireNonNull(activity, "Cannot inject members into a null reference");
    activity.presenter = presenter.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<PaySelectBankActivity> create(Provider<BankListPresenter> presenter) {
    return new PaySelectBankActivityInjector(presenter);
  }
}
