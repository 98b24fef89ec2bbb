/*
 * Dagger members injector that sets BillFragment's billPresenter from a Provider of BillPresenter2
 * when injectMembers is called on an already built fragment.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.BillPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillFragmentMembersInjector implements MembersInjector<BillFragment> {
    private final Provider<BillPresenter2> presenterProvider;

    public BillFragmentMembersInjector(Provider<BillPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BillFragment> create(Provider<BillPresenter2> presenterProvider) {
        return new BillFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BillFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on each call, so whether the presenter is shared or new
        // depends on how that provider is bound.
        instance.billPresenter = presenterProvider.get();
    }
}
