package com.garritro.babyhealth;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job05AnalysisTest {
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
        run.opens(home, "/analysis/help", "com.garritro.babyhealth.biz.analysis.AnalysisHelpActivity");
        run.opens(home, "/analysis/dayrecord", "com.garritro.babyhealth.biz.analysis.DaysRecordActivity");
        run.opens(home, "/analysis/detail", "com.garritro.babyhealth.biz.analysis.AnalysisDetailActivity");
        run.opens(home, "/analysis/pregnancymain", "com.garritro.babyhealth.biz.analysis.AnalysisEnterPregnancyActivity");
    }
}
