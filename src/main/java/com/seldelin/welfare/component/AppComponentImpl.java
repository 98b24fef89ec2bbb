package com.seldelin.welfare.component;

import android.content.Context;

import com.seldelin.welfare.module.AppContextFactory;
import com.seldelin.welfare.module.AppModule;
import com.seldelin.welfare.module.AppServiceFactory;
import com.seldelin.welfare.net.api.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component built once by App.onCreate. Both bindings are @PerApp, so each provider is wrapped in
 * DoubleCheck: the first get() asks AppModule and every later one returns that same object.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<Context> contextProvider;

    private Provider<ApiService> apiServiceProvider;

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(Builder builder) {
        this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));

        this.apiServiceProvider = DoubleCheck.provider(AppServiceFactory.create(builder.appModule));
    }

    @Override
    public Context getContext() {
        return contextProvider.get();
    }

    @Override
    public ApiService getApiService() {
        return apiServiceProvider.get();
    }

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Collects the AppModule; build() refuses to run without it.
     */
    public static final class Builder {
        private AppModule appModule;

        private Builder() {}

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
