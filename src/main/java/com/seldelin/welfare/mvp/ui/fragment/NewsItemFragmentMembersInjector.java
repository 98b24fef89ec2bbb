/*
 * Dagger members injector for NewsItemFragment; it takes a HomeNewsPresenter2 provider rather than
 * the HomeNewsPresenter used by NewsFragment's injector, though both fill a field named
 * homeNewsPresenter.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies NewsItemFragment with its homeNewsPresenter field from the provider at injection time.
 */
public final class NewsItemFragmentMembersInjector implements MembersInjector<NewsItemFragment> {
    private final Provider<HomeNewsPresenter2> presenterProvider;

    public NewsItemFragmentMembersInjector(Provider<HomeNewsPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsItemFragment> create(Provider<HomeNewsPresenter2> presenterProvider) {
        return new NewsItemFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsItemFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A null fragment fails before the provider is asked; otherwise one get() per injection.
        instance.homeNewsPresenter = presenterProvider.get();
    }
}
