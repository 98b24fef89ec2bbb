/*
 * Gives OrderTypeListActivity its presenter field, an OrderListPresenter, by reading a Provider
 * kept since create or the constructor, following Dagger's MembersInjector contract.
 */
package com.seldelin.welfare.mvp.ui.activity.user;

import com.seldelin.welfare.mvp.presenter.OrderListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class OrderTypeListActivity_MembersInjector implements MembersInjector<OrderTypeListActivity> {
    private final Provider<OrderListPresenter> provider;

    public OrderTypeListActivity_MembersInjector(Provider<OrderListPresenter> provider) {
        this.provider = provider;
    }

    public static MembersInjector<OrderTypeListActivity> create(Provider<OrderListPresenter> provider) {
        return new OrderTypeListActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OrderTypeListActivity orderTypeListActivity) {
        // Null targets are rejected with this message before the provider is touched. Repeated
        // calls overwrite the field with the latest value get returns.
        Objects.requireNonNull(orderTypeListActivity, "Cannot inject members into a null reference");
        orderTypeListActivity.presenter = this.provider.get();
    }
}
