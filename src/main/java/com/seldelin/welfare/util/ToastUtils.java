/*
 * Wraps the com.hjq.toast library so callers can show long or short toasts. The library is
 * initialised lazily on the first call with a white style, bottom gravity and a 100 px offset.
 */
package com.seldelin.welfare.util;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import com.seldelin.welfare.App;

public class ToastUtils {

    /**
     * True means not yet initialised. The first initOnce call clears it, so setup runs only once.
     */
    private static boolean initialized = true;

    private static void initOnce() {
        if (initialized) {
            initialized = false;
            // The cast requires App.getContext() to return the Application instance.
            com.hjq.toast.ToastUtils.init((Application) App.getContext());
            com.hjq.toast.ToastUtils.initStyle(new com.hjq.toast.style.ToastWhiteStyle());
            com.hjq.toast.ToastUtils.setGravity(Gravity.BOTTOM, 0, 100);
        }
    }

    public static void showLong(String msg) {
        initOnce();
        // The duration is changed only when the library already has a toast object. Otherwise show
        // uses the library's default duration.
        if (com.hjq.toast.ToastUtils.getToast() != null) {
            com.hjq.toast.ToastUtils.getToast().setDuration(Toast.LENGTH_LONG);
        }
        com.hjq.toast.ToastUtils.show(msg);
    }

    public static void showShort(String msg) {
        initOnce();
        if (com.hjq.toast.ToastUtils.getToast() != null) {
            com.hjq.toast.ToastUtils.getToast().setDuration(Toast.LENGTH_SHORT);
        }
        com.hjq.toast.ToastUtils.show(msg);
    }
}
