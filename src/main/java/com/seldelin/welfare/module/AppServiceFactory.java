/*
 * Adapts AppModule.provideApiService() to Dagger's Factory<ApiService>. create() wraps a module,
 * and each get() calls it again without caching here, so a null result throws
 * NullPointerException.
 */
package com.seldelin.welfare.module;

import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppServiceFactory implements Factory<ApiService> {
  private final AppModule module;

  public AppServiceFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<ApiService> create(AppModule module) {
    return new AppServiceFactory(module);
  }

  @Override
  public ApiService get() {
    ApiService provided = module.provideApiService();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
