/*
 * Dagger factory that builds a new AdvRequest on each get call, taking the ApiService from the
 * supplied provider at that moment.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AdvRequestFactory implements Factory<AdvRequest> {
  private final Provider<ApiService> constructorProvider;

  public AdvRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public AdvRequest get() {
    return new AdvRequest(constructorProvider.get());
  }

  /**
   * Only wraps the provider; no AdvRequest is built until get is called.
   */
  public static Factory<AdvRequest> create(Provider<ApiService> constructorProvider) {
    return new AdvRequestFactory(constructorProvider);
  }
}
