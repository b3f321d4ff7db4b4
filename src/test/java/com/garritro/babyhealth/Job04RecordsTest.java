package com.garritro.babyhealth;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.api.record.UcTimerData;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.UcTimerActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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

    @Test
    public void theRecordScreensShowTheBackendsConfiguration() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The first record screen the user opens has the app load the record configuration.
        run.navigate(home, "/record/tag");
        JobRun.asked("/configVersion");
        JobRun.run(1_000);

        Activity tags = run.navigate(home, "/record/tag");
        List<String> shown = JobRun.waitForText(tags, "\u7ffb\u8eab"); // "rolling over"
        assertTrue("the tag screen shows the backend's tags: " + shown, shown.contains("\u7ffb\u8eab") && shown.contains("\u51fa\u7259"));

        Activity stool = run.navigate(home, "/record/defecateshapecolor");
        shown = JobRun.waitForText(stool, "\u86cb\u82b1\u6c64\u6837");
        assertTrue("the stool screen shows the chosen shape from the backend's shapes: " + shown, shown.contains("\u86cb\u82b1\u6c64\u6837"));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        run.opensAll(home,
                "/record/addrecord com.garritro.babyhealth.biz.record.AddRecordActivity",
                "/history/main com.garritro.lib.history.activity.HistoryRecordActivity",
                "/record/addmedicine com.garritro.babyhealth.biz.record.AddMedicineActivity",
                "/record/record_introduce com.garritro.babyhealth.biz.record.RecordIntroduceActivity",
                "/record/commonsymptom com.garritro.babyhealth.biz.record.CommonSymptomActivity",
                "/record/defecateshapecolor com.garritro.babyhealth.biz.record.DefecateShapeColorActivity",
                "/record/home com.garritro.babyhealth.biz.record.RecordHomeActivity",
                "/record/new_record_tip com.garritro.babyhealth.biz.record.NewRecordTipActivity",
                "/record/tag com.garritro.babyhealth.biz.record.TagActivity");
    }
}
