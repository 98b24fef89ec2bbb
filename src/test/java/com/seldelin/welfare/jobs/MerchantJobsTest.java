/*
 * End-to-end Robolectric tests of the merchant's daily work: collecting by scanning a customer's
 * pay code, refunds behind the supervisor password, the bill list with search, filters and date
 * ranges, notices, voice and logout settings, and role limits. A collecting test first logs in as
 * the customer, opens the pay-code screen and its socket service, and waits until the backend
 * holds a code. It then logs in as the merchant. collect types the amount, grants the camera,
 * feeds a synthesized QR frame to the capture screen and returns the result screen. The pay-code
 * screen and service live in fields until @After destroys them. Results between activities are
 * delivered by hand with receiveResult.
 */
package com.seldelin.welfare.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantBillActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantInfoConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMsgReadActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantPayResultActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantUndoListActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SelectCalendarActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.service.socket.CoreService;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.zxing.activity.CaptureActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.seldelin.welfare.testsupport.Ui.build;
import static com.seldelin.welfare.testsupport.Ui.started;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set only by userShowsPayCode and kept so the teardown can destroy them.
     */
    private ActivityController<CreateCodeAcitivity> payCodeScreen;
    private ServiceController<CoreService> payCodeSocket;

    @After
    public void closePayCodeScreen() {
        // Its bus subscription and socket would answer the next test's pay-code events too.
        if (payCodeScreen != null) {
            // Walks the screen through the rest of its lifecycle in order; the null check skips
            // tests that never showed a code.
            payCodeScreen.pause().stop().destroy();
            payCodeSocket.destroy();
        }
    }

    /** Keypad amount and note, scan the customer's pay code, result screen and spoken amount. */
    @Test
    public void collectByScanningTheCustomersCode() throws Exception {
        // The code is fetched under the customer's login, before the merchant logs in.
        String payCode = userShowsPayCode();
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        assertEquals("星河员工食堂", text(main, R.id.tv_name));
        // Contact name and masked phone are joined by two spaces.
        assertEquals("王店长  137****7000", text(main, R.id.tv_phone));
        assertEquals("春熙路店", text(main, R.id.tv_store));
        // Keys 1, 2, point, 5 type "12.5".
        MerchantPayResultActivity result = collect(main, payCode, "午餐", R.id.tv_1, R.id.tv_2, R.id.tv_point, R.id.tv_5);
        assertEquals("收款成功", text(result, R.id.tv_status));
        assertEquals("￥12.50", text(result, R.id.tv_money));
        // The spoken amount keeps the typed form, 12.5, while the screen shows ¥12.50.
        assertEquals("星付收款12.5元", lastSpoken());
        // The keypad amount is cleared after a collection.
        assertEquals("", text(main, R.id.tv_money));
        // Stored in fen: 12.50 yuan is 1250, booked to store S01.
        assertTrue(Backend.get("merchant.trades").contains("\"amount\":1250,\"typeDesc\":\"消费\",\"status\":\"Success\",\"store\":\"S01\""));
    }

    /** Supervisor password, today's trades, a trade's detail, confirm, refund, list reloaded. */
    @Test
    public void refundATradeOfToday() {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        // The refund entry asks for the supervisor password in a dialog first.
        press(main, R.id.ll_undo);
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_pw)).setText(Backend.SUPERVISOR_PASSWORD);
        password.findViewById(R.id.tv_ok).performClick();
        MerchantUndoListActivity undo = build(started(MerchantUndoListActivity.class));
        Ui.until(() -> rows(undo) == 2);
        // "8000" narrows today's two trades down to one.
        Ui.type(undo, R.id.et_phone_num, "8000");
        press(undo, R.id.tv_search);
        Ui.until(() -> rows(undo) == 1);
        row(undo, R.id.recy_view, 0).findViewById(R.id.ll_bill).performClick();

        Intent infoIntent = started(MerchantInfoActivity.class);
        MerchantInfoActivity info = build(infoIntent);
        // The detail loads asynchronously; the trade number showing marks it as loaded.
        Ui.until(() -> text(info, R.id.tv_num).equals("T202612160001"));
        assertEquals("+18.00", text(info, R.id.tv_money));
        assertEquals("午餐", text(info, R.id.tv_note));
        press(info, R.id.tv_next);
        Intent confirmIntent = started(MerchantInfoConfirmActivity.class);
        MerchantInfoConfirmActivity confirm = build(confirmIntent);
        assertEquals("￥18.00", text(confirm, R.id.tv_money));
        Ui.type(confirm, R.id.et_content, "顾客退单");
        press(confirm, R.id.tv_ok);
        // The confirm screen closes once the backend accepts the refund with the typed reason.
        Ui.until(confirm::isFinishing);
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());

        // Results are chained back by hand: confirm to detail, which closes, then detail to the
        // list, which reloads and finds nothing left to show.
        shadowOf(info).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), null);
        assertTrue(info.isFinishing());
        shadowOf(undo).receiveResult(infoIntent, shadowOf(info).getResultCode(), null);
        Ui.until(() -> undo.findViewById(R.id.img_no_data).getVisibility() == View.VISIBLE);
        // Trade 0 in the backend is now revoked and holds the reason.
        assertTrue(Backend.get("merchant.trades.0").contains("\"status\":\"Revoked\""));
        assertTrue(Backend.get("merchant.trades.0").contains("顾客退单"));
    }

    /** Today's summary, search by the phone's last 4 digits, detail, drawer filters, the refund row. */
    @Test
    public void billsOfTheDaySearchedFilteredAndOpened() {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        press(main, R.id.ll_bill);
        MerchantBillActivity bills = build(started(MerchantBillActivity.class));
        Ui.until(() -> rows(bills) == 4);
        assertEquals("2笔", text(bills, R.id.tv_count));
        assertEquals("30.00元", text(bills, R.id.tv_sum));
        assertEquals("1笔", text(bills, R.id.tv_reverse_count));
        assertEquals("35.00元", text(bills, R.id.tv_reverse));

        // "9000" narrows the four rows down to one.
        Ui.type(bills, R.id.et_phone_num, "9000");
        press(bills, R.id.tv_search);
        Ui.until(() -> rows(bills) == 1);
        row(bills, R.id.recy_view, 0).findViewById(R.id.ll_bill).performClick();
        MerchantInfoActivity detail = build(started(MerchantInfoActivity.class));
        Ui.until(() -> text(detail, R.id.tv_num).equals("T202612160002"));
        assertEquals("+12.00", text(detail, R.id.tv_money));
        assertEquals("春熙路店", text(detail, R.id.tv_store));
        // This trade's detail offers no next step.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_next).getVisibility());

        Ui.type(bills, R.id.et_phone_num, "");
        press(bills, R.id.tv_search);
        Ui.until(() -> rows(bills) == 4);
        // The drawer has three lists, collection type, store and operator; each is tapped by row
        // position.
        press(bills, R.id.ll_right);
        row(bills, R.id.recy_coll_type, 2).performClick();      // 撤销
        row(bills, R.id.recy_merchant, 2).performClick();       // 天府广场店
        row(bills, R.id.recy_operator, 1).performClick();       // 王店长
        assertEquals("天府广场店", text(bills, R.id.tv_merchant_name));
        press(bills, R.id.tv_ok);
        // Only the revoked row remains and the collection count falls to 0.
        Ui.until(() -> rows(bills) == 1 && text(bills, R.id.tv_count).equals("0笔"));
        View revoked = row(bills, R.id.recy_view, 0);
        // Expanding the row reveals its refund line, which carries the refund serial.
        revoked.findViewById(R.id.img_open).performClick();
        Ui.until(() -> revoked.findViewById(R.id.ll_refund).getVisibility() == View.VISIBLE);
        assertEquals("流水号:R202612160001", ((TextView) revoked.findViewById(R.id.tv_refund_pc)).getText().toString());
        revoked.findViewById(R.id.ll_refund).performClick();
        MerchantInfoActivity refund = build(started(MerchantInfoActivity.class));
        Ui.until(() -> text(refund, R.id.tv_num).equals("R202612160001"));
        // Shown without the "+" that the collection detail uses.
        assertEquals("35.00", text(refund, R.id.tv_money));
        assertEquals("点错菜品", text(refund, R.id.tv_note));

        press(bills, R.id.ll_right);
        row(bills, R.id.recy_coll_type, 0).performClick();
        row(bills, R.id.recy_merchant, 0).performClick();       // a new store pick shows all staff again
        press(bills, R.id.tv_ok);
        // Both filters back at row 0 give all four rows again.
        Ui.until(() -> rows(bills) == 4);
    }

    /** The notice list and one notice read. */
    @Test
    public void readANotice() {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        assertEquals("消息", text(main, R.id.title_right_txt));
        press(main, R.id.title_right_txt);
        MerchantMsgActivity notices = build(started(MerchantMsgActivity.class));
        // The notice list uses R.id.recycler instead of recy_view.
        Ui.until(() -> rows(notices, R.id.recycler) == 2);
        row(notices, R.id.recycler, 0).performClick();
        MerchantMsgReadActivity read = build(started(MerchantMsgReadActivity.class));
        assertEquals("结算周期调整", text(read, R.id.tv_title));
        Ui.until(() -> text(read, R.id.tv_content).equals("自下月起结算周期调整为T+1。"));
        // Opening the notice marks it as read in the backend.
        assertTrue(Backend.get("merchant.notices.3").contains("\"read\":true"));
    }

    /** With the voice switched off a collection is not spoken; logout ends the merchant session. */
    @Test
    public void voiceOffThenLogout() throws Exception {
        String payCode = userShowsPayCode();
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        press(main, R.id.ll_setting);
        SettingActivity settings = build(started(SettingActivity.class));
        View voice = settings.findViewById(R.id.pushSwitch);
        // Voice starts switched on; one click turns it off.
        assertTrue(((android.widget.Switch) voice).isChecked());
        voice.performClick();
        assertFalse(((android.widget.Switch) voice).isChecked());
        // Closed so that home is in front again for collecting.
        settings.finish();

        // A single key, 8, and no note.
        MerchantPayResultActivity result = collect(main, payCode, "", R.id.tv_8);
        assertEquals("收款成功", text(result, R.id.tv_status));
        assertNull(lastSpoken());
        // (?s) lets . cross line breaks, and [^}]* keeps amount and remark inside one trade
        // object; 800 fen is the ¥8 typed.
        assertTrue(Backend.get("merchant.trades").matches("(?s).*\"amount\":800,[^}]*\"remark\":\"\".*"));   // no note typed

        press(main, R.id.ll_setting);
        settings = build(started(SettingActivity.class));
        press(settings, R.id.tv_logout);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirms logout; the looper idle then runs the posted work.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("", SharedPrefs.getInstance().getString("user_SID_merchant"));
        assertTrue(settings.isFinishing());
        // Both settings and home close and the login screen starts.
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), started(LoginActivity.class).getComponent().getClassName());
    }

    /** Collection keypad: a lone 0 is replaced, a point first gives "0.", two decimals at most, 5000 at most. */
    @Test
    public void keypadKeepsTwoDecimalsAndCapsAt5000() {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        // Collect with no amount is refused.
        press(main, R.id.tv_coll);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        // A lone leading 0 is replaced by the next digit: 0 then 7 gives "7".
        keys(main, R.id.tv_0, R.id.tv_7);
        assertEquals("7", text(main, R.id.tv_money));
        // Delete empties the amount, a point gives "0.", 0 and 5 give "0.05", and the third
        // decimal 9 and a second point are ignored.
        keys(main, R.id.rl_delete, R.id.tv_point, R.id.tv_0, R.id.tv_5, R.id.tv_9, R.id.tv_point);
        assertEquals("0.05", text(main, R.id.tv_money));
        // Four deletes clear "0.05"; a second 0 after a lone 0 is not added.
        keys(main, R.id.rl_delete, R.id.rl_delete, R.id.rl_delete, R.id.rl_delete, R.id.tv_0, R.id.tv_0);
        assertEquals("0", text(main, R.id.tv_money));
        // "0" counts as no amount.
        press(main, R.id.tv_coll);
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        // 6 and three 0s would give 6000; the keypad caps it at 5000 with a toast.
        keys(main, R.id.tv_6, R.id.tv_0, R.id.tv_0, R.id.tv_0);
        assertEquals("5000", text(main, R.id.tv_money));
        assertEquals("金额不能大于5000", ShadowToast.getTextOfLatestToast());
        // At the cap, more digits and a point are ignored.
        keys(main, R.id.tv_1, R.id.tv_point);
        assertEquals("5000", text(main, R.id.tv_money));
    }

    /** Staff roles: finance may neither collect nor refund; a cashier refunds without a store and sees no filters. */
    @Test
    public void rolesGateCollectingRefundsStoresAndFilters() {
        // A finance account; its home hides the store row.
        MerchantMainActivity finance = merchantHome("xhfin01", "Fin88888");
        assertEquals(View.GONE, finance.findViewById(R.id.ll_store).getVisibility());
        keys(finance, R.id.tv_5, R.id.tv_coll);
        assertEquals("当前账号没有权限进行此操作", ShadowToast.getTextOfLatestToast());
        // Cleared so the next assertion cannot pass on the earlier, identical toast.
        ShadowToast.reset();
        press(finance, R.id.ll_undo);
        assertEquals("当前账号没有权限进行此操作", ShadowToast.getTextOfLatestToast());
        press(finance, R.id.ll_setting);
        SettingActivity settings = build(started(SettingActivity.class));
        assertEquals(View.GONE, settings.findViewById(R.id.ll_leader).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.ll_p_manager).getVisibility());

        MerchantMainActivity cashier = merchantHome(Backend.CASHIER_ACCOUNT, Backend.CASHIER_PASSWORD);
        assertEquals(View.GONE, cashier.findViewById(R.id.ll_store).getVisibility());
        press(cashier, R.id.ll_undo);
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        // For a cashier, the password dialog has no store row.
        assertEquals(View.GONE, password.findViewById(R.id.ll_merchant).getVisibility());
        password.findViewById(R.id.rl_close).performClick();
        press(cashier, R.id.ll_bill);
        MerchantBillActivity bills = build(started(MerchantBillActivity.class));
        assertEquals(View.GONE, bills.findViewById(R.id.ll_select).getVisibility());
        Ui.until(() -> rows(bills) == 3);   // only the cashier's own trades
    }

    /** Supervisor password dialog: the supervisor password must have 6 characters and be right; an unknown pay code fails. */
    @Test
    public void wrongSupervisorPasswordAndUnknownPayCodeAreRefused() throws Exception {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        press(main, R.id.ll_undo);
        Dialog password = ShadowDialog.getLatestDialog();
        EditText field = password.findViewById(R.id.et_pw);
        // Five characters fail the length check on the device, before any request.
        field.setText("66688");
        password.findViewById(R.id.tv_ok).performClick();
        assertEquals("主管密码应为6位", ShadowToast.getTextOfLatestToast());
        field.setText("000000");
        password.findViewById(R.id.tv_ok).performClick();
        Ui.until(() -> "主管密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the dialog open; closing it lets the next taps reach the home
        // screen.
        assertTrue(password.isShowing());
        password.findViewById(R.id.rl_close).performClick();

        // A code the backend never issued, with 3 typed as the amount.
        MerchantPayResultActivity result = collect(main, "280000000000000000", "", R.id.tv_3);
        assertEquals("支付失败", text(result, R.id.tv_status));
        assertEquals("付款码无效", text(result, R.id.tv_error_show));
        assertNull(lastSpoken());
    }

    /** Bill date ranges: week from Monday, month from the 1st; custom: both dates needed, the start not after the end, no day after today. */
    @Test
    public void customRangeNeedsBothDatesInOrderAndNoneInTheFuture() {
        MerchantMainActivity main = merchantHome(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        press(main, R.id.ll_bill);
        MerchantBillActivity bills = build(started(MerchantBillActivity.class));
        Ui.until(() -> rows(bills) == 4);
        press(bills, R.id.tv_week);
        // The week starts on Monday, so on a Monday yesterday's trade belongs to last week.
        int weekRows = LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? 4 : 5;   // yesterday's trade
        Ui.until(() -> rows(bills) == weekRows);
        assertEquals("本周实际收款金额", text(bills, R.id.tv_show1));
        press(bills, R.id.tv_month);
        // The same trade is in this month except on the 1st.
        int monthRows = LocalDate.now().getDayOfMonth() == 1 ? 4 : 5;
        Ui.until(() -> rows(bills) == monthRows);
        assertEquals("本月退款金额", text(bills, R.id.tv_show2));
        press(bills, R.id.tv_custom_time);
        assertEquals("实际收款金额", text(bills, R.id.tv_show1));
        // Query in the range bubble with no start date set.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());

        pickDate(bills, R.id.tv_start_time, false, -1);                   // today
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());

        Activity calendar = pickDate(bills, R.id.tv_end_time, false, 41);  // a day of next month
        assertEquals("选择的日期不能大于当前日期", ShadowToast.getTextOfLatestToast());
        // A future day keeps the calendar open, so it delivers no result and is closed by hand.
        assertFalse(calendar.isFinishing());
        calendar.finish();
        // The start is today and the end is a day of last month, so the order check fails.
        pickDate(bills, R.id.tv_end_time, true, 20);                      // a day of last month
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        assertEquals("开始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());

        // From a day of last month to today the range holds five rows, three of them collections.
        pickDate(bills, R.id.tv_start_time, true, 20);
        pickDate(bills, R.id.tv_end_time, false, -1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        Ui.until(() -> rows(bills) == 5);
        assertEquals("3笔", text(bills, R.id.tv_count));
        assertEquals("52.00元", text(bills, R.id.tv_sum));
    }

    // ---- helpers

    /** Types the amount on the keypad, adds the note, collects, and the camera sees the customer's code. */
    private static MerchantPayResultActivity collect(MerchantMainActivity main, String payCode, String note, int... keys)
            throws Exception {
        for (int key : keys) {
            press(main, key);
        }
        // The note dialog is opened only for a non-empty note; otherwise the remark stays empty.
        if (!note.isEmpty()) {
            press(main, R.id.tv_note);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_content)).setText(note);
            dialog.findViewById(R.id.tv_ok).performClick();
        }
        // Granted before the collect tap, which is the tap that starts the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        press(main, R.id.tv_coll);
        Intent scan = started(CaptureActivity.class);
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Robolectric's shadow camera supplies the preview size that the frame is sized to.
        Camera camera = Camera.open();
        // The frame goes straight to the preview callback; decoding it closes the capture screen.
        capture.onPreviewFrame(frameShowing(payCode, camera.getParameters().getPreviewSize()), camera);
        assertTrue(capture.isFinishing());
        // The decoded code goes back to home as an OK result, and home then starts the result
        // screen.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        return build(started(MerchantPayResultActivity.class));
    }

    /** The customer opens the pay-code screen; its socket service fetches a code. */
    private String userShowsPayCode() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        payCodeScreen = Robolectric.buildActivity(CreateCodeAcitivity.class).setup();
        payCodeSocket = Robolectric.buildService(CoreService.class).create();
        // Waits until the backend holds a code for this user.
        Ui.until(() -> Backend.payCode(Backend.USER_ID) != null);
        return Backend.payCode(Backend.USER_ID);
    }

    private static MerchantMainActivity merchantHome(String account, String password) {
        Intent next = Ui.login(account, password);
        // Fails at once if the account lands anywhere but the merchant home.
        assertEquals(MerchantMainActivity.class.getName(), next.getComponent().getClassName());
        MerchantMainActivity main = Robolectric.buildActivity(MerchantMainActivity.class, next).setup().get();
        Ui.until(() -> text(main, R.id.tv_store).length() > 0);
        return main;
    }

    /** The camera's NV21 preview frame of the code: its luminance plane, black on white. */
    private static byte[] frameShowing(String code, Camera.Size size) throws Exception {
        // A QR square whose side is half the preview height.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height / 2, size.height / 2);
        // NV21 holds width×height luma bytes plus half as many chroma bytes: 640×480 would give
        // 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Every byte starts at 255, so luma is white; the chroma half keeps 255 as well.
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                if (qr.get(x, y)) {
                    // The square is offset by a quarter of the width and height: at 640×480 the
                    // 240-pixel code spans x 160–399 and y 120–359.
                    frame[(y + size.height / 4) * size.width + x + size.width / 4] = 0;
                }
            }
        }
        return frame;
    }


    private static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            press(activity, id);
        }
    }

    /**
     * Opens the range bubble if needed, taps the date field and, in the calendar, the day cell (none:
     * today) of the month shown or, swiped back, of the month before; then "完成". The answer goes
     * back to the bill screen as the host delivers it. Returns the calendar.
     */
    private static Activity pickDate(MerchantBillActivity bills, int field, boolean monthBefore, int cell) {
        // The newest dialog is the range bubble; after a calendar pass it may have closed, so it
        // is reopened.
        Dialog bubble = ShadowDialog.getLatestDialog();
        if (!bubble.isShowing()) {
            press(bills, R.id.tv_custom_time);
            bubble = ShadowDialog.getLatestDialog();
        }
        bubble.findViewById(field).performClick();
        Intent intent = started(SelectCalendarActivity.class);
        Activity calendar = build(intent);
        // A cell of -1 skips the tap and keeps the calendar's default day.
        if (cell >= 0) {
            ViewPager pager = calendar.findViewById(R.id.calendarDateView);
            if (monthBefore) {
                // One page back, without animation.
                pager.setCurrentItem(pager.getCurrentItem() - 1, false);
            }
            // Measuring and laying out makes the pager create its month pages.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1500);
            // Pages are told apart by a selected cell, which only the month showing today has:
            // with monthBefore false the first page with a selected cell is tapped, otherwise the
            // first page with none.
            for (int i = 0; i < pager.getChildCount(); i++) {
                ViewGroup month = (ViewGroup) pager.getChildAt(i);
                boolean showsToday = false;
                for (int c = 0; c < month.getChildCount(); c++) {
                    showsToday |= month.getChildAt(c).isSelected();
                }
                if (showsToday != monthBefore) {
                    month.getChildAt(cell).performClick();
                    break;
                }
            }
        }
        press(calendar, R.id.title_right_txt);
        // Only an accepted pick closes the calendar; its code and data are then handed to the bill
        // screen.
        if (calendar.isFinishing()) {
            shadowOf(bills).receiveResult(intent, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
        }
        return calendar;
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void press(Activity activity, int id) {
        Ui.click(activity, id);
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A CustomRecyclerView wraps its RecyclerView, reached through getmRecycler.
        return view instanceof CustomRecyclerView ? ((CustomRecyclerView) view).getmRecycler() : (RecyclerView) view;
    }

    private static int rows(Activity activity) {
        return rows(activity, R.id.recy_view);
    }

    private static int rows(Activity activity, int id) {
        return ((BaseQuickAdapter<?, ?>) list(activity, id).getAdapter()).getData().size();
    }

    /** The row's view, laid out as the screen shows it. */
    private static View row(Activity activity, int id, int position) {
        RecyclerView list = list(activity, id);
        // Without a measure and layout there are no view holders and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Null when no TTS engine was ever created.
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
