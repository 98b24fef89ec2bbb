package com.seldelin.welfare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelin.welfare.mvp.ui.activity.SplashActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HomePrivacyToastActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.testsupport.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app from SplashActivity in Robolectric, its host,
 * against the backend replacement that is already running, agrees to the privacy notice, logs in
 * with -Daccount / -Dpassword (the seeded user by default) and prints each screen it lands on.
 * Not a test: surefire runs it only when named, mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Ui.nextStarted(splash);
        Activity privacy = show(next);
        Ui.click(privacy, R.id.agree_view);
        shadowOf(splash).receiveResult(next, shadowOf(privacy).getResultCode(), null);
        next = Ui.nextStarted(splash);
        show(next);
        next = Ui.login(System.getProperty("account", "13800138000"), System.getProperty("password", "Welfare123"));
        Activity landed = Ui.build(next);
        if (landed instanceof TabActivity) {
            Ui.until(() -> !texts(landed.findViewById(R.id.tv_zt_name)).isEmpty());
        }
        System.out.println("landed on " + landed.getClass().getSimpleName() + ": " + texts(landed.getWindow().getDecorView()));
    }

    private static Activity show(Intent intent) {
        Activity activity = Ui.build(intent);
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
