/*
 * Drives the jobs the host starts through Robolectric against the backend rule. push() feeds
 * intents to DemoIntentService, answer() replays the location permission reply on a TabActivity,
 * and the SplashActivity and UpdateActivity flows are stepped with the Ui helpers. Results are
 * read from shadows: the notification manager, started intents, the latest dialog, toasts and the
 * log lines under the TCAgent tag. App.defaultLocation and SharedPrefs are read as state the app
 * sets. answer() waits until the activity has asked for the permission before it replies, because
 * the shadow holds no request until then.
 */
package com.seldelin.welfare.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.seldelin.welfare.App;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.SplashActivity;
import com.seldelin.welfare.mvp.ui.activity.UpdateActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HomePrivacyToastActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.mvp.ui.fragment.FragmentFactory;
import com.seldelin.welfare.service.DemoIntentService;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.util.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs started by the host: the push SDK's service hands the intent service a client id
 * or a message, the system answers the location permission request and holds the last fix, the
 * launcher finds a newer version. Analytics starts after the consent and records the jobs'
 * events (the stand-in logs each call).
 */
@RunWith(RobolectricTestRunner.class)
public class HostServicesJobsTest {
    /**
     * answer() checks this name as the first requested permission and grants it by the same name;
     * the rationale flag is also set against it.
     */
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The one Application used for system services, the package manager shadow, permission grants
     * and the FileProvider lookup.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushClientIdGoesWithLoginAndMessageOpensMessages() {
        // The client id arrives before any login; after login the backend holds it under
        // users.0.cid as a JSON string, so the expected value keeps its quotes.
        push(GTIntentService.ACTION_CLIENT_ID, "gt-cid-7f3a");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        assertEquals("\"gt-cid-7f3a\"", Backend.get("users.0.cid"));

        // The payload is JSON with msgContent, title, type and id; the one notification takes its
        // title from title and its text from msgContent.
        push(GTIntentService.ACTION_MESSAGE_DATA, message("{\"msgContent\":\"您的200.00通用积分已到账\",\"title\":\"积分到账\",\"type\":1,\"id\":41}"));
        List<Notification> shown = notifications().getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("积分到账", text(shown.get(0), Notification.EXTRA_TITLE));
        assertEquals("您的200.00通用积分已到账", text(shown.get(0), Notification.EXTRA_TEXT));

        // The saved intent is what a tap on the notification would start; building MsgTypeActivity
        // from it checks that the tap lands on the message list.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MsgTypeActivity.class.getName(), tap.getComponent().getClassName());
        MsgTypeActivity messages = Robolectric.buildActivity(MsgTypeActivity.class, tap).setup().get();
        Ui.until(() -> find(messages.getWindow().getDecorView(), "系统通知") != null);
    }

    @Test
    public void eachMessageIdHasOneNotificationAndBadPayloadsShowNone() {
        // Both payloads carry id 5, and getNotification(5) later returns the second, so the
        // message id serves as the notification id and a repeat replaces the earlier one. Id 6 has
        // no msgContent; the non-JSON text and the null payload add nothing, which leaves 2.
        push(GTIntentService.ACTION_MESSAGE_DATA, message("{\"title\":\"旧\",\"msgContent\":\"一\",\"id\":5}"));
        push(GTIntentService.ACTION_MESSAGE_DATA, message("{\"title\":\"新\",\"msgContent\":\"二\",\"id\":5}"));
        push(GTIntentService.ACTION_MESSAGE_DATA, message("{\"title\":\"另一条\",\"id\":6}"));
        push(GTIntentService.ACTION_MESSAGE_DATA, message("不是JSON"));
        push(GTIntentService.ACTION_MESSAGE_DATA, new GTTransmitMessage("app", "cid", "pkg", "t", "m", null));
        assertEquals(2, notifications().size());
        assertEquals("新", text(notifications().getNotification(5), Notification.EXTRA_TITLE));
        assertEquals("二", text(notifications().getNotification(5), Notification.EXTRA_TEXT));
        // text() passes the extra through String.valueOf, so a missing text would read "null"; the
        // empty string means a notification without msgContent gets empty text.
        assertEquals("", text(notifications().getNotification(6), Notification.EXTRA_TEXT));
    }

