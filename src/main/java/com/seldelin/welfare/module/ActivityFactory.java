/*
 * Adapts ActivityModule.provideActivity() to Dagger's Factory<Activity>. create() wraps a module,
 * and each get() re-calls that method without caching, rejecting a null Activity with
 * NullPointerException.
 */
package com.seldelin.welfare.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
