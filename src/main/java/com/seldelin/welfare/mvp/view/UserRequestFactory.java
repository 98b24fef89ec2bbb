/*
 * Dagger factory that builds a new UserRequest on each get(), taking an ApiService from the
 * provider at that moment.
 */
package com.seldelin.welfare.mvp.view;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRequestFactory implements Factory<UserRequest> {
  private final Provider<ApiService> provider;
  
  public UserRequestFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }
  
  public static Factory<UserRequest> create(Provider<ApiService> provider) {
    return new UserRequestFactory(provider);
  }
  
  @Override
  public UserRequest get() {
    // Nothing is cached here, so two get() calls return two separate UserRequest objects.
    return new UserRequest(this.provider.get());
  }
}
