/*
 * Dagger factory for RechargeListPresenter. It stores a members injector and a RechargeListRequest
 * provider, and get combines them to yield an injected presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.RechargeListRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeListPresenterFactory implements Factory<RechargeListPresenter> {
  /**
   * Applies member injection to RechargeListPresenter; MembersInjectors.injectMembers returns that
   * same presenter.
   */
  private final MembersInjector<RechargeListPresenter> membersInjector;

  /**
   * Source of the RechargeListRequest passed into the presenter's constructor.
   */
  private final Provider<RechargeListRequest> modelProvider;

  public RechargeListPresenterFactory(
      MembersInjector<RechargeListPresenter> membersInjector,
      Provider<RechargeListRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechargeListPresenter get() {  
    // Every construction draws its own RechargeListRequest from the provider. Member injection
    // runs on the new object.
    return MembersInjectors.injectMembers(
        membersInjector, new RechargeListPresenter(modelProvider.get()));
  }

  /**
   * Static creation method matching the constructor, returned as the Factory interface.
   */
  public static Factory<RechargeListPresenter> create(
      MembersInjector<RechargeListPresenter> membersInjector,
      Provider<RechargeListRequest> modelProvider) {  
    return new RechargeListPresenterFactory(membersInjector, modelProvider);
  }
}
