/*
 * Dagger factory for NoticeReadRequest. Each get() asks the stored provider for an ApiService and
 * constructs a new NoticeReadRequest, and create() wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeReadRequestFactory implements Factory<NoticeReadRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public NoticeReadRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public NoticeReadRequest get() {
    NoticeReadRequest request = new NoticeReadRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<NoticeReadRequest> create(Provider<ApiService> apiServiceProvider) {
    return new NoticeReadRequestFactory(apiServiceProvider);
  }
}
