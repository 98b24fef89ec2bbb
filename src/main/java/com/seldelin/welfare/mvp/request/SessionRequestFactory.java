package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies SessionRequest objects through Dagger's Factory. get constructs a new one from the
 * ApiService the provider returns, and the static create wraps a provider.
 */
public final class SessionRequestFactory implements Factory<SessionRequest> {
  private final Provider<ApiService> apiProvider;

  public SessionRequestFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SessionRequest get() {
    return new SessionRequest(apiProvider.get());
  }

  public static Factory<SessionRequest> create(Provider<ApiService> apiProvider) {
    return new SessionRequestFactory(apiProvider);
  }
}
