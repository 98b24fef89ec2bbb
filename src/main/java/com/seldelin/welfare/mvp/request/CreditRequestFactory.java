/*
 * Supplies CreditRequest objects through Dagger's Factory. get builds a new one around the
 * ApiService the provider returns at that moment, and the static create wraps a provider in a
 * factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditRequestFactory implements Factory<CreditRequest> {
  private final Provider<ApiService> apiProvider;

  public CreditRequestFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CreditRequest get() {
    return new CreditRequest(apiProvider.get());
  }

  public static Factory<CreditRequest> create(Provider<ApiService> apiProvider) {
    return new CreditRequestFactory(apiProvider);
  }
}
