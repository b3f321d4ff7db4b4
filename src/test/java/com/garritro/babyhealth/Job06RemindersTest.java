package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.reminded.AntesListActivity;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import java.util.Calendar;
import java.util.List;
import org.robolectric.shadows.ShadowAlertDialog;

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
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class); // the record tab binds it
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        // the record tab's vaccine card lists the vaccines due, each with its dose
        JobRun.tap(home.findViewById(R.id.record_btn));
        JobRun.run(1_000);
        recordList = (ListView) JobRun.row(home.findViewById(R.id.baby_bg_btn)).getParent();
        View due = JobRun.scrollTo(recordList, "\u4e59\u809d\u75ab\u82d7");
        assertNotNull("the vaccine card lists 乙肝疫苗 第1针", JobRun.find(JobRun.row(due), "\u7b2c1\u9488"));
        // with 未设置 (no date yet) at its end; the row opens the vaccine's detail
        assertNotNull("the row says its date is not set", JobRun.find(JobRun.row(due), "\u672a\u8bbe\u7f6e"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(due));
        String hepB = "\u4e59\u809d\u75ab\u82d7 \u7b2c1\u9488";
        assertTrue("the row opens its detail", JobRun.waitForText(run.follow(run.next(5_000)), hepB).contains(hepB));
        Activity vaccines = vaccines(home);
        // the list shows the stand-in's seed vaccines on screen
        View list = vaccines.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(list, "\u4e59\u809d\u75ab\u82d7 \u7b2c1\u9488") != null);
        for (String vaccine : new String[] {"\u4e59\u809d\u75ab\u82d7 \u7b2c1\u9488", "\u5361\u4ecb\u82d7 \u7b2c1\u9488"}) {
            assertNotNull("the list shows the seed's " + vaccine, JobRun.findOnScreen(list, vaccine));
            assertNotNull("a first-class vaccine shows as free", JobRun.find(JobRun.row(JobRun.findOnScreen(list, vaccine)), "\u514d\u8d39"));
        }
        // each under its month: 脊灰 (2月龄) under 2月龄
        ListView table = JobRun.list(list);
        View polio = JobRun.row(JobRun.findOnScreen(list, "\u810a\u7070\u75ab\u82d7 \u7b2c1\u9488"));
        assertEquals("脊灰 under 2月龄", table.getPositionForView(JobRun.row(JobRun.findOnScreen(list, "2\u6708\u9f84"))) + 1, table.getPositionForView(polio));
        // a free vaccine's row opens its detail, which says free too
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.row(JobRun.findOnScreen(list, "\u5361\u4ecb\u82d7 \u7b2c1\u9488")));
        Activity detail = run.follow(run.next(5_000));
        List<String> said = JobRun.waitForText(detail, "\u514d\u8d39");
        assertTrue("the detail says free: " + said, said.contains("\u514d\u8d39") && !said.contains("\u81ea\u8d39"));
        assertFalse(BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        // the vaccine's status, tapped, asks its date; the picker's 完成 keeps today's and the backend marks it inoculated
        JobRun.tap(JobRun.row(JobRun.findOnScreen(list, hepB)).findViewById(R.id.status));
        confirmDate("\u8bf7\u786e\u5b9a\u63a5\u79cd\u65e5\u671f", null);
        JobRun.until(15_000, () -> BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        assertTrue(BackendServer.itemsJson("vaccine"), BackendServer.itemsJson("vaccine").contains("\"isInoculation\":1"));
        // Read again from the backend: the list shows the vaccine's date.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        Activity reread = vaccines(home);
        List<String> dated = JobRun.waitForText(reread, today);
        View dateShown = JobRun.findOnScreen(reread.getWindow().getDecorView(), today);
        assertTrue("the done vaccine's row shows its date: " + dated, dateShown != null && dateShown.getId() == R.id.time
                && JobRun.find(JobRun.row(dateShown), hepB) != null);
        // its 自费疫苗 lists the paid vaccines under their months
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(reread.getWindow().getDecorView(), "\u81ea\u8d39\u75ab\u82d7"));
        View paid = run.follow(run.next(5_000)).getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(paid, "\u4e94\u8054\u75ab\u82d7") != null);
        ListView paidTable = JobRun.list(paid);
        int month = paidTable.getPositionForView(JobRun.row(JobRun.findOnScreen(paid, "2\u6708\u9f84")));
        assertEquals("五联 under 2月龄", month + 1, paidTable.getPositionForView(JobRun.row(JobRun.findOnScreen(paid, "\u4e94\u8054\u75ab\u82d7"))));
        assertEquals("13价肺炎 next", month + 2, paidTable.getPositionForView(JobRun.row(JobRun.findOnScreen(paid, "13\u4ef7\u80ba\u708e\u7403\u83cc\u75ab\u82d7"))));
        // 五联's add mark, beside its name and dose, adds it to the baby's vaccines
        JobRun.tap(JobRun.row(JobRun.findOnScreen(paid, "\u4e94\u8054\u75ab\u82d7")).findViewById(R.id.status));
        JobRun.until(15_000, () -> BackendServer.itemsJson("vaccine").contains("\"isAdd\":\"1\""));
        assertTrue(BackendServer.itemsJson("vaccine"), BackendServer.itemsJson("vaccine").contains("\"isAdd\":\"1\""));
        AntesListActivity exams = (AntesListActivity) run.opens(home, "/antenatal/antenatal_list",
                "com.garritro.babyhealth.biz.reminded.AntesListActivity");
        String second = "\u7b2c2\u6b21\u4ea7\u68c0"; // the second exam, shown near the current week
        JobRun.waitForText(exams, second);
        // the picker's confirm on that exam marks it done; the backend keeps it
        assertFalse(BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));
        // its status, tapped, asks the exam's date: the user turns the picker's wheels to 3 days back and taps 完成
        JobRun.tap(JobRun.row(JobRun.findOnScreen(exams.getWindow().getDecorView(), second)).findViewById(R.id.status));
        Calendar done = Calendar.getInstance();
        done.add(Calendar.DATE, -3);
        confirmDate("\u8bf7\u786e\u5b9a\u4ea7\u68c0\u65e5\u671f", done);
        JobRun.until(15_000, () -> BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));
        assertTrue(BackendServer.itemsJson("antenatal"), BackendServer.itemsJson("antenatal").contains("\"is_antenatal\":1"));

        // Read again from the backend: the list shows the exam's date, and its row opens the exam with that date.
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(done.getTime());
        Activity again = run.opens(home, "/antenatal/antenatal_list", "com.garritro.babyhealth.biz.reminded.AntesListActivity");
        List<String> shown = JobRun.waitForText(again, date);
        assertTrue("the done exam shows its date: " + shown, shown.contains(date));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(again.getWindow().getDecorView(), second);
        Intent started = run.next(5_000);
        assertNotNull("the exam's row opens it", started);
        Activity exam = run.follow(started);
        shown = JobRun.waitForText(exam, "NT\u68c0\u67e5");
        assertTrue("with its checks and its date: " + shown, shown.contains("NT\u68c0\u67e5") && shown.contains(date));

        // Another parent, her baby 60 days old, finds her 乙肝疫苗 第1针 undated: the first parent's mark is her baby's alone.
        run.login(home);
        run.addBaby(home, false, -60);
        View hers = JobRun.row(JobRun.scrollTo(JobRun.list(vaccines(home).getWindow().getDecorView()), hepB));
        assertFalse("her vaccine shows no date", hers.findViewById(R.id.time).isShown());
    }


    /** The record tab's list (its head, scrolled off, leaves it). */
    private ListView recordList;

    /** The vaccine list, opened by the record tab's 查看疫苗 (its vaccine card, scrolled to). */
    private Activity vaccines(Activity home) {
        JobRun.tap(home.findViewById(R.id.record_btn));
        JobRun.run(1_000); // past the double-tap guard
        recordList = recordList != null ? recordList : (ListView) JobRun.row(home.findViewById(R.id.baby_bg_btn)).getParent();
        View entry = JobRun.scrollTo(recordList, "\u67e5\u770b\u75ab\u82d7");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(entry));
        Activity vaccines = run.follow(run.next(5_000));
        assertEquals(RemindedListActivity.class, vaccines.getClass());
        return vaccines;
    }

    /**
     * The date picker dialog the tap showed, with this title: the day (when given) is typed into its year, month and
     * day wheels, as a user does in a wheel's text field, and its 完成 is tapped.
     */
    private static void confirmDate(String title, Calendar day) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("the tap shows the date picker", picker != null && picker.isShowing());
        assertEquals(title, String.valueOf(shadowOf(picker).getTitle()));
        if (day != null) {
            type(picker.findViewById(R.id.year), day.get(Calendar.YEAR));
            type(picker.findViewById(R.id.month), day.get(Calendar.MONTH) + 1);
            type(picker.findViewById(R.id.day), day.get(Calendar.DATE));
        }
        JobRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse("完成 closes the picker", picker.isShowing());
    }

    private static void type(NumberPicker wheel, int value) {
        EditText field = null;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                field = (EditText) wheel.getChildAt(i);
            }
        }
        assertNotNull("the wheel has its text field", field);
        field.requestFocus();
        JobRun.type(field, String.valueOf(value));
        field.clearFocus();
        assertEquals("the wheel takes the typed value", value, wheel.getValue());
    }

    /** The B-scan readings screen opens, for a member not expecting, on its last week (39-40) and shows that week's readings. */
    @Test
    public void theScanReadingsShowTheWeeksReadings() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity scan = run.opens(home, "/antenatal/prenatal_exam_ination", "com.garritro.babyhealth.biz.prenatalexam.PrenatalExaminationActivity");
        View root = scan.getWindow().getDecorView();
        String reading = "7.4-9.5cm"; // the stand-in's biparietal diameter from week 29
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, reading) != null);
        assertNotNull("the week's reading shows on screen", JobRun.findOnScreen(root, reading));
    }

    /**
     * A mother-to-be due in 100 days opens the exam sheets from the record tab's exam card (检查单存档), adds one with
     * the list's add button, picks the phone's picture in the photo picker, taps its type and today's date and saves:
     * the list shows it under its pregnancy week, 280 days ending on the due date (day 180, week 25).
     */
    @Test
    public void aSavedExamSheetIsListedUnderItsWeek() {
        java.io.File picture = JobRun.phonePicture("sheet.png", 8);
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home, true, 100);
        JobRun.tap(home.findViewById(R.id.record_btn));
        View tab = home.getWindow().getDecorView();
        String entry = home.getString(R.string.record_inspection_save);
        JobRun.run(1_000);
        ListView records = (ListView) JobRun.row(home.findViewById(R.id.baby_bg_btn)).getParent();
        assertNotNull("the exam card lists the exams to do", JobRun.scrollTo(records, "\u7b2c1\u6b21\u4ea7\u68c0"));
        JobRun.scrollTo(records, entry);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(tab, entry));
        Activity exams = run.follow(run.next(5_000));
        JobRun.run(1_000);
        JobRun.tap(JobRun.findOnScreen(exams.getWindow().getDecorView(), exams.getString(R.string.prenatal_exam_list_add)));
        Activity picker = run.follow(run.next(5_000));
        JobRun.until(10_000, () -> picker.getWindow().getDecorView().findViewWithTag(picture.getPath()) != null); // after the camera's cell
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(picker.getWindow().getDecorView().findViewWithTag(picture.getPath())); // its preview, whose 确定 picks it
        View pick = picker.findViewById(R.id.select_preview).findViewById(R.id.single_confirm);
        JobRun.until(5_000, () -> JobRun.onScreen(pick));
        JobRun.run(1_000);
        JobRun.tap(pick);
        Activity record = run.follow(run.next(5_000));
        JobRun.tap(record.findViewById(R.id.BC));
        JobRun.tap(record.findViewById(R.id.time));
        confirmDate("\u9009\u62e9\u65e5\u671f", null); // "pick the date": today
        JobRun.tap(JobRun.find(record.getWindow().getDecorView(), record.getString(R.string.save)));
        JobRun.asked("POST /prenatalExamAddRecord");
        List<String> shown = JobRun.waitForText(exams, "\u5b5525-26\u5468");
        assertTrue("the sheet is listed under its week: " + shown, shown.contains("\u5b5525-26\u5468"));
        // its picture, tapped, opens with its week and type under it
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.row(JobRun.findOnScreen(exams.getWindow().getDecorView(), "B\u8d85\u5355")).findViewById(R.id.thumbnail));
        Activity preview = run.follow(run.next(5_000));
        String caption = "\u5b5525-26\u5468\u00b7B\u8d85\u5355"; // "孕25-26周·B超单"
        JobRun.until(5_000, () -> JobRun.findOnScreen(preview.getWindow().getDecorView(), caption) != null);
        assertNotNull("the picture's caption", JobRun.findOnScreen(preview.getWindow().getDecorView(), caption));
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
        JobRun.tap(scan);
        assertEquals("the tapped type is marked", white, scan.getCurrentTextColor());
        assertNotEquals("the other is not", white, lab.getCurrentTextColor());
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(lab);
        assertEquals("the newly tapped type is marked", white, lab.getCurrentTextColor());
        assertNotEquals("the first no longer", white, scan.getCurrentTextColor());
    }
}
