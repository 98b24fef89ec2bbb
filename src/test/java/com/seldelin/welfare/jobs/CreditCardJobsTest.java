/*
 * Drives the points-to-credit-card repayment screens in Robolectric against the backend the rule
 * serves. The path runs from the entry form through the confirm screen and the cashier to the
 * result screen, and also covers the repayment record list. Each step clicks the real control,
 * takes the Intent that screen started and builds the next activity from it, so a test must follow
 * the screens' order. The helpers share this hand-off: pick runs a picker activity and idles the
 * main looper so its choice lands on the form, next builds the confirm screen, and cashierAnswers
 * feeds a payResult back to the confirm screen.
 */
package com.seldelin.welfare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.CreditRecordActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardAddActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditCardConfirmActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.credit.PayCreditResultActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.widget.CustomRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Repaying a credit card with points, and the repayment records. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardJobsTest {
    /**
     * JUnit applies this rule around every test; tests change the served data with Backend.put and
     * read it with Backend.get, so a change must come before the screen that loads it is built.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void logIn() {
        // Runs before every test, so each screen below is built after the login even though none
        // of them is passed the login's result.
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
    }

    @Test
    public void repayACardWithPointsUpToTheCashierThenTheResultWithItsAd() throws Exception {
        // On setup the form fills in its location fields and the points balance, 650.00, which
        // pointsMustCoverTheAmountAndTheFee measures against.
        PayCreditCardAddActivity add = Robolectric.buildActivity(PayCreditCardAddActivity.class).setup().get();
        assertEquals("四川省", text(add, R.id.et_province));
        assertEquals("成都市", text(add, R.id.et_city));
        assertEquals("成都市支行", text(add, R.id.et_subbranch));
        assertEquals("650.00", text(add, R.id.et_balance));
        // Next stays disabled while name, card number and amount are empty, even with the location
        // already filled.
        assertFalse(add.findViewById(R.id.btn_next).isEnabled());
        Ui.type(add, R.id.et_name, "张小明");
        Ui.type(add, R.id.et_card_no, "6225880212345678");
        Ui.type(add, R.id.et_amount, "100");
        assertFalse(add.findViewById(R.id.btn_next).isEnabled());   // no bank yet

        pick(add, R.id.tv_bank, "成都", 0);                           // searched among the server's banks
        assertEquals("成都银行", text(add, R.id.tv_bank));
        // Choosing a bank that is not a main bank shows the province, city and branch block;
        // cardLengthAndMainBankRules checks the opposite case.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_select).getVisibility());
        // Row 1 of the unfiltered province list becomes 广东省 on the confirm screen, and the branch
        // field is refilled with 广州市支行; the city pick that follows refills it with 深圳市支行.
        pick(add, R.id.et_province, null, 1);
        assertEquals("广州市支行", text(add, R.id.et_subbranch));
        pick(add, R.id.et_city, "深", 0);
        assertEquals("深圳市支行", text(add, R.id.et_subbranch));
        assertTrue(add.findViewById(R.id.btn_next).isEnabled());

        PayCreditCardConfirmActivity confirm = next(add);
        // Worked fee: 100.00 × 0.6 % = 0.60, under the 2.00 floor, so 2.00 shows.
        assertEquals("100.00", text(confirm, R.id.tv_amount));
        assertEquals("2.00", text(confirm, R.id.tv_balance));                  // the fee: 0.6 %, at least 2.00
        assertEquals("* 信用卡还款需要收取0.60%的通道使用费", text(confirm, R.id.tv_profit_money));
        assertEquals("广东省 深圳市 深圳市支行 成都银行 6225880212345678",
                text(confirm, R.id.tv_province) + " " + text(confirm, R.id.tv_city) + " " + text(confirm, R.id.et_subbranch)
                        + " " + text(confirm, R.id.tv_bank) + " " + text(confirm, R.id.tv_card_no));

        Ui.click(confirm, R.id.btn_next);
        Intent pay = Ui.nextStarted(confirm);
        OrderPayActivity cashier = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        // The cashier's amount arrives from the server, so the test waits for amount plus fee:
        // 100.00 + 2.00 = 102.00元.
        Ui.until(() -> text(cashier, R.id.money_num).equals("102.00元"));
        assertEquals("信用卡还款-成都银行", text(cashier, R.id.order_info));

        // payResult 1 is the paid answer and leads to the success text.
        PayCreditResultActivity result = cashierAnswers(confirm, pay, 1);
        assertEquals("提交成功", text(result, R.id.tv_pay_result));
        Ui.until(() -> result.findViewById(R.id.iv_ad).getVisibility() == View.VISIBLE);   // ad slot 138
        Ui.click(result, R.id.iv_ad);
        Intent ad = Ui.nextStarted(result);
        // The ad opens a WebActivity whose url extra carries the page to show.
        assertEquals(WebActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://app2.service.example/h5/credit.html", ad.getStringExtra("url"));
    }

    @Test
    public void cardLengthAndMainBankRules() throws Exception {
        // With 1000 the fee is 1000 × 0.6 % = 6.00, above the floor, which the confirm screen
        // shows at the end.
        PayCreditCardAddActivity add = form("成都", "1000");
        Ui.type(add, R.id.et_subbranch, "");
        assertFalse(add.findViewById(R.id.btn_next).isEnabled());      // a local bank needs its branch
        Ui.type(add, R.id.et_subbranch, "成都市支行");
        // Seven digits are rejected with a toast and no screen starts; the eight digits typed next
        // pass.
        Ui.type(add, R.id.et_card_no, "6225880");
        Ui.click(add, R.id.btn_next);
        assertEquals("银行卡号不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(add).peekNextStartedActivity());

        Ui.type(add, R.id.et_card_no, "62258802");
        pick(add, R.id.tv_bank, "招商", 0);                             // a main bank: no province, city or branch
        assertEquals(View.GONE, add.findViewById(R.id.ll_select).getVisibility());
        // Once a main bank is chosen, an empty branch no longer blocks Next.
        Ui.type(add, R.id.et_subbranch, "");
        assertTrue(add.findViewById(R.id.btn_next).isEnabled());
        PayCreditCardConfirmActivity confirm = next(add);
        assertEquals(View.GONE, confirm.findViewById(R.id.ll_select).getVisibility());
        // For a main bank the province and city come through empty.
        assertEquals("招商银行||", text(confirm, R.id.tv_bank) + "|" + text(confirm, R.id.tv_province) + "|" + text(confirm, R.id.tv_city));
        assertEquals("6.00", text(confirm, R.id.tv_balance));
    }

    @Test
    public void pointsMustCoverTheAmountAndTheFee() throws Exception {
        PayCreditCardConfirmActivity confirm = next(form("成都", "646.13"));   // 646.13 + 3.88 > 650.00
        // The points check runs on the confirm screen's Next: the failing case only toasts and
        // starts nothing.
        Ui.click(confirm, R.id.btn_next);
        assertEquals("积分余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).peekNextStartedActivity());

        // 646.12 × 0.006 = 3.87672 also shows as 3.88, so the sum lands exactly on the 650.00
        // balance and the cashier opens.
        confirm = next(form("成都", "646.12"));                               // 646.12 + 3.88 = 650.00 passes
        Ui.click(confirm, R.id.btn_next);
        assertEquals(OrderPayActivity.class.getName(), Ui.nextStarted(confirm).getComponent().getClassName());
    }

    @Test
    public void decimalAmountIsKeptToTheFen() throws Exception {
        // 258.8 × 0.006 = 1.5528 is under the floor, so the fee is 2.00 and the cashier total
        // 260.80; the stored order keeps the amount alone as the integer 25880.
        PayCreditCardConfirmActivity confirm = next(form("成都", "258.8"));
        assertEquals("258.80", text(confirm, R.id.tv_amount));
        Ui.click(confirm, R.id.btn_next);
        OrderPayActivity cashier = Robolectric.buildActivity(OrderPayActivity.class, Ui.nextStarted(confirm)).setup().get();
        Ui.until(() -> text(cashier, R.id.money_num).equals("260.80元"));
        assertTrue(Backend.get("users.0.orders").contains("\"money\":25880"));
    }

    @Test
    public void failedOrCancelledPayment() throws Exception {
        PayCreditCardConfirmActivity confirm = next(form("成都", "100"));
        Ui.click(confirm, R.id.btn_next);
        Intent pay = Ui.nextStarted(confirm);
        // payResult 0 is the failed answer: the result screen still opens, with the failure text
        // and the service line.
        PayCreditResultActivity failed = cashierAnswers(confirm, pay, 0);
        assertEquals("提交失败", text(failed, R.id.tv_pay_result));
        assertTrue(text(failed, R.id.tv_pay).contains("客服热线：4000-000000"));

        // A payResult of -1 counts as a cancel and only toasts; cashierAnswers already took the
        // earlier start, so an empty queue means nothing new started.
        shadowOf(confirm).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("payResult", -1));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(confirm).peekNextStartedActivity());
    }

    @Test
    public void recordsFromTheFormsTitleBar() {
        PayCreditCardAddActivity add = Robolectric.buildActivity(PayCreditCardAddActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends every view in the title bar whose text matches; the first one
        // is clicked.
        add.findViewById(R.id.title_bar).findViewsWithText(found, "还款记录", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Intent open = Ui.nextStarted(add);
        CreditRecordActivity a = Robolectric.buildActivity(CreditRecordActivity.class, open).setup().get();
        // CustomRecyclerView wraps the RecyclerView that holds the rows, and getmRecycler returns
        // it.
        RecyclerView list = ((CustomRecyclerView) a.findViewById(R.id.recycler)).getmRecycler();
        Ui.until(() -> list.getAdapter().getItemCount() == 1);
        // layout gives the list a size, so its first row exists as a child view.
        View row = layout(list).getChildAt(0);
        // The row joins bank, card tail, state, payee, amount and fee from the record the backend
        // already holds.
        assertEquals("招商银行 (尾号6789) 还款完成 张小明 1000.00 手续费6.00", text(row, R.id.tv_type) + " " + text(row, R.id.tv_num)
                + " " + text(row, R.id.tv_flag) + " " + text(row, R.id.tv_title) + " " + text(row, R.id.tv_money) + " " + text(row, R.id.tv_profit));
    }

    @Test
    public void recordStatesAndNoRecords() {
        // record(5, 2) is one day later than record(2, 1), so it comes first; state 5 reads 还款失败
        // and state 2 reads 还款中....
        Backend.put("users.0.creditRecords", "[" + record(2, 1) + "," + record(5, 2) + "]");
        CreditRecordActivity a = Robolectric.buildActivity(CreditRecordActivity.class).setup().get();
        RecyclerView list = ((CustomRecyclerView) a.findViewById(R.id.recycler)).getmRecycler();
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        layout(list);
        assertEquals("还款失败", text(list.getChildAt(0), R.id.tv_flag));   // newest first
        assertEquals("还款中...", text(list.getChildAt(1), R.id.tv_flag));

        Backend.put("users.0.creditRecords", "[]");
        CreditRecordActivity empty = Robolectric.buildActivity(CreditRecordActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        // found keeps growing across retries because findViewsWithText only appends; the check
        // passes once the first match is on screen.
        Ui.until(() -> {
            empty.getWindow().getDecorView().findViewsWithText(found, "没有记录", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
    }

    /**
     * Builds one record as JSON; day adds whole days of 86400000 ms to a fixed createTime, so a
     * larger day is newer; amount and profitMoney are integers like the order's money field.
     */
    private static String record(int state, int day) {
        return "{\"bankName\":\"成都银行\",\"bankCardNo\":\"5678\",\"state\":" + state + ",\"createTime\":" + (1765200000000L + day * 86400000L)
                + ",\"payeeUser\":\"张小明\",\"amount\":10000,\"profitMoney\":200}";
    }

    /** The form filled in with the bank found by the key and the amount; the province and city stay as given. */
    private static PayCreditCardAddActivity form(String bankKey, String amount) throws Exception {
        PayCreditCardAddActivity add = Robolectric.buildActivity(PayCreditCardAddActivity.class).setup().get();
        Ui.type(add, R.id.et_name, "张小明");
        Ui.type(add, R.id.et_card_no, "6225880212345678");
        Ui.type(add, R.id.et_amount, amount);
        // Only row 0 of the filtered bank list is taken, so the key must put the wanted bank
        // first.
        pick(add, R.id.tv_bank, bankKey, 0);
        return add;
    }

    /** Next on the form: the server's fee comes back and the confirm screen opens with it. */
    private static PayCreditCardConfirmActivity next(PayCreditCardAddActivity add) {
        Ui.click(add, R.id.btn_next);
        return Robolectric.buildActivity(PayCreditCardConfirmActivity.class, Ui.nextStarted(add)).setup().get();
    }

    /** The cashier closes with its payResult (1 paid, 0 failed); the confirm screen opens the result screen. */
    private static PayCreditResultActivity cashierAnswers(PayCreditCardConfirmActivity confirm, Intent pay, int payResult) {
        // The result is delivered as if the cashier returned RESULT_OK; only the payResult extra
        // tells paid from failed.
        shadowOf(confirm).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("payResult", payResult));
        // getNextStartedActivity removes the Intent from the queue, so later peeks on confirm see
        // only newer starts.
        Intent done = shadowOf(confirm).getNextStartedActivity();
        return Robolectric.buildActivity(PayCreditResultActivity.class, done).setup().get();
    }

    /** Opens a picker from the form, filters it (when key is given), taps a row; the form gets the choice. */
    private static void pick(Activity form, int field, String key, int row) throws Exception {
        Ui.click(form, field);
        Intent open = Ui.nextStarted(form);
        // The picker's class is read from the started Intent, so one helper serves the bank,
        // province and city pickers.
        Activity picker = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler);
        // The rows arrive asynchronously, so the helper waits for at least one before filtering or
        // tapping.
        Ui.until(() -> list.getAdapter().getItemCount() > 0);
        if (key != null) {
            Ui.click(picker, R.id.tv_search);
            Ui.type(picker, R.id.et_input, key);
        }
        // Laying the list out first creates its row views; row indexes them as shown after any
        // filter.
        layout(list).getChildAt(row).performClick();
        // Tapping a row finishes the picker.
        assertTrue(picker.isFinishing());
        ShadowLooper.idleMainLooper();   // the choice reaches the form over RxBus on the main looper
    }

    private static RecyclerView layout(RecyclerView list) {
        // measure(0, 0) passes an UNSPECIFIED spec of size 0; layout then gives the list a 1080 ×
        // 1920 box, which is enough for getChildAt to find rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String text(Activity a, int id) {
        // Searches the window's decor view, so any view in the activity's window can be read.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        View v = parent.findViewById(id);
        // An absent id reads as an empty string instead of failing; a view that is found must be a
        // TextView, or the cast throws.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
