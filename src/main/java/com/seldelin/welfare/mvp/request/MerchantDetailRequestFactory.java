/*
 * Dagger factory that returns a new MerchantDetailRequest from each get, built with the ApiService
 * the provider supplies; create wraps the provider and builds nothing yet.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MerchantDetailRequestFactory implements Factory<MerchantDetailRequest> {
  private final Provider<ApiService> constructorProvider;

  public MerchantDetailRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public MerchantDetailRequest get() {
    return new MerchantDetailRequest(constructorProvider.get());
  }

  public static Factory<MerchantDetailRequest> create(Provider<ApiService> constructorProvider) {
    return new MerchantDetailRequestFactory(constructorProvider);
  }
}
