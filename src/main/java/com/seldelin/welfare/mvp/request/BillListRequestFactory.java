/*
 * Dagger factory that turns an ApiService provider into BillListRequest objects; get() asks the
 * provider for a service on each call and wraps it in a new request.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillListRequestFactory implements Factory<BillListRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public BillListRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Nothing is cached, so every call returns a distinct BillListRequest.
   */
  @Override public BillListRequest get() {
    BillListRequest request = new BillListRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<BillListRequest> create(Provider<ApiService> apiServiceProvider) {
    return new BillListRequestFactory(apiServiceProvider);
  }
}
