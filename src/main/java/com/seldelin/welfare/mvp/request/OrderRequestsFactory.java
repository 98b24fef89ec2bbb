package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderRequests for Dagger's Factory. get asks the provider for an ApiService and returns a
 * new instance around it, and the static create returns a factory for a provider.
 */
public final class OrderRequestsFactory implements Factory<OrderRequests> {
  private final Provider<ApiService> apiProvider;

  public OrderRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OrderRequests get() {
    return new OrderRequests(apiProvider.get());
  }

  public static Factory<OrderRequests> create(Provider<ApiService> apiProvider) {
    return new OrderRequestsFactory(apiProvider);
  }
}
