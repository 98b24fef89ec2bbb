/*
 * Dagger module for app-wide bindings, built around the App object. It supplies the ApiService
 * held by the ApiClient singleton and that App's application Context, both marked @PerApp.
 */
package com.seldelin.welfare.module;

import android.content.Context;

import com.seldelin.welfare.App;
import com.seldelin.welfare.di.scope.ForApplication;
import com.seldelin.welfare.di.scope.PerApp;
import com.seldelin.welfare.net.api.ApiClient;
import com.seldelin.welfare.net.api.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private App app;

    public AppModule(App app) {
        this.app = app;
    }


    @PerApp
    @Provides
    public ApiService provideApiService() {
        return ApiClient.getInstance().getApiService();
    }

    @ForApplication
    @PerApp
    @Provides
    public Context provideAppContext() {
        return app.getApplicationContext();
    }
}
