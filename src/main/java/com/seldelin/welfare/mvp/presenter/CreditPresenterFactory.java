/*
 * Dagger factory for CreditPresenter. It holds a members injector and a CreditRequest provider and
 * pairs them in get to produce a ready presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.CreditRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreditPresenterFactory implements Factory<CreditPresenter> {
  /**
   * Fills injected fields and methods of CreditPresenter; injectMembers returns the instance it
   * was given.
   */
  private final MembersInjector<CreditPresenter> membersInjector;

  /**
   * Supplies the CreditRequest that becomes the presenter's model.
   */
  private final Provider<CreditRequest> modelProvider;

  public CreditPresenterFactory(
      MembersInjector<CreditPresenter> membersInjector,
      Provider<CreditRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public CreditPresenter get() {  
    // A fresh CreditRequest comes from the provider for each instance. Member injection then runs
    // on the constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new CreditPresenter(modelProvider.get()));
  }

  /**
   * Static builder that returns the same factory, typed as Factory<CreditPresenter>.
   */
  public static Factory<CreditPresenter> create(
      MembersInjector<CreditPresenter> membersInjector,
      Provider<CreditRequest> modelProvider) {  
    return new CreditPresenterFactory(membersInjector, modelProvider);
  }
}
