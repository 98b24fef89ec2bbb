/*
 * Dagger factory that builds a new VerificationRequest on each get, using the ApiService the
 * provider returns at that moment; create wraps the provider without building anything.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VerificationRequestFactory implements Factory<VerificationRequest> {
  private final Provider<ApiService> constructorProvider;

  public VerificationRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public VerificationRequest get() {
    return new VerificationRequest(constructorProvider.get());
  }

  public static Factory<VerificationRequest> create(Provider<ApiService> constructorProvider) {
    return new VerificationRequestFactory(constructorProvider);
  }
}
