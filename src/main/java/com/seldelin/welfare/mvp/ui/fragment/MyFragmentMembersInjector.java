/*
 * Dagger members injector that sets MyFragment's userPresenter from a Provider of UserPresenter2
 * whenever injectMembers is called on a fragment.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.UserPresenter2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentMembersInjector implements MembersInjector<MyFragment> {
    private final Provider<UserPresenter2> presenterProvider;

    public MyFragmentMembersInjector(Provider<UserPresenter2> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFragment> create(Provider<UserPresenter2> presenterProvider) {
        return new MyFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on each call; its binding decides whether fragments share one
        // presenter.
        instance.userPresenter = presenterProvider.get();
    }
}
