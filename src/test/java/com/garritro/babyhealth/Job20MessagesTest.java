package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.message.MessageActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job20MessagesTest {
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
    public void messageListOpens() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        opens(home, "/message/list", MessageActivity.class);
        asked("POST /messageReplyToMe");
    }

    /** Opens the screen by its route from the home screen and checks it is the route's class. */
    private Activity opens(Activity from, String path, Class<? extends Activity> screen) {
        Activity opened = run.navigate(from, path);
        assertEquals(path, screen, opened.getClass());
        return opened;
    }

    /** Waits until the screen has asked the backend stand-in for its data. */
    private static void asked(String request) {
        for (long t = 0; t < 10_000 && !BackendServer.requestsJson().contains(request); t += JobRun.STEP_MS) {
            JobRun.step();
        }
        assertTrue("the screen asks the backend: " + request, BackendServer.requestsJson().contains(request));
    }
}
