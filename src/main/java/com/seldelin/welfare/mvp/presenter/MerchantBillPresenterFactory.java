/*
 * Supplies MerchantBillPresenter objects to Dagger. The factory stores a members injector and a
 * TradeModel provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.TradeModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MerchantBillPresenterFactory implements Factory<MerchantBillPresenter> {
  private final MembersInjector<MerchantBillPresenter> membersInjector;

  private final Provider<TradeModel> repositoryProvider;

  public MerchantBillPresenterFactory(
      MembersInjector<MerchantBillPresenter> membersInjector, 
      Provider<TradeModel> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MerchantBillPresenter get() {
    // Each call makes a fresh presenter from the provider's TradeModel, then applies
    // membersInjector to that instance before handing it back.
    return MembersInjectors.injectMembers(membersInjector, new MerchantBillPresenter(repositoryProvider.get()));
  }

  public static Factory<MerchantBillPresenter> create(
      MembersInjector<MerchantBillPresenter> membersInjector, 
      Provider<TradeModel> repositoryProvider) {
    return new MerchantBillPresenterFactory(membersInjector, repositoryProvider);
  }
}
