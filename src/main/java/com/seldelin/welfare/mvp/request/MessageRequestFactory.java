/*
 * Supplies MessageRequest objects through Dagger's Factory. get builds a new one from the
 * provider's current ApiService, and the static create only wraps the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRequestFactory implements Factory<MessageRequest> {
  private final Provider<ApiService> apiProvider;

  public MessageRequestFactory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MessageRequest get() {
    return new MessageRequest(apiProvider.get());
  }

  public static Factory<MessageRequest> create(Provider<ApiService> apiProvider) {
    return new MessageRequestFactory(apiProvider);
  }
}
