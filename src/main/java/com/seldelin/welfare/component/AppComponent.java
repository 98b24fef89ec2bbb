package com.seldelin.welfare.component;

import android.content.Context;

import com.seldelin.welfare.di.scope.ForApplication;
import com.seldelin.welfare.di.scope.PerApp;
import com.seldelin.welfare.module.AppModule;
import com.seldelin.welfare.net.api.ApiService;

import dagger.Component;

/**
 * Application-wide bindings that the activity and fragment components read: the application
 * context and the one ApiService.
 */
@PerApp
@Component(modules = AppModule.class)
public interface AppComponent {
    @ForApplication
    Context getContext();

    ApiService getApiService();
}
