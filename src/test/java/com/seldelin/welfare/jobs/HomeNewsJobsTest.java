/*
 * Exercises the home tab and its feed, the message screens, the news and travel tabs, and the
 * older home screen with a merchant page, in Robolectric against the backend the rule serves.
 * Screens are driven by clicks and synthetic touches. Every screen started goes through the
 * application's started-activity queue, which next() drains one Intent at a time. home() drains
 * the day's popup ad first, so each test sees only its own starts. Most checks look for visible
 * text with find, which idles the main looper and searches only shown views, and Ui.until waits
 * wherever data comes from the backend.
 */
package com.seldelin.welfare.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.ui.activity.HomePicActivity;
import com.seldelin.welfare.mvp.ui.activity.MainActivity;
import com.seldelin.welfare.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.WebActivity;
import com.seldelin.welfare.mvp.ui.activity.payment.PropertyHomeActivity;
import com.seldelin.welfare.mvp.ui.activity.setting.ValidatePayPwdActivity;
import com.seldelin.welfare.mvp.ui.activity.user.HotMsgCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageCenterActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MessageDetailActivity;
import com.seldelin.welfare.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.welfare.mvp.ui.activity.user.TabActivity;
import com.seldelin.welfare.mvp.ui.activity.user.UserActivity;
import com.seldelin.welfare.net.api.ApiClient;
import com.seldelin.welfare.testsupport.Backend;
import com.seldelin.welfare.testsupport.BackendRule;
import com.seldelin.welfare.testsupport.Ui;
import com.seldelin.welfare.util.DateUtils;
import com.seldelin.welfare.util.SharedPrefs;
import com.seldelin.welfare.widget.CustomRecyclerView;
import com.seldelin.welfare.widget.TitleBarView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab, messages, news, travel, and the older home with merchants. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")   // a tall screen: lists show all their rows
public class HomeNewsJobsTest {
    /**
     * Base of every page URL these tests expect WebActivity to receive.
     */
    private static final String H5 = "https://app2.service.example/h5/";

