/*
 * Debug-level Log output; log turns any object, null included, into text with String.valueOf.
 */
package com.seldelin.welfare.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "welfare";

    public static void logDebug(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
