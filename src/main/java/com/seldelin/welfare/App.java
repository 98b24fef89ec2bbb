package com.seldelin.welfare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.igexin.sdk.PushManager;
import com.seldelin.welfare.component.AppComponent;
import com.seldelin.welfare.component.AppComponentImpl;
import com.seldelin.welfare.module.AppModule;
import com.seldelin.welfare.mvp.bean.LocationPoint;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.service.DemoIntentService;
import com.seldelin.welfare.service.DemoPushService;
import com.seldelin.welfare.util.UserSession;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TCAgent;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The application: holds the app component, the stack of screens that registered themselves, the
 * speech engine for payment announcements and the last known location.
 */
public class App extends Application {
    private static App instance;

    /**
     * Last location written by the tab screen; null until one arrives.
     */
    public static LocationPoint defaultLocation;

    private static TextToSpeech textToSpeech;

    private AppComponent appComponent;

    private final List<Activity> activities = new LinkedList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * The application itself (callers cast it to Application).
     */
    public static Context getContext() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered screen, the calling one included when it registered itself.
     */
    public void finishAllActivities() {
        for (Activity activity : new LinkedList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Third-party SDK set-up; runs only once the user has agreed to the privacy terms (splash).
     */
    public static void initOtherSdk() {
        PushManager.getInstance().initialize(instance, DemoPushService.class);
        PushManager.getInstance().registerPushIntentService(instance, DemoIntentService.class);

        IWXAPI wxApi = WXAPIFactory.createWXAPI(instance, ApiConfig.wxAppId, false);
        wxApi.registerApp(ApiConfig.wxAppId);

        TCAgent.init(instance, instance.getString(R.string.talkingdata_app_id), instance.getString(R.string.talkingdata_channel));
    }

    /**
     * Starts the speech engine for payment announcements (merchant home).
     */
    public static void initTts() {
        if (textToSpeech != null) {
            return;
        }
        textToSpeech = new TextToSpeech(instance, status -> {
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.CHINA);
            }
        });
    }

    /**
     * Speaks the text unless the voice is switched off in the settings.
     */
    public static void speak(String text) {
        if (UserSession.isNoVoice()) {
            return;
        }
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(instance, status -> {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.CHINA);
                    textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
                }
            });
            return;
        }
        textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
    }
}
