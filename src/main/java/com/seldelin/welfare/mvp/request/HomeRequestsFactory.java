package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates HomeRequests for Dagger's Factory. get asks the provider for an ApiService and builds a
 * new instance each time, and the static create returns a factory bound to a provider.
 */
public final class HomeRequestsFactory implements Factory<HomeRequests> {
  private final Provider<ApiService> apiProvider;

  public HomeRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeRequests get() {
    return new HomeRequests(apiProvider.get());
  }

  public static Factory<HomeRequests> create(Provider<ApiService> apiProvider) {
    return new HomeRequestsFactory(apiProvider);
  }
}
