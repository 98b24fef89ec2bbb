/*
 * Supplies TradeModel to the Dagger graph. Each get() builds a new model around an ApiService
 * taken from the provider, and create wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TradeModelFactory implements Factory<TradeModel> {
  private final Provider<ApiService> serviceProvider;

  public TradeModelFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TradeModel get() {  
    return new TradeModel(serviceProvider.get());
  }

  public static Factory<TradeModel> create(Provider<ApiService> serviceProvider) {  
    return new TradeModelFactory(serviceProvider);
  }
}
