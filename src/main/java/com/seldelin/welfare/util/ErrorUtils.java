package com.seldelin.welfare.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.seldelin.welfare.App;
import com.seldelin.welfare.util.permission.PermissionHelper;

public class ErrorUtils {

    /**
     * Called from every BaseActivity.onCreate; only the first call has an effect. It starts
     * PermissionHelper's tracking of the current activity, which permission requests made
     * without an Activity rely on, so the tracking must begin with the first screen.
     */
    public static void init() {
        PermissionHelper.getInstance();
    }

    /**
     * Whether a network connection is up (needs ACCESS_NETWORK_STATE).
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
