/*
 * Robolectric tests that drive the wallet, transaction record, bill and two recharge flows against
 * the backend that BackendRule provides. Data is seeded with Backend.put before login and read
 * back with Backend.get after an action. Each test logs in, builds an activity, waits with
 * Ui.until until the asynchronous data reaches the recycler's adapter, then lays the list out so
 * rows exist as child views, and flattens each row into "|"-joined visible text with row.
 * Navigation is checked by taking the intent the current activity started and building the next
 * activity from it, so screens chain without a launcher. Amounts travel in hundredths: a lot of
 * 5000 shows as 50.00, and a 100-yuan recharge is stored as 10000.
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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.charge.ChargeActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.ChargeNewTwoActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargeActivity;
import com.seldelin.welfare.mvp.ui.activity.charge.RechargePayActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MyBillPagerActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.NewWalletActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletBalanceInfoActivity;
import com.seldelin.welfare.mvp.ui.activity.wallet.WalletRecordActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.wxapi.WXPayEntryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/** The wallet, transaction records, bill tabs, recharge and the older recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    /**
     * JUnit only applies a rule held in a public field; the rule wraps every test in this class,
     * and each test reaches the same backend through the static Backend calls.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void walletShowsEachAccountAndItsDetail() {
        // Two lots go onto the account at index 1. The first has expireTime 0 and the second has a
        // real expiry, so the detail screen below must render both validity forms. 5000 + 10000
        // hundredths is why that account's wallet row reads 150.00.
        Backend.put("users.0.accounts.1.lots", "[{amount:5000,createTime:1767225600000,expireTime:0,type:1},"
                + "{amount:10000,createTime:1767225600000,expireTime:4102444800000,type:2}]");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        NewWalletActivity a = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        // Blocks until the adapter holds exactly 2 accounts; asserting before then would read an
        // empty or half-filled list.
        RecyclerView list = list(a, R.id.custom_recycler_view, 2);
        // The first account's row has no detail or merchant buttons, so only its name and balance
        // appear; the second row also carries the "详情" and "商家" button texts.
        assertEquals("通用积分|500.00", row(list, 0));
        assertEquals("餐饮专项积分|150.00|详情|商家", row(list, 1));

        // The merchant button opens a web page, so only the url extra of the started intent is
        // checked.
        list.getChildAt(1).findViewById(R.id.welfare_opt_buss).performClick();
        assertEquals("https://app2.service.example/static/shops.html", Ui.nextStarted(a).getStringExtra("url"));
        list.getChildAt(1).findViewById(R.id.welfare_opt_info).performClick();
        Intent next = Ui.nextStarted(a);
        // The detail screen is built from the very intent the wallet started, so it receives
        // whatever account extras the wallet attached.
        WalletBalanceInfoActivity info = Robolectric.buildActivity(WalletBalanceInfoActivity.class, next).setup().get();
        RecyclerView lots = list(info, R.id.custom_recycler_view, 2);
        // expireTime 0 renders as "长期有效" instead of a date. Dates are formatted by the local time
        // helper in the same default zone the app runs in, so the expectation never hard-codes a
        // zone.
        assertEquals("发放日期：" + time(1767225600000L, "yyyy-MM-dd") + "|长期有效|50.00", row(lots, 0));
        assertEquals("发放日期：" + time(1767225600000L, "yyyy-MM-dd") + "|有效期至："
                + time(4102444800000L, "yyyy-MM-dd") + "|100.00", row(lots, 1));

        StringBuilder many = new StringBuilder("[");   // 25 entries come 20, then 5, then no more
        for (int i = 1; i <= 25; i++) many.append(i > 1 ? "," : "").append("{amount:").append(i).append(",createTime:0,expireTime:0,type:1}");
        Backend.put("users.0.accounts.1.lots", many + "]");
        // A second detail screen is built from the same intent after reseeding, so it fetches the
        // 25-lot list afresh rather than reusing the earlier screen's rows.
        WalletBalanceInfoActivity paged = Robolectric.buildActivity(WalletBalanceInfoActivity.class, next).setup().get();
        CustomRecyclerView recycler = paged.findViewById(R.id.custom_recycler_view);
        // Only the first page is loaded at first: 20 of the 25 lots.
        RecyclerView pages = list(paged, R.id.custom_recycler_view, 20);
        // Scrolling far beyond the content reaches the list's end, which makes CustomRecyclerView
        // request the next page.
        pages.scrollBy(0, 100000);
        Ui.until(() -> pages.getAdapter().getItemCount() == 25);
        // The list is laid out again so that the 5 newly appended rows are bound and the end of
        // the list can be reached by the next scroll.
        layout(pages);
        // A further scroll asks for a third page. Waiting until loading stops and then finding
        // still 25 rows proves that an empty page appends nothing and ends paging.
        pages.scrollBy(0, 100000);
        Ui.until(() -> !recycler.isLoading());
        assertEquals(25, pages.getAdapter().getItemCount());
    }

    @Test
    public void recordsShowSignsAndBreakdown() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        NewWalletActivity wallet = Robolectric.buildActivity(NewWalletActivity.class).setup().get();
        // The record screen is reached through the wallet's "交易记录" entry, found by its visible
        // text.
        tapText(wallet, "交易记录");
        WalletRecordActivity a = Robolectric.buildActivity(WalletRecordActivity.class, Ui.nextStarted(wallet)).setup().get();
        RecyclerView list = list(a, R.id.custom_recycler_view, 3);
        // Spending is shown with a minus sign and grants with a plus. Row 0 is the most recent
        // record in the seeded data, and times are shown to the minute.
        assertEquals("扫码消费-星河员工食堂|-25.00|" + time(1765880000000L, "yyyy-MM-dd HH:mm"), row(list, 0));
        assertEquals("积分发放|+500.00|" + time(1764547200000L, "yyyy-MM-dd HH:mm"), row(list, 2));

        // Tapping the amount area of the second record expands its breakdown. The list is laid out
        // again so the newly shown views are measured before the row is read.
        tap(list.getChildAt(1).findViewById(R.id.amount_layout));
        layout(list);
        // The expanded record adds one line naming the receiving account in parentheses, with the
        // same signed amount.
        assertEquals("专项积分发放|+150.00|" + time(1767225600000L, "yyyy-MM-dd HH:mm")
                + "|专项积分（餐饮专项积分）|+150.00", row(list, 1));
    }

    @Test
    public void billTabsShowTheirOwnTradeType() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        MyBillPagerActivity a = Robolectric.buildActivity(MyBillPagerActivity.class).setup().get();
        // Tab 0 holds the spending bills (two) and tab 1 the recharges (one). Each tab fetches
        // only its own trade type, so the counts differ.
        RecyclerView spent = billList(a, 0, 2);
        assertEquals("-76.00积分|" + time(1765000000000L, "yyyy-MM-dd HH:mm") + "|国网四川电力", row(spent, 0));
        assertEquals("-25.00积分|" + time(1765880000000L, "yyyy-MM-dd HH:mm") + "|星河员工食堂", row(spent, 1));
        RecyclerView recharged = billList(a, 1, 1);
        assertEquals("+500.00积分|" + time(1764547200000L, "yyyy-MM-dd HH:mm") + "|星河科技有限公司", row(recharged, 0));
    }

    @Test
    public void billTabWithoutRecordsShowsTheEmptyView() {
        // An empty bill list must make the list show its empty-result view instead of rows.
        Backend.put("users.0.bills", "[]");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        MyBillPagerActivity a = Robolectric.buildActivity(MyBillPagerActivity.class).setup().get();
        // No tab is tapped here, so the first fragment's list is read directly.
        CustomRecyclerView recycler = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        Ui.until(() -> recycler.getmEmptyResult().getVisibility() == View.VISIBLE);
        // row also works on a single view: the empty view is reduced to its one visible text.
        assertEquals("没有记录", row(recycler.getmEmptyResult()));
    }

    @Test
    public void rechargeByAlipayEndsNotPaid() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The second preset amount is 100 yuan, as the pay button's label confirms.
        tap(a, R.id.money2);
        tap(a, R.id.next_commit);
        RechargePayActivity pay = Robolectric.buildActivity(RechargePayActivity.class, Ui.nextStarted(a)).setup().get();
        assertEquals("支付100元", text(pay, R.id.next_step));
        tap(pay, R.id.ali_pay);
        tap(pay, R.id.next_step);

        // The pay screen always ends by starting a result screen; the intent is kept so that
        // WXPayEntryActivity can be built from it below.
        Intent result = Ui.nextStarted(pay);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        // The new recharge order sits at index 1 after the seeded order at index 0. 100 yuan is
        // stored as 10000 hundredths, and the order stays unpaid because the Alipay step failed.
        String order = Backend.get("users.0.orders.1");
        assertTrue(order.contains("积分充值") && order.contains("\"amount\":10000") && order.contains("\"status\":\"unpaid\""));
        WXPayEntryActivity done = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        assertEquals("支付失败", text(done, R.id.tv_result));
    }

    @Test
    public void rechargeAmountRules() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // With no amount entered the button stays disabled.
        assertFalse(a.findViewById(R.id.next_commit).isEnabled());
        // 9 is below the 10-yuan minimum: tapping the button shows a toast and starts nothing.
        Ui.type(a, R.id.input_money, "9");
        tap(a, R.id.next_commit);
        assertEquals("充值金额不得低于10元", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // Input above the limit is cut back while typing, so 1500 becomes 1000.
        Ui.type(a, R.id.input_money, "1500");
        assertEquals("1000", text(a, R.id.input_money));
        // Clearing the field disables the button again.
        Ui.type(a, R.id.input_money, "");
        assertFalse(a.findViewById(R.id.next_commit).isEnabled());
        // The fourth preset writes 300 into the same input field.
        tap(a, R.id.money4);
        assertEquals("300", text(a, R.id.input_money));
    }

    @Test
    public void rechargePayChecksAndServedChannels() {
        // Only one channel is served, subType 9 named 支付宝, so the pay screen must hide WeChat and
        // show only Alipay.
        Backend.put("rechargeChannels", "[{subType:9,name:'支付宝'}]");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        // The served channels are read from the activity's private hasAlipay field, because no
        // view changes when they arrive.
        Ui.until(() -> ReflectionHelpers.<Boolean>getField(a, "hasAlipay"));   // the served channels have arrived
        Ui.type(a, R.id.input_money, "20");
        tap(a, R.id.next_commit);
        RechargePayActivity pay = Robolectric.buildActivity(RechargePayActivity.class, Ui.nextStarted(a)).setup().get();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ali_pay).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.we_chat_pay).getVisibility());

        // Tapping pay before picking a method only shows a toast.
        tap(pay, R.id.next_step);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay, R.id.ali_pay);
        // Tapping the agreement toggle here leaves the agreement unaccepted, so the next tap on
        // pay is refused with the agreement toast.
        tap(pay, R.id.img_select);
        tap(pay, R.id.next_step);
        assertEquals("请先勾选《示例平台充值服务协议》", ShadowToast.getTextOfLatestToast());
        // A refused payment must not create any recharge order.
        assertFalse(Backend.get("users.0.orders").contains("积分充值"));
    }

    @Test
    public void weChatPayOfBothRechargeFlowsEndsCancelled() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        tap(a, R.id.money1);
        tap(a, R.id.next_commit);
        RechargePayActivity pay = Robolectric.buildActivity(RechargePayActivity.class, Ui.nextStarted(a)).setup().get();
        tap(pay, R.id.we_chat_pay);
        tap(pay, R.id.next_step);
        // Both flows end in a cancelled WeChat payment, checked the same way by assertCancelled.
        assertCancelled(Ui.nextStarted(pay));

        // The older recharge flow takes a typed amount and, unlike the newer one, needs its
        // agreement box checked explicitly.
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        Ui.type(charge, R.id.input_money, "30");
        tap(charge, R.id.btn_next);
        ChargeNewTwoActivity two = Robolectric.buildActivity(ChargeNewTwoActivity.class, Ui.nextStarted(charge)).setup().get();
        tap(two, R.id.we_chat_pay);
        ((CheckBox) two.findViewById(R.id.agreeUserProtocolCtView)).setChecked(true);
        tap(two, R.id.next_step);
        assertCancelled(Ui.nextStarted(two));
        // 30 yuan in the older flow is stored as 3000 hundredths.
        assertTrue(Backend.get("users.0.orders").contains("\"amount\":3000"));
    }

    @Test
    public void olderRechargeByAlipayEndsNotPaid() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        ChargeActivity a = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // The hint shows the room left under the 5000 cap named by the toast below, so the default
        // seed leaves 5000 − 4350 = 650.00 in the wallet.
        assertEquals("当前最多可充值4350.00元", text(a, R.id.tv_hint));
        // Input is cut to two decimals while typing: 88.888 becomes 88.88.
        Ui.type(a, R.id.input_money, "88.888");
        assertEquals("88.88", text(a, R.id.input_money));
        tap(a, R.id.btn_next);
        ChargeNewTwoActivity two = Robolectric.buildActivity(ChargeNewTwoActivity.class, Ui.nextStarted(a)).setup().get();
        assertEquals("支付88.88元", text(two, R.id.next_step));
        ((CheckBox) two.findViewById(R.id.agreeUserProtocolCtView)).setChecked(true);
        tap(two, R.id.next_step);

        Intent result = Ui.nextStarted(two);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        // 88.88 yuan is stored as 8888 hundredths in the order at index 1.
        assertTrue(Backend.get("users.0.orders.1").contains("\"amount\":8888"));
        WXPayEntryActivity done = Robolectric.buildActivity(WXPayEntryActivity.class, result).setup().get();
        assertEquals("支付失败", text(done, R.id.tv_result));
    }

    @Test
    public void olderRechargeAmountRules() {
        // Raising the first lot leaves room for 5000 − 4750 = 250.00, which the hint reports.
        Backend.put("users.0.accounts.0.lots.0.amount", "440000");   // balance 4750.00
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        ChargeActivity a = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        assertEquals("当前最多可充值250.00元", text(a, R.id.tv_hint));
        // Input starting with a dot is dropped entirely, so the field stays empty.
        Ui.type(a, R.id.input_money, ".5");
        assertEquals("", text(a, R.id.input_money));
        ((EditText) a.findViewById(R.id.input_money)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Pressing done on an empty field shows a toast instead of proceeding.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        Ui.type(a, R.id.input_money, "2500");
        // A separate 2000 per-recharge cap cuts 2500 down while typing, independently of the
        // balance room.
        assertEquals("2000", text(a, R.id.input_money));
        Ui.type(a, R.id.input_money, "300");
        // 300 passes the typing cap, but 4750 + 300 = 5050 would exceed 5000, so the tap is
        // refused with the balance toast.
        tap(a, R.id.btn_next);
        assertEquals("钱包余额不能超过5000元", ShadowToast.getTextOfLatestToast());

        // 250 exactly fills the room and leads to the pay screen.
        Ui.type(a, R.id.input_money, "250");
        tap(a, R.id.btn_next);
        ChargeNewTwoActivity two = Robolectric.buildActivity(ChargeNewTwoActivity.class, Ui.nextStarted(a)).setup().get();
        // In the older flow the agreement box starts unchecked, so paying without checking it is
        // refused.
        tap(two, R.id.next_step);
        assertEquals("请阅读并同意《充值服务协议》!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A cancelled WeChat result shows the "取消支付" toast and finishes the result screen at once.
     */
    private static void assertCancelled(Intent fromWeChat) {
        WXPayEntryActivity done = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(done.isFinishing());
    }

    /** Taps the tab and returns its bill list once it holds n rows. */
    private static RecyclerView billList(MyBillPagerActivity a, int tab, int n) {
        // Tapping the tab makes its page fetch its bills. The fragment is then looked up by the
        // same index, which assumes the fragment manager lists the pages in tab order.
        tap(((TabLayout) a.findViewById(R.id.tabs)).getTabAt(tab).view);
        Fragment page = a.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = ((CustomRecyclerView) page.getView().findViewById(R.id.recycler)).getmRecycler();
        Ui.until(() -> list.getAdapter().getItemCount() == n);
        layout(list);
        return list;
    }

    /**
     * Shared by activity screens whose list is a CustomRecyclerView: waits for exactly n rows,
     * then lays out so getChildAt can reach them.
     */
    private static RecyclerView list(Activity a, int id, int n) {
        RecyclerView list = ((CustomRecyclerView) a.findViewById(id)).getmRecycler();
        Ui.until(() -> list.getAdapter().getItemCount() == n);
        layout(list);
        return list;
    }

    /**
     * A fixed 1080×1920 pass makes the RecyclerView create child views for the rows that fit.
     * getChildAt then counts on-screen rows, which match adapter positions only while the list
     * sits at the top.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The texts a person sees in a row, joined by "|". */
    private static String row(RecyclerView list, int position) {
        return row(list.getChildAt(position));
    }

    /**
     * Depth-first walk. A hidden view drops its whole subtree and empty texts are skipped; for
     * example, children showing "A", a hidden "B", "" and "C" give "A|C".
     */
    private static String row(View v) {
        StringBuilder out = new StringBuilder();
        // Checked before reading any text, so nothing inside a hidden group is ever collected.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String child = row(((ViewGroup) v).getChildAt(i));
                if (!child.isEmpty()) out.append(out.length() > 0 ? "|" : "").append(child);
            }
        }
        return out.toString();
    }

    /**
     * Reads the current text of a TextView or EditText by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap, then the looper runs (ButterKnife's click debounce lets the next tap through). */
    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * performClick only posts some work; idling the main looper runs it before the test checks the
     * result.
     */
    private static void tap(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps the first view whose text contains the given string, searching the whole window.
     */
    private static void tapText(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /**
     * Formats with the Chinese locale and the default time zone, the same zone the app uses when
     * rendering, so the expectation matches across machines.
     */
    private static String time(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
