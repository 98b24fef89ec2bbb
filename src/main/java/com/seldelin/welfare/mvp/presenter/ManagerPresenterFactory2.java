/*
 * Dagger factory for ManagerPresenter2. It holds a members injector and a UserRequest provider,
 * and get joins them into an injected presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.UserRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManagerPresenterFactory2 implements Factory<ManagerPresenter2> {
  /**
   * Performs member injection on ManagerPresenter2; MembersInjectors.injectMembers hands back the
   * same object.
   */
  private final MembersInjector<ManagerPresenter2> membersInjector;

  /**
   * Supplies the UserRequest used for both the delete and the load calls.
   */
  private final Provider<UserRequest> modelProvider;

  public ManagerPresenterFactory2(
      MembersInjector<ManagerPresenter2> membersInjector,
      Provider<UserRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ManagerPresenter2 get() {  
    // A UserRequest is taken from the provider per instance. Member injection runs on the built
    // presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new ManagerPresenter2(modelProvider.get()));
  }

  /**
   * Static creation method equal to the constructor, returned as Factory<ManagerPresenter2>.
   */
  public static Factory<ManagerPresenter2> create(
      MembersInjector<ManagerPresenter2> membersInjector,
      Provider<UserRequest> modelProvider) {  
    return new ManagerPresenterFactory2(membersInjector, modelProvider);
  }
}
