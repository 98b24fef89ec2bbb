package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Gives Dagger a Factory for VerificationRequests. Each get call pulls an ApiService from the
 * provider and constructs a new instance, and the static create wraps a provider in such a
 * factory.
 */
public final class VerificationRequestsFactory implements Factory<VerificationRequests> {
  private final Provider<ApiService> apiProvider;

  public VerificationRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public VerificationRequests get() {
    return new VerificationRequests(apiProvider.get());
  }

  public static Factory<VerificationRequests> create(Provider<ApiService> apiProvider) {
    return new VerificationRequestsFactory(apiProvider);
  }
}
