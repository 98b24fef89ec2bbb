/*
 * Adapts AppModule.provideAppContext() to Dagger's Factory<Context>. create() wraps a module, and
 * each get() asks the module afresh, throwing NullPointerException rather than returning null.
 */
package com.seldelin.welfare.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }

  @Override
  public Context get() {
    Context provided = module.provideAppContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
