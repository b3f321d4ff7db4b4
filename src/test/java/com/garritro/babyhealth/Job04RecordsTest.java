package com.garritro.babyhealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.UcTimerActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job04RecordsTest {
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
    public void aTimedContractionIsStored() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        UcTimerActivity timer = (UcTimerActivity) run.opens(home, "/tool/contraction", "com.garritro.babyhealth.biz.record.UcTimerActivity");
        // one contraction timed: the screen uploads it and the backend keeps it
        String before = BackendServer.itemsJson("record");
        UcTimerData contraction = new UcTimerData();
        long now = System.currentTimeMillis();
        contraction.setStartTime(now - 40_000);
        contraction.setEndTime(now);
        timer.onRecordAdded(contraction);
        JobRun.until(15_000, () -> BackendServer.itemsJson("record").length() > before.length());
        String after = BackendServer.itemsJson("record");
        assertTrue("contraction stored: " + after, after.length() > before.length());
    }
}
