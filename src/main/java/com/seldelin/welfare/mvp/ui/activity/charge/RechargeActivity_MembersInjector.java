/*
 * Holds a Provider of RechargeListPresenter and assigns its result to a RechargeActivity's
 * presenter field. create and the constructor both just store the provider.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import com.seldelin.welfare.mvp.presenter.RechargeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RechargeActivity. It fills presenter with whatever the provider's
 * get() returns for each injection.
 */
public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
    private final Provider<RechargeListPresenter> provider;

    public RechargeActivity_MembersInjector(Provider<RechargeListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RechargeActivity> create(Provider<RechargeListPresenter> provider) {
        return new RechargeActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        // A null target fails here with NullPointerException, so the provider is never asked for a
        // presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
