/*
 * Dagger factory for RechargeListRequest: get constructs a fresh instance with the provider's
 * ApiService on every call, and create only wraps that provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RechargeListRequestFactory implements Factory<RechargeListRequest> {
  private final Provider<ApiService> constructorProvider;

  public RechargeListRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public RechargeListRequest get() {
    return new RechargeListRequest(constructorProvider.get());
  }

  public static Factory<RechargeListRequest> create(Provider<ApiService> constructorProvider) {
    return new RechargeListRequestFactory(constructorProvider);
  }
}
