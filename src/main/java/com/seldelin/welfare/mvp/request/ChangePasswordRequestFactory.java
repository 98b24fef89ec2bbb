/*
 * Dagger factory for ChangePasswordRequest: each get builds a new instance from the provider's
 * current ApiService, and the static create just stores the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ChangePasswordRequestFactory implements Factory<ChangePasswordRequest> {
  private final Provider<ApiService> constructorProvider;

  public ChangePasswordRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public ChangePasswordRequest get() {
    return new ChangePasswordRequest(constructorProvider.get());
  }

  public static Factory<ChangePasswordRequest> create(Provider<ApiService> constructorProvider) {
    return new ChangePasswordRequestFactory(constructorProvider);
  }
}
