/*
 * Exposes ActivityModule.provideContext() as Dagger's Factory<Context>. create() wraps a module,
 * and every get() calls the module again without caching, turning a null result into a
 * NullPointerException.
 */
package com.seldelin.welfare.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    this.module = module;
  }

  public static Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
