package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.MerchantBillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MerchantInfoActivity's presenter after the activity is constructed, so the
 * field must stay non-private and non-final.
 */
public final class MerchantInfoActivityMembersInjector implements MembersInjector<MerchantInfoActivity> {
  private final Provider<MerchantBillPresenter> presenterProvider;

  public MerchantInfoActivityMembersInjector(Provider<MerchantBillPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantInfoActivity> create(Provider<MerchantBillPresenter> presenterProvider) {
    return new MerchantInfoActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantInfoActivity instance) {
    // Fails at once on null rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; instance sharing depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}
