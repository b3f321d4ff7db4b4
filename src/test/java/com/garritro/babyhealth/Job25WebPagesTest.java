package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.third.zxing.client.android.QRCodeScanActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job25WebPagesTest {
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
    public void webAndScanScreensOpen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        opens(home, "/web/open", WebviewActivity.class);
        opens(home, "/qrcode/scan", QRCodeScanActivity.class);
    }

    /** Opens the screen by its route from the home screen and checks it is the route's class. */
    private Activity opens(Activity from, String path, Class<? extends Activity> screen) {
        Activity opened = run.navigate(from, path);
        assertEquals(path, screen, opened.getClass());
        return opened;
    }
}
