package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity;
import com.garritro.babyhealth.biz.pregnant.fragment.PredeliveryPackageFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job26PregnancyTest {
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
    public void routesOpenTheirScreens() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opens(home, "/mine/gestational_week", "com.garritro.babyhealth.biz.mine.GestationalWeekActivity");
        shows(run.opens(home, "/predeliverypackage/main", "com.garritro.babyhealth.biz.pregnant.PredeliveryPackageActivity"), PredeliveryPackageFragment.class);
        shows(run.opens(home, "/pregnantbabychange/main", "com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity"), PregnantBabyChangeActivity.PregnantWeekTabFragment.class);
        run.opens(home, "/pregnantmotherchange/main", "com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity");
    }

    /** The screen hosts its content fragment in its body. */
    private static void shows(Activity screen, Class<?> fragment) {
        Fragment body = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.body);
        assertNotNull("content fragment of " + screen, body);
        assertEquals(fragment, body.getClass());
        assertNotNull(body.getView());
    }
}
