/*
 * Sets the rechargePresenter field of a ChargeNewTwoActivity from a Provider of OrderPayPresenter,
 * one get() per injectMembers call. A null target throws NullPointerException before the provider
 * is asked. create is a static factory that only wraps the constructor.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import com.seldelin.welfare.mvp.presenter.OrderPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeNewTwoActivity_MembersInjector implements MembersInjector<ChargeNewTwoActivity> {
    private final Provider<OrderPayPresenter> provider;

    public ChargeNewTwoActivity_MembersInjector(Provider<OrderPayPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<ChargeNewTwoActivity> create(Provider<OrderPayPresenter> provider) {
        return new ChargeNewTwoActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChargeNewTwoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.rechargePresenter = provider.get();
    }
}
