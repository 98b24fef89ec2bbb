/*
 * Builds AdminPasswordRequests for Dagger's Factory interface. Each get call asks the provider for
 * an ApiService and wraps it in a new instance, and the static create returns such a factory for a
 * given provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminPasswordRequestsFactory implements Factory<AdminPasswordRequests> {
  private final Provider<ApiService> apiProvider;

  public AdminPasswordRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AdminPasswordRequests get() {
    return new AdminPasswordRequests(apiProvider.get());
  }

  public static Factory<AdminPasswordRequests> create(Provider<ApiService> apiProvider) {
    return new AdminPasswordRequestsFactory(apiProvider);
  }
}
