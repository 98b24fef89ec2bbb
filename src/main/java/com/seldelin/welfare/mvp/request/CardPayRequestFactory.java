package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() yields a new CardPayRequest, with ApiService resolved from the provider at that moment.
 */
public final class CardPayRequestFactory implements Factory<CardPayRequest> {
  private final Provider<ApiService> apiServiceProvider;

  public CardPayRequestFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CardPayRequest get() {
    return new CardPayRequest(apiServiceProvider.get());
  }

  public static Factory<CardPayRequest> create(Provider<ApiService> apiServiceProvider) {
    return new CardPayRequestFactory(apiServiceProvider);
  }
}
