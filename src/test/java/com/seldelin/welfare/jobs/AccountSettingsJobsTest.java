/*
 * Drives the account screens end to end in Robolectric against the backend replacement held by
 * BackendRule. Each test logs in through Ui, opens each screen from the intent the previous screen
 * started, acts on its views, then reads the stored user record with Backend.get to confirm what
 * the server received. The helpers myTab and safeCenter give the common entry path. The helpers
 * open and openController build every screen and record its controller, so closeScreens can tear
 * the screens down in reverse order. Ui.until polls for results that arrive from the backend after
 * the click that asked for them.
 */
package com.seldelin.welfare.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;
import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.AbutUsActivity;
import com.seldelin.welfare.mvp.ui.activity.HomePicActivity;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.scan.CreateCodeAcitivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ModifyPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ResetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SetPayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.ModifyNickNameActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserInfoActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.widget.TitleBarView;
import com.seldelin.welfare.widget.gridpasswordview.GridPasswordView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The "my" tab, profile, login and pay passwords, password-free payment, cache, about us. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsJobsTest {
    /**
     * The tests read and edit the seeded records through Backend.put and Backend.get, such as
     * users.0, on the backend this rule provides, to set up each case before opening a screen.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Every controller built through openController, in opening order. This includes the ones kept
     * for pause/resume calls that make a screen load again.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The screens of a test close when it ends, as the app's would: no bus listener or tab is left over. */
    @After
    public void closeScreens() {
        // Walks backwards so the newest screen goes down first, as a back stack unwinds. Each
        // screen passes through pause, stop and destroy in lifecycle order.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    @Test
    public void myTabShowsProfileBalanceAndEntries() {
        TabActivity tab = myTab();
        // The balance arrives from the backend after the page shows, so the test polls for the
        // seeded 650.00 before it checks the labels filled with it.
        Ui.until(() -> text(tab, R.id.tv_balance).equals("650.00"));
        assertEquals("星河科技有限公司", text(tab, R.id.tv_phone));
        assertEquals("张小明", text(tab, R.id.tv_name));

        // The stored name is changed and then the user leaves the "my" page and comes back. The
        // new name reaches tv_name only after that round trip through ll_main.
        Backend.put("users.0.userName", "\"张明\"");
        Ui.click(tab, R.id.ll_main);
        Ui.click(tab, R.id.ll_my);
        Ui.until(() -> text(tab, R.id.tv_name).equals("张明"));

        Ui.click(tab, R.id.tv_setting);
        // These entries only start an intent. The test checks the target class without building
        // the screen.
        assertEquals(SafeCenterActivity.class.getName(), Ui.nextStarted(tab).getComponent().getClassName());
        Ui.click(tab, R.id.tv_about);
        assertEquals(AbutUsActivity.class.getName(), Ui.nextStarted(tab).getComponent().getClassName());
    }

    @Test
    public void editAvatarAndNickname() throws IOException {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        // UserActivity is built directly from an intent rather than reached through the tab. The
        // login above has already set up the session it uses.
        UserActivity user = open(new Intent(RuntimeEnvironment.getApplication(), UserActivity.class), UserActivity.class);
        Ui.click(user, R.id.ll_user_info);
        ActivityController<UserInfoActivity> infoScreen = openController(Ui.nextStarted(user), UserInfoActivity.class);
        UserInfoActivity info = infoScreen.get();
        // The phone is shown masked: only the first three and last four digits of the seeded
        // number remain.
        assertEquals("138****8000", text(info, R.id.tv_phone));

        Ui.click(info, R.id.rl_nickname);
        ModifyNickNameActivity nick = open(Ui.nextStarted(info), ModifyNickNameActivity.class);
        assertEquals("张小明", text(nick, R.id.et_nickname));
        Ui.type(nick, R.id.et_nickname, "小明同学");
        // The screen finishes only after saving, so waiting on isFinishing is enough before
        // reading users.0.userName. The backend returns that value as JSON text, hence the quotes
        // in the expected value.
        saveButton(nick).performClick();
        Ui.until(nick::isFinishing);
        assertEquals("\"小明同学\"", Backend.get("users.0.userName"));
        // Pausing and resuming the same controller makes the info screen show the saved name
        // without rebuilding the activity.
        infoScreen.pause().resume();
        assertEquals("小明同学", text(info, R.id.tv_nickname));

        // A real 64x64 JPEG in the app's cache directory gives the album pick a file that the
        // screen can read and upload.
        File photo = new File(info.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Ui.click(info, R.id.rl_avatar);
        // Row 1 of the avatar popup is the album. The returned intent is the pick request, which
        // receiveResult answers with the photo's file Uri.
        Intent pick = choose(1);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is asynchronous, so the test waits for a picture key in the stored user. It
        // then checks that the value is base64 that decodes to at least one byte.
        Ui.until(() -> Backend.get("users.0").contains("\"picture\""));
        String picture = JsonParser.parseString(Backend.get("users.0.picture")).getAsString();
        assertTrue(Base64.getDecoder().decode(picture).length > 0);
    }

    @Test
    public void changeLoginPasswordThenLogInAgain() {
        TabActivity tab = myTab();
        Ui.click(tab, R.id.tv_setting);
        SafeCenterActivity safe = open(Ui.nextStarted(tab), SafeCenterActivity.class);
        Ui.click(safe, R.id.tv_modify_login_pwd);
        ModifyLoginPwdActivity modify = open(Ui.nextStarted(safe), ModifyLoginPwdActivity.class);
        // The old password goes in first, then the new one twice.
        Ui.type(modify, R.id.et_pwd, Backend.USER_PASSWORD);
        Ui.type(modify, R.id.et_re_pwd, "Welfare456");
        Ui.type(modify, R.id.et_re_new_pwd, "Welfare456");
        Ui.click(modify, R.id.btn_next);
        Ui.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success both the change screen and the security center finish, and the tab starts the
        // login screen, so the session has ended.
        assertTrue(modify.isFinishing());
        assertTrue(safe.isFinishing());
        assertEquals(LoginActivity.class.getName(), Ui.nextStarted(tab).getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the "my" page answers the logout too
        // Reaching TabActivity with the new password shows that the server stored it.
        assertEquals(TabActivity.class.getName(), Ui.login(Backend.USER_PHONE, "Welfare456").getComponent().getClassName());
    }

    @Test
    public void setPayPassword() {
        // JSON null clears the seeded pay password, so the security center's set entry is the one
        // that opens SetPayPwdActivity.
        Backend.put("users.0.payHash", "null");
        SafeCenterActivity safe = safeCenter();
        Ui.click(safe, R.id.tv_set_pay_pwd);
        SetPayPwdActivity set = open(Ui.nextStarted(safe), SetPayPwdActivity.class);
        digits(set, "246810");
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        // Six digits and the ticked agreement box are both required before this click submits, as
        // setPayPasswordNeedsSixDigitsAndTheAgreement checks.
        Ui.click(set, R.id.btn_next);
        Ui.until(set::isFinishing);
        // The server stores a SHA-256 hex digest, so the check compares against payHash of the
        // same digits.
        assertEquals(payHash("246810"), Backend.get("users.0.payHash"));
    }

    @Test
    public void changePayPassword() {
        SafeCenterActivity safe = safeCenter();
        Ui.click(safe, R.id.tv_modify_pay_password);
        ValidatePayPwdActivity validate = open(Ui.nextStarted(safe), ValidatePayPwdActivity.class);
        // Typing the current pay password moves on by itself once the server accepts it; no button
        // is pressed.
        digits(validate, Backend.USER_PAY_PASSWORD);
        ModifyPayPwdActivity modify = open(Ui.nextStarted(validate), ModifyPayPwdActivity.class);
        digits(modify, "654321");
        // "654321" loses its last digit and becomes "65432". Five digits disable next, and
        // appending "1" restores "654321".
        backspace(modify);
        assertFalse(modify.findViewById(R.id.btn_next).isEnabled());
        digits(modify, "1");
        Ui.click(modify, R.id.btn_next);
        Ui.until(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // On success both the validate screen and the change screen close.
        assertTrue(modify.isFinishing() && validate.isFinishing());
        assertEquals(payHash("654321"), Backend.get("users.0.payHash"));
    }

    @Test
    public void forgotPayPasswordWithSmsCode() {
        SafeCenterActivity safe = safeCenter();
        Ui.click(safe, R.id.tv_forget_pay_pwd);
        ValidateVerifyCodePayPwdActivity code = open(Ui.nextStarted(safe), ValidateVerifyCodePayPwdActivity.class);
        // The hint names only the last four digits of the user's phone.
        assertEquals("验证码发送至尾号(8000)的手机号码上", text(code, R.id.tv_hint));
        assertFalse(code.findViewById(R.id.btn_next).isEnabled());
        // Tapping tl_code asks the backend for an SMS. The test waits until the backend holds a
        // code for that phone, then types it in with Backend.smsCode.
        Ui.click(code, R.id.tl_code);
        Ui.until(() -> Backend.smsCode(Backend.USER_PHONE) != null);

        // A wrong code comes first. The server's error arrives as a toast with code 80002, and no
        // screen is started.
        Ui.type(code, R.id.et_code, "000000");
        Ui.click(code, R.id.btn_next);
        Ui.until(() -> "验证码错误(80002)".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(code).getNextStartedActivity());

        Ui.type(code, R.id.et_code, Backend.smsCode(Backend.USER_PHONE));
        Ui.click(code, R.id.btn_next);
        ResetPayPwdActivity reset = open(Ui.nextStarted(code), ResetPayPwdActivity.class);
        // "135790" minus its last digit is "13579", which keeps next disabled; appending "0"
        // completes it again.
        digits(reset, "135790");
        backspace(reset);
        assertFalse(reset.findViewById(R.id.btn_next).isEnabled());
        digits(reset, "0");
        Ui.click(reset, R.id.btn_next);
        Ui.until(() -> "重置支付密码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reset.isFinishing() && code.isFinishing());
        assertEquals(payHash("135790"), Backend.get("users.0.payHash"));
    }

    @Test
    public void passwordFreeSwitchFollowsServerAndCacheClears() throws IOException {
        TabActivity tab = myTab();
        Ui.click(tab, R.id.tv_setting);
        ActivityController<SafeCenterActivity> screen = openController(Ui.nextStarted(tab), SafeCenterActivity.class);
        SafeCenterActivity safe = screen.get();
        // untilLoaded waits for the fetched pay-password state, so the unchecked switch reflects
        // the server and not the layout's default.
        Switch sw = safe.findViewById(R.id.st_pay);
        untilLoaded(safe);
        assertFalse(sw.isChecked());

        // Turning password-free payment on goes through the validate screen. Once the password is
        // accepted, that screen closes, the switch turns on and the server stores paySwitch "1".
        Ui.click(safe, R.id.btn_no_pass);
        ValidatePayPwdActivity validate = open(Ui.nextStarted(safe), ValidatePayPwdActivity.class);
        digits(validate, Backend.USER_PAY_PASSWORD);
        Ui.until(sw::isChecked);
        assertTrue(validate.isFinishing());
        assertEquals("1", Backend.get("users.0.paySwitch"));

        // Changing paySwitch on the server and then pausing and resuming shows that the switch
        // follows the server in both directions.
        Backend.put("users.0.paySwitch", "0");
        screen.pause().resume();
        Ui.until(() -> !sw.isChecked());
        Backend.put("users.0.paySwitch", "1");
        screen.pause().resume();
        Ui.until(sw::isChecked);
        // Turning the switch off starts no validate screen; the switch and the stored paySwitch
        // both go back to off.
        Ui.click(safe, R.id.btn_no_pass);
        Ui.until(() -> !sw.isChecked());
        assertEquals("0", Backend.get("users.0.paySwitch"));

        // A 2048-byte file under the cache directory makes the size non-zero. The regex accepts
        // any kB figure that starts with 1-9, so the exact number shown is not pinned down.
        File cached = new File(safe.getCacheDir(), "img/old.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Ui.click(safe, R.id.tv_clear_cache);
        AlertDialog dialog = alert();
        assertTrue(message(dialog), message(dialog).matches("确认清除缓存\\([1-9][\\d.]* kB\\)？"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing runs from the confirm button, so the test polls until the file is gone. It then
        // reopens the dialog to see "0 B".
        Ui.until(() -> !cached.exists());
        Ui.click(safe, R.id.tv_clear_cache);
        assertEquals("确认清除缓存(0 B)？", message(alert()));
    }

    @Test
    public void aboutUsChecksVersionOpensProtocolsCopiesContact() {
        // Version code 2 on the server against the shown V1.0 makes the screen mark an update. The
        // dialog waits for a tap on rl_version, hence the null alert first.
        Backend.put("version.versionCode", "2");
        TabActivity tab = myTab();
        Ui.click(tab, R.id.tv_about);
        AbutUsActivity about = open(Ui.nextStarted(tab), AbutUsActivity.class);
        assertEquals("V1.0", text(about, R.id.tv_version));
        Ui.until(() -> text(about, R.id.tv_new_version).equals("V1.3.5"));
        assertEquals(View.VISIBLE, about.findViewById(R.id.iv_show_update).getVisibility());
        assertNull(alert());

        Ui.click(about, R.id.rl_version);
        Ui.until(() -> alert() != null);
        AlertDialog dialog = alert();
        assertEquals("1. 优化付款码体验\n2. 修复已知问题", message(dialog));
        // Confirming the update dialog starts an ACTION_VIEW intent on the download link the
        // backend returned.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = Ui.nextStarted(about);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://app2.service.example/download/welfare-1.3.5.apk", download.getDataString());

        // Each protocol link opens WebActivity with the page address in the url extra.
        Ui.click(about, R.id.tv_platform_desc);
        Intent web = Ui.nextStarted(about);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://static.portal.example/service_protocol/service_protocol.html", web.getStringExtra("url"));
        Ui.click(about, R.id.tv_platform_private);
        assertEquals("http://static.portal.example/service_protocol/user_privacy_protocol.html",
                Ui.nextStarted(about).getStringExtra("url"));

        // Tapping the contact row puts the contact text on the clipboard as its first item.
        Ui.click(about, R.id.rl_contact);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例应用APP-联系我们", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Backend.put("version.versionCode", "1");                        // up to date: no update mark
        Ui.click(tab, R.id.tv_about);
        // A new screen is built so that the version check runs again against version code 1.
        AbutUsActivity current = open(Ui.nextStarted(tab), AbutUsActivity.class);
        Ui.until(() -> text(current, R.id.tv_new_version).equals("V1.0"));
        assertEquals(View.GONE, current.findViewById(R.id.iv_show_update).getVisibility());
    }

    @Test
    public void loginPasswordNeedsEightCharactersAndAMatchingRepeat() {
        SafeCenterActivity safe = safeCenter();
        Ui.click(safe, R.id.tv_modify_login_pwd);
        ModifyLoginPwdActivity modify = open(Ui.nextStarted(safe), ModifyLoginPwdActivity.class);
        View next = modify.findViewById(R.id.btn_next);
        Ui.type(modify, R.id.et_pwd, Backend.USER_PASSWORD);
        // "Welfar4" has seven characters, so next stays disabled. "Welfare5" has eight and enables
        // next although it differs from "Welfare4"; the mismatch is caught only on the click, as a
        // toast.
        Ui.type(modify, R.id.et_re_pwd, "Welfare4");
        Ui.type(modify, R.id.et_re_new_pwd, "Welfar4");
        assertFalse(next.isEnabled());
        Ui.type(modify, R.id.et_re_new_pwd, "Welfare5");
        assertTrue(next.isEnabled());
        Ui.click(modify, R.id.btn_next);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());

        // Now the repeat matches but the old password is wrong. The server rejects it with 80003,
        // the screen stays open, and the original password still logs in.
        Ui.type(modify, R.id.et_pwd, "Wrong1234");
        Ui.type(modify, R.id.et_re_new_pwd, "Welfare4");
        Ui.click(modify, R.id.btn_next);
        Ui.until(() -> "原密码错误(80003)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(modify.isFinishing());
        assertEquals(TabActivity.class.getName(), Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD).getComponent().getClassName());
    }

    @Test
    public void setPayPasswordNeedsSixDigitsAndTheAgreement() {
        Backend.put("users.0.payHash", "null");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        // The screen is built directly with whereFrom 341 rather than from the security center. On
        // success this entry goes on to CreateCodeAcitivity.
        Intent fromPayCode = new Intent(RuntimeEnvironment.getApplication(), SetPayPwdActivity.class).putExtra("whereFrom", 341);
        SetPayPwdActivity set = open(fromPayCode, SetPayPwdActivity.class);
        View next = set.findViewById(R.id.btn_next);
        // Five digits keep next disabled, and the sixth enables it.
        digits(set, "24681");
        assertFalse(next.isEnabled());
        digits(set, "0");
        assertTrue(next.isEnabled());
        // Without the agreement box, the click only shows the toast naming both agreements, and
        // the stored payHash stays JSON null.
        Ui.click(set, R.id.btn_next);
        assertEquals("请同意《星河优选积分账户服务协议》和《星河优选平台免密支付服务协议》", ShadowToast.getTextOfLatestToast());
        assertEquals("null", Backend.get("users.0.payHash"));

        // tv_protocol opens the agreement page with its address in the url extra. Ticking the box
        // afterwards lets the same click submit.
        Ui.click(set, R.id.tv_protocol);
        assertEquals("http://static.example/service_protocol/point_service_protocol.html", Ui.nextStarted(set).getStringExtra("url"));
        ((CheckBox) set.findViewById(R.id.cbx_agree)).setChecked(true);
        Ui.click(set, R.id.btn_next);
        assertEquals(CreateCodeAcitivity.class.getName(), Ui.nextStarted(set).getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    @Test
    public void wrongPayPasswordShowsErrorDialogThatLeadsToRecovery() {
        SafeCenterActivity safe = safeCenter();
        Ui.click(safe, R.id.tv_modify_pay_password);
        ValidatePayPwdActivity validate = open(Ui.nextStarted(safe), ValidatePayPwdActivity.class);
        // "111111" is not the seeded pay password. The error dialog appears after the server
        // answers, and by then the grid has been emptied for another try.
        digits(validate, "111111");
        Ui.until(() -> alert() != null);
        AlertDialog dialog = alert();
        assertEquals("支付密码错误，请重试", message(dialog));
        assertEquals("", ((GridPasswordView) validate.findViewById(R.id.pay_password)).getPassWord());
        // The dialog's positive button leads to the SMS recovery screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(ValidateVerifyCodePayPwdActivity.class.getName(), Ui.nextStarted(validate).getComponent().getClassName());
    }

    @Test
    public void withoutPayPasswordTheSettingsAskToSetOneFirst() {
        Backend.put("users.0.payHash", "null");
        SafeCenterActivity safe = safeCenter();
        Switch sw = safe.findViewById(R.id.st_pay);
        untilLoaded(safe);
        // With no pay password stored, each of the three entries shows the same prompt, and its
        // confirm button starts SetPayPwdActivity. The switch stays off throughout.
        for (int entry : new int[]{R.id.btn_no_pass, R.id.tv_modify_pay_password, R.id.tv_forget_pay_pwd}) {
            Ui.click(safe, entry);
            AlertDialog dialog = alert();
            assertEquals("您尚未设置支付密码，请先设置", message(dialog));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(SetPayPwdActivity.class.getName(), Ui.nextStarted(safe).getComponent().getClassName());
        }
        assertFalse(sw.isChecked());
    }

    @Test
    public void emptyNicknameAndCancelledUploadAreRefused() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        UserInfoActivity info = open(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class), UserInfoActivity.class);
        Ui.click(info, R.id.rl_avatar);
        Intent gallery = choose(1);
        // A cancelled album pick toasts 取消上传. ShadowToast.reset clears it, so the next assertion
        // can only pass on a new toast from tapping the popup's bottom text view.
        shadowOf(info).receiveResult(gallery, Activity.RESULT_CANCELED, null);
        assertEquals("取消上传", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Ui.click(info, R.id.rl_avatar);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_popwindow_bottom).performClick();
        assertEquals("取消上传", ShadowToast.getTextOfLatestToast());

        Ui.click(info, R.id.rl_nickname);
        ModifyNickNameActivity nick = open(Ui.nextStarted(info), ModifyNickNameActivity.class);
        // An empty nickname is refused locally: toast, the screen stays open, and the stored name
        // is unchanged.
        Ui.type(nick, R.id.et_nickname, "");
        saveButton(nick).performClick();
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals("\"张小明\"", Backend.get("users.0.userName"));
    }

    private TabActivity myTab() {
        // Location permission is granted before the tab is built, so its start-up runs with the
        // permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TabActivity tab = open(Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD), TabActivity.class);
        // The popup-ad intent started at launch is consumed here. Without that, later
        // Ui.nextStarted(tab) calls would read it instead of the intent the test triggers.
        assertEquals(HomePicActivity.class.getName(), Ui.nextStarted(tab).getComponent().getClassName());   // the day's popup ad
        Ui.click(tab, R.id.ll_my);
        // The "my" page's views exist only once that page shows, so the wait is for tv_setting to
        // appear.
        Ui.until(() -> tab.findViewById(R.id.tv_setting) != null);
        return tab;
    }

    private SafeCenterActivity safeCenter() {
        TabActivity tab = myTab();
        Ui.click(tab, R.id.tv_setting);
        // Every test that uses this starts from the "my" tab, logged in as the seeded user.
        return open(Ui.nextStarted(tab), SafeCenterActivity.class);
    }

    private <T extends Activity> T open(Intent intent, Class<T> type) {
        return openController(intent, type).get();
    }

    private <T extends Activity> ActivityController<T> openController(Intent intent, Class<T> type) {
        // Fails with the class names if the previous step started a different screen, before
        // anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume. The controller is then
        // recorded for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Picks the row of the avatar popup (0 camera, 1 album) and returns the screen it asks for. */
    private static Intent choose(int row) {
        // The popup is the latest one the application has shown, so this must run right after the
        // click that opens it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_popwindow)).performItemClick(null, row, row);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Types the digits one by one into the six-box widget. */
    private static void backspace(Activity a) {
        // Removes the last character from every EditText child of the pay-password grid. Each such
        // field must hold at least one character.
        GridPasswordView grid = a.findViewById(R.id.pay_password);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) {
                Editable text = ((EditText) grid.getChildAt(i)).getText();
                text.delete(text.length() - 1, text.length());
            }
        }
    }

    /**
     * Appends the digits one per call, in order, to every EditText child of the grid, so the
     * widget sees each keystroke separately.
     */
    private static void digits(Activity a, String digits) {
        GridPasswordView grid = a.findViewById(R.id.pay_password);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof EditText) {
                for (char c : digits.toCharArray()) ((EditText) grid.getChildAt(i)).append(String.valueOf(c));
            }
        }
    }

    /** The title bar's right-hand text ("保存"). */
    private static TextView saveButton(Activity a) {
        TitleBarView bar = a.findViewById(R.id.title_bar);
        // Only direct children of the title bar are searched. A missing 保存 fails the test here.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && "保存".contentEquals(((TextView) v).getText())) return (TextView) v;
        }
        throw new AssertionError("no 保存 in the title bar");
    }

    /** The alert on screen (progress dialogs aside), or null. */
    private static AlertDialog alert() {
        AlertDialog alert = null;
        // Keeps the last showing AlertDialog in the shown list, so the newest alert wins. Dialogs
        // of other types are skipped, and null means none is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) alert = (AlertDialog) d;
        }
        return alert;
    }

    /** Waits until the settings screen has the server's pay-password state (cmd 128). */
    private static void untilLoaded(SafeCenterActivity safe) {
        Ui.until(() -> {
            try {
                // Reads the private field condition by reflection on every poll; non-null means
                // the response has been stored. If the field is missing, the poll throws
                // AssertionError.
                Field condition = SafeCenterActivity.class.getDeclaredField("condition");
                condition.setAccessible(true);
                return condition.get(safe) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    private static String message(AlertDialog dialog) {
        // Reads the platform message view that the dialog fills with its message text.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** The pay password as the server keeps it (the app's digest: SHA-256, hex), as JSON text. */
    private static String payHash(String password) {
        try {
            // BigInteger(1, d) reads the digest as a positive number. %064x pads it to 64 hex
            // digits, two for each of the 32 bytes, restoring leading zeros the number alone would
            // drop. The quotes match the JSON text that Backend.get returns.
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return "\"" + String.format("%064x", new BigInteger(1, d)) + "\"";
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns an empty string for a missing view, so polls can run before the view exists. A
        // view that is not a TextView throws ClassCastException.
        return v == null ? "" : ((TextView) v).getText().toString();
    }
}
