/*
 * Static helpers tied to the application context from App: dp/px conversion, resource strings,
 * hiding the keyboard, starting activities and a pay-password error dialog.
 */
package com.seldelin.welfare.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.seldelin.welfare.App;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity;

public class UiUtils {

    public static int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. With 10 dp at density 2.75,
        // 27.5 + 0.5 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    public static int pxToDp(int px) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in reverse. With 28 px at density 2.75, 10.18 + 0.5 truncates to 10.
        return (int) (px / scale + 0.5f);
    }

    public static Context getContext() {
        return App.getContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取string字符串
     *
     * @param resId
     */
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static <T extends Context> void startActivity(T activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static <T extends Context> void startActivityWithBundle(T activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the activity with no extras, not with an empty bundle.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static <T extends Activity> void startActivityAndFinish(T activity, Class<?> cls) {
        startActivity(activity, cls);
        activity.finish();
    }

    public static <T extends Context> void startUrlActivity(T activity, Class<?> cls, int type, String url) {
        // A type of 4 or an empty url starts nothing. The url goes to the target under the "url"
        // extra.
        if (type == 4) {
            return;
        }
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(activity, cls);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context,
        // start the screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 开启webActivity
     *
     * @param cls
     * @param url
     */
    public static <T extends Context> void startWebActivity(T activity, Class<?> cls, String url) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Holds the most recent pay-password dialog. Each call to showPayPasswordError replaces it.
     */
    public static AlertDialog currentDialog;

    public static void showPayPasswordError(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("支付密码错误，请重试");
        builder.setPositiveButton("找回密码", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiUtils.startActivity(context, ValidateVerifyCodePayPwdActivity.class);
            }
        });

        // A null listener means "重试" only closes the dialog.
        builder.setNegativeButton("重试", null);
        currentDialog = builder.create();
        currentDialog.setCanceledOnTouchOutside(true);
        currentDialog.setCancelable(true);
        currentDialog.show();
    }

}
