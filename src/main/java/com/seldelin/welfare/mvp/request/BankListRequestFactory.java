/*
 * Dagger factory for BankListRequest: get creates a fresh instance per call with whatever
 * ApiService the provider returns, and create only wraps the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BankListRequestFactory implements Factory<BankListRequest> {
  private final Provider<ApiService> constructorProvider;

  public BankListRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public BankListRequest get() {
    // The provider is asked on each get, so whether instances share one ApiService depends on that
    // provider.
    return new BankListRequest(constructorProvider.get());
  }

  public static Factory<BankListRequest> create(Provider<ApiService> constructorProvider) {
    return new BankListRequestFactory(constructorProvider);
  }
}
