/*
 * Gives MerchantManagerNote its ManagerNotePresenter. The factory method and constructor keep the
 * provider. injectMembers throws NullPointerException for a null target, otherwise it stores
 * provider.get() in the target's presenter field, overwriting whatever an earlier injection left
 * there.
 */
package com.seldelin.welfare.mvp.ui.activity.merchants;

import com.seldelin.welfare.mvp.presenter.ManagerNotePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantManagerNoteMembersInjector implements MembersInjector<MerchantManagerNote> {
  private final Provider<ManagerNotePresenter> presenterProvider;

  public MerchantManagerNoteMembersInjector(Provider<ManagerNotePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantManagerNote> create(
      Provider<ManagerNotePresenter> presenterProvider) {
    return new MerchantManagerNoteMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MerchantManagerNote instance) {
    // A null target is refused before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
