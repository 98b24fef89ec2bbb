package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.BindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MerchantChangePwActivity's presenter after the activity is constructed, so the field
 * must stay non-private and non-final.
 */
public final class MerchantChangePwActivityMembersInjector implements MembersInjector<MerchantChangePwActivity> {
  private final Provider<BindPresenter> presenterProvider;

  public MerchantChangePwActivityMembersInjector(Provider<BindPresenter> presenterProvider) {
    super();
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantChangePwActivity instance) {
    // Fails at once on null rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; instance sharing depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MerchantChangePwActivity> create(
      Provider<BindPresenter> presenterProvider) {
    return new MerchantChangePwActivityMembersInjector(presenterProvider);
  }
}
