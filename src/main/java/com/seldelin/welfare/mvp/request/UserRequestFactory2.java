/*
 * Dagger factory for UserRequest2. Each get() takes an ApiService from the stored provider and
 * builds a new UserRequest2, and create() wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRequestFactory2 implements Factory<UserRequest2> {
  private final Provider<ApiService> apiServiceProvider;

  public UserRequestFactory2(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public UserRequest2 get() {
    UserRequest2 request = new UserRequest2(apiServiceProvider.get());
    return request;
  }

  public static Factory<UserRequest2> create(Provider<ApiService> apiServiceProvider) {
    return new UserRequestFactory2(apiServiceProvider);
  }
}
