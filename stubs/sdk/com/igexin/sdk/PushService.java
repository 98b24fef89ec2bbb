/*
 * Stand-in for the Getui push SDK (com.igexin.sdk, not served by any registry here): the SDK's
 * long-running push service. With no push server there is nothing for it to hold open.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
