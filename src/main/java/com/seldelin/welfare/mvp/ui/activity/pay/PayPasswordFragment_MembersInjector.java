/*
 * Assigns PayPresenter to PayPasswordFragment's @Inject field from a Dagger provider, throwing
 * NullPointerException for a null instance.
 */
package com.seldelin.welfare.mvp.ui.activity.pay;

import com.seldelin.welfare.mvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPasswordFragment_MembersInjector implements MembersInjector<PayPasswordFragment> {
    private final Provider<PayPresenter> presenterProvider;

    public PayPasswordFragment_MembersInjector(Provider<PayPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PayPasswordFragment> create(Provider<PayPresenter> presenterProvider) {
        return new PayPasswordFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PayPasswordFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called once per injectMembers call; the provider's scope decides whether
        // fragments share one presenter.
        instance.presenter = presenterProvider.get();
    }
}
