/*
 * Dagger factory for UserProfileRequest. It keeps the ApiService provider from its constructor,
 * and each get() asks that provider for a service and returns a new UserProfileRequest.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRequestFactory implements Factory<UserProfileRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public UserProfileRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public UserProfileRequest get() {
    UserProfileRequest request = new UserProfileRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<UserProfileRequest> create(Provider<ApiService> apiServiceProvider) {
    return new UserProfileRequestFactory(apiServiceProvider);
  }
}
