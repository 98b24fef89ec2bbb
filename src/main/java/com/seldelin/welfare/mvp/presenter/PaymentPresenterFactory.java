/*
 * Dagger factory for PaymentPresenter. It keeps a members injector and a LifePaymentModel provider
 * and uses both in get to build the presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.LifePaymentModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter> {
  /**
   * Carries out member injection on PaymentPresenter; injectMembers returns the instance it was
   * passed.
   */
  private final MembersInjector<PaymentPresenter> membersInjector;

  /**
   * Provides the LifePaymentModel given to the presenter's constructor.
   */
  private final Provider<LifePaymentModel> modelProvider;

  public PaymentPresenterFactory(
      MembersInjector<PaymentPresenter> membersInjector,
      Provider<LifePaymentModel> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public PaymentPresenter get() {  
    // The model comes from the provider on every call. Members are injected only after
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector, new PaymentPresenter(modelProvider.get()));
  }

  /**
   * Static equivalent of the constructor, typed as Factory<PaymentPresenter>.
   */
  public static Factory<PaymentPresenter> create(
      MembersInjector<PaymentPresenter> membersInjector,
      Provider<LifePaymentModel> modelProvider) {  
    return new PaymentPresenterFactory(membersInjector, modelProvider);
  }
}
