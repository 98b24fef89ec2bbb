/*
 * Dagger factory for RechargePresenter. It holds a members injector and a RechargeRequest provider
 * and pairs them in get to return an injected presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.RechargeRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenterFactory implements Factory<RechargePresenter> {
  /**
   * Performs member injection on RechargePresenter; injectMembers hands back the same instance.
   */
  private final MembersInjector<RechargePresenter> membersInjector;

  /**
   * Supplies the RechargeRequest used as the presenter's model.
   */
  private final Provider<RechargeRequest> modelProvider;

  public RechargePresenterFactory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public RechargePresenter get() {  
    // The RechargeRequest is obtained from the provider for each construction. Members are
    // injected afterwards.
    return MembersInjectors.injectMembers(
        membersInjector, new RechargePresenter(modelProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returned as Factory<RechargePresenter>.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RechargeRequest> modelProvider) {  
    return new RechargePresenterFactory(membersInjector, modelProvider);
  }
}