    @Test
    public void grantedLocationBecomesTheAppsLocation() {
        // An enabled GPS provider with a last known fix gives the app a location to read once the
        // permission is granted.
        LocationManager locations = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.6586);
        fix.setLongitude(104.0648);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        TabActivity tab = tab();
        answer(tab, true);
        // Ui.until waits on defaultLocation because it is set after the permission result, not
        // during answer(); the coordinates are compared within 1e-9.
        Ui.until(() -> App.defaultLocation != null);
        assertEquals(30.6586, App.defaultLocation.latitude, 1e-9);
        assertEquals(104.0648, App.defaultLocation.longitude, 1e-9);
    }

    @Test
    public void grantedLocationWithoutAFixLeavesTheAppsLocationUnset() {
        // No provider or fix is set up here, so even with the permission granted defaultLocation
        // stays null.
        answer(tab(), true);
        assertNull(App.defaultLocation);
    }

    @Test
    public void refusalAsksAgainNextLaunchNeverAskAgainSendsToSettings() {
        // A rationale of true stands for a first refusal without "don't ask again": the app shows
        // no permission dialog and leaves not_allow_location false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        TabActivity tab = tab();
        answer(tab, false);
        assertNull(permissionDialog());
        assertFalse(SharedPrefs.getInstance().getBoolean("not_allow_location"));
        assertNull(App.defaultLocation);

        // A rationale of false after a refusal stands for "don't ask again". The app then shows
        // the dialog naming location, sets not_allow_location, and its positive button finishes
        // the tabs and opens this package's details page in Settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        TabActivity again = relaunch();
        answer(again, false);
        AlertDialog dialog = permissionDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("-- 位置信息"));
        assertTrue(SharedPrefs.getInstance().getBoolean("not_allow_location"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.until(again::isFinishing);
        Intent settings = started(again, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        // With not_allow_location set, a third launch makes no permission request at all.
        TabActivity third = relaunch();
        assertNull(shadowOf(third).getLastRequestedPermission());
    }

    @Test
    public void analyticsStartsAfterConsentAndRecordsAJobsEvent() {
        // Before consent the only analytics call is the launch event; once consent is given, init
        // becomes the second entry, index 1.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = Ui.nextStarted(splash);
        assertEquals("[onEvent APP-启动]", analytics().toString());      // no init before the consent
        HomePrivacyToastActivity prompt = Robolectric.buildActivity(HomePrivacyToastActivity.class, privacy).setup().get();
        Ui.click(prompt, R.id.agree_view);
        // Activities built one by one do not pass results to each other in Robolectric, so the
        // prompt's result code is handed to the splash as the privacy request's result.
        shadowOf(splash).receiveResult(privacy, shadowOf(prompt).getResultCode(), null);
        assertEquals("init YOUR_TALKINGDATA_APP_ID YOUR_CHANNEL", analytics().get(1));
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        assertTrue(analytics().contains("onEvent APP-登录"));
    }

    /**
     * Each message logged under the TCAgent tag is taken as one analytics call, kept in log order.
     */
    private static List<String> analytics() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent")) calls.add(item.msg);
        return calls;
    }

    @Test
    public void updateShowsProgressAndHandsTheFileToTheInstaller() throws Exception {
        // A backend versionCode of 3 makes the splash start UpdateActivity, and the downloaded
        // file is named 3.apk after it.
        Backend.put("version.versionCode", "3");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, Ui.nextStarted(splash)).setup().get();
        // Every text set on update_info is recorded, so the test can check the first step (0%),
        // the last step (100%) and that there were more than ten steps.
        List<String> progress = new ArrayList<>();
        ((TextView) update.findViewById(R.id.update_info)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { progress.add(s.toString()); }
        });
        Ui.click(update, R.id.btn_update);

        Intent install = Ui.nextStarted(update);
        assertEquals("下载中...0%", progress.get(0));
        assertEquals("下载中...100%", progress.get(progress.size() - 1));
        assertTrue(progress.size() > 10);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(update.getExternalFilesDir("apk"), "3.apk");
        // The installer gets a content URI from the FileProvider authority for the file under the
        // "apk" external files directory, not a file path, together with the read grant flag.
        assertEquals(FileProvider.getUriForFile(app, "com.seldelin.welfare.fileprovider", apk), install.getData());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] bytes = Files.readAllBytes(apk.toPath());
        // The full 262144-byte body must be written, and its first 40 bytes must begin with the
        // version header line.
        assertEquals(262144, bytes.length);
        assertTrue(new String(bytes, 0, 40, StandardCharsets.UTF_8).startsWith("welfare 1.3.5 (3)\n"));
    }

    @Test
    public void failedDownloadIsToldAndLaunchGoesOn() {
        Backend.put("version.versionCode", "3");
        // An unreachable download host makes the download fail. The update page shows the error
        // toast and finishes, and the splash goes on to the privacy prompt.
        Backend.put("version.path", "\"https://downloads.unknown.example/welfare.apk\"");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, Ui.nextStarted(splash)).setup().get();
        Ui.click(update, R.id.btn_update);
        Ui.until(update::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载apk时出错。"));
        assertEquals(HomePrivacyToastActivity.class.getName(), Ui.nextStarted(splash).getComponent().getClassName());
    }

    /**
     * Builds the intent the push SDK's service would deliver, with the action code and data as
     * extras, and runs a single startCommand on a newly created service.
     */
    private void push(int action, Serializable data) {
        Intent intent = new Intent(app, DemoIntentService.class)
                .putExtra(GTIntentService.EXTRA_ACTION, action)
                .putExtra(GTIntentService.EXTRA_DATA, data);
        Robolectric.buildService(DemoIntentService.class, intent).create().startCommand(0, 1);
    }

    /**
     * Wraps the JSON as UTF-8 payload bytes; the client id matches the one pushed in the first
     * test.
     */
    private static GTTransmitMessage message(String json) {
        return new GTTransmitMessage("appid", "gt-cid-7f3a", "com.seldelin.welfare", "task-1", "msg-1",
                json.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(Notification notification, String key) {
        return String.valueOf(notification.extras.getCharSequence(key));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE));
    }

    /**
     * Ui.login returns an intent, and the tab screen is built from it, so the user is logged in
     * first.
     */
    private static TabActivity tab() {
        return Robolectric.buildActivity(TabActivity.class, Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD)).setup().get();
    }

    /** The app started again by the person (a logged-in user goes straight to the tabs). */
    private static TabActivity relaunch() {
        // FragmentFactory's cache is cleared before a second TabActivity is built, so the new
        // instance does not start with what the earlier one left there.
        FragmentFactory.clearCache();
        return Robolectric.buildActivity(TabActivity.class).setup().get();
    }

    /** The system's permission prompt, answered as the person does. */
    private void answer(Activity activity, boolean grant) {
        // Robolectric records the request only once the activity makes it, so the wait comes
        // first; the single requested permission must be the fine location one.
        Ui.until(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        assertEquals(FINE, ask.requestedPermissions[0]);
        if (grant) {
            // The grant goes to the application shadow before the callback, so any permission
            // check the result handler makes sees it as granted.
            shadowOf(app).grantPermissions(FINE);
        }
        // One result entry matches the single requested permission.
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        Ui.until(() -> true);
    }

    private static AlertDialog permissionDialog() {
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only if it is an AlertDialog showing the text "权限申请"; any
        // other dialog counts as none, so a missing permission dialog reads as null.
        return latest instanceof AlertDialog && find(latest.getWindow().getDecorView(), "权限申请") != null
                ? (AlertDialog) latest : null;
    }

    private static Intent started(Activity activity, String action) {
        Intent next;
        // Takes started intents off the shadow's queue until one has the action. Intents taken
        // before it are used up, and an empty queue raises an AssertionError.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (action.equals(next.getAction())) {
                return next;
            }
        }
        throw new AssertionError("no " + action);
    }

    /**
     * Depth-first search that returns the first TextView in child order whose text equals the
     * given text and that is shown; hidden matches are skipped.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
