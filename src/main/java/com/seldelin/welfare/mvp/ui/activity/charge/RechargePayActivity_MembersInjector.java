/*
 * Holds a Provider of RechargePresenter, set through the constructor or the static create factory,
 * and copies one provider.get() result into a RechargePayActivity's presenter field per injection.
 */
package com.seldelin.welfare.mvp.ui.activity.charge;

import com.seldelin.welfare.mvp.presenter.RechargePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for RechargePayActivity. It fills presenter from the provider each time
 * injectMembers runs.
 */
public final class RechargePayActivity_MembersInjector implements MembersInjector<RechargePayActivity> {
    private final Provider<RechargePresenter> provider;

    public RechargePayActivity_MembersInjector(Provider<RechargePresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<RechargePayActivity> create(Provider<RechargePresenter> provider) {
        return new RechargePayActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(RechargePayActivity instance) {
        // Null targets are refused with NullPointerException before get() runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = provider.get();
    }
}
