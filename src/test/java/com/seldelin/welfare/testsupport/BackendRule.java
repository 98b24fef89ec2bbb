package com.seldelin.welfare.testsupport;

import android.util.SparseArray;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.seldelin.welfare.App;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.mvp.ui.fragment.FragmentFactory;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.net.api.ApiClient;
import com.seldelin.welfare.service.socket.ServiceManager;
import com.seldelin.welfare.util.LocationHelper2;
import com.seldelin.welfare.util.RxBus;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.util.ToastUtils;
import com.seldelin.welfare.util.UiUtils;
import com.seldelin.welfare.util.permission.PermissionHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import okhttp3.OkHttpClient;
import rx.schedulers.Schedulers;

/**
 * Starts the backend stand-in once per JVM and resets it from its data file before each test:
 * {@code @Rule public BackendRule backend = new BackendRule();}
 * Each test also starts as a new process of the app does (see {@link #freshProcess()}).
 */
public class BackendRule extends ExternalResource {
    @Override
    protected void before() {
        Backend.start();
        Backend.reset();
        freshProcess();
    }

    /**
     * The test's requests end inside it (their answers are dropped with its main looper), so none
     * reaches the backend after its reset or the next test's screens.
     */
    @Override
    protected void after() {
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "httpClient");
        long end = System.currentTimeMillis() + 10000;
        long quietSince = System.currentTimeMillis();
        while (client != null && System.currentTimeMillis() < end) {
            if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 50) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Robolectric gives each test a new application but keeps loaded classes: the static fields
     * (app singletons, caches, libraries' process state) go back to what a new process has.
     */
    private static void freshProcess() {
        ReflectionHelpers.setStaticField(SharedPrefs.class, "instance", ReflectionHelpers.callConstructor(SharedPrefs.class));
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
        ReflectionHelpers.setStaticField(PermissionHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(LocationHelper2.class, "instance", null);
        ReflectionHelpers.setStaticField(ServiceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        ReflectionHelpers.setStaticField(ApiClient.class, "httpClient", null);
        ReflectionHelpers.setStaticField(FragmentFactory.class, "fragmentCache", new SparseArray<>());
        ReflectionHelpers.setStaticField(ToastUtils.class, "initialized", true);
        ReflectionHelpers.setStaticField(com.hjq.toast.ToastUtils.class, "sToast", null);
        ReflectionHelpers.setStaticField(com.hjq.toast.ToastUtils.class, "sStyle", null);
        ReflectionHelpers.setStaticField(App.class, "textToSpeech", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        App.defaultLocation = null;
        ApiConfig.nearbyUrl = null;
        ScanResultActivity.currentOrderId = null;
        UiUtils.currentDialog = null;
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        Schedulers.reset();   // the old process's timers and worker threads end with it
    }
}
