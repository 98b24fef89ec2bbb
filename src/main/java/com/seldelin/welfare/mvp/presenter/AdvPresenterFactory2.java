/*
 * Dagger factory that supplies AdvPresenter3 objects to the object graph. It stores a members
 * injector and an AdvRequest provider, and get combines the two.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.AdvRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdvPresenterFactory2 implements Factory<AdvPresenter3> {
  /**
   * Performs field and method injection on AdvPresenter3; MembersInjectors.injectMembers applies
   * it and hands back the same presenter.
   */
  private final MembersInjector<AdvPresenter3> membersInjector;

  /**
   * Source of the AdvRequest passed to the AdvPresenter3 constructor.
   */
  private final Provider<AdvRequest> modelProvider;

  public AdvPresenterFactory2(
      MembersInjector<AdvPresenter3> membersInjector,
      Provider<AdvRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public AdvPresenter3 get() {  
    // Each new instance gets its own AdvRequest from the provider. Member injection follows
    // construction.
    return MembersInjectors.injectMembers(
        membersInjector, new AdvPresenter3(modelProvider.get()));
  }

  /**
   * Static counterpart of the constructor, returning the factory as the Factory interface.
   */
  public static Factory<AdvPresenter3> create(
      MembersInjector<AdvPresenter3> membersInjector,
      Provider<AdvRequest> modelProvider) {  
    return new AdvPresenterFactory2(membersInjector, modelProvider);
  }
}
