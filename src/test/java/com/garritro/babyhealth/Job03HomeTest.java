package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.HomeFragment;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.MineFragment;
import com.garritro.babyhealth.biz.home.NewRecordFragmentV79;
import com.garritro.babyhealth.biz.vip.fragment.MainTabVipFragment;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;

@RunWith(RobolectricTestRunner.class)
public class Job03HomeTest {
    private final JobRun run = new JobRun();

    /** The tab bar's buttons and the page each shows (MainActivity.selectTab: fragmentTags by the tab's index). */
    private static final int[] BUTTONS = {R.id.record_btn, R.id.statistic_btn, R.id.mine_btn, R.id.home_btn};
    private static final List<Class<? extends Fragment>> PAGES = List.of(
            NewRecordFragmentV79.class, MainTabVipFragment.class, MineFragment.class, HomeFragment.class);

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    /**
     * The community list (/community/list) lists the backend's recommendations; then the home screen's tab bar: each tap on a tab's button checks that button alone and shows that
     * tab's page, the other pages hidden (one test method: the signed-in user is process-wide state).
     */
    @Test
    public void theTabBarShowsEachTabsPageAndTheCommunityListsTheBackendsItems() {
        JobRun.bindable(FloatControllerService.class); // the record page binds the app's float service
        // the phone's notifications for the app are off: back on the home tab, the app asks to turn them on
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class)).setNotificationsEnabled(false);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity community = run.opens(home, "/community/list", "com.garritro.babyhealth.biz.home.CommunityActivity");
        String item = "\u5b9d\u5b9d\u8f85\u98df\u6dfb\u52a0\u7684\u987a\u5e8f"; // the stand-in's recommendation for the baby's age
        View root = community.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            JobRun.scrollToItems(root);
            return JobRun.findOnScreen(root, item) != null;
        });
        assertTrue("the community shows the backend's recommendation on screen", JobRun.findOnScreen(root, item) != null);
        assertNull("not the newborn's", JobRun.find(root, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));

        // the tab bar
        assertEquals("the home tab's page shows first", List.of(HomeFragment.class), shownPages(home));
        for (int i = 0; i < BUTTONS.length; i++) {
            RadioButton button = home.findViewById(BUTTONS[i]);
            JobRun.tap(button);
            JobRun.run(500);
            assertEquals("the tapped tab shows its page alone", List.of(PAGES.get(i)), shownPages(home));
            View page = JobRun.page(home, PAGES.get(i)).getView();
            JobRun.until(10_000, () -> showsARow(page));
            assertTrue("the tapped tab's page lays out its list on screen: " + PAGES.get(i).getSimpleName(), showsARow(page));
            for (int b : BUTTONS) {
                assertEquals("only the tapped tab's button is checked", b == BUTTONS[i], ((RadioButton) home.findViewById(b)).isChecked());
            }
            assertTrue("the tapped tab keeps the user signed in", Util.isLogin() && !UserInforUtil.isGuest());
        }
        android.app.Dialog guide = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            guide = d.isShowing() && JobRun.findOnScreen(d.getWindow().getDecorView(), home.getString(R.string.knowledge_push_hint_set)) != null ? d : guide;
        }
        assertNotNull("the push guide shows over home, offering to turn them on", guide);
        JobRun.tap(JobRun.findOnScreen(guide.getWindow().getDecorView(), home.getString(R.string.push_guide_never_remind)));
        assertFalse("its never-remind button closes it", guide.isShowing());

        // The record tab's check rows show their own views (scrolled to, as a user does): the growth check (no growth
        // record kept: its figures blank, the prompt to assess opening the check) and the quiz's intro, whose start
        // button opens the quiz.
        JobRun.tap(home.findViewById(R.id.record_btn));
        View records = JobRun.page(home, NewRecordFragmentV79.class).getView();
        JobRun.until(10_000, () -> JobRun.listOnScreen(records) != null);
        ListView list = JobRun.listOnScreen(records);
        String[][] checks = {{"\u8fd8\u6ca1\u6709\u751f\u957f\u8bb0\u5f55", "\u7acb\u5373\u8bc4\u4f30", "/wap/quiz/growth.html"}, // no growth record yet, assess now
                {"\u5b9d\u5b9d\u80fd\u529b\u53d1\u80b2\u6d4b\u8bc4", "\u5f00\u59cb\u6d4b\u8bc4", "/wap/quiz/ability.html"}}; // the quiz's title, start
        for (String[] check : checks) {
            View row = JobRun.row(JobRun.scrollTo(list, check[0]));
            JobRun.run(1_000); // past the double-tap guard
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(JobRun.control(JobRun.find(row, check[1])));
            Intent quiz = run.next(5_000);
            assertTrue(check[1] + " opens " + check[2] + ": " + quiz, quiz != null && String.valueOf(quiz.getExtras()).contains(check[2]));
        }
    }

    /** From the launcher (terms agreed, the start-up settings asked), the home screen's mall tab opens the stand-in's mall page. */
    @Test
    public void theMallTabOpensTheMallPage() {
        run.launch("mall");
        JobRun.asked("/newApi/sysConfig/startup");
        JobRun.until(10_000, () -> Util.getCache(RuntimeEnvironment.getApplication(), "startup_cache", com.garritro.lib.api.sysconfig.StartUp.StartUpResponseData.class) != null);
        Activity main = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(main.findViewById(R.id.mall_btn));
        Activity mall = run.follow(run.next(5_000));
        android.webkit.WebView web = JobRun.webView(mall.getWindow().getDecorView());
        JobRun.until(5_000, () -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/wap/mall/index.html?"));
        assertTrue("the mall tab loads the mall page: " + shadowOf(web).getLastLoadedUrl(),
                String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/wap/mall/index.html?"));
    }

    /**
     * The home screen's first show, for a user with a baby of three months (the app's next start): its title shows
     * the baby and the home data (/index/home) is asked of the backend, with no pull-down; its feed recommends the
     * article of the baby's age.
     */
    @Test
    public void theHomeTitleShowsTheBabyAndAsksTheHomeDataOnFirstShow() {
        JobRun.bindable(FloatControllerService.class);
        Activity first = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(first);
        run.addBaby(first, false, -95); // three months old
        int asked = JobRun.count(BackendServer.requestsJson(), "/index/home");
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        JobRun.until(15_000, () -> JobRun.count(BackendServer.requestsJson(), "/index/home") > asked);
        assertTrue("the first show asks the home data", JobRun.count(BackendServer.requestsJson(), "/index/home") > asked);
        TextView name = home.findViewById(R.id.home_title_layout).findViewById(R.id.baby_name_view);
        JobRun.until(15_000, () -> name.isShown() && "\u5b9d\u5b9d".contentEquals(name.getText()));
        assertTrue("the title shows the baby (unnamed: 宝宝): " + name.getText(), name.isShown() && "\u5b9d\u5b9d".contentEquals(name.getText()));
        View feed = JobRun.page(home, HomeFragment.class).getView();
        String row = "\u6bcd\u4e73\u5582\u517b\u7684\u59ff\u52bf"; // the seed's article for three months
        JobRun.until(15_000, () -> JobRun.findOnScreen(feed, row) != null);
        assertNotNull("the feed recommends the baby's article on screen", JobRun.findOnScreen(feed, row));
    }

    /**
     * The home feed pulled down while the server cannot be reached (the stand-in stopped, as when offline): the
     * failed refresh closes its indicator, and the feed keeps its rows.
     */
    @Test
    public void aFailedPullDownOnTheFeedClosesItsIndicator() throws Exception {
        JobRun.bindable(FloatControllerService.class);
        Activity first = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(first);
        run.addBaby(first, false, -95);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View feed = JobRun.page(home, HomeFragment.class).getView();
        String row = "\u6bcd\u4e73\u5582\u517b\u7684\u59ff\u52bf"; // the seed's article for three months
        JobRun.until(15_000, () -> JobRun.findOnScreen(feed, row) != null);
        JobRun.run(3_000); // the feed's own loads done
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) JobRun.listOnScreen(feed).getParent().getParent();
        int port = java.net.URI.create(System.getProperty(BackendServer.HOST_PROPERTY)).getPort();
        BackendServer.stop();
        try {
            ListView list = JobRun.listOnScreen(feed);
            int[] at = new int[2];
            list.getLocationInWindow(at);
            float x = at[0] + list.getWidth() / 2f, y = at[1] + 10, step = list.getHeight() / 40f;
            long t = android.os.SystemClock.uptimeMillis();
            list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 20; i++) { // a finger drags the feed down from its top, and is lifted
                list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50 * i, android.view.MotionEvent.ACTION_MOVE, x, y + step * i, 0));
            }
            list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1_100, android.view.MotionEvent.ACTION_UP, x, y + step * 20, 0));
            assertTrue("the pull starts a refresh", pull.isRefreshing());
            JobRun.run(3_000);
            assertFalse("the failed refresh closes its indicator", pull.isRefreshing());
            assertNotNull("the feed keeps its rows", JobRun.findOnScreen(feed, row));
        } finally {
            BackendServer.start(port);
        }
    }

    /**
     * The mine tab's header labels its counts (following, favourites, coupons, beans); the favourites, coupons and
     * beans entries and the drafts entry below open their screens.
     */
    @Test
    public void theMineTabsEntriesOpenFavouritesCouponsBeansAndDrafts() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View page = JobRun.page(home, MineFragment.class).getView();
        String[] labels = {home.getString(R.string.follow), home.getString(R.string.collect_text),
                home.getString(R.string.mine_header_coupon), home.getString(R.string.mine_header_bean)};
        JobRun.until(10_000, () -> JobRun.findOnScreen(page, labels[3]) != null);
        for (String label : labels) {
            assertTrue("the mine tab labels its count: " + label, JobRun.findOnScreen(page, label) != null);
        }
        String[][] entries = {
                {labels[1], "com.garritro.babyhealth.biz.mine.MyCollectActivity"},
                {labels[2], "com.garritro.babyhealth.biz.coupon.CouponActivity"},
                {labels[3], "com.garritro.babyhealth.biz.virtualmoney.SignActivity"},
                {"\u8349\u7a3f", "com.garritro.babyhealth.biz.mine.MyDraftActivity"}}; // "drafts"
        for (String[] entry : entries) {
            JobRun.run(1_000); // past the double-tap guard
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(JobRun.control(JobRun.findOnScreen(page, entry[0])));
            Intent started = run.next(5_000);
            assertNotNull("the " + entry[0] + " entry opens a screen", started);
            assertEquals("the " + entry[0] + " entry", entry[1], started.getComponent().getClassName());
        }
    }

    /** Whether a list (or recycler) in the view lays out one of its items (a header or a row) on screen, as the user sees it. */
    private static boolean showsARow(View v) {
        if (v instanceof AdapterView || v instanceof RecyclerView) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (JobRun.onScreen(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsARow(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The classes of the tab pages the home screen shows (added and not hidden). */
    private static List<Class<?>> shownPages(Activity home) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f != null && PAGES.contains(f.getClass()) && f.isAdded() && !f.isHidden()) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    /** The daily reads (/daily/list) show today's daily on screen; its picture, tapped, opens its article. */
    @Test
    public void theDailyReadsShowTodaysAndOpenItsArticle() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity daily = run.navigate(home, "/daily/list");
        View root = daily.getWindow().getDecorView();
        String today = "\u7b2c\u4e00\u53e3\u8f85\u98df\uff0c\u4ece\u5f3a\u5316\u94c1\u7c73\u7c89\u5f00\u59cb"; // the stand-in's daily of today
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, today) != null);
        View picture = JobRun.row(JobRun.findOnScreen(root, today)).findViewById(R.id.hotspot_daily_item_bg);
        JobRun.until(15_000, () -> picture.getHeight() > 0); // its picture loaded
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(picture);
        Intent started = run.next(5_000);
        assertNotNull("the daily tapped opens a screen", started);
        List<String> shown = JobRun.waitForText(run.follow(started), "\u5b9d\u5b9d\u8f85\u98df\u6dfb\u52a0\u7684\u987a\u5e8f");
        assertTrue("its article: " + shown, shown.contains("\u5b9d\u5b9d\u8f85\u98df\u6dfb\u52a0\u7684\u987a\u5e8f"));
    }

    @Test
    public void theSelectedRecipesAndTheContactsAreTheBackends() throws Exception {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The meal recipes route (/home/selected_recipes, SelectedRecipesActivity) opened for lunch: typeId 3, titled 午餐.
        ARouter.getInstance().build("/home/selected_recipes").withInt("typeId", 3).withString("title", "\u5348\u9910").navigation(home);
        Activity recipes = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(recipes, "\u80e1\u841d\u535c\u732a\u8089\u6ce5");
        assertTrue("the screen shows the backend's lunch recipe, not breakfast's: " + shown,
                shown.contains("\u80e1\u841d\u535c\u732a\u8089\u6ce5") && !shown.contains("\u5357\u74dc\u5c0f\u7c73\u7ca5"));

        Activity contact = run.navigate(home, "/home/communication");
        shown = JobRun.waitForText(contact, "\u5ba2\u670d\u70ed\u7ebf");
        assertTrue("the contact screen shows the backend's entries: " + shown,
                shown.contains("\u5ba2\u670d\u70ed\u7ebf") && shown.contains("\u5de5\u4f5c\u65e5 9:00-18:00"));
        // Its last entry, 商务合作, opens its own link, the business page, not the feedback chat.
        View entry = JobRun.scrollTo(JobRun.listOnScreen(contact.getWindow().getDecorView()), "\u5546\u52a1\u5408\u4f5c");
        assertNotNull("the list shows the entry on screen", entry);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(JobRun.row(entry));
        Intent started = run.next(5_000);
        assertNotNull("the entry tapped opens a screen", started);
        android.webkit.WebView web = JobRun.webView(run.follow(started).getWindow().getDecorView());
        assertNotNull("it opens a web page, not " + started.getComponent().getClassName(), web);
        String page = JobRun.loadedPage(web);
        assertTrue("the page is the entry's business page: " + page, page.contains("/wap/contact/business.html"));
    }

    /**
     * The community's four tabs (/tool/everyone_coup) list what each asks the server for: for a user whose baby is six
     * months old, same age (同龄) the posts written at four to six months (its month row says so) and picked (精选) the
     * editors' picks, each without the other's; talents (达人) the talents' posts; same city (同城), the city unknown, the
     * same-age posts.
     */
    @Test
    public void theCommunitysTabsListThePostsEachAsksFor() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home); // 200 days old
        Activity list = run.navigate(home, "/tool/everyone_coup");
        View root = list.getWindow().getDecorView();
        String newest = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab"; // post 401, picked, at 4 months
        String sixMonths = "\u4eca\u5929\u7684\u571f\u8c46\u6ce5"; // post 4803, at 6 months
        String eightMonths = "\u5b9d\u5b9d\u7761\u6574\u89c9\u4e86"; // post 4802, at 8 months
        String picked = "\u54c4\u7761\u5c0f\u5999\u62db"; // post 4801, picked, at 7 months
        // the month row answered after the posts goes in above the top post: the user scrolls the list back to its top
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, newest) != null && listed(root, "4-6\u4e2a\u6708"));
        assertNotNull("same age shows the baby's month range", JobRun.findOnScreen(root, "4-6\u4e2a\u6708"));
        assertTrue("and lists the post written at six months", listed(root, sixMonths));
        assertTrue("but not those of other ages", !listed(root, eightMonths) && !listed(root, picked));
        String[][] tabs = {
                {"\u7cbe\u9009", picked, sixMonths}, // picked: the picks, not the unpicked six-month post
                {"\u8fbe\u4eba", eightMonths, null}, // talents: their posts of any age
                {"\u540c\u57ce", sixMonths, eightMonths}}; // same city: no city kept, the same-age posts
        for (String[] tab : tabs) {
            JobRun.run(1_000); // past the double-tap guard
            JobRun.tap(JobRun.control(JobRun.findOnScreen(root, tab[0])));
            JobRun.run(1_000);
            JobRun.frame(list);
            JobRun.until(15_000, () -> JobRun.findOnScreen(root, newest) != null);
            assertTrue(tab[0] + " lists " + tab[1], listed(root, tab[1]));
            assertTrue(tab[0] + " does not list " + tab[2], tab[2] == null || !listed(root, tab[2]));
        }
    }

    /** Whether the list the user sees has a row with this text: scrolled through row by row, as a user does, then back. */
    private static boolean listed(View root, String text) {
        ListView list = JobRun.listOnScreen(root);
        boolean seen = JobRun.findOnScreen(root, text) != null;
        for (int i = 0; list != null && i < list.getCount() && !seen; i++) {
            list.setSelection(i);
            JobRun.step();
            seen = JobRun.findOnScreen(root, text) != null;
        }
        if (list != null) {
            list.setSelection(0);
            JobRun.step();
        }
        return seen;
    }
}
