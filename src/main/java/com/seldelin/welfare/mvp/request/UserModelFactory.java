/*
 * Supplies UserRequests to the Dagger graph. Each get() builds a new instance around an ApiService
 * taken from the provider, and create wraps a provider in a new factory.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserModelFactory implements Factory<UserRequests> {
  private final Provider<ApiService> serviceProvider;

  public UserModelFactory(Provider<ApiService> serviceProvider) {  
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserRequests get() {  
    return new UserRequests(serviceProvider.get());
  }

  public static Factory<UserRequests> create(Provider<ApiService> serviceProvider) {  
    return new UserModelFactory(serviceProvider);
  }
}
