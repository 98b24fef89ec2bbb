package com.seldelin.welfare.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Window brightness of one screen (the pay code); the system setting is not touched.
 */
public class BrightnessUtils {

    public static void maximizeBrightness(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }

    /**
     * Back to the system brightness.
     */
    public static void restoreBrightness(Activity activity) {
        setBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    private static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }
}
