/*
 * Dagger factory for UserAuthRequest. It stores the ApiService provider it was given, and each
 * get() asks that provider for a service and constructs a new UserAuthRequest with it.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAuthRequestFactory implements Factory<UserAuthRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public UserAuthRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public UserAuthRequest get() {
    UserAuthRequest request = new UserAuthRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<UserAuthRequest> create(Provider<ApiService> apiServiceProvider) {
    return new UserAuthRequestFactory(apiServiceProvider);
  }
}