    /**
     * Each test runs under this rule; a Backend.put made before a screen loads changes what that
     * screen shows.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @Test
    public void homeTabShowsHeaderAndFeedAndOpensItsEntries() {
        // home() has already waited for the feed and taken the popup ad's start off the queue.
        TabActivity tab = home();
        assertTrue(((TitleBarView) tab.findViewById(R.id.title_bar)).getmLeftIv().isShown());   // the company logo
        assertNotNull(find(tab, "精选推荐"));
        // Only section rows without rv_activity are counted; the feed's first page holds these
        // three.
        assertEquals(List.of("员工福利", "热门活动", "限时特惠"), sectionTitles(tab));
        assertNotNull(find(tab, "家政保洁"));
        // The feed's progress bar is hidden once the first page is in.
        assertEquals(View.GONE, tab.findViewById(R.id.home_recycler).findViewById(R.id.progress_bar).getVisibility());

        ((ViewGroup) tab.findViewById(R.id.iv_zt_layout)).getChildAt(0).performClick();
        assertUrl(H5 + "feat-1.html", next());
        tap(find(tab, "有机大米5kg"));
        assertUrl(H5 + "goods-1.html", next());
        ((ViewGroup) tab.findViewById(R.id.pager_home_ad)).getChildAt(0).performClick();
        assertUrl(H5 + "activity.html", next());

        tap(find(tab, "体检套餐"));
        assertUrl(H5 + "goods-3.html", next());
        Ui.click(tab, R.id.ll_charge);
        assertUrl(H5 + "coupons.html", next());
        Ui.click(tab, R.id.ll_life);
        assertEquals(PropertyHomeActivity.class.getName(), next().getComponent().getClassName());
        // tap climbs from the text to its clickable row, as a finger would.
        tap(find(tab, "消息"));
        assertEquals(MsgTypeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void feedPagesOnScrollUntilEmptyAndPullRefreshRestarts() {
        TabActivity tab = home();
        NestedScrollView scroll = tab.findViewById(R.id.scroll_view);
        // Scrolling to the bottom asks for page two, which adds the fourth section.
        scrollToEnd(scroll);
        Ui.until(() -> sectionTitles(tab).size() == 4);
        assertEquals(List.of("员工福利", "热门活动", "限时特惠", "节日礼品"), sectionTitles(tab));
        // The next page is empty: the load-more footer shows and the count stays at 4.
        scrollToEnd(scroll);
        Ui.until(() -> find(tab, "加载更多") != null);
        assertEquals(4, sectionTitles(tab).size());

        // Renaming section 0 on the server lets the test tell a fresh load from the feed already
        // shown.
        Backend.put("home.sections.0.modelsName", "\"员工关怀\"");
        // Scrolled to the top so the pull is taken by the refresh layout rather than by the scroll
        // view.
        scroll.scrollTo(0, 0);
        pull(tab.findViewById(R.id.refresh_layout));
        Ui.until(() -> find(tab, "员工关怀") != null);
        // Refresh restarts at page one: three sections with the new title, no footer, and the next
        // scroll fetches page two again.
        assertEquals(List.of("员工关怀", "热门活动", "限时特惠"), sectionTitles(tab));
        assertNull(find(tab, "加载更多"));
        scrollToEnd(scroll);
        Ui.until(() -> find(tab, "节日礼品") != null);
    }

    @Test
    public void popupAdShowsOncePerDayAndBackTwiceExits() {
        TabActivity tab = home();
        // The first open stores today's date under current_time, and that stored date decides
        // whether the ad shows again.
        assertEquals(DateUtils.getCurrentDate(), SharedPrefs.getInstance().getString("current_time"));
        // The first back only warns; a second one finishes the activity.
        tab.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(tab.isFinishing());
        tab.onBackPressed();
        assertTrue(tab.isFinishing());

        TabActivity again = reopen();
        // Waits for every backend call and its answer, so an empty queue is not just a slow reply.
        networkIdle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        again.onBackPressed();
        again.onBackPressed();

        SharedPrefs.getInstance().putString("current_time", "2000-01-01");   // the next day
        reopen();
        // A stored date other than today brings the popup back on the next open.
        assertEquals(HomePicActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void unreadDotFollowsMessagesOnEveryResume() {
        // Built with the login's Intent as home() does, but the popup's start is left in the queue
        // because only the dot is checked.
        ActivityController<TabActivity> tab = Robolectric.buildActivity(TabActivity.class, Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD)).setup();
        View dot = ((TitleBarView) tab.get().findViewById(R.id.title_bar)).getIvMsgImageView();
        Ui.until(dot::isShown);
        // Marking messages 1 and 2 read on the server changes nothing on screen until the tab
        // resumes.
        Backend.put("users.0.messages.1.readState", "1");   // read elsewhere
        Backend.put("users.0.messages.2.readState", "1");
        // pause then resume triggers the reload that hides the dot.
        tab.pause().resume();
        Ui.until(() -> !dot.isShown());
    }

    @Test
    public void tabsAndDidiFollowTheUserFlagsAndTabsSwitch() {
        // With travel off the travel tab is hidden; with didi on, its entry opens didi.html.
        Backend.put("users.0.travelFunction", "false");
        Backend.put("users.0.didiStatus", "true");
        TabActivity tab = home();
        assertFalse(tab.findViewById(R.id.ll_travel).isShown());
        assertTrue(tab.findViewById(R.id.ll_news).isShown());
        Ui.click(tab, R.id.ll_didi);
        assertUrl(H5 + "didi.html", next());
        Ui.click(tab, R.id.ll_my);
        // The My tab shows the user's name and hides the home feed; going back to the main tab
        // reverses both.
        Ui.until(() -> find(tab, "张小明") != null);
        assertNull(find(tab, "精选推荐"));
        Ui.click(tab, R.id.ll_main);
        assertNotNull(find(tab, "精选推荐"));
        assertNull(find(tab, "张小明"));
    }

    @Test
    public void messagesPageBy15AndShowNoNetwork() {
        // Sixteen unread messages of type 1, with createTime rising with i.
        StringBuilder messages = new StringBuilder("[");
        for (int i = 1; i <= 16; i++) {
            messages.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"typeId\":1,\"title\":\"通知").append(i)
                    .append("\",\"content\":\"\",\"img\":\"\",\"url\":\"\",\"createTime\":").append(1765000000000L + i).append(",\"readState\":0}");
        }
        Backend.put("users.0.messages", messages + "]");
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        MsgTypeActivity types = Robolectric.buildActivity(MsgTypeActivity.class).setup().get();
        // The type list shows the count, 16, once it has loaded.
        Ui.until(() -> find(types, "16") != null);
        tap(find(types, "系统通知"));
        HotMsgCenterActivity list = Robolectric.buildActivity(HotMsgCenterActivity.class, next()).setup().get();
        CustomRecyclerView recycler = list.findViewById(R.id.recycler);
        // The first page holds 15, so 通知1 is not listed yet; scrolling to the end loads page two
        // with the last one, 15 + 1 = 16.
        Ui.until(() -> recycler.getmRecycler().getAdapter().getItemCount() == 15);
        assertNull(find(list, "通知1"));
        recycler.getmRecycler().scrollBy(0, 100000);
        Ui.until(() -> recycler.getmRecycler().getAdapter().getItemCount() == 16);
        recycler.getmRecycler().scrollBy(0, 100000);
        assertNotNull(find(list, "通知1"));
        Ui.until(() -> !recycler.isLoading());   // page 3 is empty
        // The count stays at 16 after the list stops loading.
        assertEquals(16, recycler.getmRecycler().getAdapter().getItemCount());

        // With no active network the pull shows the no-network text instead of loading; the list
        // is scrolled back to the top first so the pull reaches the refresh layout.
        shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        recycler.getmRecycler().scrollBy(0, -100000);
        pull(childSwipe(recycler));
        Ui.until(() -> find(list, "网络不给力") != null);
    }

    @Test
    public void messagesByCategoryOpenTheirPage() {
        TabActivity tab = home();
        tap(find(tab, "消息"));
        MsgTypeActivity types = Robolectric.buildActivity(MsgTypeActivity.class, next()).setup().get();
        Ui.until(() -> find(types, "活动消息") != null);
        // Opening 年终福利季 from the activity category leads to its H5 page.
        tap(find(types, "活动消息"));
        HotMsgCenterActivity list = Robolectric.buildActivity(HotMsgCenterActivity.class, next()).setup().get();
        Ui.until(() -> find(list, "年终福利季") != null);
        tap(find(list, "年终福利季"));
        assertUrl(H5 + "activity.html", next());
    }

    @Test
    public void olderInboxEditsMarksReadDeletesAndOpens() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        // The older inbox is built without an intent and depends on the login above.
        MessageCenterActivity inbox = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        Ui.until(() -> find(inbox, "积分到账通知") != null);
        tap(find(inbox, "积分到账通知"));
        // The detail screen is built from the Intent the row started and shows the message's
        // content.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next()).setup().get();
        assertNotNull(find(detail, "您的500.00通用积分已到账，请在有效期内使用。"));
        View list = inbox.findViewById(R.id.recycler);
        // unread treats a missing row as unread, so the waits below also wait for the reloaded row
        // to appear.
        assertTrue(unread(list, "年终福利季"));
        tap(find(list, "年终福利季"));
        assertUrl(H5 + "activity.html", next());
        Ui.until(() -> !unread(list, "年终福利季"));   // opening marks it read; the list reloads
        assertEquals(View.GONE, inbox.findViewById(R.id.tv_single_hint).getVisibility());

        // 编辑 enters edit mode; tapping a row selects it, and 标为已读 marks only that row.
        tap(find(inbox, "编辑"));
        tap(find(list, "支付密码安全提醒"));
        tap(find(inbox, "标为已读"));
        Ui.until(() -> !unread(list, "支付密码安全提醒"));
        assertNull(find(inbox, "全选"));   // edit mode ended
        tap(find(inbox, "编辑"));
        // 全选 then 取消 leaves edit mode without deleting; the second round deletes every message.
        tap(find(inbox, "全选"));
        tap(find(inbox, "取消"));
        tap(find(inbox, "编辑"));
        tap(find(inbox, "全选"));
        tap(find(inbox, "删除"));
        Ui.until(() -> find(inbox, "暂时没有消息") != null);
        // The server's list is empty afterwards, so the delete reached the backend.
        assertEquals("[]", Backend.get("users.0.messages"));
    }

    @Test
    public void newsTabShowsBannersTypesAndPages() {
        TabActivity tab = home();
        // The news tab loads its banners, type tabs and the first type's list from the server.
        Ui.click(tab, R.id.ll_news);
        Ui.until(() -> find(tab, "星河科技年度总结大会召开") != null);
        assertNotNull(find(tab, "公司新闻"));
        assertNotNull(find(tab, "员工风采"));
        tap(find(tab, "新办公楼正式启用"));
        assertUrl(H5 + "news-2.html", next());
        // The banner view's first child holds the banner items; the first item opens news-1.html.
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner_view)).getChildAt(0);
        banner.getChildAt(0).performClick();
        assertUrl(H5 + "news-1.html", next());
        // Switching to 员工风采 loads that type's list.
        tap(find(tab, "员工风采"));
        Ui.until(() -> find(tab, "羽毛球比赛圆满结束") != null);
    }

    @Test
    public void newsPagesBy10AndAFailedLoadClearsThePage() {
        // Twelve items of one type, none of them a banner.
        StringBuilder news = new StringBuilder("[");
        for (int i = 1; i <= 12; i++) {
            news.append(i > 1 ? "," : "").append("{\"newsId\":").append(i).append(",\"moudelId\":1,\"title\":\"新闻").append(i)
                    .append("\",\"abstract\":\"\",\"img\":\"\",\"jumpUrl\":\"\",\"banner\":false}");
        }
        Backend.put("news", news + "]");
        TabActivity tab = home();
        Ui.click(tab, R.id.ll_news);
        Ui.until(() -> find(tab, "新闻1") != null);
        assertFalse(tab.findViewById(R.id.banner_view).isShown());   // no banners
        // The news list is found as the CustomRecyclerView that holds the first row.
        CustomRecyclerView page = ancestor(find(tab, "新闻1"), CustomRecyclerView.class);
        RecyclerView rows = page.getmRecycler();
        // Ten per page, so the scroll loads the remaining two: 10 + 2 = 12.
        assertEquals(10, rows.getAdapter().getItemCount());
        rows.scrollBy(0, 100000);
        Ui.until(() -> rows.getAdapter().getItemCount() == 12);

        // Without a network the refresh fails, shows the error text and empties the list to 0
        // rows.
        shadowOf((ConnectivityManager) tab.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        rows.scrollBy(0, -100000);
        pull(childSwipe(page));
        Ui.until(() -> find(tab, "加载出错，请重试！") != null);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void travelTabLoadsItsPageAndDialsPhoneLinks() {
        TabActivity tab = home();
        Ui.click(tab, R.id.ll_travel);
        // The travel page's WebView is created when the tab opens, so the test waits for it to
        // exist.
        Ui.until(() -> tab.findViewById(R.id.webView) != null);
        WebView web = tab.findViewById(R.id.webView);
        Ui.until(() -> (H5 + "travel.html").equals(shadowOf(web).getLastLoadedUrl()));
        shadowOf(web).pushEntryToHistory(H5 + "travel.html");   // the host keeps each loaded page
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A tel: link returns true and starts ACTION_VIEW with the dashes removed, turning
        // 028-8888-8888 into 02888888888.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:028-8888-8888"));
        Intent dial = next();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02888888888", dial.getDataString());
        // Other links load in the same WebView.
        client.shouldOverrideUrlLoading(web, H5 + "hotel.html");
        assertEquals(H5 + "hotel.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(H5 + "hotel.html");
        tab.onBackPressed();   // walks the page's history first
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        // No exit toast, so the back press stayed within the page.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void olderHomeShowsUnreadBadgeAndOpensMessagesAndMerchantDetail() {
        Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.until(() -> find(main, "2") != null);   // unread messages
        // All backend calls finish before the queue is read, so the popup's start is already
        // there.
        networkIdle();
        assertEquals(HomePicActivity.class.getName(), next().getComponent().getClassName());   // the day's popup ad
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent ad = next();
        assertUrl(H5 + "mall.html", ad);
        // The banner passes whereFrom 323 along with the URL.
        assertEquals(323, ad.getIntExtra("whereFrom", 0));
        // The title text, My and Scan each start their own screen; Scan opens
        // ValidatePayPwdActivity.
        Ui.click(main, R.id.title_right_txt);
        assertEquals(MessageCenterActivity.class.getName(), next().getComponent().getClassName());
        Ui.click(main, R.id.ll_my);
        assertEquals(UserActivity.class.getName(), next().getComponent().getClassName());
        Ui.click(main, R.id.ll_scan);
        assertEquals(ValidatePayPwdActivity.class.getName(), next().getComponent().getClassName());

        // The merchant page takes the merchant's id and name as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                .putExtra("merId", "M1001").putExtra("merName", "星河员工食堂");
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class, intent).setup().get();
        // 张** is the masked name the page shows once its data is in.
        Ui.until(() -> find(detail, "张**") != null);
        assertNotNull(find(detail, "地址: 成都市锦江区春熙路1号"));
        assertNotNull(find(detail, "-25.00积分"));
        // Calling the merchant starts ACTION_DIAL, unlike the travel page's ACTION_VIEW.
        Ui.click(detail, R.id.tv_call);
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02888888888", dial.getDataString());
    }

    private static void scrollToEnd(NestedScrollView scroll) {
        // Idling first lets pending layout finish so the heights are current; content height minus
        // viewport height is the bottom.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
    }

    /** Pulls the list down past the refresh distance and lets go, as a finger does. */
    private static void pull(SwipeRefreshLayout swipe) {
        // All events share one down time; the moves run y from 110 to 900 in steps of 10, which is
        // 80 events and a drag of 800 px from the down at 100.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 900; y += 10) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
        // The host's draw passes play the spinner's animation to its end, which starts the refresh.
        View spinner = swipe.getChildAt(0).getAnimation() != null ? swipe.getChildAt(0) : swipe.getChildAt(1);
        ReflectionHelpers.callInstanceMethod(View.class, spinner, "onAnimationEnd");
    }

