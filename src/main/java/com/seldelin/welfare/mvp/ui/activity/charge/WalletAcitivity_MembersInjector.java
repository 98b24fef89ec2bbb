/*
 * Stores a Provider of BillPresenter and, on each injectMembers call, assigns one get() result to
 * the target's field.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import com.seldelin.welfare.mvp.presenter.BillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for WalletAcitivity. It fills billPresenter, the presenter that
 * createPresenter hands back.
 */
public final class WalletAcitivity_MembersInjector implements MembersInjector<WalletAcitivity> {
    private final Provider<BillPresenter> provider;

    public WalletAcitivity_MembersInjector(Provider<BillPresenter> provider) {
        this.provider = provider;
    }

    /**
     * Static factory, equivalent to calling the constructor.
     */
    public static MembersInjector<WalletAcitivity> create(Provider<BillPresenter> provider) {
        return new WalletAcitivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(WalletAcitivity instance) {
        // Null is rejected with NullPointerException first, so a failed call never takes a
        // presenter from the provider.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.billPresenter = provider.get();
    }
}
