/*
 * Creates ReadOnePresenter for Dagger. get() asks the provider for a NoticeReadRequest, builds a
 * new presenter with it, and then lets the members injector finish it.
 */
package com.seldelin.welfare.mvp.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.seldelin.welfare.mvp.request.NoticeReadRequest;

import javax.inject.Provider;

public final class ReadOnePresenterFactory implements Factory<ReadOnePresenter> {
  private final MembersInjector<ReadOnePresenter> membersInjector;
  private final Provider<NoticeReadRequest> provider;
  public ReadOnePresenterFactory(
          MembersInjector<ReadOnePresenter> membersInjector,
          Provider<NoticeReadRequest> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public ReadOnePresenter get() {
    // Field and method injection always runs after the constructor, so injected members are not
    // yet set while the constructor runs.
    return
            MembersInjectors.injectMembers(
                    membersInjector, new ReadOnePresenter(provider.get()));
  }

  public static Factory<ReadOnePresenter> create(
          MembersInjector<ReadOnePresenter> membersInjector,
          Provider<NoticeReadRequest> provider) {
    return new ReadOnePresenterFactory(membersInjector, provider);
  }
}
