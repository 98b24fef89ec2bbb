/*
 * Gives a CreateCodeAcitivity its BillPresenter by assigning presenter from the Provider passed to
 * the constructor or to create, calling get once per injectMembers call.
 */
package com.seldelin.welfare.mvp.ui.activity.scan;

import com.seldelin.welfare.mvp.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateCodeActivity_MembersInjector implements MembersInjector<CreateCodeAcitivity> {
  private final Provider<BillPresenter> providerProvider;

  public CreateCodeActivity_MembersInjector(Provider<BillPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<CreateCodeAcitivity> create(Provider<BillPresenter> providerProvider) {
    return new CreateCodeActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(CreateCodeAcitivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so presenter must not be private and must stay visible in
    // this package.
    instance.presenter = providerProvider.get();
  }
}
