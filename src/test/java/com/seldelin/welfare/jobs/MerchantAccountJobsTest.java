/*
 * End-to-end Robolectric tests of the merchant account screens: login and supervisor passwords
 * (change and recovery), staff management, and stored-value card payment, each run against the
 * BackendRule backend. A test drives real activities through the helpers at the bottom. It builds
 * the activity that the previous tap started, types into its fields, presses buttons, and waits
 * with Ui.until for asynchronous replies. It then checks toasts, screen text and the stored state
 * that Backend.get returns. Results between activities are delivered by hand with receiveResult,
 * because separately built activities are not linked. Most waits hinge on a list or field filling
 * in before the next tap.
 */
package com.seldelin.welfare.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.LeaderLostPwdNextActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantCardPayActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantCardPayResActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantChangePwActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManager;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerAdd;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantManagerNote;
import com.seldelin.welfare.mvp.ui.activity.merchants.SettingActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.widget.TimerLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.seldelin.welfare.testsupport.Ui.build;
import static com.seldelin.welfare.testsupport.Ui.started;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MerchantAccountJobsTest {
    /**
     * Every test reads its outcome back through Backend.get after driving the screens, so the
     * assertions depend on the backend state this rule provides.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Old and new login password, success toast, back to login; the new password logs in. */
    @Test
    public void changeLoginPasswordThenLogInAgain() {
        SettingActivity settings = settings();
        press(settings, R.id.tv_modify_login_pwd);
        // started gives the intent that the last tap launched; build turns it into a live
        // activity, so the two calls must follow the tap that opened the screen.
        Intent intent = started(MerchantChangePwActivity.class);
        MerchantChangePwActivity change = build(intent);
        Ui.type(change, R.id.et_pwd, Backend.MERCHANT_PASSWORD);
        Ui.type(change, R.id.et_re_pwd, "Newpass99");
        Ui.type(change, R.id.et_re_new_pwd, "Newpass99");
        press(change, R.id.btn_next);
        // Waits for the screen to close on the server's reply instead of using a fixed delay.
        Ui.until(change::isFinishing);
        assertEquals("修改登录密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
        // After the change, the stored merchant session id is empty.
        assertEquals("", SharedPrefs.getInstance().getString("user_SID_merchant"));
        started(LoginActivity.class);
        // Separately built activities do not pass results to each other, so the change screen's
        // result code is handed to settings here; settings then finishes.
        shadowOf(settings).receiveResult(intent, shadowOf(change).getResultCode(), null);
        assertTrue(settings.isFinishing());

        // Ui.login returns the intent of the screen that follows login; landing on the merchant
        // home shows that the new password was accepted.
        assertEquals(MerchantMainActivity.class.getName(),
                Ui.login(Backend.MERCHANT_ACCOUNT, "Newpass99").getComponent().getClassName());
    }

    /** Login password rules: each field needs two characters, the repeat must match, the old password must be right. */
    @Test
    public void loginPasswordChecks() {
        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        // Built straight from an intent after login, skipping the settings route that the test
        // above takes.
        MerchantChangePwActivity change = build(new Intent(RuntimeEnvironment.getApplication(), MerchantChangePwActivity.class));
        // "x" is one character, below the two-character minimum, so the button stays disabled
        // although every field is filled.
        Ui.type(change, R.id.et_pwd, "x");
        Ui.type(change, R.id.et_re_pwd, "Newpass99");
        Ui.type(change, R.id.et_re_new_pwd, "Newpass98");
        assertFalse(change.findViewById(R.id.btn_next).isEnabled());
        // Eight characters enable the button, but the two new fields still differ (…99 against
        // …98), so the tap stops at the mismatch toast before any request.
        Ui.type(change, R.id.et_pwd, "Wrong888");
        press(change, R.id.btn_next);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        Ui.type(change, R.id.et_re_new_pwd, "Newpass99");
        press(change, R.id.btn_next);
        // The fields now match, so the request reaches the backend; its refusal of the old
        // password comes back as a toast.
        Ui.until(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    /** Store, old and new supervisor password; the new one is the merchant's from then on. */
    @Test
    public void changeSupervisorPassword() {
        SettingActivity settings = settings();
        press(settings, R.id.tv_change_leader_pw);
        LeaderChangePwActivity change = build(started(LeaderChangePwActivity.class));
        // Picker row 1; the label read afterwards ties that row to 天府广场店.
        pickStore(change, 1);
        assertEquals("天府广场店", text(change, R.id.tv_merchant));
        Ui.type(change, R.id.et_pwd, Backend.SUPERVISOR_PASSWORD);
        Ui.type(change, R.id.et_re_pwd, "135790");
        Ui.type(change, R.id.et_re_new_pwd, "135790");
        press(change, R.id.btn_next);
        Ui.until(change::isFinishing);
        assertEquals("主管密码修改成功", ShadowToast.getTextOfLatestToast());
        // Backend.get returns the stored value as JSON text, hence the quotes around the string.
        assertEquals("\"135790\"", Backend.get("merchant.adminPassword"));
    }

    /** Supervisor password rules: six characters in both new fields, matching, a store chosen, the old password right. */
    @Test
    public void supervisorPasswordChecks() {
        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        LeaderChangePwActivity change = build(new Intent(RuntimeEnvironment.getApplication(), LeaderChangePwActivity.class));
        Ui.type(change, R.id.et_pwd, "111111");
        // "13579" has five characters, one short of six, so the button stays disabled.
        Ui.type(change, R.id.et_re_pwd, "13579");
        Ui.type(change, R.id.et_re_new_pwd, "135790");
        assertFalse(change.findViewById(R.id.btn_next).isEnabled());
        // Both new fields now have six characters but differ in the last digit, so the button is
        // enabled and the mismatch toast follows.
        Ui.type(change, R.id.et_re_pwd, "135791");
        press(change, R.id.btn_next);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        Ui.type(change, R.id.et_re_pwd, "135790");
        press(change, R.id.btn_next);
        // The store is checked after the password fields and before any request is sent.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        pickStore(change, 0);
        press(change, R.id.btn_next);
        Ui.until(() -> "主管密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The refused attempt leaves the stored supervisor password as it was.
        assertEquals("\"" + Backend.SUPERVISOR_PASSWORD + "\"", Backend.get("merchant.adminPassword"));
    }

    /** SMS code to the merchant's phone, store, new six-digit password; both screens close. */
    @Test
    public void recoverSupervisorPassword() {
        SettingActivity settings = settings();
        press(settings, R.id.tv_lost_leader_pw);
        LeaderLostPwdActivity lost = build(started(LeaderLostPwdActivity.class));
        String phone = text(lost, R.id.tv_phone);
        // The phone is shown in full, and the same string is used below to look up the code the
        // backend issued.
        assertEquals("13700137000", phone);
        press(lost, R.id.tv_next);
        // Next with no code is refused before any other check.
        assertEquals("请先填写验证码", ShadowToast.getTextOfLatestToast());
        press(lost, R.id.tl_code);
        // Tapping the timer asks for a code; the countdown running shows the request went through.
        Ui.until(() -> ((TimerLayout) lost.findViewById(R.id.tl_code)).isRunning());
        Ui.type(lost, R.id.et_code, Backend.smsCode(phone));
        press(lost, R.id.tv_next);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        pickStore(lost, 0);
        press(lost, R.id.tv_next);

        Intent intent = started(LeaderLostPwdNextActivity.class);
        LeaderLostPwdNextActivity next = build(intent);
        // Empty, then five digits, then six: each check gives its own toast until the last one
        // passes.
        Ui.type(next, R.id.et_pw, "");
        press(next, R.id.tv_next);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        Ui.type(next, R.id.et_pw, "24680");
        press(next, R.id.tv_next);
        assertEquals("请输入六位数字密码", ShadowToast.getTextOfLatestToast());
        Ui.type(next, R.id.et_pw, "246800");
        press(next, R.id.tv_next);
        Ui.until(next::isFinishing);
        assertEquals("主管密码找回成功", ShadowToast.getTextOfLatestToast());
        // Passing the second screen's result back closes the first recovery screen too.
        shadowOf(lost).receiveResult(intent, shadowOf(next).getResultCode(), null);
        assertTrue(lost.isFinishing());
        assertEquals("\"246800\"", Backend.get("merchant.adminPassword"));
    }

    /** Staff list and search, add a cashier of one store, edit into a manager of both, role notes, delete. */
    @Test
    public void addEditAndDeleteStaff() {
        SettingActivity settings = settings();
        press(settings, R.id.tv_p_manager);
        MerchantManager manager = build(started(MerchantManager.class));
        // Both the four staff rows and the two stores must be loaded before the list is checked or
        // the add screen is used.
        Ui.until(() -> rows(manager, R.id.recy_view) == 4 && storesLoaded(manager));
        // Phones show the first three and last four digits: 13700137000 appears as 137****7000.
        assertEquals("王店长(137****7000)", rowText(manager, 0, R.id.tv_name));
        assertEquals("管理员", rowText(manager, 0, R.id.tv_type));
        // This search term matches exactly one row, and that row's delete control is visible.
        Ui.type(manager, R.id.et_phone_num, "0137001");
        press(manager, R.id.tv_search);
        Ui.until(() -> rows(manager, R.id.recy_view) == 1);
        assertEquals(View.VISIBLE, row(list(manager), 0).findViewById(R.id.tv_delete).getVisibility());
        // An empty search brings back all four rows.
        Ui.type(manager, R.id.et_phone_num, "");
        press(manager, R.id.tv_search);
        Ui.until(() -> rows(manager, R.id.recy_view) == 4);
        Ui.type(manager, R.id.et_phone_num, "7002");
        press(manager, R.id.tv_search);
        Ui.until(() -> rows(manager, R.id.recy_view) == 1);
        assertEquals("钱主管(137****7002)", rowText(manager, 0, R.id.tv_name));
        // Cleared so that the reload after adding is not filtered.
        Ui.type(manager, R.id.et_phone_num, "");

        press(manager, R.id.tv_right);
        Intent addIntent = started(MerchantManagerAdd.class);
        MerchantManagerAdd add = build(addIntent);
        assertEquals("添加人员", text(add, R.id.tv_title));
        Ui.type(add, R.id.et_name, "李收银");
        Ui.type(add, R.id.et_phone, "13700137009");
        // Choosing the cashier role shows the store list; tapping row 1 selects the one store
        // later shown as 天府广场店.
        press(add, R.id.img_operator);
        row(add.findViewById(R.id.recy_view), 1).findViewById(R.id.ll_root).performClick();
        press(add, R.id.ll_right);
        Ui.until(add::isFinishing);
        assertEquals("添加人员成功", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        // The delivered result makes the list reload; the new person is the fifth row, index 4.
        Ui.until(() -> rows(manager, R.id.recy_view) == 5);
        assertEquals("李收银(137****7009)", rowText(manager, 4, R.id.tv_name));
        assertEquals("收银员", rowText(manager, 4, R.id.tv_type));
        assertEquals("天府广场店", rowText(manager, 4, R.id.tv_address));

        // Tapping a row opens the same add screen in edit mode, filled from the backend.
        row(list(manager), 4).performClick();
        Intent editIntent = started(MerchantManagerAdd.class);
        MerchantManagerAdd edit = build(editIntent);
        Ui.until(() -> text(edit, R.id.et_name).equals("李收银"));
        press(edit, R.id.tv_note);
        MerchantManagerNote note = build(started(MerchantManagerNote.class));
        // The note screen's adapter exists only after its data loads.
        Ui.until(() -> ((RecyclerView) note.findViewById(R.id.recy_manager)).getAdapter() != null);
        assertEquals("管理员工", text(row(note.findViewById(R.id.recy_manager), 1), R.id.tv_content));
        assertEquals("收款", text(row(note.findViewById(R.id.recy_operator), 0), R.id.tv_content));
        // Closed directly; the edit screen needs no result from it.
        note.finish();
        // Switching to the store role and tapping both store rows gives two stores, listed joined
        // by 、 after saving.
        press(edit, R.id.img_store);
        row(edit.findViewById(R.id.recy_view), 0).findViewById(R.id.ll_root).performClick();
        row(edit.findViewById(R.id.recy_view), 1).findViewById(R.id.ll_root).performClick();
        press(edit, R.id.ll_right);
        Ui.until(edit::isFinishing);
        assertEquals("编辑人员成功", ShadowToast.getTextOfLatestToast());
        shadowOf(manager).receiveResult(editIntent, shadowOf(edit).getResultCode(), null);
        Ui.until(() -> rowText(manager, 4, R.id.tv_type).equals("主管"));
        assertEquals("春熙路店、天府广场店", rowText(manager, 4, R.id.tv_address));

        // No confirmation step is driven; the list drops back to four rows and the backend no
        // longer holds the name.
        row(list(manager), 4).findViewById(R.id.tv_delete).performClick();
        Ui.until(() -> rows(manager, R.id.recy_view) == 4);
        assertFalse(Backend.get("merchant.staff").contains("李收银"));
    }

    /** Staff form rules: name, phone, 11 digits, role, a store for store roles; a cashier keeps one store; phones are unique. */
    @Test
    public void staffFormChecks() {
        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        MerchantManager manager = build(new Intent(RuntimeEnvironment.getApplication(), MerchantManager.class));
        Ui.until(() -> storesLoaded(manager));
        press(manager, R.id.tv_right);
        MerchantManagerAdd add = build(started(MerchantManagerAdd.class));
        // Each step fills name and phone, then expects the toast of the first failing check: empty
        // name, empty phone, ten digits, then no role chosen.
        String[][] steps = {{"", "", "请输入员工姓名"}, {"李收银", "", "请输入员工手机号"}, {"李收银", "1370013700", "请输入11位的员工手机号"},
                {"李收银", "13700137003", "请选择员工角色"}};
        for (String[] step : steps) {
            Ui.type(add, R.id.et_name, step[0]);
            Ui.type(add, R.id.et_phone, step[1]);
            press(add, R.id.ll_right);
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The store role is chosen but no store is ticked, so the store check fails.
        press(add, R.id.img_store);
        press(add, R.id.ll_right);
        assertEquals("请选择归属门店", ShadowToast.getTextOfLatestToast());

        // Switching to cashier shows the store list again; tapping row 0 and then row 1 leaves
        // only row 1 checked, because a cashier holds one store.
        press(add, R.id.img_operator);
        RecyclerView stores = add.findViewById(R.id.recy_view);
        row(stores, 0).findViewById(R.id.ll_root).performClick();
        row(stores, 1).findViewById(R.id.ll_root).performClick();
        // The checked flags live on the adapter's items and are read by reflection.
        List<?> data = ((BaseQuickAdapter<?, ?>) stores.getAdapter()).getData();
        assertFalse(ReflectionHelpers.<Boolean>callInstanceMethod(data.get(0), "isChecked"));
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(data.get(1), "isChecked"));
        press(add, R.id.ll_right);
        // Every local check passes; this phone already belongs to a staff member, so the save is
        // refused and the form stays open.
        Ui.until(() -> "该手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    /** 19-digit card number spaced as typed, password, balance, pay; result screen and spoken amount. */
    @Test
    public void collectWithAStoredValueCard() {
        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        // The amount "12.5" in yuan is shown padded to two decimals.
        MerchantCardPayActivity pay = cardPay("12.5");
        assertEquals("￥12.50", text(pay, R.id.tv_pay_num));
        Ui.type(pay, R.id.et_card_no, Backend.CARD_NO);
        // The 19 digits are spaced into groups of 5, 5, 5 and 4 as they are typed.
        assertEquals("62888 80000 00000 0001", text(pay, R.id.et_card_no));
        Ui.type(pay, R.id.et_pw, Backend.CARD_PASSWORD);
        press(pay, R.id.tv_pay);

        MerchantCardPayResActivity result = build(started(MerchantCardPayResActivity.class));
        // The pay screen closes as the result screen opens.
        assertTrue(pay.isFinishing());
        assertEquals("收款成功", text(result, R.id.tv_status));
        assertEquals("￥12.50", text(result, R.id.tv_money));
        // Balances are stored in fen: ¥487.50 is the 48750 checked at the end.
        assertEquals("￥487.50", text(result, R.id.tv_balance));
        assertEquals("星河员工食堂", text(result, R.id.tv_getter));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNull(shadowOf(tts).getLastSpokenText());   // the engine speaks once it is ready
        // The init callback is fired by hand; only then is the amount spoken, with two decimals.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("汇星收款12.50元", shadowOf(tts).getLastSpokenText());
        assertTrue(Backend.get("merchant.cards.0").contains("\"balance\":48750"));
    }

    /** Card payment rules: the card number must be 19 digits; a wrong password stops at the balance; too little balance fails. */
    @Test
    public void cardChecks() {
        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        MerchantCardPayActivity pay = cardPay("20");
        // Eighteen digits, one short of nineteen.
        Ui.type(pay, R.id.et_card_no, "628888000000000000");
        press(pay, R.id.tv_pay);
        assertEquals("卡号应为19位数字", ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);     // the pay button takes one tap a second
        // A second card, typed in full; 000000 is refused by the backend and the screen stays open
        // for another try.
        Ui.type(pay, R.id.et_card_no, "6288880000000000002");
        Ui.type(pay, R.id.et_pw, "000000");
        press(pay, R.id.tv_pay);
        Ui.until(() -> "卡密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // With the right password, the ¥20 charge exceeds the ¥10.00 balance, so a failed result
        // screen opens and the stored 1000 fen is untouched.
        Ui.type(pay, R.id.et_pw, "888888");
        press(pay, R.id.tv_pay);
        MerchantCardPayResActivity result = build(started(MerchantCardPayResActivity.class));
        assertEquals("收款失败", text(result, R.id.tv_status));
        assertEquals("卡余额不足", text(result, R.id.tv_fail_msg));
        assertEquals("￥10.00", text(result, R.id.tv_balance));
        assertTrue(Backend.get("merchant.cards.1").contains("\"balance\":1000"));
    }

    // ---- helpers

    /** The merchant logs in, opens the home screen and its settings. */
    private static SettingActivity settings() {
        // Ui.login returns the intent of the screen after login, and the home screen is built from
        // it.
        MerchantMainActivity main = Robolectric.buildActivity(MerchantMainActivity.class,
                Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD)).setup().get();
        // The store name arrives with the home data, so its text marks the home as loaded.
        Ui.until(() -> text(main, R.id.tv_store).length() > 0);
        press(main, R.id.ll_setting);
        return build(started(SettingActivity.class));
    }

    /** The card screen, started the way a caller would: amount in yuan and the store. */
    private static MerchantCardPayActivity cardPay(String money) {
        // "S01" is the store id, the same one stored on trades in MerchantJobsTest.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantCardPayActivity.class)
                .putExtra("money", money).putExtra("merchantId", "S01");
        return Robolectric.buildActivity(MerchantCardPayActivity.class, intent).setup().get();
    }

    /** Waits for the stores, opens the store picker and picks the row. */
    private static void pickStore(Activity screen, int position) {
        // Both the shown store label and the private merchants list holding two stores are needed
        // before the picker has rows to tap.
        Ui.until(() -> ((TextView) screen.findViewById(R.id.tv_merchant)).isShown()
                && ReflectionHelpers.<List<?>>getField(screen, "merchants").size() == 2);
        press(screen, R.id.ll_merchant);
        // The picker is the newest dialog; tapping a row closes it.
        Dialog picker = ShadowDialog.getLatestDialog();
        row(picker.findViewById(R.id.recy_view), position).performClick();
        assertFalse(picker.isShowing());
    }

    /**
     * True once the private stores list holds two entries, the store count these tests wait for.
     */
    private static boolean storesLoaded(MerchantManager manager) {
        return ReflectionHelpers.<List<?>>getField(manager, "stores").size() == 2;
    }


    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void press(Activity activity, int id) {
        Ui.click(activity, id);
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recy_view);
    }

    /**
     * Counts adapter data, not laid-out rows, so the count is right before any layout pass.
     */
    private static int rows(Activity activity, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id)).getAdapter()).getData().size();
    }

    /** The row's view, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout the RecyclerView has no view holders and the lookup returns
        // null; 4000 pixels of height leave room for every row these tests reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(Activity activity, int position, int id) {
        return text(row(list(activity), position), id);
    }

    /**
     * Looks inside one row view; the overload below searches the whole activity.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
