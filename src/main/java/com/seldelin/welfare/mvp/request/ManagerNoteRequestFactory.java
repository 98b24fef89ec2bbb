/*
 * Dagger factory for ManagerNoteRequest. It keeps the ApiService provider given at construction,
 * and each get() asks that provider for a service and builds a new ManagerNoteRequest with it.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerNoteRequestFactory implements Factory<ManagerNoteRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public ManagerNoteRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ManagerNoteRequest get() {
    ManagerNoteRequest request = new ManagerNoteRequest(apiServiceProvider.get());
    return request;
  }

  public static Factory<ManagerNoteRequest> create(Provider<ApiService> apiServiceProvider) {
    return new ManagerNoteRequestFactory(apiServiceProvider);
  }
}
