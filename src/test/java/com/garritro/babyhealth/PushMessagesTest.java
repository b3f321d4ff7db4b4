/*
 * Runs two vendor push messages and a local feeding reminder through the app under Robolectric,
 * and checks that each ends in a notification or screen opening the expected activity. A shared
 * JobRun field opens screens, logs in and follows started intents. The backend is started once for
 * the class, and run.closeAll() runs after each test. Push payloads are JSON strings built by
 * push(), and posted notifications are read back from the shadow NotificationManager and matched
 * by their text. The first test calls XiaomiPushReceiver and VivoPushMessageReceiver directly; the
 * second taps the feeding timer, fires the armed alarm and starts AlarmTimeoutService by hand.
 */
package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.lib.alarm.AlarmTimeoutService;
import com.garritro.lib.third.mi.push.XiaomiPushReceiver;
import com.garritro.lib.third.vivo.push.VivoPushMessageReceiver;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/** Push messages and local reminders: a vendor's message or an alarm becomes a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own JobRun
     * and nothing held by run carries over from the other test.
     */
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        // Static and run once before both tests, so both tests share whatever it starts.
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    /**
     * Builds a pass-through payload: push(9101, 2, "k_7001", "Push knowledge") gives
     * {"id":9101,"t":2,"c":{"ctype":1,"content":"k_7001","title":"Push knowledge","desc":"T"}}.
     * Target and title are pasted in unescaped, so they must hold no quote or backslash.
     */
    private static String push(int id, int t, String target, String title) {
        return "{\"id\":" + id + ",\"t\":" + t + ",\"c\":{\"ctype\":1,\"content\":\"" + target + "\",\"title\":\"" + title + "\",\"desc\":\"T\"}}";
    }

    private static List<Notification> posted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Returns the first posted notification whose EXTRA_TEXT equals text, or null if there is
     * none. String.valueOf turns a missing text into "null", so a notification without text never
     * matches an ordinary title.
     */
    private static Notification postedWithText(String text) {
        for (Notification n : posted()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void pushMessageNotifiesAndOpensItsTarget() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        // The push is delivered only after home is open and a user is logged in.
        run.login(home);

        // Xiaomi's pass-through message goes through the app's push broadcast to its receiver.
        String message = push(9101, 2, "k_7001", "Push knowledge");
        new XiaomiPushReceiver().onReceivePassThroughMessage(app, new MiPushMessage(message));
        // Lets queued work finish so the notification is posted before it is searched for.
        JobRun.idle();
        // The notification's text must be the push's title, "Push knowledge", not its desc "T".
        Notification n = postedWithText("Push knowledge");
        assertNotNull("the push is shown as a notification: " + posted().size(), n);
        // The saved intent is what a tap on the notification would fire. run.follow delivers it,
        // and run.next(5_000) then gives the intent of the screen it started.
        Intent content = shadowOf(n.contentIntent).getSavedIntent();
        run.follow(content);
        Intent target = run.next(5_000);
        assertNotNull("the notification opens a screen", target);
        assertEquals(KnowledgePagerActivity.class.getName(), target.getComponent().getClassName());
        // The content "k_7001" must arrive at the screen as the id extra "7001".
        assertEquals("7001", target.getStringExtra("id"));

        // The count is taken first, because both a repeat of id 9101 and a message of type 9 must
        // leave it unchanged.
        int count = posted().size();
        new XiaomiPushReceiver().onReceivePassThroughMessage(app, new MiPushMessage(message));
        new XiaomiPushReceiver().onReceivePassThroughMessage(app, new MiPushMessage(push(9102, 9, "k_7002", "Unknown type")));
        JobRun.idle();
        assertEquals("a repeated push and an unknown type post nothing", count, posted().size());

        // A clicked vivo notification opens the target at once.
        shadowOf(app).clearNextStartedActivities();
        // A clicked message posts no notification. The first intent it starts is followed, and the
        // screen that intent starts must be KnowledgePagerActivity with id "7003".
        new VivoPushMessageReceiver().onNotificationMessageClicked(app, new UPSNotificationMessage(push(9103, 2, "k_7003", "Clicked")));
        Intent opened = run.next(5_000);
        assertNotNull("the click opens the push's screen", opened);
        run.follow(opened);
        target = run.next(5_000);
        assertNotNull(target);
        assertEquals(KnowledgePagerActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("7003", target.getStringExtra("id"));
    }

    @Test
    public void feedingTimerRemindsAfterAnHour() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        run.addBaby(home);

        shadowOf(app).clearNextStartedActivities();
        // Opens the feeding record (type 1) through its route, then follows the started intent to
        // get the activity itself.
        ARouter.getInstance().build("/record/addrecord").withInt("type", 1).navigation(home);
        AddRecordActivity record = (AddRecordActivity) run.follow(run.next(5_000));
        // Taken just before the tap, as the base from which the reminder's delay is measured.
        long started = System.currentTimeMillis();
        // The feeding record's timer button starts the timer.
        View timer = record.findViewById(R.id.sleep_view).findViewById(R.id.timer);
        JobRun.tap(timer);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        // Picks the alarm whose saved intent has type "101". The loop has no break, so if several
        // alarms match, the last one wins.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if ("101".equals(shadowOf(a.operation).getSavedIntent().getType())) {
                alarm = a;
            }
        }
        assertNotNull("the feeding timer arms its reminder", alarm);
        long delay = alarm.triggerAtTime - started;
        // An hour is 3_600_000 ms, and the window accepts 10 s early and 100 s late. For example,
        // a trigger 3_600_250 ms after started passes, and one 3_580_000 ms after it fails.
        assertTrue("the reminder is due an hour later: " + delay, delay >= 3_590_000L && delay <= 3_700_000L);

        // The alarm manager fires the alarm: it sends the alarm's pending intent, a broadcast to the app's receiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's intent is read before sending so its extras can be passed to the service
        // started below. A cancelled pending intent is turned into a test failure.
        try {
            alarm.operation.send();
        } catch (android.app.PendingIntent.CanceledException e) {
            throw new AssertionError("the reminder's alarm was cancelled", e);
        }
        JobRun.idle();
        JobScheduler jobs = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Job id 100001 must be pending after the broadcast, which shows the receiver enqueued
        // work for the service.
        assertNotNull("the receiver hands the alarm to its service", jobs.getPendingJob(100001));
        // The system runs the enqueued work: the service gets the alarm's extras.
        Robolectric.buildService(AlarmTimeoutService.class, new Intent(app, AlarmTimeoutService.class).putExtras(fired))
                .create().startCommand(0, 1);
        // Runs what the service queued so its notification is posted before the lookup.
        JobRun.idle();

        // The reminder is found by its exact notification text, so any change to that text in the
        // app must be mirrored here.
        Notification n = postedWithText("\u8bb0\u5f55\u54fa\u4e73\u65f6\u95f4\u5df2\u7ecf\u8d85\u8fc71\u5c0f\u65f6\u4e86\u54e6\uff0c\u70b9\u51fb\u505c\u6b62");
        assertNotNull("the reminder is shown: " + posted().size(), n);
        Intent content = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(AddRecordActivity.class.getName(), content.getComponent().getClassName());
        // The content intent must carry timeoutPush 1. The default of -1 makes a missing extra
        // fail the assertion.
        assertEquals("it opens the feeding record to stop it", 1, content.getIntExtra("timeoutPush", -1));
    }
}
