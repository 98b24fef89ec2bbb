/*
 * Dagger factory that holds an ApiService provider; each get() takes a service from it and builds
 * a new MainRequest, and create() wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRequestFactory implements Factory<MainRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public MainRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public MainRequest get() {
    MainRequest request = new MainRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<MainRequest> create(Provider<ApiService> apiServiceProvider) {
    return new MainRequestFactory(apiServiceProvider);
  }
}
