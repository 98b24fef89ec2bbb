package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserRequests for Dagger's Factory. get asks the provider for an ApiService and returns a
 * new instance, and the static create returns a factory for that provider.
 */
public final class UserRequestsFactory implements Factory<UserRequests> {
  private final Provider<ApiService> apiProvider;

  public UserRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRequests get() {
    return new UserRequests(apiProvider.get());
  }

  public static Factory<UserRequests> create(Provider<ApiService> apiProvider) {
    return new UserRequestsFactory(apiProvider);
  }
}
