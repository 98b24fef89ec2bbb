/*
 * Assigns TravelFragment.strPresenter from the Provider supplied at construction. The static
 * create method is a shorthand for the constructor.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.StrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills strPresenter. Each injection calls provider.get() again, so whether instances are shared
 * depends on the provider.
 */
public final class TravelFragment_MembersInjector implements MembersInjector<TravelFragment> {
    private final Provider<StrPresenter> provider;

    public TravelFragment_MembersInjector(
            Provider<StrPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<TravelFragment> create(
            Provider<StrPresenter> provider) {
        return new TravelFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(TravelFragment instance) {
        // A null instance fails immediately with a clear message instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.strPresenter = provider.get();
    }
}
