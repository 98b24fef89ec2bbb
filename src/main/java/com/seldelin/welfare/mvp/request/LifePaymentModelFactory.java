/*
 * Supplies LifePaymentModel to the Dagger graph. Each get() pulls an ApiService from the provider
 * and builds a new model, so nothing is cached here, and create simply wraps a provider in a new
 * factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LifePaymentModelFactory implements Factory<LifePaymentModel> {
  private final Provider<ApiService> serviceProvider;

  public LifePaymentModelFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LifePaymentModel get() {  
    return new LifePaymentModel(serviceProvider.get());
  }

  public static Factory<LifePaymentModel> create(Provider<ApiService> serviceProvider) {  
    return new LifePaymentModelFactory(serviceProvider);
  }
}
