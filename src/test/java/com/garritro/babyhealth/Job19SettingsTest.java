package com.garritro.babyhealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.feedback.FeedBackEditActivity;
import com.garritro.babyhealth.biz.setting.BabyhealthTestSwitchActivity;
import com.garritro.lib.api.APIConfig;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void feedbackIsSent() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        FeedBackEditActivity edit = (FeedBackEditActivity) run.opens(home, "/feedback/edit", FeedBackEditActivity.class);
        String text = "T4 feedback " + System.nanoTime();
        edit.sendComment(text);
        JobRun.until(15_000, () -> BackendServer.itemsJson("feedback").contains(text));
        assertTrue("the stand-in keeps the feedback", BackendServer.itemsJson("feedback").contains(text));
    }

    /** Picking an environment on the debug switch screen fills each address row with that environment's address. */
    @Test
    public void testSwitchFillsTheAddresses() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/debug/testswitch", BabyhealthTestSwitchActivity.class);
        screen.findViewById(com.garritro.lib.R.id.test_switch_radio_test_domain).performClick();
        assertTrue("the rows show the test address", JobRun.waitForText(screen, APIConfig.BASE).contains(APIConfig.BASE));
    }
}
