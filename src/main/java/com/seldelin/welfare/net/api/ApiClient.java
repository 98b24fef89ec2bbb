/*
 * Builds one process-wide Retrofit proxy for ApiService over a shared OkHttp client. The client
 * has a 100 MB disk cache, 40-second timeouts, a cache-rewriting interceptor and a request logger.
 * getInstance lazily creates the singleton, and its constructor calls createHttpClient, which
 * builds the static OkHttpClient once. When ApiConfig.debugMode is set, TLS trust is limited to
 * the two certificates bundled as raw resources, loaded through SslUtils. App.getContext must
 * already return a context before the first getInstance call, because the cache directory and
 * certificate resources are read from it.
 */
package com.seldelin.welfare.net.api;

import com.seldelin.welfare.App;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.mvp.bean.event.NoNet;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.ErrorUtils;
import com.seldelin.welfare.util.Logger;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class ApiClient {
    /**
     * This base URL has no path, so both the "/api" endpoints and the relative "app/..." endpoints
     * in ApiService resolve against the host root.
     */
    public static final String BASE_URL = "https://app2.service.example";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ApiClient instance;
    /**
     * Static and volatile so that every Retrofit proxy built here shares one client, and with it
     * one cache, one connection pool and one set of interceptors.
     */
    private static volatile OkHttpClient httpClient;
    private ApiService apiService;

    private ApiClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The unsynchronized first read keeps the common path lock-free. The second check inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class){
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    private OkHttpClient createHttpClient(){
        if (httpClient == null) {
            synchronized (ApiClient.class) {
                // The size 1024 * 1024 * 100 is 104,857,600 bytes, stored under "HttpCache" in the
                // app cache directory.
                Cache cache = new Cache(new File(App.getContext().getCacheDir(), "HttpCache"), 1024 * 1024 * 100);
                if (httpClient == null) {
                    OkHttpClient.Builder siteStoreClientBuilder = new OkHttpClient.Builder()
                            .cache(cache)
                            .connectTimeout(40, TimeUnit.SECONDS)
                            .readTimeout(40, TimeUnit.SECONDS)
                            .writeTimeout(40, TimeUnit.SECONDS);

                    /**
                     * 额外添加应用内的拦截器，例如自定义处理request，response或者打印日志等
                     * 注意和网络拦截器区分开来咯
                     */
                    siteStoreClientBuilder
                            .addInterceptor(cacheInterceptor)
                    /**
                     * 添加网络拦截器，用来实现缓存，添加在这里而不用在应用内拦截器
                     * 是因为某些情况下网络不可访问或者其他原因直接从OKHttp缓存中读取内容
                     * 并不会发起真正的网络请求，网络拦截器在这种情况下则不会被调用到
                     */
                            .addNetworkInterceptor(cacheInterceptor);

                    // Added after cacheInterceptor, so as an application interceptor it sees the
                    // request as that interceptor passed it on. loggable(false) switches its
                    // output off.
                    LoggingInterceptor.Builder logInterceptor = new LoggingInterceptor.Builder();
                    logInterceptor.loggable(false);
                    logInterceptor.setLevel(Level.BODY);
                    logInterceptor.log(5);
                    logInterceptor.request("HTTPReq--");
                    logInterceptor.response("HTTPRes--");
                    logInterceptor.addHeader("version", RequestSigner.VERSION);
                    siteStoreClientBuilder.addInterceptor(logInterceptor.build());


                    // OkHttp's sslSocketFactory(factory, trustManager) needs both parts. If the
                    // bundled certificates fail to load, the trust manager is null, the call is
                    // skipped and the platform's default TLS setup stays in place.
                    if (ApiConfig.debugMode) {
                        X509TrustManager trustManager = createBundledTrustManager();
                        if (trustManager != null) {
                            siteStoreClientBuilder
                                    .sslSocketFactory(SslUtils.createSocketFactory(App.getContext()), trustManager);
                        }
                        httpClient = siteStoreClientBuilder
                                .build();
                    } else {
                        httpClient = siteStoreClientBuilder
                                .build();
                    }
                }
            }
        }

        return httpClient;
    }

    /**
     * Returns the first X509TrustManager built from the two bundled certificates. It returns null
     * when SslUtils returns no managers, which happens on any loading error. The streams opened
     * here are closed by createTrustManagers.
     */
    private static X509TrustManager createBundledTrustManager() {
        TrustManager[] trustManagers = SslUtils.createTrustManagers(
                App.getContext().getResources().openRawResource(SslUtils.appCertResId),
                App.getContext().getResources().openRawResource(SslUtils.merchantCertResId));
        if (trustManagers != null) {
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        }
        return null;
    }

    /**
     * Registered as both an application and a network interceptor. Offline, each request is forced
     * to only-if-cached with a max-stale of 60*60*24*2 = 172,800 seconds (two days), so OkHttp
     * serves a cached copy up to two days stale without touching the network. It also posts a
     * NoNet event on RxBus for listeners.
     */
    private final Interceptor cacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            if (!ErrorUtils.isNetworkAvailable()){
                request = request.newBuilder()
                        .cacheControl(new CacheControl.Builder()
                                .onlyIfCached()
                                .maxStale(60 * 60 * 24 * 2, TimeUnit.SECONDS)
                                .build())
                        .build();
                RxBus.getInstance().post(new NoNet());
                Logger.logDebug("No Network");
            }
            // Connectivity is checked again after proceeding, so the response branch can differ
            // from the request branch if the network changes during the call.
            Response originalResponse = chain.proceed(request);
            // The response's own caching headers are replaced by the request's Cache-Control.
            // Because this also runs as a network interceptor, the rewrite happens before OkHttp
            // writes the response to its cache.
            if (ErrorUtils.isNetworkAvailable()) {
                String cacheControl = request.cacheControl().toString();
                //有网络的时候读接口上的@Headers里的配置，你可以在这里进行统一的设置
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                // Same two-day window as the request side: 172,800 seconds.
                int maxStale = 60 * 60 * 24 * 2;
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, only-if-cached, max-stale="+maxStale)
                        .build();
            }
        }
    };

    /**
     * Returns the proxy created once in the constructor.
     */
    public ApiService getApiService() {
        return apiService;
    }
}
