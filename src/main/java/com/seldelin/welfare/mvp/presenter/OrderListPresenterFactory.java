/*
 * Dagger Factory for OrderListPresenter. get draws an OrderRequests from the provider, constructs
 * the presenter, and then applies the members injector before returning it. create wraps both
 * dependencies, and each get produces a new presenter.
 */
package com.seldelin.welfare.mvp.presenter;

import com.seldelin.welfare.mvp.request.OrderRequests;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;
  private final Provider<OrderRequests> provider;

  public OrderListPresenterFactory(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderRequests> provider) {
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public OrderListPresenter get() {
    // Member injection runs on the already constructed instance, so this order cannot be swapped.
    OrderListPresenter instance = new OrderListPresenter(provider.get());
    MembersInjectors.injectMembers(membersInjector, instance);
    return instance;
  }

  public static Factory<OrderListPresenter> create(MembersInjector<OrderListPresenter> membersInjector, Provider<OrderRequests> provider) {
    return new OrderListPresenterFactory(membersInjector, provider);
  }
}
