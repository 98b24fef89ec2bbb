/*
 * Stand-in for the hjq ToastUtils library (com.hjq.toast, 6.x API, not served by any registry
 * here): one android.widget.Toast (a text toast) for the whole app; show() sets its text and shows
 * it on the main thread. Where the platform gives the text toast a view (before Android 11), the
 * IToastStyle is applied to it; later the system draws text toasts itself.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast sToast;
    private static IToastStyle sStyle;

    public static void init(Application application) {
        sToast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
        if (sStyle != null) {
            applyStyle();
        }
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
        if (sToast != null) {
            applyStyle();
        }
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sToast.setGravity(gravity, xOffset, yOffset);
    }

    public static Toast getToast() {
        return sToast;
    }

    public static void show(final CharSequence text) {
        if (sToast == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            sToast.setText(text);
            sToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
        }
    }

    private static void applyStyle() {
        View view = sToast.getView();
        if (view == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(sStyle.getBackgroundColor());
        background.setCornerRadius(sStyle.getCornerRadius() * density);
        view.setBackground(background);
        int horizontal = (int) (sStyle.getPaddingStart() * density);
        int vertical = (int) (sStyle.getPaddingTop() * density);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        TextView message = view.findViewById(android.R.id.message);
        message.setTextColor(sStyle.getTextColor());
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
    }
}
