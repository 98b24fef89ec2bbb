/*
 * Stand-in for the TalkingData analytics SDK (not served by any registry here): it takes the calls
 * the app makes and records nothing, so no event leaves the app.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.Map;

public class TCAgent {

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map map) {
    }
}
