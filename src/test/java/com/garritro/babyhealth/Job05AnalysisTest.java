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
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        run.opensAll(home,
                "/analysis/chart com.garritro.babyhealth.biz.analysis.AnalysisActivity",
                "/analysis/chart_with_list com.garritro.babyhealth.biz.analysis.AnalysisChartWithListActivity",
                "/analysis/dayrecord com.garritro.babyhealth.biz.analysis.DaysRecordActivity",
                "/analysis/detail com.garritro.babyhealth.biz.analysis.AnalysisDetailActivity",
                "/analysis/help com.garritro.babyhealth.biz.analysis.AnalysisHelpActivity",
                "/analysis/main com.garritro.babyhealth.biz.analysis.AnalysisEnterActivity",
                "/analysis/pregnancymain com.garritro.babyhealth.biz.analysis.AnalysisEnterPregnancyActivity");
    }
}
