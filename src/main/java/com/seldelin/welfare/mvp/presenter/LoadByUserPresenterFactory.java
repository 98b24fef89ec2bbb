/*
 * Dagger factory for LoadByUserPresenter. It holds a members injector and a NoticeListRequest
 * provider, and get joins them to return an injected presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.NoticeListRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoadByUserPresenterFactory implements Factory<LoadByUserPresenter> {
  /**
   * Performs member injection on LoadByUserPresenter; injectMembers hands back the same object it
   * was given.
   */
  private final MembersInjector<LoadByUserPresenter> membersInjector;

  /**
   * Source of the NoticeListRequest that the presenter keeps as its model.
   */
  private final Provider<NoticeListRequest> modelProvider;

  public LoadByUserPresenterFactory(
      MembersInjector<LoadByUserPresenter> membersInjector,
      Provider<NoticeListRequest> modelProvider) {  
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoadByUserPresenter get() {  
    // The NoticeListRequest is pulled from the provider per presenter. Members are injected once
    // the object exists.
    return MembersInjectors.injectMembers(
        membersInjector, new LoadByUserPresenter(modelProvider.get()));
  }

  /**
   * Static alternative to the constructor that returns the result as Factory<LoadByUserPresenter>.
   */
  public static Factory<LoadByUserPresenter> create(
      MembersInjector<LoadByUserPresenter> membersInjector,
      Provider<NoticeListRequest> modelProvider) {  
    return new LoadByUserPresenterFactory(membersInjector, modelProvider);
  }
}
