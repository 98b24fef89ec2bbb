/*
 * Dagger factory for PaymentRequest. Every get() asks the provider for an ApiService and builds a
 * new PaymentRequest, and create() wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentRequestFactory implements Factory<PaymentRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public PaymentRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public PaymentRequest get() {
    PaymentRequest request = new PaymentRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<PaymentRequest> create(Provider<ApiService> apiServiceProvider) {
    return new PaymentRequestFactory(apiServiceProvider);
  }
}
