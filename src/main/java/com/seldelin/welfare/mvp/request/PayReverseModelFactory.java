/*
 * Supplies PayReverseModel to the Dagger graph. Each get() builds a new model around an ApiService
 * taken from the provider, and create wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayReverseModelFactory implements Factory<PayReverseModel> {
  private final Provider<ApiService> serviceProvider;

  public PayReverseModelFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PayReverseModel get() {  
    return new PayReverseModel(serviceProvider.get());
  }

  public static Factory<PayReverseModel> create(Provider<ApiService> serviceProvider) {  
    return new PayReverseModelFactory(serviceProvider);
  }
}
