package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job14AudioTest {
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
    public void whiteNoiseOpensWithThePlayerServiceAndLoadsItsList() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        JobRun.bindable(MusicPlayerService.class);
        Activity screen = run.navigate(home, "/tool/whitenoice");
        assertEquals(SleepVoiceActivity.class, screen.getClass());
        JobRun.run(2000);
        assertTrue("the white-noise list is asked of the backend", BackendServer.requestsJson().contains("/tools/getWhiteNoiceList"));
        assertTrue("the screen stays open", !screen.isFinishing());
    }
}
