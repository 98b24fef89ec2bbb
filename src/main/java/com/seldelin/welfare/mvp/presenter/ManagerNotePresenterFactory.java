/*
 * Dagger factory for ManagerNotePresenter. It stores a members injector and a ManagerNoteRequest
 * provider and combines them in get.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.ManagerNoteRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManagerNotePresenterFactory implements Factory<ManagerNotePresenter> {
  /**
   * Applies member injection to each ManagerNotePresenter; injectMembers returns the same instance
   * it was given.
   */
  private final MembersInjector<ManagerNotePresenter> membersInjector;

  /**
   * Yields the ManagerNoteRequest passed to the presenter's constructor.
   */
  private final Provider<ManagerNoteRequest> modelProvider;

  public ManagerNotePresenterFactory(
      MembersInjector<ManagerNotePresenter> membersInjector,
      Provider<ManagerNoteRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ManagerNotePresenter get() {  
    // The constructor receives its ManagerNoteRequest first. Member injection is applied
    // afterwards to the finished object.
    return MembersInjectors.injectMembers(
        membersInjector, new ManagerNotePresenter(modelProvider.get()));
  }

  /**
   * Static counterpart of the constructor that exposes the result through the Factory interface.
   */
  public static Factory<ManagerNotePresenter> create(
      MembersInjector<ManagerNotePresenter> membersInjector,
      Provider<ManagerNoteRequest> modelProvider) {  
    return new ManagerNotePresenterFactory(membersInjector, modelProvider);
  }
}
