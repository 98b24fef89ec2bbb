package com.seldelin.welfare.util;

import android.app.Application;
import android.view.Gravity;
import android.widget.Toast;

import com.seldelin.welfare.App;

public class ToastUtils {

    private static boolean initialized = true;

    private static void initOnce() {
        if (initialized) {
            initialized = false;
            com.hjq.toast.g.d((Application) App.getContext());
            com.hjq.toast.g.e(new com.hjq.toast.i.b_2());
            com.hjq.toast.g.g(Gravity.BOTTOM, 0, 100);
        }
    }

    public static void showLong(String msg) {
        initOnce();
        if (com.hjq.toast.g.c() != null) {
            com.hjq.toast.g.c().setDuration(Toast.LENGTH_LONG);
        }
        com.hjq.toast.g.j(msg);
    }

    public static void showShort(String msg) {
        initOnce();
        if (com.hjq.toast.g.c() != null) {
            com.hjq.toast.g.c().setDuration(Toast.LENGTH_SHORT);
        }
        com.hjq.toast.g.j(msg);
    }
}
