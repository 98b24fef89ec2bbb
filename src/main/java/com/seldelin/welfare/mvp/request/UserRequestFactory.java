/*
 * Dagger factory for UserRequest: every get returns a new instance holding the provider's
 * ApiService, and create only wraps the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UserRequestFactory implements Factory<UserRequest> {
  private final Provider<ApiService> constructorProvider;

  public UserRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public UserRequest get() {
    return new UserRequest(constructorProvider.get());
  }

  public static Factory<UserRequest> create(Provider<ApiService> constructorProvider) {
    return new UserRequestFactory(constructorProvider);
  }
}
