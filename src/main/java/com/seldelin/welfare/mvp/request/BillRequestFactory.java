/*
 * Dagger factory that makes a new BillRequest on every get, passing in the ApiService the provider
 * yields; create simply wraps a provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BillRequestFactory implements Factory<BillRequest> {
  private final Provider<ApiService> constructorProvider;

  public BillRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public BillRequest get() {
    return new BillRequest(constructorProvider.get());
  }

  public static Factory<BillRequest> create(Provider<ApiService> constructorProvider) {
    return new BillRequestFactory(constructorProvider);
  }
}
