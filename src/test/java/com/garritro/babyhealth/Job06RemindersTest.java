package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.reminded.AntesListActivity;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;
import com.garritro.lib.util.ProfileUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job06RemindersTest {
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
    public void vaccinesAndExamsAreMarkedDone() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        RemindedListActivity vaccines = (RemindedListActivity) run.opens(home, "/vaccine/vaccine_list",
                "com.garritro.babyhealth.biz.reminded.RemindedListActivity");
        JobRun.until(15_000, () -> vaccines.freesAdapter != null && vaccines.freesAdapter.getGroupCount() > 0);
        // the list shows the stand-in's seed vaccines
        assertTrue("vaccine groups shown", vaccines.freesAdapter != null && vaccines.freesAdapter.getGroupCount() > 0);
        assertEquals("the seed's three vaccines", 3, vaccines.freesAdapter.getChildrenCount(0));
        assertFalse(BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        // the date picker's confirm marks the chosen vaccine inoculated; the backend keeps it
        ProfileUtil.setVaccinePosition("0_0");
        vaccines.updateTime(System.currentTimeMillis(), 10, 0, 0, 0, 0);
        JobRun.until(15_000, () -> BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        assertTrue(BackendServer.itemsJson("vaccine"), BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        AntesListActivity exams = (AntesListActivity) run.opens(home, "/antenatal/antenatal_list",
                "com.garritro.babyhealth.biz.reminded.AntesListActivity");
        JobRun.until(15_000, () -> ((ListView) exams.findViewById(R.id.antes_list)).getAdapter() != null);
        // the picker's confirm on the first exam marks it done; the backend keeps it
        assertFalse(BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));
        ProfileUtil.setAntesPosition(0);
        exams.updateTime(System.currentTimeMillis(), 10, 0, 0, 0, 0);
        JobRun.until(15_000, () -> BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));
        assertTrue(BackendServer.itemsJson("antenatal"), BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));
    }

    /** The prenatal exam record's type buttons: the tapped one is marked, the others not. */
    @Test
    public void aPrenatalExamRecordTakesTheTappedType() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity record = run.opens(home, "/antenatal/add_prenatal_exam_record", "com.garritro.babyhealth.biz.prenatalexam.AddPrenatalExamRecordActivity");
        View page = record.getWindow().getDecorView();
        TextView scan = (TextView) JobRun.find(page, record.getString(R.string.prenatal_exam_type_bc));
        TextView lab = (TextView) JobRun.find(page, record.getString(R.string.prenatal_exam_type_hyd));
        int white = record.getResources().getColor(R.color.white);
        scan.performClick();
        assertEquals("the tapped type is marked", white, scan.getCurrentTextColor());
        assertNotEquals("the other is not", white, lab.getCurrentTextColor());
        JobRun.run(1_000); // past the double-tap guard
        lab.performClick();
        assertEquals("the newly tapped type is marked", white, lab.getCurrentTextColor());
        assertNotEquals("the first no longer", white, scan.getCurrentTextColor());
    }
}
