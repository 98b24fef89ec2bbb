/*
 * Dagger module that keeps the Activity given at construction. It offers that Activity both as
 * Activity and as a @ForActivity Context, and both methods return the same stored object.
 */
package com.seldelin.welfare.module;

import android.app.Activity;
import android.content.Context;

import com.seldelin.welfare.di.scope.ForActivity;
import com.seldelin.welfare.di.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }

    @ForActivity
    @PerActivity
    @Provides
    public Context provideContext() {
        return mActivity;
    }
}
