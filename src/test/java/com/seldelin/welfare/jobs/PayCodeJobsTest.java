/*
 * Drives the pay-code flow end to end under Robolectric, against the backend that BackendRule sets
 * up. It covers logging in, passing the pay-password gate, showing the code, and reacting to
 * payments, reversals and cancellations pushed through the socket service. Each test starts from
 * home(), which logs in and waits for the pay entry, then follows started intents with next() and
 * open(), which pass over unrelated screens. codeScreen() keeps the code screen's controller and
 * the CoreService controller in fields so that closeAll() can tear them down after each test.
 * Every screen built through track() is destroyed there as well.
 */
package com.seldelin.welfare.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.scan.ScanResultActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.net.ApiConfig;
import com.seldelin.welfare.service.socket.CoreService;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;
import com.seldelin.welfare.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The pay code, its gate and result, and the accepting merchants, over the pay-code socket. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeJobsTest {
    /**
     * Web address the merchant entries are expected to open, both from the profile tab and from
     * the code screen's title bar.
     */
    private static final String MERCHANTS = "https://app2.service.example/h5/merchants.html";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by codeScreen(); the first test destroys it itself to check that closing the code screen
     * stops the socket service.
     */
    private ActivityController<CreateCodeAcitivity> codeScreen;
    /**
     * Built by codeScreen() from the service intent the code screen started, because Robolectric
     * records a started service without running it; stays null in tests that never call
     * codeScreen().
     */
    private ServiceController<CoreService> service;
    /** Screens opened, closed at the end as the host does. */
    private final Deque<ActivityController<?>> opened = new ArrayDeque<>();

    @After
    public void closeAll() {
        // push() adds to the front of the deque, so screens are torn down newest first; a screen
        // that a test already destroyed is skipped so its lifecycle is not driven twice.
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
        if (service != null) service.destroy();
    }

    @Test
    public void showPayCodeAndGetPaid() {
        TabActivity tab = home(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Ui.click(tab, R.id.ll_pay);
        ValidatePayPwdActivity validate = open(tab, ValidatePayPwdActivity.class);
        typePassword(validate, Backend.USER_PAY_PASSWORD);
        CreateCodeAcitivity code = codeScreen(validate);
        // The balance and full screen brightness are checked before any payment arrives.
        assertEquals("650.00", text(code, R.id.tv_balance));
        assertEquals(1f, code.getWindow().getAttributes().screenBrightness, 0f);
        // Backend.pay takes cents while the screens show yuan with two decimals: 20000 appears as
        // 200.00元, split into 50.00 general and 150.00 special points.
        String serial = Backend.pay(Backend.payCode(Backend.USER_ID), 20000);
        // The payment is pushed over the socket, and the code screen reacts by starting a result
        // screen.
        ScanResultActivity result = open(code, ScanResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_pay));
        assertEquals("200.00元", text(result, R.id.tv_pay_result));
        assertEquals("通用积分: 50.00元", text(result, R.id.tv_pay_first));
        assertEquals("专项积分(餐饮专项积分): 150.00元", text(result, R.id.tv_pay_second));
        // The ad below the result becomes clickable only after it loads, so the test waits for its
        // listener.
        Ui.until(() -> result.findViewById(R.id.iv_ad).hasOnClickListeners());
        Backend.reverse(serial);
        // Reversing the same serial pushes a second message, which opens a new result screen with
        // the amount hidden.
        ScanResultActivity revoked = open(code, ScanResultActivity.class);
        assertEquals("撤销成功", text(revoked, R.id.tv_pay));
        assertEquals(View.GONE, revoked.findViewById(R.id.tv_pay_result).getVisibility());
        // The next button on the first result closes both that result and the code screen behind
        // it.
        Ui.click(result, R.id.btn_next);
        assertTrue(result.isFinishing() && code.isFinishing());
        codeScreen.pause().stop().destroy();
        // Destroying the code screen must stop the socket service, which the shadow application
        // records as its next stopped service.
        assertEquals(CoreService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void gateSetsThePayPasswordFirstThenValidatesIt() {
        // Marks the account so that the pay entry leads to setting a pay password instead of
        // validating one.
        Backend.put("users.1.asDefaultPassword", "1");
        TabActivity tab = home(Backend.NEW_USER_PHONE, Backend.NEW_USER_PASSWORD);
        Ui.click(tab, R.id.ll_pay);
        SetPayPwdActivity set = open(tab, SetPayPwdActivity.class);
        // Five digits leave the next button disabled. Six enable it, but the agreement box must
        // still be checked before the code screen opens.
        typePassword(set, "12345");
        assertFalse(set.findViewById(R.id.btn_next).isEnabled());
        typePassword(set, "246810");
        Ui.click(set, R.id.btn_next);
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("请同意"));
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        Ui.click(set, R.id.btn_next);
        next(set, CreateCodeAcitivity.class);

        Ui.click(tab, R.id.ll_pay);
        // On the second visit the test expects the validation gate, because a pay password now
        // exists.
        ValidatePayPwdActivity validate = open(tab, ValidatePayPwdActivity.class);
        typePassword(validate, "135790");
        // A wrong password is answered in a dialog, so the wait polls until the latest dialog
        // carries the error message.
        Ui.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "支付密码错误，请重试".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText()));
        // The grid is emptied after the error, so the retry starts from no digits.
        assertEquals("", ((GridPasswordView) validate.findViewById(R.id.pay_password)).getPassWord());
        typePassword(validate, "246810");
        next(validate, CreateCodeAcitivity.class);
    }

    @Test
    public void closedPayEntryOnlyTellsWhy() {
        // With the header's pay switch off, the pay entry only shows a toast.
        Backend.put("home.header.paySwitch", "0");
        TabActivity tab = home(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Ui.click(tab, R.id.ll_pay);
        assertEquals("付款码暂未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptingMerchantsOpenTheHeaderUrl() {
        // Turns the user's pay switch on; with it set, the profile tab shows the merchant entry
        // and the pay entry leads to the code screen.
        Backend.put("users.0.paySwitch", "1");
        TabActivity tab = home(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Ui.click(tab, R.id.ll_my);
        Ui.until(() -> tab.findViewById(R.id.tv_merchant) != null);
        Ui.click(tab, R.id.tv_merchant);
        WebActivity web = open(tab, WebActivity.class);
        assertEquals(MERCHANTS, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        Ui.click(tab, R.id.ll_main);
        Ui.click(tab, R.id.ll_pay);
        CreateCodeAcitivity code = open(tab, CreateCodeAcitivity.class);
        // The title bar's merchant link has no id here, so it is found by its label among the
        // bar's direct children.
        TextView merchants = findText(code.findViewById(R.id.title_bar), "受理商户");
        merchants.performClick();
        // From the code screen the address is checked on the started intent's url extra rather
        // than on a loaded page.
        assertEquals(MERCHANTS, next(code, WebActivity.class).get().getIntent().getStringExtra("url"));
    }

    @Test
    public void socketRefreshesFailsAPaymentAndCancels() {
        Backend.put("users.0.paySwitch", "1");
        TabActivity tab = home(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Ui.click(tab, R.id.ll_pay);
        CreateCodeAcitivity code = codeScreen(tab);
        String first = Backend.payCode(Backend.USER_ID);
        ImageView qr = code.findViewById(R.id.iv_code);
        // The drawable is compared by identity. Refreshing replaces it, and the backend issues a
        // new code, so the old code must now be refused.
        Object firstImage = qr.getDrawable();
        Ui.click(code, R.id.tv_refresh);
        Ui.until(() -> qr.getDrawable() != firstImage);
        String second = Backend.payCode(Backend.USER_ID);
        assertNotEquals(first, second);
        try {
            // Backend.pay throws IllegalStateException when the server refuses; 100 cents on the
            // stale code fails on the code, not on the amount.
            Backend.pay(first, 100);
            fail("an old code was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("付款码无效"));
        }

        try {
            // 70000 cents is 700.00, above the 650.00 balance. The server refuses it, yet still
            // pushes a failure that opens a result screen showing the requested amount.
            Backend.pay(second, 70000);
            fail("a payment over the balance was accepted");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("积分余额不足"));
        }
        ScanResultActivity failed = open(code, ScanResultActivity.class);
        assertEquals("积分余额不足", text(failed, R.id.tv_pay));
        assertEquals("700.00元", text(failed, R.id.tv_pay_result));

        // WeChat hands back a payment the user cancelled: the order is cancelled on the socket (105)
        // and the result closes; the server's answer (104) is shown on a new result screen.
        WXAPIFactory.createWXAPI(failed, ApiConfig.wxAppId).sendReq(new PayReq());
        // The entry activity is only created, not resumed, and that is enough for it to handle the
        // cancelled response, show its toast and finish.
        WXPayEntryActivity wx = next(failed, WXPayEntryActivity.class).create().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wx.isFinishing());
        // The failed result screen closes on its own after the cancellation; the server's reply
        // then opens a new result screen from the code screen.
        Ui.until(failed::isFinishing);
        ScanResultActivity answer = open(code, ScanResultActivity.class);
        assertEquals("订单不存在", text(answer, R.id.tv_pay));
    }

    /** Logs in and opens the home tab once its header (with the pay entry) has loaded. */
    private TabActivity home(String phone, String password) {
        // Ui.login returns the intent the login screen started, so the tab is built as if launched
        // from it. The wait covers the header load that attaches the pay entry's click listener.
        TabActivity tab = track(Robolectric.buildActivity(TabActivity.class, Ui.login(phone, password))).setup().get();
        Ui.until(() -> tab.findViewById(R.id.ll_pay) != null && tab.findViewById(R.id.ll_pay).hasOnClickListeners());
        return tab;
    }

    /** Opens the code screen the activity started, creates the socket service as the host does, waits for the code. */
    private CreateCodeAcitivity codeScreen(Activity from) {
        codeScreen = track(next(from, CreateCodeAcitivity.class)).setup();
        CreateCodeAcitivity code = codeScreen.get();
        // The service is built from the intent the code screen started. The wait then needs both a
        // code issued by the backend and a drawable in iv_yi_code.
        service = Robolectric.buildService(CoreService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        Ui.until(() -> Backend.payCode(Backend.USER_ID) != null && ((ImageView) code.findViewById(R.id.iv_yi_code)).getDrawable() != null);
        return code;
    }

    /** Opens the screen the activity started next of that class. */
    private <T extends Activity> T open(Activity from, Class<T> cls) {
        return track(next(from, cls)).setup().get();
    }

    /** The screen the activity started next of that class (a popup ad or permission request in between is passed over). */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        Ui.until(() -> {
            Intent i;
            // peek leaves a matching intent queued. Each intent of another class, or an implicit
            // one with no component, is consumed and dropped so the loop reaches the next.
            while ((i = shadowOf(from).peekNextStartedActivity()) != null && (i.getComponent() == null || !cls.getName().equals(i.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
            }
            return i != null;
        });
        // The matching intent is taken off the queue only after the wait succeeds; the caller
        // decides how far to drive the new screen's lifecycle.
        return Robolectric.buildActivity(cls, shadowOf(from).getNextStartedActivity());
    }

    private <T extends Activity> ActivityController<T> track(ActivityController<T> controller) {
        // Every controller built through here is destroyed by closeAll().
        opened.push(controller);
        return controller;
    }

    /** Types the digits into the six-box password grid (its hidden input field). */
    private static void typePassword(Activity a, String digits) {
        ViewGroup grid = a.findViewById(R.id.pay_password);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // setText replaces what was there, so a second call types a fresh password rather than
            // appending; every EditText child gets the digits.
            if (grid.getChildAt(i) instanceof EditText) ((EditText) grid.getChildAt(i)).setText(digits);
        }
    }

    private static TextView findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // Only direct children are searched; a missing label fails the test with an
            // AssertionError that names it.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no " + text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
