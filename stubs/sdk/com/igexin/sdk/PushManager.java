/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): there is no
 * push server, so set-up only keeps the app's push service and intent service classes. Client ids
 * and messages reach the intent service the way the SDK's service hands them (see GTIntentService).
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private Class<?> pushServiceClass;
    private Class<? extends GTIntentService> intentServiceClass;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<?> userPushService) {
        pushServiceClass = userPushService;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> userIntentService) {
        intentServiceClass = userIntentService;
    }
}
