/*
 * Dagger factory whose get builds a new RechargeRequest from the provider's ApiService each time;
 * create just stores the provider.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RechargeRequestFactory implements Factory<RechargeRequest> {
  private final Provider<ApiService> constructorProvider;

  public RechargeRequestFactory(Provider<ApiService> constructorProvider) {
    this.constructorProvider = constructorProvider;
  }

  @Override
  public RechargeRequest get() {
    return new RechargeRequest(constructorProvider.get());
  }

  public static Factory<RechargeRequest> create(Provider<ApiService> constructorProvider) {
    return new RechargeRequestFactory(constructorProvider);
  }
}
