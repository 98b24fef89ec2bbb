/*
 * Dagger module wrapping one Fragment and exposing its host Activity both as Activity and as a
 * @ForActivity Context. Each call reads getActivity() afresh, so the result is null while the
 * fragment is unattached.
 */
package com.seldelin.welfare.module;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.seldelin.welfare.di.scope.ForActivity;
import com.seldelin.welfare.di.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
 private Fragment mFragment;


  public FragmentModule(Fragment fragment) {
    mFragment = fragment;
  }

  @PerFragment
  @Provides
  public Activity  provideActivity() {
    return mFragment.getActivity();
  }

  @ForActivity
  @PerFragment
  @Provides
  public Context provideContext() {
    return mFragment.getActivity();
  }
}
