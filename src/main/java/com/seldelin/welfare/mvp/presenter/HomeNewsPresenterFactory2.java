/*
 * Dagger factory producing HomeNewsPresenter2. It keeps a members injector and a HomeNewsRequests
 * provider, and get uses both to build each presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.HomeNewsRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeNewsPresenterFactory2 implements Factory<HomeNewsPresenter2> {
  /**
   * Applies any member injection declared on HomeNewsPresenter2 and returns the instance it was
   * given.
   */
  private final MembersInjector<HomeNewsPresenter2> membersInjector;

  /**
   * Provides the HomeNewsRequests handed to the presenter's constructor.
   */
  private final Provider<HomeNewsRequests> modelProvider;

  public HomeNewsPresenterFactory2(
      MembersInjector<HomeNewsPresenter2> membersInjector,
      Provider<HomeNewsRequests> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeNewsPresenter2 get() {  
    // A fresh HomeNewsRequests comes from the provider for every instance. Member injection
    // happens after construction.
    return MembersInjectors.injectMembers(
        membersInjector, new HomeNewsPresenter2(modelProvider.get()));
  }

  /**
   * Static creation method, the same as the constructor but typed as the Factory interface.
   */
  public static Factory<HomeNewsPresenter2> create(
      MembersInjector<HomeNewsPresenter2> membersInjector,
      Provider<HomeNewsRequests> modelProvider) {  
    return new HomeNewsPresenterFactory2(membersInjector, modelProvider);
  }
}
