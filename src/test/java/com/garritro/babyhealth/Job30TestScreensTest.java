package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.test.notification.TestNotificationActivity;
import com.garritro.test.sqlite.TestSqliteActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 30: the test screens: a test notification and a profile write from a background task. The crash screen
 * (/xcrash/test) loads the native test_xcrash library when its class loads, which only a device build carries.
 */
@RunWith(RobolectricTestRunner.class)
public class Job30TestScreensTest {
    /** The texts of the buttons whose XML onClick are showOnClick and writeOnClick. */
    private static final String SHOW = "\u53d1\u9001\u6d4b\u8bd5\u901a\u77e5", WRITE = "\u5199Sqlite";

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
    public void testScreensDoTheirWork() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Activity notification = run.opens(home, "/test/notification", TestNotificationActivity.class);
        click(notification, SHOW);
        NotificationManager nm = (NotificationManager) notification.getSystemService(Context.NOTIFICATION_SERVICE);
        assertFalse("the test notification is posted", shadowOf(nm).getAllNotifications().isEmpty());

        Activity sqlite = run.opens(home, "/test/sqlite", TestSqliteActivity.class);
        click(sqlite, WRITE);
        JobRun.until(10_000, () -> "abcdef".equals(ProfileUtil.getGetuiPushClientId(sqlite)));
        assertEquals("the write button stores the client id", "abcdef", ProfileUtil.getGetuiPushClientId(sqlite));
    }

    /** Taps the screen's button with that text. */
    private static void click(Activity screen, String text) {
        View button = JobRun.find(screen.getWindow().getDecorView(), text);
        assertNotNull("the screen has a button " + text, button);
        JobRun.tap(button);
    }
}