    /** Whether the inbox row with this title shows its unread mark (once the list has loaded). */
    private static boolean unread(View list, String title) {
        TextView row = find(list, title);
        // A missing row counts as unread; the mark is the ic_remind view under the row's parent.
        return row == null || ((View) row.getParent()).findViewById(R.id.ic_remind).isShown();
    }

    /** Opens the app again with the saved session, once its feed is there. */
    private static TabActivity reopen() {
        // Built without the login's Intent, so it depends on the session kept from the earlier
        // open.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        Ui.until(() -> find(tab, "限时特惠") != null);
        return tab;
    }

    /** Waits until no call to the backend is running and the answers have reached the screen. */
    private static void networkIdle() {
        // ApiClient's OkHttpClient is read from its static httpClient field; its dispatcher counts
        // the calls in flight.
        OkHttpClient client = ReflectionHelpers.getStaticField(ApiClient.class, "httpClient");
        Ui.until(() -> client.dispatcher().runningCallsCount() == 0);
        // Idling the main looper afterwards runs the callbacks that put the answers on screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs parents from v until one is of the given type; v must have such an ancestor.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T ancestor(View v, Class<T> type) {
        while (!type.isInstance(v)) v = (View) v.getParent();
        return (T) v;
    }

    private static SwipeRefreshLayout childSwipe(CustomRecyclerView list) {
        // The CustomRecyclerView's first child is taken to be its SwipeRefreshLayout.
        return (SwipeRefreshLayout) list.getChildAt(0);
    }

