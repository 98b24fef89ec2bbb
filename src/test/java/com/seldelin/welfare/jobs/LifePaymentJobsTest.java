/*
 * Runs the life payment screens through Robolectric, with a user logged in by @Before. Each test
 * builds a screen, uses Ui.until to wait for backend data, and builds the next screen from the
 * intent the current one started. Where a screen returns a result, the test hands it back with
 * receiveResult. Backend.put changes data before a screen loads, and Backend.get checks stored
 * data afterwards. The helpers read text from one view id or join all the text in a subtree, tap a
 * view and return what it started, long-press, and find the title bar's clickable right-hand text.
 */
package com.seldelin.welfare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.bean.payment.LifePayAccount;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayAddAccountActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayBillDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayListActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PayMobileActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PaySelectCompanyActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PaymentRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Life payments (hub, utility accounts, bill payment, mobile top-up, records). */
@RunWith(RobolectricTestRunner.class)
public class LifePaymentJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Runs before every test; the screens below load the logged-in user's accounts and records.
     */
    @Before
    public void logIn() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
    }

    @Test
    public void hubGridFromServerOpensEachPayment() {
        PropertyHomeActivity home = Robolectric.buildActivity(PropertyHomeActivity.class).setup().get();
        // The rows sit in the inner RecyclerView that getmRecycler returns, not in the
        // CustomRecyclerView itself.
        RecyclerView grid = ((CustomRecyclerView) home.findViewById(R.id.recycler_view)).getmRecycler();
        Ui.until(() -> grid.getChildCount() == 5);
        // The five tiles come in the server's order; each tile's joined text is its name.
        String[] names = {"水费", "电费", "燃气费", "手机充值", "信用卡还款"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], texts(grid.getChildAt(i)));
        }
        // Water, electricity and gas open with whereFrom 6, 1 and 2. A default of 0 would show the
        // extra is missing. The fourth tile opens WebActivity with the top-up URL and the fifth
        // opens the credit card page.
        assertEquals(6, tap(home, grid.getChildAt(0)).getIntExtra("whereFrom", 0));
        assertEquals(1, tap(home, grid.getChildAt(1)).getIntExtra("whereFrom", 0));
        assertEquals(2, tap(home, grid.getChildAt(2)).getIntExtra("whereFrom", 0));
        Intent web = tap(home, grid.getChildAt(3));
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app2.service.example/h5/mobile.html", web.getStringExtra("url"));
        assertEquals(PayCreditCardAddActivity.class.getName(), tap(home, grid.getChildAt(4)).getComponent().getClassName());
        // The phone entry outside the grid opens the native top-up screen, while the grid's fourth
        // tile opens the web page.
        assertEquals("手机充值", texts(home.findViewById(R.id.layout_phone)));
        assertEquals(PayMobileActivity.class.getName(), tap(home, home.findViewById(R.id.layout_phone)).getComponent().getClassName());
    }

    @Test
    public void disabledTileIgnoresTaps() {
        // Turning off tile 4's enable flag leaves the tile in the grid, but a tap on it starts
        // nothing.
        Backend.put("lifePayGrid.4.enable", "false");
        PropertyHomeActivity home = Robolectric.buildActivity(PropertyHomeActivity.class).setup().get();
        RecyclerView grid = ((CustomRecyclerView) home.findViewById(R.id.recycler_view)).getmRecycler();
        Ui.until(() -> grid.getChildCount() == 5);
        grid.getChildAt(4).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void listAddAndDeleteUtilityAccounts() {
        // The controller is kept so the list can be paused and resumed later; whereFrom 1 selects
        // electricity accounts.
        ActivityController<PayListActivity> controller = Robolectric.buildActivity(PayListActivity.class,
                new Intent().putExtra("whereFrom", 1)).setup();
        PayListActivity list = controller.get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        Ui.until(() -> rows.getChildCount() == 1);
        assertEquals("家里电费", text(rows.getChildAt(0), R.id.tv_nick_name));

        // The add page opens with the electricity company already filled in.
        Ui.click(list, R.id.btn_next);
        PayAddAccountActivity add = Robolectric.buildActivity(PayAddAccountActivity.class, Ui.nextStarted(list)).setup().get();
        assertEquals("国网四川省电力公司", text(add, R.id.tv_paynum_name));
        Ui.type(add, R.id.et_paynum_num, "0087654321");
        Ui.click(add, R.id.btn_paynum_commit);
        // Committing a number looks up the account and opens its bill detail; the masked name and
        // amount come from the backend, and the add page finishes.
        LifePayAccount added = account(Ui.nextStarted(add));
        assertEquals("李*", added.getPayName());
        assertEquals(12600f, added.getMoney(), 0f);
        assertTrue(add.isFinishing());

        // The pause and resume make the list fetch again, and the new account shows as a second
        // row.
        controller.pause().resume();
        Ui.until(() -> rows.getChildCount() == 2);
        assertEquals("0087654321", text(rows.getChildAt(1), R.id.tv_paylist_num));
        // A long press opens the delete confirmation instead of the bill. Confirming removes the
        // row and the number from the user's stored accounts.
        longPress(rows.getChildAt(1));
        assertNull(shadowOf(list).getNextStartedActivity());   // the press opens no bill
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(() -> rows.getChildCount() == 1);
        assertFalse(Backend.get("users.0.lifeAccounts").contains("0087654321"));
    }

    @Test
    public void firstAccountWithCompanyPickerAndNumberChecks() {
        // With no water account yet, the list starts the add page without any tap.
        PayListActivity list = Robolectric.buildActivity(PayListActivity.class, new Intent().putExtra("whereFrom", 6)).setup().get();
        Intent opened = Ui.nextStarted(list);   // no water account yet: the add page opens by itself
        assertEquals(PayAddAccountActivity.class.getName(), opened.getComponent().getClassName());
        PayAddAccountActivity add = Robolectric.buildActivity(PayAddAccountActivity.class, opened).setup().get();
        // Committing with nothing entered gives the empty-name toast, and a number of spaces only
        // keeps the commit button disabled.
        Ui.click(add, R.id.btn_paynum_commit);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        Ui.type(add, R.id.et_paynum_num, "   ");
        assertFalse(add.findViewById(R.id.btn_paynum_commit).isEnabled());

        // The picker's choice reaches the add page through receiveResult; choosing the second
        // company replaces the name shown.
        Ui.click(add, R.id.layout_company_name);
        Intent pick = Ui.nextStarted(add);
        PaySelectCompanyActivity picker = Robolectric.buildActivity(PaySelectCompanyActivity.class, pick).setup().get();
        RecyclerView companies = picker.findViewById(R.id.recycler);
        Ui.until(() -> companies.getChildCount() == 2);
        companies.getChildAt(1).performClick();
        shadowOf(add).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("成都兴蓉环境水务有限公司", text(add, R.id.tv_paynum_name));

        // A number that belongs to the other company is refused by the server, and its code 80020
        // appears in the toast; a number of the chosen company gives an account with nothing due.
        Ui.type(add, R.id.et_paynum_num, "3000123456");   // a number of the other company
        Ui.click(add, R.id.btn_paynum_commit);
        Ui.until(() -> "未查询到该户号的账单(80020)".equals(ShadowToast.getTextOfLatestToast()));
        Ui.type(add, R.id.et_paynum_num, "3100999999");
        Ui.click(add, R.id.btn_paynum_commit);
        assertEquals(0f, account(Ui.nextStarted(add)).getMoney(), 0f);

        // The new account now shows in a fresh list. Tapping it shows its settling status as a
        // toast and opens no bill.
        PayListActivity again = Robolectric.buildActivity(PayListActivity.class, new Intent().putExtra("whereFrom", 6)).setup().get();
        RecyclerView rows = again.findViewById(R.id.recycler);
        Ui.until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();   // the account is being settled: its status instead of a query
        assertEquals("该户号正在销账，请稍后再查", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void payUtilityBillOpensCashierWithOrder() {
        PayListActivity list = Robolectric.buildActivity(PayListActivity.class, new Intent().putExtra("whereFrom", 1)).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        Ui.until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        PayBillDetailActivity bill = Robolectric.buildActivity(PayBillDetailActivity.class, Ui.nextStarted(list)).setup().get();
        assertEquals("88.5元", text(bill, R.id.tv_bill_money));
        assertEquals("国网四川电力", text(bill, R.id.tv_bill_payee));
        assertEquals("0012345678", text(bill, R.id.tv_bill_num));
        assertEquals("张*明", text(bill, R.id.tv_bill_name));
        // Unchecking the agreement disables the commit button; checking it again lets the order go
        // through.
        CheckBox agree = bill.findViewById(R.id.cb_agree);
        agree.setChecked(false);
        assertFalse(bill.findViewById(R.id.btn_bill_commit).isEnabled());
        agree.setChecked(true);
        Ui.click(bill, R.id.btn_bill_commit);

        Intent cashier = Ui.nextStarted(bill);
        assertEquals(OrderPayActivity.class.getName(), cashier.getComponent().getClassName());
        // Order money is in hundredths: 8850 is shown by the cashier as 88.50元.
        assertEquals(8850f, ((HeXinPayOrder) cashier.getSerializableExtra("orderToPay")).getMoney(), 0f);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, cashier).setup().get();
        // money_num can be missing until the cashier's layout loads, so the wait checks for the
        // view before it reads the text.
        Ui.until(() -> pay.findViewById(R.id.money_num) != null && "88.50元".equals(text(pay, R.id.money_num)));
        assertEquals("国网四川电力缴费 0012345678", text(pay, R.id.order_info));

        // A RESULT_OK reply carrying payResult 1 finishes the bill page.
        shadowOf(bill).receiveResult(cashier, Activity.RESULT_OK, new Intent().putExtra("payResult", 1));
        assertTrue(bill.isFinishing());
    }

    @Test
    public void billWithNothingDueCannotBePaid() {
        // The account is built locally with 0 due and given straight to the bill page, so no
        // lookup happens.
        LifePayAccount settled = new LifePayAccount();
        settled.setPayNum("3100999999");
        settled.setMoney(0);
        PayBillDetailActivity bill = Robolectric.buildActivity(PayBillDetailActivity.class,
                new Intent().putExtra("type", 6).putExtra("account", settled)).setup().get();
        // With nothing due the empty notice shows and the money block is hidden.
        assertEquals(View.VISIBLE, bill.findViewById(R.id.tv_bill_empty).getVisibility());
        assertEquals(View.GONE, bill.findViewById(R.id.layout_money).getVisibility());
        ((CheckBox) bill.findViewById(R.id.cb_agree)).setChecked(false);
        ((CheckBox) bill.findViewById(R.id.cb_agree)).setChecked(true);
        // The agreement was turned off and on so its listener runs, yet commit stays disabled
        // because nothing is due.
        assertFalse(bill.findViewById(R.id.btn_bill_commit).isEnabled());
        rightText(bill).performClick();
        // The right-hand text opens the records for the bill's own type, 6.
        assertEquals(6, Ui.nextStarted(bill).getIntExtra("type", 0));
    }

    @Test
    public void mobileTopUpLooksUpNumberAndOrders() {
        PayMobileActivity mobile = Robolectric.buildActivity(PayMobileActivity.class).setup().get();
        // The number starts as the user's own, its lookup fills the carrier line, and the 50
        // option is selected.
        assertEquals(Backend.USER_PHONE, text(mobile, R.id.tv_mobile_num));   // the user's own number
        Ui.until(() -> "四川成都 中国移动".equals(text(mobile, R.id.tv_mobile_address)));
        assertTrue(mobile.findViewById(R.id.tv_keyword_fifty).isSelected());

        // A new 11-digit number is looked up again. Tapping 100 orders at once, giving 10000 in
        // hundredths and a summary that names the number.
        Ui.type(mobile, R.id.tv_mobile_num, "18612345678");
        Ui.until(() -> "四川成都 中国联通".equals(text(mobile, R.id.tv_mobile_address)));
        Ui.click(mobile, R.id.tv_keyword_hundred);
        Intent cashier = Ui.nextStarted(mobile);
        HeXinPayOrder order = (HeXinPayOrder) cashier.getSerializableExtra("orderToPay");
        assertEquals(10000f, order.getMoney(), 0f);
        assertEquals("手机充值 18612345678", order.getSummary());

        // On the top-up screen the right-hand text opens records of type 4.
        assertEquals("充值记录", ((TextView) rightText(mobile)).getText().toString());
        rightText(mobile).performClick();
        assertEquals(4, Ui.nextStarted(mobile).getIntExtra("type", 0));
    }

    @Test
    public void numberChecksAndContactsRefusal() {
        PayMobileActivity mobile = Robolectric.buildActivity(PayMobileActivity.class).setup().get();
        Ui.until(() -> mobile.findViewById(R.id.tv_keyword_fifty).isSelected());
        // Seven digits trigger no lookup, so the carrier line is empty and the amount buttons are
        // not selected.
        Ui.type(mobile, R.id.tv_mobile_num, "1381234");   // not 11 digits: no lookup, buttons off
        assertFalse(mobile.findViewById(R.id.tv_keyword_fifty).isSelected());
        assertEquals("", text(mobile, R.id.tv_mobile_address));
        Ui.type(mobile, R.id.tv_mobile_num, "17012345678");
        // This number gets the "not supported" line, and no amount stays selected.
        Ui.until(() -> "暂不支持该号码充值！".equals(text(mobile, R.id.tv_mobile_address)));
        assertFalse(mobile.findViewById(R.id.tv_keyword_hundred).isSelected());
        // The tap still sends the order; the server refuses it with code 80010, and no cashier
        // starts.
        Ui.click(mobile, R.id.tv_keyword_fifty);   // the button still orders; the server refuses the number
        Ui.until(() -> "暂不支持该号码充值(80010)".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(mobile).getNextStartedActivity());

        // With the field cleared, the contacts icon asks for READ_CONTACTS, and a denial ends in
        // the refusal toast.
        Ui.type(mobile, R.id.tv_mobile_num, "");
        Ui.click(mobile, R.id.iv_phone_note);
        Ui.until(() -> shadowOf(mobile).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(mobile).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        mobile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Ui.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("您拒绝了相关权限"));
    }

    @Test
    public void paymentRecords() {
        // Records of type 1 list the paid electricity bill. Type 4 has none, so the empty-result
        // view shows.
        PaymentRecordActivity records = Robolectric.buildActivity(PaymentRecordActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        RecyclerView rows = ((CustomRecyclerView) records.findViewById(R.id.recycler)).getmRecycler();
        Ui.until(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        assertEquals("家里电费", text(row, R.id.tv_type));
        assertEquals("缴费成功", text(row, R.id.tv_flag));
        assertEquals("0012345678", text(row, R.id.tv_title));
        assertEquals("+76.00元", text(row, R.id.tv_amount));

        PaymentRecordActivity topUps = Robolectric.buildActivity(PaymentRecordActivity.class,
                new Intent().putExtra("type", 4)).setup().get();
        CustomRecyclerView empty = topUps.findViewById(R.id.recycler);
        Ui.until(() -> empty.getmEmptyResult().getVisibility() == View.VISIBLE);
        assertEquals("没有内容", texts(empty.getmEmptyResult()));
        // The title bar's joined text also holds its other labels, so only the start is compared.
        assertTrue(texts(topUps.findViewById(R.id.title_bar)).startsWith("充值记录"));
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    private static void longPress(View view) {
        // Both events share one down time. The main looper advances one second between them,
        // longer than the platform's long-press timeout, so the view treats the hold as a long
        // press.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Clicks the view, then returns the next intent the activity started.
     */
    private static Intent tap(Activity activity, View view) {
        view.performClick();
        return Ui.nextStarted(activity);
    }

    /**
     * Checks that the intent opens the bill detail page, then returns the account it carries.
     */
    private static LifePayAccount account(Intent billDetail) {
        assertEquals(PayBillDetailActivity.class.getName(), billDetail.getComponent().getClassName());
        return (LifePayAccount) billDetail.getSerializableExtra("account");
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Every text shown inside the view, joined. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The title bar's right-hand text (the records entry). */
    private static View rightText(Activity activity) {
        // Scans the title bar's children from last to first and returns the first TextView with a
        // click listener, which is the last such one in child order.
        TitleBarView bar = activity.findViewById(R.id.title_bar);
        for (int i = bar.getChildCount() - 1; i >= 0; i--) {
            if (bar.getChildAt(i) instanceof TextView && bar.getChildAt(i).hasOnClickListeners()) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no right-hand text");
    }
}
