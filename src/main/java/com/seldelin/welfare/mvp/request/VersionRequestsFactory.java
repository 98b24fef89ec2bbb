package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates VersionRequests for Dagger's Factory. get takes the provider's ApiService and builds a
 * new instance on every call, and the static create binds a provider into a factory.
 */
public final class VersionRequestsFactory implements Factory<VersionRequests> {
  private final Provider<ApiService> apiProvider;

  public VersionRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VersionRequests get() {
    return new VersionRequests(apiProvider.get());
  }

  public static Factory<VersionRequests> create(Provider<ApiService> apiProvider) {
    return new VersionRequestsFactory(apiProvider);
  }
}
