package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.view.MineSignDialog;
import com.garritro.babyhealth.biz.task.TaskListActivity;
import com.garritro.babyhealth.biz.virtualmoney.MyVirtualMoneyDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class Job17BeansTest {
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
     * The mine tab's sign pop-up offers the backend's reward and signs in by its own button; the
     * bean pages show the reward kept (balance and record) and the sign-in page shows the day signed.
     */
    @Test
    public void theMineTabsSignDialogSignsInAndTheBeanPagesShowTheReward() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The mine tab asks for its sign pop-up: the first day's reward, 5 beans.
        JobRun.tap(home.findViewById(R.id.main_tab4));
        MineSignDialog dialog = signPopup();
        assertNotNull("the mine tab shows the sign pop-up", dialog);
        TextView button = dialog.findViewById(R.id.sign_btn_view);
        assertEquals("\u4eca\u65e5\u7b7e\u5230\uff0c+5\u56ed\u8c46", button.getText().toString());
        JobRun.tap(button);
        TextView count = dialog.findViewById(R.id.dy_count_view);
        JobRun.until(15_000, () -> "5".contentEquals(count.getText()));
        assertEquals("the pop-up shows the beans after the sign-in", "5", count.getText().toString());
        assertFalse("its day counter shows no spare digit (no carry)", JobRun.onScreen(dialog.findViewById(R.id.max_number)));

        JobRun.until(5_000, () -> !dialog.isShowing()); // it leaves by itself

        Activity bean = run.navigate(home, "/ymall/bean");
        TextView balance = bean.findViewById(R.id.virtual_money_count);
        JobRun.until(15_000, () -> "5".contentEquals(balance.getText()));
        assertEquals("the balance is the reward kept", "5", balance.getText().toString());

        // Back on the mine tab, tapped again, it counts the beans (its answers asked before the sign-in, late on a
        // slow machine, can show 0 until it asks again); its bean row opens the sign-in page, which shows the day
        // signed and the week's rewards, and signs no second time.
        JobRun.back(bean);
        JobRun.tap(home.findViewById(R.id.main_tab4));
        TextView beans = home.findViewById(R.id.bean_count);
        JobRun.until(15_000, () -> "5".contentEquals(beans.getText()));
        assertEquals("the mine tab counts the beans earned", "5", beans.getText().toString());
        int signs = BackendServer.requestsJson().split("\"POST /sign\"", -1).length;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.bean_layout));
        Activity sign = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(sign, "\u5df2\u8fde\u7eed\u7b7e\u5230" + "1\u5929");
        assertTrue("the day signed: " + shown, shown.contains("\u5df2\u8fde\u7eed\u7b7e\u5230" + "1\u5929") && shown.contains("\u4eca\u65e5")
                && shown.contains("\u7b2c7\u5929") && shown.contains("+10"));
        assertEquals("no second sign-in", signs, BackendServer.requestsJson().split("\"POST /sign\"", -1).length);

        // Its bean count opens the bean records: the sign-in's record is listed with its beans.
        JobRun.tap(sign.findViewById(R.id.right_view_layout));
        Activity detail = run.follow(run.next(5_000));
        assertEquals(MyVirtualMoneyDetailActivity.class, detail.getClass());
        View root = detail.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "\u7b7e\u5230") != null);
        assertNotNull("the bean record of the sign-in is listed", JobRun.findOnScreen(root, "\u7b7e\u5230"));
        assertNotNull("with its beans", JobRun.findOnScreen(root, "+5"));

        // Its sign-history entry lists this month's sign-in.
        JobRun.tap(sign.findViewById(R.id.day_draw));
        String today = new SimpleDateFormat("MM-dd", Locale.CHINA).format(new Date());
        Activity history = run.follow(run.next(5_000));
        shown = JobRun.waitForText(history, today);
        assertTrue("the day in the sign history: " + shown, shown.contains(today));
        // The day tapped shows its card, the close button placed below it by the design's gap.
        JobRun.tap(JobRun.control(JobRun.findOnScreen(history.getWindow().getDecorView(), today)));
        Dialog card = ShadowDialog.getLatestDialog();
        JobRun.frame(card.getWindow().getDecorView());
        View close = card.findViewById(R.id.share_close_iv);
        View day = card.findViewById(R.id.day_signs_vp);
        assertTrue("the close button stands apart below the card: " + close.getTop() + " / " + day.getBottom(),
                card.isShowing() && close.getTop() > day.getBottom());
        JobRun.back(card.getWindow().getDecorView());

        // Leaving the sign page, its reminder offer (the reminder task's beans); with notifications off its button asks
        // to turn them on; 关闭 leaves.
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) sign.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        JobRun.tap(sign.findViewById(R.id.btn_left));
        Dialog[] offer = new Dialog[1];
        JobRun.until(5_000, () -> (offer[0] = ShadowDialog.getLatestDialog()) != null && offer[0].isShowing()
                && JobRun.findOnScreen(offer[0].getWindow().getDecorView(), "\u5173\u95ed") != null);
        View offered = offer[0].getWindow().getDecorView();
        assertNotNull("it offers the reminder task's beans", JobRun.findOnScreen(offered, "\u73b0\u5728\u5f00\u542f\u53ef\u988610\u56ed\u8c46"));
        JobRun.tap(JobRun.findOnScreen(offered, "\u9a6c\u4e0a\u5f00\u542f\u5e76\u9886\u8c46")); // "turn on now and get beans"
        View turnOn = JobRun.findOnScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u53bb\u5f00\u542f");
        android.view.ViewGroup ask = (android.view.ViewGroup) turnOn.getParent();
        List<String> asked = new java.util.ArrayList<>();
        for (int i = 0; i < ask.getChildCount(); i++) { // the rows it shows, each with what it says
            if (ask.getChildAt(i).isShown()) {
                asked.add(ask.getChildAt(i) instanceof TextView ? ((TextView) ask.getChildAt(i)).getText().toString() : "(a blank row)");
            }
        }
        assertEquals("it says notifications are off, with just its button", java.util.Arrays.asList(
                "\u7cfb\u7edf\u68c0\u6d4b\u5230\u5f53\u524d\u6d88\u606f\u63a8\u9001\u672a\u5f00\u542f\uff0c\u8fd9\u6837\u65e0\u6cd5\u6536\u5230\u7b7e\u5230\u63d0\u9192\u54e6~",
                "\u53bb\u5f00\u542f"), asked);
        TextView prompt = (TextView) ask.getChildAt(0);
        assertTrue("its text stands in lines of ten characters at least: " + prompt.getWidth() + " px",
                prompt.getWidth() >= prompt.getTextSize() * 10);
        JobRun.tap(turnOn);
        JobRun.tap(JobRun.findOnScreen(offered, "\u5173\u95ed"));
        assertTrue("关闭 leaves the sign page", sign.isFinishing());
    }

    /**
     * The mine tab's sign pop-up closed, its 签到 opens the sign page, which signs in and says so in its dialog: its
     * title, its text (the streak and the reward) and its button. On her other phone that day, no second sign-in.
     */
    @Test
    public void theSignPageSignsInAndSaysSo() throws Exception {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String mobile = run.login(home);
        JobRun.tap(home.findViewById(R.id.main_tab4));
        MineSignDialog popup = signPopup();
        assertNotNull("the mine tab shows the sign pop-up", popup);
        JobRun.tap(popup.findViewById(R.id.close_iv));
        JobRun.run(1_000); // past the double-tap guard
        // the tab's header shows once its answer is in
        JobRun.until(15_000, () -> JobRun.onScreen(home.findViewById(R.id.mine_header_sign_icon)));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.mine_header_sign_icon));
        Activity sign = run.follow(run.next(5_000));
        String title = "\u7b7e\u5230\u6210\u529f"; // 签到成功
        Dialog[] done = new Dialog[1];
        JobRun.until(15_000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && JobRun.find(d.getWindow().getDecorView(), title) != null) {
                    done[0] = d;
                }
            }
            return done[0] != null;
        });
        assertNotNull("the sign page says it signed in", done[0]);
        List<String> shown = new java.util.ArrayList<>();
        JobRun.collect(done[0].getWindow().getDecorView(), shown);
        assertTrue("with the streak and the reward, and what to do next: " + shown,
                shown.contains("\u5df2\u8fde\u7eed\u7b7e\u52301\u5929\uff0c\u83b7\u5f975\u56ed\u8c46") && shown.contains("\u505a\u4efb\u52a1\u8d5a\u56ed\u8c46"));
        TextView said = (TextView) JobRun.find(done[0].getWindow().getDecorView(), "\u5df2\u8fde\u7eed\u7b7e\u52301\u5929\uff0c\u83b7\u5f975\u56ed\u8c46");
        assertTrue("its text has the width of its line (a Chinese character is about a text size wide): " + said.getWidth() + " px",
                said.getWidth() >= said.getTextSize() * said.getText().length());

        // Closed, and the sign page left: with the phone's notifications on, its reminder offer's 马上开启并领豆 turns the
        // reminder on and opens the task page, the member's: the page the web view asks for (its address and headers)
        // shows her reminder task 已完成.
        org.robolectric.Shadows.shadowOf((android.app.NotificationManager) sign.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setImportance(android.app.NotificationManager.IMPORTANCE_DEFAULT);
        JobRun.tap(JobRun.findOnScreen(done[0].getWindow().getDecorView(), "\u5173\u95ed"));
        JobRun.tap(sign.findViewById(R.id.btn_left));
        JobRun.until(5_000, () -> ShadowDialog.getLatestDialog() != done[0] && ShadowDialog.getLatestDialog().isShowing());
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u9a6c\u4e0a\u5f00\u542f\u5e76\u9886\u8c46"));
        android.webkit.WebView tasks = JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView());
        JobRun.until(5_000, () -> org.robolectric.Shadows.shadowOf(tasks).getLastLoadedUrl() != null);
        assertTrue("the task page is shown", tasks.isShown());
        String loaded = org.robolectric.Shadows.shadowOf(tasks).getLastLoadedUrl();
        assertEquals("it loads the task page: " + loaded, "/ymallTask", android.net.Uri.parse(loaded).getPath());
        String page = JobRun.loadedPage(tasks);
        assertTrue("the member's page: her reminder task done: " + page,
                page.contains("\u5f00\u542f\u7b7e\u5230\u63d0\u9192 +10\u56ed\u8c46 \u00b7 \u5df2\u5b8c\u6210")); // 开启签到提醒 +10园豆 · 已完成

        // On her other phone (the app's settings fresh) she logs in the same day: its mine tab offers no second sign-in.
        String[] settings = new java.io.File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs").list();
        for (String file : settings == null ? new String[0] : settings) {
            RuntimeEnvironment.getApplication().getSharedPreferences(file.replace(".xml", ""), 0).edit().clear().commit();
        }
        int popups = BackendServer.requestsJson().split("/sign/getHomePopup", -1).length;
        run.login(home, mobile);
        JobRun.tap(home.findViewById(R.id.home_btn));
        JobRun.run(1_000);
        JobRun.tap(home.findViewById(R.id.main_tab4));
        JobRun.until(15_000, () -> BackendServer.requestsJson().split("/sign/getHomePopup", -1).length > popups);
        assertTrue("the mine tab asks for its pop-up", BackendServer.requestsJson().split("/sign/getHomePopup", -1).length > popups);
        org.junit.Assert.assertNull("and offers no second sign-in", signPopup());
        org.junit.Assert.assertFalse("nor its 签到, the index it read again knowing the day's sign-in",
                JobRun.onScreen(home.findViewById(R.id.mine_header_sign_icon)));
    }

    /** The mine tab's sign pop-up once it shows (within 15 s), or null. */
    private static MineSignDialog signPopup() {
        MineSignDialog[] dialog = new MineSignDialog[1];
        JobRun.until(15_000, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof MineSignDialog && d.isShowing()) {
                    dialog[0] = (MineSignDialog) d;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0];
    }

    /**
     * The day's task "记录一次喂奶" is undone until the member records a feeding: after the bottle is saved on the
     * record screen, the task list shows it done by her (checked, "1人完成"), and so does today's cell of its calendar.
     */
    @Test
    public void aFeedingRecordedDoesTheDaysFeedingTask() {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        String task = "\u8bb0\u5f55\u4e00\u6b21\u5582\u5976"; // "record a feeding"
        Activity before = run.opens(home, "/task/list", TaskListActivity.class);
        JobRun.until(15_000, () -> JobRun.findOnScreen(before.getWindow().getDecorView(), task) != null);
        View row = (View) JobRun.findOnScreen(before.getWindow().getDecorView(), task).getParent();
        org.junit.Assert.assertFalse("the task is not done yet", ((android.widget.CheckBox) row.findViewById(R.id.task_list_sub_item_check)).isChecked());

        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(android.net.Uri.parse("/record/addrecord?type=2")).navigation(home); // the formula record
        Activity record = run.follow(run.next(5_000));
        JobRun.tap(JobRun.findOnScreen(record.getWindow().getDecorView(), record.getString(R.string.save)));
        JobRun.asked("/bottleAdd");

        Activity after = run.opens(home, "/task/list", TaskListActivity.class);
        View root = after.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, task) != null
                && ((android.widget.CheckBox) ((View) JobRun.findOnScreen(root, task).getParent()).findViewById(R.id.task_list_sub_item_check)).isChecked());
        View done = (View) JobRun.findOnScreen(root, task).getParent();
        assertTrue("the task shows done", ((android.widget.CheckBox) done.findViewById(R.id.task_list_sub_item_check)).isChecked());
        assertEquals("by one member", "1\u4eba\u5b8c\u6210", ((TextView) done.findViewById(R.id.complete_count_tv)).getText().toString());

        // Its 任务详情 opens the task calendar, whose today's cell lists the day's tasks, the feeding one done.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(root, after.getString(R.string.task_day_details))));
        Activity calendar = run.follow(run.next(5_000));
        JobRun.asked("/taskPlanDetailsUrl");
        JobRun.run(1_000); // its answer read, and past the double-tap guard
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(calendar.getWindow().getDecorView(), "\u4eca\u5929")); // today
        Activity day = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.findOnScreen(day.getWindow().getDecorView(), task) != null);
        assertEquals("the feeding task done", after.getString(R.string.task_finish), ((TextView) JobRun.row(JobRun.findOnScreen(
                day.getWindow().getDecorView(), task)).findViewById(R.id.task_detail_item_button_text)).getText().toString());
        JobRun.back(day);
        JobRun.back(calendar); // left as the user leaves it: its finish stops its listening for logins
    }

    /**
     * A task tapped in the day's list opens its page, whose "去完成" control (its icon and word) does the task:
     * the page then shows it "已完成".
     */
    @Test
    public void aTasksDoButtonDoesIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        String task = "\u7ed9\u5b9d\u5b9d\u505a\u629a\u89e6"; // "massage the baby"
        Activity list = run.opens(home, "/task/list", TaskListActivity.class);
        JobRun.until(15_000, () -> JobRun.findOnScreen(list.getWindow().getDecorView(), task) != null);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(list.getWindow().getDecorView(), task);
        Intent started = run.next(5_000);
        assertNotNull("the task opens its page", started);
        Activity detail = run.follow(started);
        View root = detail.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, task) != null);
        View row = JobRun.row(JobRun.findOnScreen(root, task));
        TextView word = row.findViewById(R.id.task_detail_item_button_text);
        assertEquals("the task's control offers to do it", detail.getString(R.string.task_unfinish), word.getText().toString());
        JobRun.tap(row.findViewById(R.id.task_detail_item_button_layout));
        String done = detail.getString(R.string.task_finish);
        JobRun.until(15_000, () -> {
            View r = JobRun.findOnScreen(root, task);
            return r != null && done.contentEquals(((TextView) JobRun.row(r).findViewById(R.id.task_detail_item_button_text)).getText());
        });
        TextView after = JobRun.row(JobRun.findOnScreen(root, task)).findViewById(R.id.task_detail_item_button_text);
        assertEquals("the task shows done", done, after.getText().toString());
    }
}
