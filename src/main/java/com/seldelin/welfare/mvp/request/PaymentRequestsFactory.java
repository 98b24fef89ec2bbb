package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates PaymentRequests for Dagger's Factory. get takes an ApiService from the provider and
 * builds a new instance every call, and the static create binds a provider into a factory.
 */
public final class PaymentRequestsFactory implements Factory<PaymentRequests> {
  private final Provider<ApiService> apiProvider;

  public PaymentRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentRequests get() {
    return new PaymentRequests(apiProvider.get());
  }

  public static Factory<PaymentRequests> create(Provider<ApiService> apiProvider) {
    return new PaymentRequestsFactory(apiProvider);
  }
}
