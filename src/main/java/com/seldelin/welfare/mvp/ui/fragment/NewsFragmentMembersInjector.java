/*
 * Dagger members injector that sets NewsFragment's homeNewsPresenter from a Provider of
 * HomeNewsPresenter whenever injectMembers is called on a fragment.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.HomeNewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
    private final Provider<HomeNewsPresenter> presenterProvider;

    public NewsFragmentMembersInjector(Provider<HomeNewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsFragment> create(Provider<HomeNewsPresenter> presenterProvider) {
        return new NewsFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each call; its binding decides whether fragments share one
        // presenter.
        instance.homeNewsPresenter = presenterProvider.get();
    }
}
