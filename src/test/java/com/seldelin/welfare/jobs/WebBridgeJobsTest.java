/*
 * Robolectric tests of WebActivity and of the JavaScript interface it registers as "app", calling
 * the bridge as a page would and checking what the host does. Bridge calls run on a separate
 * thread named JavaBridge through jsGet and js, and the main looper is idled afterwards so posted
 * work finishes. Replies to the page are read as the last URL loaded into the WebView, a
 * javascript: call. Results from the cashier, contact picker, camera and album are fed back with
 * receiveResult using the intent captured when the host started them. A contacts provider defined
 * at the end, and registered before every test, answers contact lookups from a static list that
 * setup empties.
 */
package com.seldelin.welfare.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldelin.welfare.R;
import com.seldelin.welfare.common.hybrid.AndroidForJs;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The web screen and the page's bridge ({@code window.app}). */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeJobsTest {
    /**
     * Pages on the backend's own host; PAGE2 serves as a second page for history, opened links and
     * rule targets.
     */
    private static final String PAGE = "https://app2.service.example/h5/mall.html";
    private static final String PAGE2 = "https://app2.service.example/h5/goods.html";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The order matters: the list is emptied before the provider is registered, so no contacts
     * leak from an earlier test. Started activities are cleared after login, so that login's own
     * launches never show up as the next started intent in a test.
     */
    @Before
    public void login() {
        Contacts.ROWS.clear();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void showPage_titleTelLinkAndBackThroughHistory() {
        // whereFrom 0 is the ordinary entry; 5001 in another test changes the title and the back
        // behaviour.
        WebActivity web = open(PAGE, 0);
        WebView view = web.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(view);
        assertEquals(PAGE, page.getLastLoadedUrl());
        // The page must never load insecure content into a secure page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        page.pushEntryToHistory(PAGE);                          // the host loads the page
        // Once loading finishes, the title bar shows the WebView's own title.
        page.getWebViewClient().onPageFinished(view, PAGE);
        assertEquals(view.getTitle(), text(web, 2));

        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(view, "tel://028-86660000"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:028-86660000", dial.getDataString());

        // An ordinary page link is not intercepted, so the WebView loads it.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(view, PAGE2));
        page.pushEntryToHistory(PAGE2);
        // With history to go back to, back first loads javascript:closeWindow() for the page and
        // steps back to PAGE. A second back, with nothing left to go back to, finishes the screen.
        titleBar(web, 0).performClick();
        assertEquals("javascript:closeWindow()", page.getLastLoadedUrl());
        assertEquals(PAGE, view.getOriginalUrl());
        assertFalse(web.isFinishing());
        titleBar(web, 0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeOpensPages_titleButton_appReady_goBackAndFinish() {
        WebActivity web = open(PAGE, 0);
        AndroidForJs app = bridge(web);
        // openView takes JSON, and the page's url reaches the started screen as the url extra.
        js(() -> app.openView("{\"url\":\"" + PAGE2 + "\"}"));
        assertEquals(PAGE2, Ui.nextStarted(web).getStringExtra("url"));
        js(() -> app.openView("{\"url\":\"\"}"));
        // goWebPage takes a bare URL and opens another WebActivity.
        js(() -> app.goWebPage(PAGE));
        Intent next = Ui.nextStarted(web);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PAGE, next.getStringExtra("url"));

        // The right-hand title item gets its text from showRightItem and its target from
        // getRuleURL. It becomes visible only after the main looper runs, hence the wait.
        js(() -> app.showRightItem("活动规则"));
        js(() -> app.getRuleURL(PAGE2));
        Ui.until(() -> titleBar(web, 3).getVisibility() == View.VISIBLE);
        assertEquals("活动规则", text(web, 3));
        titleBar(web, 3).performClick();
        assertEquals(PAGE2, Ui.nextStarted(web).getStringExtra("url"));

        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        // appReady answers the page by dispatching an appReady DOM event through a javascript:
        // URL.
        js(app::appReady);
        Ui.until(() -> page.getLastLoadedUrl().startsWith("javascript:document.dispatchEvent(new CustomEvent('appReady'"));

        // Two history entries: goBack first steps back to PAGE, and the next goBack, with no
        // history left, finishes the screen.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory(PAGE2);
        js(app::goBack);
        Ui.until(() -> PAGE.equals(((WebView) web.findViewById(R.id.webview)).getOriginalUrl()));
        assertFalse(web.isFinishing());
        js(app::goBack);
        Ui.until(web::isFinishing);

        WebActivity other = open(PAGE, 0);
        // finish from the page closes the screen directly, without going through history.
        js(bridge(other)::finish);
        assertTrue(other.isFinishing());
    }

    @Test
    public void detailPage_titleIsFixedAndBackReturnsHome() {
        // whereFrom 5001 fixes the title to "详情" whatever the page's title is, and back leaves for
        // TabActivity instead of the previous screen.
        WebActivity web = open(PAGE, 5001);
        WebView view = web.findViewById(R.id.webview);
        shadowOf(view).getWebViewClient().onPageFinished(view, PAGE);
        assertEquals("详情", text(web, 2));
        titleBar(web, 0).performClick();
        assertEquals(TabActivity.class.getName(), Ui.nextStarted(web).getComponent().getClassName());
        assertTrue(web.isFinishing());
    }

    @Test
    public void payOrderFromPage() {
        WebActivity web = open(PAGE, 0);
        // startPay opens the cashier for a result with request code 10011, which lets the host
        // match the answer to this payment.
        js(() -> bridge(web).startPay("{\"order\":\"H5202612160001\",\"money\":29.9,\"orderInfo\":\"星河优选商城订单\"}"));
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(10011, started.requestCode);
        OrderPayActivity cashier = Robolectric.buildActivity(OrderPayActivity.class, started.intent).setup().get();
        // The cashier builds its views after loading the order, so each control is waited for
        // before it is used.
        Ui.until(() -> cashier.findViewById(R.id.commit) != null);
        Ui.click(cashier, R.id.commit);
        Ui.until(() -> cashier.findViewById(R.id.et_pwd) != null);
        Ui.type(cashier, R.id.et_pwd, Backend.USER_PAY_PASSWORD);
        Ui.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the result stays a second, then the cashier slides away
            return cashier.isFinishing();
        });
        // The cashier's own result code and data are handed back; a completed payment reaches the
        // page as getPayResult(1) and marks the backend order paid.
        shadowOf(web).receiveResult(started.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertEquals("javascript:getPayResult(1)", lastLoaded(web));
        assertEquals("\"paid\"", Backend.get("users.0.orders.0.status"));
    }

    @Test
    public void cashierLeftUnpaid_pageGetsMinusOne() {
        WebActivity web = open(PAGE, 0);
        js(() -> bridge(web).startPay("{\"order\":\"H5202612160001\",\"money\":29.9}"));
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        OrderPayActivity cashier = Robolectric.buildActivity(OrderPayActivity.class, started.intent).setup().get();
        Ui.until(() -> cashier.findViewById(R.id.commit) != null);
        cashier.onBackPressed();                                   // "确认放弃付款？"
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return cashier.isFinishing();
        });
        // An abandoned payment reaches the page as -1. A bare RESULT_CANCELED with no data gives
        // the same -1, and the order stays unpaid.
        shadowOf(web).receiveResult(started.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        assertEquals("javascript:getPayResult(-1)", lastLoaded(web));
        shadowOf(web).receiveResult(started.intent, Activity.RESULT_CANCELED, null);   // no answer at all
        assertEquals("javascript:getPayResult(-1)", lastLoaded(web));
        assertEquals("\"unpaid\"", Backend.get("users.0.orders.0.status"));
    }

    @Test
    public void pickContactWithOneNumber() {
        // The reply keeps digits only and drops the country prefix: "+86 138-0013-1111" becomes
        // 13800131111.
        Contacts.add(7, "张三", "+86 138-0013-1111");
        WebActivity web = open(PAGE, 0);
        // With the permission already granted, the host goes straight to the contact picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        js(bridge(web)::getMobilePhoneNo);
        ShadowActivity.IntentForResult pick = pickStarted(web);
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());
        pickContact(web, pick, 7);
        assertEquals("javascript:mhx.mobilePhoneNoBack(13800131111)", lastLoaded(web));
    }

    @Test
    public void contactWithSeveralOrNoNumbers_orPermissionRefused() {
        // Contact 8 has two numbers and contact 9 none, covering the chooser and the no-number
        // branch.
        Contacts.add(8, "李四", "139 0013 2222");
        Contacts.add(8, "李四", "+86 137-0013-3333");
        Contacts.add(9, "王五", null);
        WebActivity web = open(PAGE, 0);
        AndroidForJs app = bridge(web);
        js(app::getMobilePhoneNo);                                 // not granted yet: the host asks
        Ui.until(() -> shadowOf(web).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest ask = shadowOf(web).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, ask.requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED; refusing shows a toast and never opens the
        // picker.
        web.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{-1});
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您拒绝了相关权限"));
        // The only started-for-result intent is the permission request, not a pick; after it the
        // queue is empty.
        assertNotEquals(Intent.ACTION_PICK, shadowOf(web).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(web).getNextStartedActivityForResult());   // the permission request only, no picker

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        js(app::getMobilePhoneNo);
        // Two numbers make the host ask which one to use. Choosing item 1 sends "+86
        // 137-0013-3333" reduced to 13700133333.
        pickContact(web, pickStarted(web), 8);
        ListView chooser = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, chooser.getAdapter().getCount());
        chooser.performItemClick(chooser.getAdapter().getView(1, null, chooser), 1, 1);
        assertEquals("javascript:mhx.mobilePhoneNoBack(13700133333)", lastLoaded(web));

        js(app::getMobilePhoneNo);
        // A contact without any number gets a toast instead of a reply to the page.
        pickContact(web, pickStarted(web), 9);
        assertEquals("通讯录号码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void takePhotoAndReturnItAsBase64() throws Exception {
        // The camera writes to external storage through a FileProvider, so the card, the folder
        // and the permissions must exist first.
        photoAccess();
        WebActivity web = open(PAGE, 0);
        js(bridge(web)::camera);
        chooseInPopup(0);                                          // "拍照"
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a content uri from the app's FileProvider under its external Pictures
        // root, ending in the file's name.
        assertEquals("content://com.seldelin.welfare.fileprovider/external/Pictures/" + output.getLastPathSegment(), output.toString());
        // The test writes the photo to the file behind that uri, as the camera app would.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(shot)) {      // the camera app writes the photo where the uri points
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Camera success carries no data: the host reads the photo from the output file it chose.
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Ui.until(() -> lastLoaded(web).startsWith("javascript:img_data('"));
        // The page receives the photo as base64 JPEG, and its decoded size must match the 640×480
        // that was written.
        assertImage(lastLoaded(web), 640, 480);
    }

    @Test
    public void pickPhotoFromAlbum_orCancel() throws Exception {
        photoAccess();
        WebActivity web = open(PAGE, 0);
        AndroidForJs app = bridge(web);
        js(app::camera);
        chooseInPopup(1);                                          // "从相册选择"
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album answer is a plain file uri, unlike the camera's content uri.
        File photo = new File(web.getFilesDir(), "album.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Ui.until(() -> lastLoaded(web).startsWith("javascript:img_data('"));
        assertImage(lastLoaded(web), 300, 200);

        // The popup's bottom item cancels the choice and shows "取消上传".
        js(app::camera);
        Ui.until(() -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_popwindow_bottom).performClick();
        assertEquals("取消上传", ShadowToast.getTextOfLatestToast());
        js(app::camera);
        chooseInPopup(0);
        ShadowActivity.IntentForResult camera = shadowOf(web).getNextStartedActivityForResult();
        // The toast is reset so that the assertion below can only see a toast raised by the
        // cancelled camera result.
        ShadowToast.reset();
        shadowOf(web).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePage() {
        WebActivity web = open(PAGE, 0);
        // showShare makes a "分享" item appear on the right of the title bar; the title, content and
        // url become the shared text.
        js(() -> bridge(web).showShare("{\"title\":\"春日好物\",\"content\":\"员工专享八折\",\"imgUrl\":\"https://app2.service.example/static/s.png\",\"url\":\"" + PAGE2 + "\"}"));
        Ui.until(() -> titleBar(web, 3).getVisibility() == View.VISIBLE);
        assertEquals("分享", text(web, 3));
        titleBar(web, 3).performClick();   // the share stand-in hands the content to Android's chooser
        Intent chooser = Ui.nextStarted(web);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The content is sent as plain text: subject from title, body from content plus a newline
        // and the page url. imgUrl is not among the extras checked.
        assertEquals(Intent.ACTION_SEND + " text/plain", send.getAction() + " " + send.getType());
        assertEquals("春日好物", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("员工专享八折\n" + PAGE2, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void identityLocationAndChannelQueries() {
        // A recent fix from the network provider, with permission granted, lets getPosition answer
        // with real coordinates.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5702);
        fix.setLongitude(104.0665);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);

        WebActivity web = open(PAGE, 0);
        AndroidForJs app = bridge(web);
        WebView view = web.findViewById(R.id.webview);
        // onPageStarted records which page is showing; identity calls answer only while that page
        // belongs to the backend's host.
        shadowOf(view).getWebViewClient().onPageStarted(view, PAGE, null);   // the host starts the page
        assertEquals(Backend.USER_PHONE, jsGet(app::getPhone));
        assertEquals(Backend.USER_ID, (int) jsGet(app::getUserId));
        String token = jsGet(app::getUserToken);
        assertTrue(token.contains("\"phone\":\"" + Backend.USER_PHONE + "\""));
        // The token is JSON holding the phone and a 32-character lowercase hex token.
        assertTrue(token.matches(".*\"token\":\"[0-9a-f]{32}\".*"));
        assertEquals("6", jsGet(app::getChannel));

        // The first getPosition call delivers the coordinates asynchronously as strings through
        // positionCallback; a later call also returns them directly as JSON.
        jsGet(app::getPosition);
        Ui.until(() -> lastLoaded(web).startsWith("javascript:positionCallback("));
        assertEquals("javascript:positionCallback('30.5702', '104.0665')", lastLoaded(web));
        assertEquals("{\"latitude\":30.5702,\"longitude\":104.0665}", jsGet(app::getPosition));

        // A known channel id answers getUserCallBack with the user's details and code 0; an
        // unknown one answers with a reply containing 80020.
        js(() -> app.getUserByChannelId("1"));
        Ui.until(() -> lastLoaded(web).startsWith("javascript:getUserCallBack("));
        String user = lastLoaded(web);
        assertTrue(user, user.contains("星河优选商城") && user.contains(Backend.USER_PHONE) && user.contains("\"code\":0"));
        js(() -> app.getUserByChannelId("99"));
        Ui.until(() -> lastLoaded(web).contains("80020"));

        // A host that only begins with the same text still counts as another server, so the phone
        // and token are withheld.
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://app2.service.example.other.example/h5/mall.html", null);
        assertNull(jsGet(app::getPhone));                          // a page of another server
        assertNull(jsGet(app::getUserToken));
    }

    @Test
    public void positionFails_pageGetsDefaultPlace() {
        // Without location permission, the page still gets an answer: the fixed fallback
        // coordinates.
        WebActivity web = open(PAGE, 0);                           // no location permission
        jsGet(bridge(web)::getPosition);
        Ui.until(() -> lastLoaded(web).startsWith("javascript:positionCallback("));
        assertEquals("javascript:positionCallback('30.663456', '104.072227')", lastLoaded(web));
    }

    @Test
    public void customService() {
        WebActivity web = open(PAGE, 0);
        // Customer service opens the dialler with a tel: uri rather than calling directly.
        js(() -> bridge(web).startCustomService("张三"));
        Intent dial = Ui.nextStarted(web);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));
    }

    // ---- helpers

    private static WebActivity open(String url, int whereFrom) {
        // WebActivity reads the page to show from "url" and its entry mode from "whereFrom".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", url).putExtra("whereFrom", whereFrom);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** A phone with a camera, a mounted card and the permissions granted. */
    private static void photoAccess() {
        // Camera plus both storage permissions, granted up front, so no permission dialog
        // interrupts the photo tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();                                         // public folders lie on the card, as on a phone
        // The external storage root is set to Pictures' parent, so the FileProvider's external
        // root and the public Pictures folder name the same place.
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
    }

    private static AndroidForJs bridge(WebActivity web) {
        // Returns the object the activity registered under the name the page uses, "app".
        return (AndroidForJs) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("app");
    }

    /** A page calls the bridge on the WebView's JavaBridge thread, not on the main one. */
    private static <T> T jsGet(Callable<T> call) {
        // The call runs on a fresh thread, and the test waits at most 20 seconds for it. A timeout
        // or an exception inside the call becomes an AssertionError, so the test fails instead of
        // hanging.
        FutureTask<T> task = new FutureTask<>(call);
        new Thread(task, "JavaBridge").start();
        try {
            T result = task.get(20, TimeUnit.SECONDS);
            // Work the bridge posted to the main thread runs here, before the result is returned.
            ShadowLooper.idleMainLooper();
            return result;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void js(Runnable call) {
        // Adapts a void bridge call to jsGet, so it gets the same thread, timeout and looper
        // handling.
        jsGet(() -> {
            call.run();
            return null;
        });
    }

    private static String lastLoaded(WebActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** The title bar's parts: 0 back button, 2 title, 3 right-hand text. */
    private static View titleBar(WebActivity web, int index) {
        // Indexes into the title bar's children; index 1 is never used here.
        return ((ViewGroup) web.findViewById(R.id.title_bar)).getChildAt(index);
    }

    private static String text(WebActivity web, int index) {
        return ((TextView) titleBar(web, index)).getText().toString();
    }

    private static ShadowActivity.IntentForResult pickStarted(WebActivity web) {
        // The picker may be started after the looper runs, so the test waits; request code 156
        // identifies the contact pick.
        Ui.until(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(156, pick.requestCode);
        return pick;
    }

    /** The contact picker answers with the chosen contact's uri. */
    private static void pickContact(WebActivity web, ShadowActivity.IntentForResult pick, long contactId) {
        // The picker's answer is the chosen contact's uri, built from the id; idling lets the host
        // look up the contact's numbers.
        Uri contact = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, String.valueOf(contactId));
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(contact));
        ShadowLooper.idleMainLooper();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void chooseInPopup(int position) {
        // Chooses an entry by clicking the item view the adapter makes for that position, as a
        // finger on the list would.
        Ui.until(() -> popup() != null && popup().isShowing());
        ListView list = popup().getContentView().findViewById(R.id.lv_popwindow);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void assertImage(String script, int width, int height) {
        // Strips the surrounding call, so "javascript:img_data('XYZ')" leaves "XYZ" to decode.
        String b64 = script.substring("javascript:img_data('".length(), script.length() - "')".length());
        byte[] jpeg = Base64.decode(b64, Base64.DEFAULT);
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Only the bounds are decoded, enough to compare the width and height without building the
        // bitmap.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
        assertEquals(width, size.outWidth);
        assertEquals(height, size.outHeight);
    }

    /** The phone's contacts: contact id → rows of (name, number), as the contacts provider answers. */
    public static class Contacts extends ContentProvider {
        /**
         * Static and shared by every query, so the setup method empties it before each test.
         */
        static final List<String[]> ROWS = new ArrayList<>();

        static void add(long contactId, String name, String number) {
            ROWS.add(new String[]{String.valueOf(contactId), name, number});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Phone queries read the selection reduced to its digits, which must equal a stored
            // contact id; a null selection returns every row. Contact queries take the id from the
            // uri's last segment.
            boolean phones = uri.getPath().startsWith("/data/phones");
            String wanted = phones ? (selection == null ? null : selection.replaceAll("\\D", "")) : uri.getLastPathSegment();
            MatrixCursor result = new MatrixCursor(phones ? new String[]{"_id", "contact_id", "display_name", "data1"} : new String[]{"_id", "display_name"});
            for (String[] row : ROWS) {
                if (wanted != null && !wanted.equals(row[0])) continue;
                // Rows without a number are skipped for phone queries; _id counts from 1 in the
                // order rows are added.
                if (phones && row[2] != null) {
                    result.addRow(new Object[]{result.getCount() + 1, row[0], row[1], row[2]});
                } else if (!phones && result.getCount() == 0) {
                    result.addRow(new Object[]{row[0], row[1]});
                }
            }
            return result;
        }

        /**
         * The remaining provider calls return empty defaults; the tests only query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
