/*
 * Dagger members injector that fills four presenter fields of HomeFragment, each from its own
 * Provider given to create or the constructor.
 */
package com.seldelin.welfare.mvp.ui.fragment;

import com.seldelin.welfare.mvp.presenter.AdvPresenter;
import com.seldelin.welfare.mvp.presenter.ConditionPresenter;
import com.seldelin.welfare.mvp.presenter.HomePresenter;
import com.seldelin.welfare.mvp.presenter.MessageTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<ConditionPresenter> conditionPresenterProvider;

    private final Provider<HomePresenter> homePresenterProvider;

    private final Provider<AdvPresenter> advPresenterProvider;

    private final Provider<MessageTypePresenter> messageTypePresenterProvider;

    /**
     * The four providers must be passed in this order; all have the same generic Provider shape,
     * so swapped arguments would still compile.
     */
    public HomeFragmentMembersInjector(
            Provider<ConditionPresenter> conditionPresenterProvider,
            Provider<HomePresenter> homePresenterProvider,
            Provider<AdvPresenter> advPresenterProvider,
            Provider<MessageTypePresenter> messageTypePresenterProvider) {
        this.conditionPresenterProvider = conditionPresenterProvider;
        this.homePresenterProvider = homePresenterProvider;
        this.advPresenterProvider = advPresenterProvider;
        this.messageTypePresenterProvider = messageTypePresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(
            Provider<ConditionPresenter> conditionPresenterProvider,
            Provider<HomePresenter> homePresenterProvider,
            Provider<AdvPresenter> advPresenterProvider,
            Provider<MessageTypePresenter> messageTypePresenterProvider) {
        return new HomeFragmentMembersInjector(
                conditionPresenterProvider, homePresenterProvider, advPresenterProvider, messageTypePresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // A null fragment fails before any provider is asked, so no presenter is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The pairing is fixed here: ConditionPresenter goes to payPresenter, HomePresenter to
        // homeItemPresenter, AdvPresenter to messagePresenter and MessageTypePresenter to
        // conditionPresenter, so a field's name does not tell its presenter type.
        instance.payPresenter = conditionPresenterProvider.get();
        instance.homeItemPresenter = homePresenterProvider.get();
        instance.messagePresenter = advPresenterProvider.get();
        instance.conditionPresenter = messageTypePresenterProvider.get();
    }

}
