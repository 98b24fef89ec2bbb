/*
 * Stand-in for the TalkingData analytics SDK (not served by any registry here): no event leaves
 * the app; each call it takes is logged with android.util.Log (tag "TCAgent"), one line each, so
 * a run shows what was recorded.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map map) {
        Log.i(TAG, "onEvent " + eventId + " " + eventLabel + " " + map);
    }
}
