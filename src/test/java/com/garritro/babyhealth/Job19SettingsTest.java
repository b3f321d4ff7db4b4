package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.setting.SettingActivity;
import com.garritro.babyhealth.biz.setting.AboutActivity;
import com.garritro.babyhealth.biz.feedback.FeedBackEditActivity;
import com.garritro.babyhealth.biz.setting.BabyhealthTestSwitchActivity;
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
            screen.findViewById(radios[i]).performClick();
            List<String> texts = JobRun.waitForText(screen, addresses[i]);
            assertTrue("the environment fills the api row with its address " + addresses[i] + ": " + texts, texts.contains(addresses[i]));
        }
    }

    /** The settings screen's logout button, confirmed in its dialog, signs out and opens the video login. */
    @Test
    public void logoutOpensTheVideoLogin() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity settings = run.opens(home, "/setting/main", SettingActivity.class);
        settings.findViewById(R.id.setting_logout).performClick();
        JobRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the logout asks to confirm", dialog != null && dialog.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.find(dialog.getWindow().getDecorView(), settings.getString(R.string.ok)).performClick();
        Intent started = run.next(5_000);
        assertNotNull("the confirmed logout opens a screen", started);
        assertEquals(ResLoginVideoActivity.class.getName(), started.getComponent().getClassName());
        assertFalse("the user is signed out", Util.isLogin());
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/debug/testswitch com.garritro.babyhealth.biz.setting.BabyhealthTestSwitchActivity",
                "/feedback/chat com.garritro.babyhealth.biz.feedback.FeedbackActivity",
                "/feedback/edit com.garritro.babyhealth.biz.feedback.FeedBackEditActivity",
                "/setting/about com.garritro.babyhealth.biz.setting.AboutActivity",
                "/setting/apprule com.garritro.babyhealth.biz.setting.AppRulesActivity",
                "/setting/main com.garritro.babyhealth.biz.setting.SettingActivity",
                "/setting/message com.garritro.babyhealth.biz.setting.MessageSettingActivity",
                "/setting/permission com.garritro.babyhealth.biz.setting.PermissionActivity",
                "/setting/skin com.garritro.babyhealth.biz.setting.SettingSkinActivity");
    }
}
