package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.share.ShareActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job22ShareTest {
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    @Test
    public void anArticlesShareScreenShowsItsTargetsAndCopiesTheLink() {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home, false, -10); // a newborn: the home tab recommends the seed article 101
        // The user has allowed storage before (the share panel asks for it on a tap).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        // The article screen's share button opens the share screen with the copy-link targets.
        Activity article = run.recommended(home, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"); // 新生儿黄疸的观察与护理
        assertEquals(KnowledgePagerActivity.class, article.getClass());
        JobRun.run(2_000);
        JobRun.waitForText(article, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"); // its share button shares once the article's answer has come
        // Its back, favourite and share buttons lie inside its action bar, and no share panel lies over it.
        android.graphics.Rect bar = new android.graphics.Rect();
        assertTrue("the article shows its action bar", article.findViewById(R.id.actionbar_title).getGlobalVisibleRect(bar));
        for (int id : new int[]{R.id.btn_left, R.id.btn_share, R.id.btn_right}) {
            android.view.View button = article.findViewById(id);
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            android.graphics.Rect own = new android.graphics.Rect(at[0], at[1], at[0] + button.getWidth(), at[1] + button.getHeight());
            assertTrue(article.getResources().getResourceEntryName(id) + " lies inside the action bar: " + own + " in " + bar,
                    button.isShown() && !own.isEmpty() && bar.contains(own));
        }
        assertTrue("no share panel lies over the article", !article.findViewById(R.id.activity_base_share_view).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(article.findViewById(R.id.btn_right));
        Activity screen = run.follow(run.next(5_000));
        assertEquals(ShareActivity.class, screen.getClass());
        android.view.View platforms = screen.findViewById(R.id.activity_base_share_view).findViewById(R.id.share_grid_items);
        JobRun.until(5_000, () -> JobRun.onScreen(platforms));
        assertTrue("the share panel shows its platforms on screen", JobRun.onScreen(platforms));

        // It shows its share targets; the apps that are not installed (WeChat, QQ) are left out.
        String copy = screen.getString(R.string.copy_link);
        List<String> shown = JobRun.waitForText(screen, copy);
        assertTrue("the share screen shows the copy-link target: " + shown, shown.contains(copy));
        assertTrue("and the other installed targets: " + shown, shown.contains(screen.getString(R.string.share_sina_weibo)));

        // Tapping "copy link" puts the article's link on the clipboard, says so and closes the share screen.
        JobRun.tapRow(screen.getWindow().getDecorView(), copy);
        JobRun.run(500);
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue("the clipboard holds a text", clipboard.hasPrimaryClip());
        // the seed article 101's share page
        String url = BackendServer.get().baseUrl() + "/wap/knowledge/101.html";
        assertEquals("the clipboard holds the article's link", url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(screen.getString(R.string.link_copied), ShadowToast.getTextOfLatestToast());
        assertTrue("the share screen closes after the share", screen.isFinishing());

        // Opened again, a tap beside the panel closes it.
        JobRun.run(1_000);
        JobRun.tap(article.findViewById(R.id.btn_right));
        Activity panel = run.follow(run.next(5_000));
        android.view.View sheet = panel.findViewById(R.id.activity_base_share_view);
        JobRun.until(5_000, () -> JobRun.onScreen(sheet.findViewById(R.id.share_grid_items)));
        JobRun.run(1_000);
        JobRun.tap(sheet.findViewById(R.id.share_top_close)); // the dimmed space below the platforms
        assertTrue("a tap beside the panel closes it", panel.isFinishing());
        // A special of the special list, its share button, then 浏览器打开: the browser opens the special's own page.
        Activity specials = run.navigate(home, "/discovery/special_list");
        String title = "\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898";
        JobRun.until(15_000, () -> JobRun.findOnScreen(specials.getWindow().getDecorView(), title) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(specials.getWindow().getDecorView(), title)));
        Activity special = run.follow(run.next(5_000));
        JobRun.waitForText(special, title);
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(special.findViewById(R.id.btn_right));
        Activity specialShare = run.follow(run.next(5_000));
        String browser = specialShare.getString(R.string.share_browser);
        JobRun.waitForText(specialShare, browser);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(specialShare.getWindow().getDecorView(), browser);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the browser's view intent
        assertEquals("the browser gets the special's own link", BackendServer.get().baseUrl() + "/wap/special/1701.html",
                String.valueOf(opened == null ? null : opened.getData()));
    }

    /**
     * The article's share button, then a platform of the share panel: WeChat, whose app the phone has, gets the
     * article (its title and link sent to WeChat's package) and the panel says the share succeeded; Weibo, whose app
     * the phone lacks, says the share failed and gets nothing.
     */
    @Test
    public void anArticleGoesToTheInstalledPlatformsAppAndFailsWithoutIt() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home, false, -10); // a newborn: the home tab recommends the seed article 101
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity article = run.recommended(home, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"); // 新生儿黄疸的观察与护理
        android.view.View share = article.findViewById(R.id.btn_right);
        JobRun.asked("/knowledgeDetail");
        JobRun.waitForText(article, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"); // its share button shares once the article's answer has come
        JobRun.run(1_000);

        JobRun.tap(share);
        Activity panel = run.follow(run.next(5_000));
        String weixin = panel.getString(R.string.share_weixin);
        JobRun.waitForText(panel, weixin);
        JobRun.tapRow(panel.getWindow().getDecorView(), weixin);
        JobRun.run(500);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertTrue("the article goes to WeChat's app: " + sent, sent != null && "com.tencent.mm".equals(sent.getPackage()));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue("with its title and link: " + text, text.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406")
                && text.contains("/knowledge/101"));
        assertEquals(panel.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());

        JobRun.run(1_000);
        JobRun.tap(share);
        panel = run.follow(run.next(5_000));
        String weibo = panel.getString(R.string.share_sina_weibo);
        JobRun.waitForText(panel, weibo);
        JobRun.tapRow(panel.getWindow().getDecorView(), weibo);
        JobRun.run(500);
        assertEquals("Weibo, not installed, gets nothing", null, shadowOf(app).getNextStartedActivity());
        assertEquals(panel.getString(R.string.share_fail), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A daily push that offers a poster (the message centre's row, tapped): the share panel opens, and WeChat, whose app
     * the phone has, gets the poster's picture with its title, not an empty text.
     */
    @Test
    public void aPostersShareCarriesItsPicture() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo wechat = new android.content.pm.PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        JobRun.until(15_000, () -> JobRun.findOnScreen(home.getWindow().getDecorView(), "\u6d88\u606f") != null); // the tab's rows come with its answer
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(home.getWindow().getDecorView(), "\u6d88\u606f"))); // 消息
        Activity centre = run.follow(run.next(5_000));
        String poster = "\u4eca\u65e5\u63a8\u9001\uff1a\u8f85\u98df\u6dfb\u52a0\u987a\u5e8f"; // the seed push 852, a poster
        JobRun.waitForText(centre, poster);
        JobRun.run(1_000);
        shadowOf(app).clearNextStartedActivities();
        JobRun.tapRow(centre.getWindow().getDecorView(), poster);
        Activity panel = run.follow(run.next(5_000));
        String weixin = panel.getString(R.string.share_weixin);
        JobRun.waitForText(panel, weixin);
        JobRun.tapRow(panel.getWindow().getDecorView(), weixin);
        JobRun.run(500);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertTrue("the poster goes to WeChat's app: " + sent, sent != null && "com.tencent.mm".equals(sent.getPackage()));
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        // a web picture reaches the stand-in's WeChat as its link (the SDK would fetch it)
        assertTrue("the poster's picture and title: " + text, text.contains("/img/p852.png") && text.contains("\u8f85\u98df\u6dfb\u52a0\u987a\u5e8f"));
    }

    /**
     * A daily push that offers its picture to save (the message centre's row, tapped): the share panel opens with 保存图片,
     * which, tapped with storage allowed, saves the push's picture in the phone's pictures.
     */
    @Test
    public void aDailyPushsPictureIsSavedFromTheSharePanel() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        JobRun.until(15_000, () -> JobRun.findOnScreen(home.getWindow().getDecorView(), "\u6d88\u606f") != null); // the tab's rows come with its answer
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(home.getWindow().getDecorView(), "\u6d88\u606f"))); // 消息
        Activity centre = run.follow(run.next(5_000));
        String push = "\u4eca\u65e5\u63a8\u9001\uff1a\u8f85\u98df\u6ce5\u56fe\u89e3"; // the seed push 853, its picture to save
        JobRun.waitForText(centre, push);
        JobRun.run(1_000);
        shadowOf(app).clearNextStartedActivities();
        JobRun.tapRow(centre.getWindow().getDecorView(), push);
        run.follow(run.next(5_000)); // the push's link, which opens the share panel
        Activity panel = run.follow(run.next(5_000));
        assertEquals(ShareActivity.class, panel.getClass());
        String save = panel.getString(R.string.save_photo_to_local);
        JobRun.waitForText(panel, save);
        java.io.File dir = com.garritro.lib.util.FileUtil.createDirectory("Pictures");
        JobRun.tapRow(panel.getWindow().getDecorView(), save);
        JobRun.until(15_000, () -> new java.io.File(dir, "p853.png").length() > 0);
        assertTrue("the push's picture is saved in the pictures: " + java.util.Arrays.toString(dir.list()),
                new java.io.File(dir, "p853.png").length() > 0);
    }
}
