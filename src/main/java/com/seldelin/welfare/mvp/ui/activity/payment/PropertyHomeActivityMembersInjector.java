/*
 * Dagger members injector for PropertyHomeActivity. It holds one PaymentStatusPresenter provider,
 * reads it only inside injectMembers, and assigns one get result to propertyPresenter per call. A
 * null activity throws NullPointerException before the provider is consulted. create is a static
 * factory that does the same as calling the constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.payment;

import com.seldelin.welfare.mvp.presenter.PaymentStatusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyHomeActivityMembersInjector implements MembersInjector<PropertyHomeActivity> {
  private final Provider<PaymentStatusPresenter> presenterProvider;

  public PropertyHomeActivityMembersInjector(Provider<PaymentStatusPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PropertyHomeActivity> create(
      Provider<PaymentStatusPresenter> presenterProvider) {
    return new PropertyHomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PropertyHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.propertyPresenter = presenterProvider.get();
  }
}
