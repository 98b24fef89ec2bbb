/*
 * Supplies SubmitPresenter objects to Dagger. The factory stores a members injector and a
 * PayReverseModel provider, and create is a static shortcut for the constructor.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.PayReverseModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
  private final MembersInjector<SubmitPresenter> membersInjector;

  private final Provider<PayReverseModel> repositoryProvider;

  public SubmitPresenterFactory(
      MembersInjector<SubmitPresenter> membersInjector, 
      Provider<PayReverseModel> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubmitPresenter get() {
    // Each call builds a separate presenter around the provider's PayReverseModel and runs
    // membersInjector on it before returning it.
    return MembersInjectors.injectMembers(membersInjector, new SubmitPresenter(repositoryProvider.get()));
  }

  public static Factory<SubmitPresenter> create(
      MembersInjector<SubmitPresenter> membersInjector, 
      Provider<PayReverseModel> repositoryProvider) {
    return new SubmitPresenterFactory(membersInjector, repositoryProvider);
  }
}
