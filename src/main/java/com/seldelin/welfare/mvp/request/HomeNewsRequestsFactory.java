/*
 * Produces HomeNewsRequests for Dagger's Factory. get pulls an ApiService from the provider on
 * every call and returns a fresh instance, while the static create only wraps the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNewsRequestsFactory implements Factory<HomeNewsRequests> {
  private final Provider<ApiService> apiProvider;

  public HomeNewsRequestsFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public HomeNewsRequests get() {
    return new HomeNewsRequests(apiProvider.get());
  }

  public static Factory<HomeNewsRequests> create(Provider<ApiService> apiProvider) {
    return new HomeNewsRequestsFactory(apiProvider);
  }
}
