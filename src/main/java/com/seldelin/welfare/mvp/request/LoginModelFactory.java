/*
 * Supplies LoginModel to the Dagger graph. Each get() builds a new model around an ApiService
 * taken from the provider, and create wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<ApiService> serviceProvider;

  public LoginModelFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LoginModel get() {  
    return new LoginModel(serviceProvider.get());
  }

  public static Factory<LoginModel> create(Provider<ApiService> serviceProvider) {  
    return new LoginModelFactory(serviceProvider);
  }
}
