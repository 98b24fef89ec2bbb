/*
 * Walks the app's entry paths under Robolectric, against the backend that BackendRule sets up. It
 * covers the splash's privacy consent, the version update, routing of stored user, new-user and
 * merchant sessions, and the splash ad. It also covers the daily home popup, login, setting and
 * resetting passwords, logout and session expiry. Screens are not launched for the test, so each
 * test builds the next activity from the intent the previous one started, using Ui.nextStarted or
 * opened(). Activity results are fed back by hand in answerPrivacy(). Ui.login leaves a stored
 * session that the splash routes on, so each call changes what later screens in the same test do.
 */
package com.seldelin.welfare.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.HomePicActivity;
import com.seldelin.welfare.mvp.ui.activity.SplashActivity;
import com.seldelin.welfare.mvp.ui.activity.StartAdvActivity;
import com.seldelin.welfare.mvp.ui.activity.UpdateActivity;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.merchants.MerchantMainActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.FindLoginPwd2Activity;
import com.seldelin.welfare.mvp.ui.activity.setting.SafeCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.SettinigLoginPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidateVerifyCodeActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HomePrivacyToastActivity;
import com.seldelin.welfare.mvp.ui.activity.user.LoginActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, ads, login, initial and forgotten password, logout and expiry. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginJobsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void launchAsksConsentThenOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Agreeing finishes the prompt and lets the splash route on; with no stored session it
        // goes to login.
        Intent next = answerPrivacy(splash, R.id.agree_view);
        assertOpens(LoginActivity.class, next);
        assertTrue(HomePrivacyToastActivity.isPrivacyAgreed());
        assertFalse(SharedPrefs.getInstance().getBoolean("not_allow_location"));
    }

    @Test
    public void refusingConsentTurnsLocationOffAndStillRoutes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent privacy = Ui.nextStarted(splash);
        HomePrivacyToastActivity prompt = Robolectric.buildActivity(HomePrivacyToastActivity.class, privacy).setup().get();
        // The back key does not dismiss the consent prompt: it stays open until it is answered.
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());
        Ui.click(prompt, R.id.no_agree_view);
        // Idling the main looper lets the prompt switch to its notice: the title changes, the
        // choice buttons are hidden and a single acknowledge button is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("提示", text(prompt, R.id.title_view));
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_layout).getVisibility());
        assertTrue(prompt.findViewById(R.id.know_view).isShown());
        assertFalse(prompt.isFinishing());
        Ui.click(prompt, R.id.know_view);
        // The prompt's result code is handed to the splash by hand. Refusal still leads to login,
        // records no consent and sets the flag that turns location off.
        shadowOf(splash).receiveResult(privacy, shadowOf(prompt).getResultCode(), null);
        assertOpens(LoginActivity.class, Ui.nextStarted(splash));
        assertFalse(HomePrivacyToastActivity.isPrivacyAgreed());
        assertTrue(SharedPrefs.getInstance().getBoolean("not_allow_location"));
    }

    @Test
    public void updateDownloadsAndInstallsTheNewVersion() {
        // A server version code of 2 makes the splash open the update screen first.
        Backend.put("version.versionCode", "2");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, Ui.nextStarted(splash)).setup().get();
        Ui.click(update, R.id.btn_update);
        // Idling runs the start of the download, which hides the buttons and shows progress text.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(update.findViewById(R.id.opt_layout).isShown());
        assertTrue(text(update, R.id.update_info).startsWith("下载中..."));
        Intent install = Ui.nextStarted(update);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(update.isFinishing());
        assertTrue(splash.isFinishing());
        // The file is named after the new version code, so version 2 is stored as 2.apk in the
        // app's external apk folder; all 262144 bytes must have been written.
        File apk = new File(update.getExternalFilesDir("apk"), "2.apk");
        assertEquals(262144, apk.length());
    }

    @Test
    public void failedDownloadGoesOnButForcedCancelClosesSplash() {
        Backend.put("version.versionCode", "2");
        // .invalid is a reserved top-level domain that never resolves, so the download fails.
        Backend.put("version.path", "\"https://nohost.invalid/welfare.apk\"");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent update = Ui.nextStarted(splash.get());
        UpdateActivity prompt = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("1. 优化付款码体验\n2. 修复已知问题", text(prompt, R.id.tv_content));
        Ui.click(prompt, R.id.btn_update);
        // After the error toast the prompt closes, and because the update is not forced the splash
        // goes on to the consent prompt.
        Ui.until(prompt::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载apk时出错。"));
        assertOpens(HomePrivacyToastActivity.class, Ui.nextStarted(splash.get()));
        splash.pause().stop().destroy();

        // With asmanda set, cancelling the update closes the splash and nothing is started after
        // it.
        Backend.put("version.asmanda", "1");
        SplashActivity forced = Robolectric.buildActivity(SplashActivity.class).setup().get();
        prompt = Robolectric.buildActivity(UpdateActivity.class, Ui.nextStarted(forced)).setup().get();
        Ui.click(prompt, R.id.btn_cancel);
        Ui.until(forced::isFinishing);
        assertNull(shadowOf(forced).getNextStartedActivity());
    }

    @Test
    public void storedSessionsRouteUserAndMerchant() {
        // After consent, the new user's stored session sends the splash to the initial-password
        // screen with whereFrom 131, and backing out of that screen leads to login.
        Ui.login(Backend.NEW_USER_PHONE, Backend.NEW_USER_PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = answerPrivacy(splash, R.id.agree_view);
        assertOpens(SettinigLoginPwdActivity.class, next);
        assertEquals(131, next.getIntExtra("whereFrom", 0));
        SettinigLoginPwdActivity initial = Robolectric.buildActivity(SettinigLoginPwdActivity.class, next).setup().get();
        initial.onBackPressed();
        assertOpens(LoginActivity.class, Ui.nextStarted(initial));

        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        // Consent was stored above, so this splash goes straight to the start ad for a normal
        // user.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpens(StartAdvActivity.class, Ui.nextStarted(splash));

        // An empty ad image makes the splash skip the ad and open home directly.
        Backend.put("ads.132.img", "\"\"");
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpens(TabActivity.class, Ui.nextStarted(splash));

        Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertOpens(MerchantMainActivity.class, Ui.nextStarted(splash));
    }

    @Test
    public void splashAdCountsDownAndOpensItsPage() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent adIntent = answerPrivacy(splash, R.id.agree_view);
        StartAdvActivity ad = Robolectric.buildActivity(StartAdvActivity.class, adIntent).setup().get();
        // The label counts down in seconds: 5 at start and 3 after two seconds. After four more
        // seconds, six in all, the countdown has run out and home is opened.
        assertEquals("跳过 5", text(ad, R.id.text_jump));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("跳过 3", text(ad, R.id.text_jump));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertOpens(TabActivity.class, shadowOf(ad).getNextStartedActivity());
        assertTrue(ad.isFinishing());

        // Each ad screen is rebuilt from the same intent to try another exit. Tapping the image
        // opens its web page with whereFrom 5001, and tapping the skip label opens home.
        ad = Robolectric.buildActivity(StartAdvActivity.class, adIntent).setup().get();
        Ui.click(ad, R.id.image_main);
        Intent web = shadowOf(ad).getNextStartedActivity();
        assertOpens(WebActivity.class, web);
        assertEquals("https://app2.service.example/h5/activity.html", web.getStringExtra("url"));
        assertEquals(5001, web.getIntExtra("whereFrom", 0));

        ad = Robolectric.buildActivity(StartAdvActivity.class, adIntent).setup().get();
        Ui.click(ad, R.id.text_jump);
        assertOpens(TabActivity.class, shadowOf(ad).getNextStartedActivity());
    }

    @Test
    public void homePopupShowsOncePerDay() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // The tab may start a permission request first; opened() drops it and waits for the popup.
        Intent popup = opened(tab, HomePicActivity.class);
        HomePicActivity pic = Robolectric.buildActivity(HomePicActivity.class, popup).setup().get();
        Ui.click(pic, R.id.image_view);
        assertOpens(WebActivity.class, shadowOf(pic).getNextStartedActivity());
        Ui.click(pic, R.id.iv_close);
        assertTrue(pic.isFinishing());
        // Closing records today's date under current_time, which the test takes as the mark that
        // today's popup has been seen.
        assertEquals(DateUtils.getCurrentDate(), SharedPrefs.getInstance().getString("current_time"));
    }

    @Test
    public void userAndMerchantLogIn() {
        assertOpens(TabActivity.class, Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD));
        // A fresh login screen is prefilled with the last user's phone and password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Backend.USER_PHONE, text(again, R.id.et_phone));
        assertEquals(Backend.USER_PASSWORD, text(again, R.id.et_pwd));

        assertOpens(MerchantMainActivity.class, Ui.login(Backend.MERCHANT_ACCOUNT, Backend.MERCHANT_PASSWORD));
        // A merchant login leaves the user session id empty.
        assertEquals("", SharedPrefs.getInstance().getString("userSID"));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndClearsField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button starts disabled with empty fields. It is disabled again once the failed
        // login clears the password.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        Ui.type(login, R.id.et_phone, Backend.USER_PHONE);
        Ui.type(login, R.id.et_pwd, "wrong-pass");
        Ui.click(login, R.id.btn_login);
        Ui.until(() -> text(login, R.id.et_pwd).isEmpty());
        // For users the server's code is appended in parentheses; the merchant message below
        // carries none, and the login screen stays open.
        assertEquals("账号或密码错误(80001)", ShadowToast.getTextOfLatestToast());
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());

        Ui.type(login, R.id.et_phone, Backend.MERCHANT_ACCOUNT);
        Ui.type(login, R.id.et_pwd, "wrong-pass");
        Ui.click(login, R.id.btn_login);
        Ui.until(() -> text(login, R.id.et_pwd).isEmpty());
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void initialPasswordIsSetWithSmsCode() {
        Intent next = Ui.login(Backend.NEW_USER_PHONE, Backend.NEW_USER_PASSWORD);
        assertOpens(SettinigLoginPwdActivity.class, next);
        SettinigLoginPwdActivity set = Robolectric.buildActivity(SettinigLoginPwdActivity.class, next).setup().get();
        assertEquals("验证码发送至尾号(9000)的手机号码上", text(set, R.id.tv_hint));
        Ui.click(set, R.id.tl_code);
        // Tapping tl_code asks the backend for an SMS code; the test waits until the backend has
        // recorded one.
        Ui.until(() -> Backend.smsCode(Backend.NEW_USER_PHONE) != null);
        Ui.type(set, R.id.et_pwd, "Short12");
        Ui.type(set, R.id.et_re_pwd, "Short12");
        Ui.type(set, R.id.et_code, "000000");
        // Short12 with a wrong code keeps next disabled. Then, with the real code, mismatched
        // passwords are reported by a toast and nothing opens until the repeat matches.
        assertFalse(set.findViewById(R.id.btn_next).isEnabled());
        Ui.type(set, R.id.et_pwd, "NewPass123");
        Ui.type(set, R.id.et_re_pwd, "NewPass124");
        Ui.type(set, R.id.et_code, Backend.smsCode(Backend.NEW_USER_PHONE));
        Ui.click(set, R.id.btn_next);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        Ui.type(set, R.id.et_re_pwd, "NewPass123");
        Ui.click(set, R.id.btn_next);
        assertOpens(TabActivity.class, Ui.nextStarted(set));
        // The new password works for a fresh login, which now goes straight home.
        assertOpens(TabActivity.class, Ui.login(Backend.NEW_USER_PHONE, "NewPass123"));
    }

    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.tv_forget_login_pwd);
        Intent next = shadowOf(login).getNextStartedActivity();
        ValidateVerifyCodeActivity step1 = Robolectric.buildActivity(ValidateVerifyCodeActivity.class, next).setup().get();
        Ui.click(step1, R.id.tl_code);
        // Asking for a code before an account is typed only shows a toast. With the phone filled
        // in, the wait ends once the hint has been updated.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        Ui.type(step1, R.id.et_phone, Backend.USER_PHONE);
        Ui.click(step1, R.id.tl_code);
        Ui.until(() -> text(step1, R.id.tv_hint).contains("8000"));
        Ui.type(step1, R.id.et_code, Backend.smsCode(Backend.USER_PHONE));
        Ui.click(step1, R.id.btn_next);
        Intent step2Intent = Ui.nextStarted(step1);
        FindLoginPwd2Activity step2 = Robolectric.buildActivity(FindLoginPwd2Activity.class, step2Intent).setup().get();
        Ui.type(step2, R.id.et_pwd, "Changed123");
        Ui.type(step2, R.id.et_re_pwd, "Changed124");
        Ui.click(step2, R.id.btn_next);
        assertEquals("两次输入的密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        Ui.type(step2, R.id.et_re_pwd, "Changed123");
        Ui.click(step2, R.id.btn_next);
        // Saving the new password returns to login and closes the reset screen, and the new
        // password then logs in.
        assertOpens(LoginActivity.class, Ui.nextStarted(step2));
        assertTrue(step2.isFinishing());
        assertOpens(TabActivity.class, Ui.login(Backend.USER_PHONE, "Changed123"));
    }

    @Test
    public void logoutReturnsToLogin() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        Ui.click(tab, R.id.ll_my);
        Ui.until(() -> tab.findViewById(R.id.tv_setting) != null);
        Ui.click(tab, R.id.tv_setting);
        Intent settings = opened(tab, SafeCenterActivity.class);
        SafeCenterActivity safe = Robolectric.buildActivity(SafeCenterActivity.class, settings).setup().get();
        // Logout asks for confirmation first. The positive button clears the session, finishes the
        // tab and starts login from it.
        Ui.click(safe, R.id.btn_logout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.until(tab::isFinishing);
        opened(tab, LoginActivity.class);
        assertTrue(safe.isFinishing());
        assertEquals("", SharedPrefs.getInstance().getString("userSID"));
    }

    @Test
    public void expiredSessionReturnsToLoginAndBackHome() throws Exception {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        Ui.type(first.get(), R.id.et_phone, Backend.USER_PHONE);
        Ui.type(first.get(), R.id.et_pwd, Backend.USER_PASSWORD);
        Ui.click(first.get(), R.id.btn_login);
        // This first login stores the session that expireSessions then invalidates; its screen is
        // destroyed so only the tab remains.
        Ui.nextStarted(first.get());
        first.pause().stop().destroy();
        Backend.expireSessions();
        // home asks for its header (133) and the message counts (122): both answer 80005
        ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class).setup();
        List<Intent> logins = new ArrayList<>();
        // Each failing call starts login, so the wait collects both login intents and drops any
        // other started screen.
        Ui.until(() -> {
            for (Intent i; (i = shadowOf(tab.get()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(LoginActivity.class.getName())) {
                    logins.add(i);
                }
            }
            return logins.size() == 2;
        });
        assertEquals(10001, logins.get(0).getIntExtra("whereFrom", 0));
        // Concatenating lets one assertion check both keys: the result is empty only if the
        // session id and the phone are both empty strings.
        assertEquals("", SharedPrefs.getInstance().getString("userSID") + SharedPrefs.getInstance().getString("phone"));
        assertEquals("登录已过期，请重新登录(80005)", ShadowToast.getTextOfLatestToast());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, logins.get(0)).setup().get();
        // Only the password is typed on the login screen opened from the expired session.
        Ui.type(login, R.id.et_pwd, Backend.USER_PASSWORD);
        Ui.click(login, R.id.btn_login);
        Intent home = opened(login, TabActivity.class);
        assertTrue(login.isFinishing());
        // TabActivity is singleTask: the host brings the running one (and its tabs) back
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                login.getPackageManager().getActivityInfo(home.getComponent(), 0).launchMode);
        // A singleTask screen is not created again, so the new intent is delivered to the running
        // tab controller, which stays alive with a new session stored.
        tab.newIntent(home);
        assertFalse(tab.get().isFinishing());
        assertTrue(SharedPrefs.getInstance().getString("userSID").length() > 0);
    }

    private static Intent answerPrivacy(SplashActivity splash, int button) {
        // Takes the splash's next started screen and checks that it is the consent prompt. It
        // answers with the given button, hands the prompt's result code back to the splash and
        // returns what the splash starts next. It fails if consent was already stored, because the
        // splash then starts another screen first.
        Intent privacy = Ui.nextStarted(splash);
        assertOpens(HomePrivacyToastActivity.class, privacy);
        HomePrivacyToastActivity prompt = Robolectric.buildActivity(HomePrivacyToastActivity.class, privacy).setup().get();
        Ui.click(prompt, button);
        assertTrue(prompt.isFinishing());
        shadowOf(splash).receiveResult(privacy, shadowOf(prompt).getResultCode(), null);
        return Ui.nextStarted(splash);
    }

    /** Waits for the screen to be started, passing over others (the tab's permission request, its popup ad). */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        // A one-slot array holds the match because the lambda can only capture effectively final
        // locals. Each non-matching intent is consumed and lost, and the loop stops at the match
        // so that later intents stay queued.
        Intent[] found = new Intent[1];
        Ui.until(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        // Compares class names, so the intent must name an explicit component.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
