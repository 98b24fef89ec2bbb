/*
 * Adapts FragmentModule.provideActivity() to Dagger's Factory<Activity>. Because that method
 * returns the fragment's getActivity(), a get() made while the fragment has no host Activity
 * throws NullPointerException here.
 */
package com.seldelin.welfare.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentActivityFactory(FragmentModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentActivityFactory(module);
  }

  @Override
  public Activity get() {
    Activity provided = module.provideActivity();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
