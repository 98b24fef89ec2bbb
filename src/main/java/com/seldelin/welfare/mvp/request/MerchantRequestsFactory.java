/*
 * Gives Dagger a Factory for MerchantRequests. Each get call takes an ApiService from the provider
 * and constructs a new instance, and the static create wraps a provider in such a factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantRequestsFactory implements Factory<MerchantRequests> {
  private final Provider<ApiService> apiProvider;

  public MerchantRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MerchantRequests get() {
    return new MerchantRequests(apiProvider.get());
  }

  public static Factory<MerchantRequests> create(Provider<ApiService> apiProvider) {
    return new MerchantRequestsFactory(apiProvider);
  }
}
