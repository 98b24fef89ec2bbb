/*
 * Exercises the cashier screen, OrderPayActivity, and the order-channel list in Robolectric
 * against the backend replacement held by BackendRule. Each cashier test logs in, opens the seeded
 * order through open, and polls with Ui.until while order details and payment results arrive. It
 * then checks the toast, the activity result's payResult extra, and the point balance and order
 * status stored in the backend. Amounts in the backend are kept in hundredths of a yuan.
 */
package com.seldelin.welfare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.OrderTypeListActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Paying an order in OrderPayActivity, and my orders. */
@RunWith(RobolectricTestRunner.class)
public class CashierJobsTest {
    /**
     * Tests change the seeded orders and users through Backend.put on this rule's backend before
     * opening the cashier.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private static final String ORDER = "H5202612160001";   // seeded: 29.90 yuan, h5, unpaid

    @Test
    public void payOrderWithPointsAndPayPassword() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        OrderPayActivity a = open(ORDER).get();
        // The screen starts with only an order number. Amount and names come from the backend,
        // hence the wait for 29.90元.
        Ui.until(() -> text(a, R.id.money_num).equals("29.90元"));
        assertEquals("星河优选商城订单", text(a, R.id.order_info));
        assertEquals("-29.90", text(a, R.id.tv_second_integral));
        assertEquals("餐饮专项积分", text(a, R.id.tv_special_name));

        Ui.click(a, R.id.commit);
        Ui.until(() -> a.findViewById(R.id.et_pwd) != null);
        // Six digits typed into et_pwd submit the payment without a further click.
        Ui.type(a, R.id.et_pwd, Backend.USER_PAY_PASSWORD);
        Ui.until(() -> text(a, R.id.result_text).equals("支付成功"));
        // The seeded lot of 15000 (150.00) minus the order's 2990 (29.90) leaves 12010.
        assertEquals("12010", Backend.get("users.0.accounts.1.lots.0.amount"));

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the result stays 1 s, then the sheet slides away
        assertTrue(a.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Success finishes with RESULT_OK and payResult 1.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra("payResult", -1));
    }

    @Test
    public void withoutPayPasswordTheSheetAsksToSetOneFirst() {
        Ui.login(Backend.NEW_USER_PHONE, Backend.NEW_USER_PASSWORD);
        // The new user has no pay password. Copying user 0's orders lets the seeded order be found
        // for this user.
        Backend.put("users.1.orders", Backend.get("users.0.orders"));
        OrderPayActivity a = open(ORDER).get();
        Ui.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);   // not the login's progress dialog
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您尚未设置支付密码，请先设置", message(gate));
        // The gate cannot be cancelled, so its button, which starts SetPayPwdActivity, is the only
        // way on.
        assertFalse(shadowOf(gate).isCancelable());
        gate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(SetPayPwdActivity.class.getName(), Ui.nextStarted(a).getComponent().getClassName());
    }

    @Test
    public void wrongPayPasswordShowsThePasswordErrorAndKeepsThePoints() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        OrderPayActivity a = open(ORDER).get();
        Ui.until(() -> a.findViewById(R.id.commit) != null);
        Ui.click(a, R.id.commit);
        Ui.until(() -> a.findViewById(R.id.et_pwd) != null);
        Ui.type(a, R.id.et_pwd, "654321");
        // A wrong password shows 支付失败 and then the error dialog, and empties the field. Neither
        // the lot amount nor the order status changes.
        Ui.until(() -> text(a, R.id.result_text).equals("支付失败"));
        Ui.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);   // not the login's progress dialog
        assertEquals("支付密码错误，请重试", message((AlertDialog) ShadowDialog.getLatestDialog()));
        assertEquals("", text(a, R.id.et_pwd));
        assertEquals("15000", Backend.get("users.0.accounts.1.lots.0.amount"));
        assertEquals("\"unpaid\"", Backend.get("users.0.orders.0.status"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();   // 重试
        // After the negative button, the same sheet takes the right password and pays.
        Ui.type(a, R.id.et_pwd, Backend.USER_PAY_PASSWORD);
        Ui.until(() -> text(a, R.id.result_text).equals("支付成功"));
    }

    @Test
    public void whenPointsFallShortWeChatAndAlipayPayTheRestButDoNotPay() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Backend.put("users.0.orders.0.amount", "100000");   // 650.00 in points, 350.00 left
        OrderPayActivity a = open(ORDER).get();
        // With 100000 (1000.00) due, the third-party line shows the 350.00 the points leave, and
        // the first account's line shows -500.00.
        Ui.until(() -> text(a, R.id.tv_third_amount1).equals("(350.00)"));
        assertEquals("-500.00", text(a, R.id.tv_first_integral));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_wechat_pay).getVisibility());

        Ui.click(a, R.id.commit);   // WeChat is preselected; the user leaves WeChat without paying
        Intent wx = Ui.nextStarted(a);
        // Building WXPayEntryActivity from the started intent plays the return from WeChat. With
        // no payment made, it toasts 取消支付 and finishes at once.
        WXPayEntryActivity wechat = Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup().get();
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(wechat.isFinishing());

        Ui.click(a, R.id.rl_ali_pay);
        Ui.click(a, R.id.commit);
        // The Alipay attempt fails here. The cashier toasts and starts WXPayEntryActivity with
        // result 0, so that screen shows 支付失败.
        Intent ali = Ui.nextStarted(a);
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ali.getIntExtra("result", -1));
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, ali).setup().get();
        assertEquals("支付失败", text(result, R.id.tv_result));
        // The complete button finishes the cashier with payResult 0, and neither the order status
        // nor the points change.
        Ui.click(result, R.id.btn_complete);
        Ui.until(() -> a.isFinishing());
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("payResult", -1));
        assertEquals("\"unpaid\"", Backend.get("users.0.orders.0.status"));
        assertEquals("15000", Backend.get("users.0.accounts.1.lots.0.amount"));
    }

    @Test
    public void noChannelLeftWhenPointsFallShortAndNoThirdPartyIsOpen() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Backend.put("users.0.orders.0.amount", "100000");
        // Both third-party channels are turned off on the order, so the uni-pay block hides.
        // Commit then only toasts, and no activity is started.
        Backend.put("users.0.orders.0.weChatPay", "0");
        Backend.put("users.0.orders.0.aliPay", "0");
        OrderPayActivity a = open(ORDER).get();
        Ui.until(() -> text(a, R.id.tv_third_amount1).equals("(350.00)"));
        assertEquals(View.GONE, a.findViewById(R.id.ll_uni_pay).getVisibility());
        Ui.click(a, R.id.commit);
        assertEquals("余额不足，无法支付", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void closingTheSheetAsksToGiveUpAndReturnsNoResult() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        OrderPayActivity a = open(ORDER).get();
        Ui.until(() -> a.findViewById(R.id.go_pay_cancel) != null);
        Ui.click(a, R.id.go_pay_cancel);
        AlertDialog giveUp = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认放弃付款？", message(giveUp));
        giveUp.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One second of idle time lets the close finish. payResult is read with default 0, so the
        // expected -1 can only come from the extra.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(-1, shadowOf(a).getResultIntent().getIntExtra("payResult", 0));
    }

    @Test
    public void myOrdersOpenTheChannelPage() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        OrderTypeListActivity a = Robolectric.buildActivity(OrderTypeListActivity.class).setup().get();
        RecyclerView list = ((CustomRecyclerView) a.findViewById(R.id.recycler)).getmRecycler();
        Ui.until(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the RecyclerView gives it a size, so it creates item views for
        // getChildAt(1) to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(1).findViewById(R.id.tv_title);
        assertEquals("商旅出行", name.getText().toString());
        name.performClick();
        Intent web = Ui.nextStarted(a);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app2.service.example/h5/travel-orders.html", web.getStringExtra("url"));
    }

    @Test
    public void noOrderChannelsShowsTheEmptyState() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        Backend.put("orderChannels", "[]");
        OrderTypeListActivity a = Robolectric.buildActivity(OrderTypeListActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        Ui.until(() -> {
            // findViewsWithText adds to found on every poll. The wait ends once the first match is
            // shown on screen.
            a.getWindow().getDecorView().findViewsWithText(found, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty() && found.get(0).isShown();
        });
    }

    /** Opens the cashier the way the JS bridge's startPay does. */
    private static ActivityController<OrderPayActivity> open(String orderId) {
        // Only orderNumber is set in the order. The intent also carries whereFrom 2001 next to it.
        HeXinPayOrder order = new Gson().fromJson("{\"orderNumber\":\"" + orderId + "\"}", HeXinPayOrder.class);
        Intent intent = new Intent().putExtra("orderToPay", order).putExtra("whereFrom", 2001);
        return Robolectric.buildActivity(OrderPayActivity.class, intent).setup();
    }

    private static String message(AlertDialog d) {
        // Reads the platform message view of the dialog.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Returns an empty string for a missing view, so polls can run before the view exists.
        View v = a.findViewById(id);
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
