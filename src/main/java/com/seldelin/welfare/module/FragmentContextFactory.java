/*
 * Adapts FragmentModule.provideContext() to Dagger's Factory<Context>. Each get() re-asks the
 * module for the fragment's host Activity, so calling it while the fragment is unattached throws
 * NullPointerException.
 */
package com.seldelin.welfare.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public FragmentContextFactory(FragmentModule module) {
    this.module = module;
  }

  public static Factory<Context> create(FragmentModule module) {
    return new FragmentContextFactory(module);
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