    private static TabActivity home() {
        // Opened with the login's Intent; 限时特惠 showing means the feed's first page is in.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class, Ui.login(Backend.USER_PHONE, Backend.USER_PASSWORD)).setup().get();
        Ui.until(() -> find(tab, "限时特惠") != null);
        // Draining the popup's Intent here leaves the queue to each test's own starts.
        assertEquals(HomePicActivity.class.getName(), next().getComponent().getClassName());   // the day's popup ad
        return tab;
    }

    private static List<String> sectionTitles(Activity a) {
        List<String> out = new ArrayList<>();
        // Rows holding rv_activity are skipped, so only feed section titles are collected, in
        // screen order.
        ViewGroup sections = a.findViewById(R.id.recycler_view);
        for (int i = 0; i < sections.getChildCount(); i++) {
            TextView title = sections.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null && sections.getChildAt(i).findViewById(R.id.rv_activity) == null) out.add(title.getText().toString());
        }
        return out;
    }

    /** The next screen the app started (activities start some rows through the application). */
    private static Intent next() {
        Ui.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the Intent, so each call returns the next start in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertUrl(String url, Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    private static TextView find(Activity a, String text) {
        // Idling first runs pending UI work, so the search sees the latest text.
        shadowOf(Looper.getMainLooper()).idle();
        return find(a.getWindow().getDecorView(), text);
    }

    private static TextView find(View v, String text) {
        // A hidden view and everything under it are skipped; the search is depth first, needs
        // exact text and returns the first match.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view the way a finger does: the nearest clickable view under the text takes it. */
    private static void tap(View v) {
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }
}
