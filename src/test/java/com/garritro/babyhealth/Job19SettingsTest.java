package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.setting.MessageSettingActivity;
import com.garritro.babyhealth.biz.feedback.FeedBackEditActivity;
import com.garritro.babyhealth.biz.feedback.FeedbackActivity;
import com.garritro.babyhealth.biz.setting.BabyhealthTestSwitchActivity;
import com.garritro.babyhealth.biz.regisiterlogin.RegistrationGuide;
import com.garritro.babyhealth.biz.regisiterlogin.ResLoginVideoActivity;
import com.garritro.lib.util.Util;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job19SettingsTest {
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    /**
     * The user opens the feedback chat, taps its input bar, types in the editor that opens and taps send: the stand-in
     * keeps the feedback and the chat lists it on screen.
     */
    @Test
    public void feedbackTypedAndSentShowsInTheChat() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity chat = run.opens(home, "/feedback/chat", FeedbackActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(chat.findViewById(R.id.bottom_comment_view));
        Activity edit = run.follow(run.next(5_000));
        assertEquals(FeedBackEditActivity.class, edit.getClass());
        String text = "T19 feedback " + System.nanoTime();
        JobRun.type(edit.findViewById(R.id.editor), text);
        JobRun.tap(edit.findViewById(R.id.send));
        JobRun.until(15_000, () -> BackendServer.itemsJson("feedback").contains(text));
        assertTrue("the stand-in keeps the feedback", BackendServer.itemsJson("feedback").contains(text));
        View root = chat.getWindow().getDecorView();
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, text) != null);
        assertNotNull("the feedback chat shows the sent feedback on screen", JobRun.findOnScreen(root, text));
    }

    /**
     * A new install (a new process: the push registration not yet run) started from the launcher registers for push;
     * the message settings' hot-topic switch (mine tab, its settings button, the settings' notification row) turned off is then posted with the push client id (the push stand-in's
     * device token) and stays off when the screen opens again.
     */
    @Test
    public void aMessageSwitchTurnedOffStaysOffOnReopening() throws Exception {
        for (String[] f : new String[][] {{"com.garritro.lib.third.umeng.push.UmengPushUtil", "isInit"}, {"com.garritro.lib.sys.BaseApplication", "isFirstLaunch"}}) {
            java.lang.reflect.Field field = Class.forName(f[0]).getDeclaredField(f[1]);
            field.setAccessible(true);
            field.set(null, false);
        }
        run.launch("new install");
        JobRun.until(10_000, () -> !com.garritro.lib.util.ProfileUtil.getUmengPushClientId(RuntimeEnvironment.getApplication()).isEmpty());
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // the device lets the app notify (Robolectric's notification manager starts at importance none)
        shadowOf((android.app.NotificationManager) home.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setImportance(android.app.NotificationManager.IMPORTANCE_DEFAULT);
        Activity main = run.settings(home);
        Activity settings = messages(main);
        android.widget.CheckBox hot = settings.findViewById(R.id.hot_knowledge_check);
        assertTrue("the hot-topic switch starts on", hot.isChecked());
        JobRun.tap(settings.findViewById(R.id.hot_knowledge_layout));
        JobRun.asked("/push/push/appBindCid");
        JobRun.until(5_000, () -> !hot.isChecked());
        assertFalse("the switch stays off once posted", hot.isChecked());
        JobRun.run(1_000); // past the double-tap guard
        Activity again = messages(main);
        android.widget.CheckBox reopened = again.findViewById(R.id.hot_knowledge_check);
        assertNotNull("the row opens the message settings again, not " + again.getClass().getSimpleName() + " finishing " + again.isFinishing(), reopened);
        assertFalse("the reopened screen shows it off", reopened.isChecked());
    }

    /**
     * The user taps the settings screen's logout row and confirms: she is logged out and the login entry screen shows.
     * Her number has an account: from the entry's join, "已有帐号，登录", number, get-code, code and login, the guide
     * welcomes her back by her nickname (no "new account" question).
     */
    @Test
    public void aUserLogsOutFromTheSettingsScreenAndBackIn() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String mobile = run.login(home);
        run.addBaby(home, true, 120); // a mother-to-be due in 120 days
        Activity settings = run.settings(home);
        View logout = JobRun.find(settings.getWindow().getDecorView(), settings.getString(R.string.setting_logout));
        assertNotNull("the settings screen shows its logout row", logout);
        JobRun.tap(logout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue("logging out asks to confirm", confirm != null && confirm.isShowing());
        View ok = JobRun.find(confirm.getWindow().getDecorView(), settings.getString(R.string.ok));
        assertNotNull("the confirmation has its OK button", ok);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(ok);
        assertFalse("the user is logged out", Util.isLogin());
        Intent started = run.next(5_000);
        assertNotNull("logging out opens the login entry", started);
        Activity entry = run.follow(started);
        assertEquals(ResLoginVideoActivity.class, entry.getClass());
        String join = entry.getString(R.string.reslogin_join);
        List<String> texts = JobRun.waitForText(entry, join);
        assertTrue("the login entry offers to join: " + texts, texts.contains(join));

        View screen = entry.getWindow().getDecorView();
        JobRun.tap(JobRun.findOnScreen(screen, join));
        JobRun.until(5_000, () -> JobRun.findOnScreen(screen, entry.getString(R.string.reslogin_login)) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(screen, entry.getString(R.string.reslogin_login))); // 已有帐号，登录
        Activity guide = run.follow(run.next(5_000));
        assertEquals(RegistrationGuide.class, guide.getClass());
        JobRun.type(guide.findViewById(R.id.account), mobile);
        JobRun.tap(guide.findViewById(R.id.msg));
        JobRun.until(15_000, () -> BackendServer.code(mobile) != null);
        JobRun.type(guide.findViewById(R.id.verifycode), BackendServer.code(mobile));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(guide.findViewById(R.id.register_login));
        JobRun.until(15_000, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("\u6b22\u8fce\u56de\u6765")); // "welcome back"
        String welcome = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue("the guide welcomes her back by name: " + welcome, welcome.startsWith("\u6b22\u8fce\u56de\u6765\uff0c\u5b9d\u5988"));
        // the home screen opens, its mine tab with her name
        Intent next = run.next(5_000);
        assertEquals("the guide opens the home screen", MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        Activity again = run.follow(next);
        String week = "\u5b5522\u54686\u5929\uff08\u8ddd\u9884\u4ea7\u671f\u8fd8\u6709120\u5929\uff09"; // 孕22周6天（距预产期还有120天）
        JobRun.until(15_000, () -> JobRun.findOnScreen(again.getWindow().getDecorView(), week) != null);
        assertNotNull("the home shows her pregnancy's week and days left", JobRun.findOnScreen(again.getWindow().getDecorView(), week));
        JobRun.tap(again.findViewById(R.id.mine_btn));
        String name = welcome.substring(welcome.indexOf('\uff0c') + 1);
        JobRun.until(15_000, () -> JobRun.findOnScreen(again.getWindow().getDecorView(), name) != null);
        assertNotNull("the mine tab shows her signed in as " + name, JobRun.findOnScreen(again.getWindow().getDecorView(), name));
    }

    /** The settings' notification row opens the message settings. */
    private Activity messages(Activity settings) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_message_layout));
        Intent next = run.next(5_000);
        while (next != null && !MessageSettingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = run.next(5_000); // a screen an earlier step started late is not the one the row opens
        }
        assertNotNull("the notification row opens the message settings", next);
        return run.follow(next);
    }

    /**
     * Picking an environment on the debug switch screen fills each address row with that environment's address (shown
     * only: nothing is saved, so the app keeps its own).
     */
    @Test
    public void testSwitchFillsTheAddresses() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/debug/testswitch", BabyhealthTestSwitchActivity.class);
        int[] radios = {com.garritro.lib.R.id.test_switch_radio_test_domain, com.garritro.lib.R.id.test_switch_radio_pre,
                com.garritro.lib.R.id.test_switch_radio_online};
        String[] addresses = {"http://testapi.babyapp.example", "https://apipre.babyapp.example:443", "https://api2.babyapp.example"};
        for (int i = 0; i < radios.length; i++) {
            JobRun.tap(screen.findViewById(radios[i]));
            List<String> texts = JobRun.waitForText(screen, addresses[i]);
            assertTrue("the environment fills the api row with its address " + addresses[i] + ": " + texts, texts.contains(addresses[i]));
        }
    }

    /**
     * The settings' 积分规则 row opens the rules' page, and 介绍视频's back control leaves the intro video. The settings'
     * about row opens the About screen, whose contact rows show the official channels the server sends (WeChat
     * account, Weibo, e-mail, customer service and its hours); a row tapped copies its content.
     */
    @Test
    public void aboutShowsTheContactChannelsAndARowCopiesIt() throws Exception {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity settings = run.settings(home);
        // 积分规则 opens the page the web view loads, headed 积分规则.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(settings.getWindow().getDecorView(), settings.getString(R.string.setting_score))));
        android.webkit.WebView web = JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView());
        String page = JobRun.loadedPage(web);
        assertTrue("积分规则's page reads its title: " + page, web.isShown() && page.contains("<h3>\u79ef\u5206\u89c4\u5219</h3>"));
        // 介绍视频's back control leaves the video.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_video_layout));
        Activity video = run.follow(run.next(5_000));
        JobRun.tap(video.findViewById(R.id.back));
        assertTrue("介绍视频's back control leaves it", video.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_about_layout));
        Intent started = run.next(5_000);
        assertNotNull("the about row opens a screen", started);
        Activity about = run.follow(started);
        View root = about.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.find(root, "service@example.com") != null);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) about.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        int[] rows = {R.id.about_weixin_layout, R.id.about_sina_layout, R.id.about_email_layout, R.id.about_service_layout};
        String[] contents = {"\u793a\u4f8bApp\u80b2\u513f", "@\u793a\u4f8bApp", "service@example.com", "400-000-0000"};
        for (int i = 0; i < rows.length; i++) {
            JobRun.run(1_000); // past the double-tap guard
            JobRun.tap(about.findViewById(rows[i]));
            assertNotNull("the about screen shows the contact " + contents[i], JobRun.findOnScreen(root, contents[i]));
            assertEquals("its row copies it", contents[i], String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        }
        assertNotNull("and the service hours", JobRun.findOnScreen(root, "\u5de5\u4f5c\u65e5 9:00-18:00"));
    }
}
