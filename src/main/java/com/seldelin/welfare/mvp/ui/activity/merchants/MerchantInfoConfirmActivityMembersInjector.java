package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.SubmitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MerchantInfoConfirmActivity's payPresenter with a SubmitPresenter after construction, so
 * the field must stay non-private and non-final.
 */
public final class MerchantInfoConfirmActivityMembersInjector implements MembersInjector<MerchantInfoConfirmActivity> {
  private final Provider<SubmitPresenter> presenterProvider;

  public MerchantInfoConfirmActivityMembersInjector(Provider<SubmitPresenter> presenterProvider) {
    super();
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MerchantInfoConfirmActivity instance) {
    // Fails at once on null rather than later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; instance sharing depends on the provider's binding.
    instance.payPresenter = presenterProvider.get();
  }

  public static MembersInjector<MerchantInfoConfirmActivity> create(
      Provider<SubmitPresenter> presenterProvider) {
    return new MerchantInfoConfirmActivityMembersInjector(presenterProvider);
  }
}
