/*
 * Dagger factory for NoticeListRequest. get() takes an ApiService from the stored provider on
 * every call and returns a new NoticeListRequest built with it, and create() just wraps the
 * provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeListRequestFactory implements Factory<NoticeListRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public NoticeListRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public NoticeListRequest get() {
    NoticeListRequest request = new NoticeListRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<NoticeListRequest> create(Provider<ApiService> apiServiceProvider) {
    return new NoticeListRequestFactory(apiServiceProvider);
  }
}
