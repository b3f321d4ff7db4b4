package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.biz.record.UcTimerActivity;
import com.garritro.babyhealth.biz.record.widget.UcTimerItemView;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import com.alibaba.android.arouter.launcher.ARouter;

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

    /** The medicine search's clear button empties the typed name; a name picked before is then picked by its history row. */
    @Test
    public void aTypedMedicineIsClearedByItsButton() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity medicine = run.opens(home, "/record/addmedicine", "com.garritro.babyhealth.biz.record.AddMedicineActivity");
        loaded();
        EditText name = medicine.findViewById(R.id.medicine_editor);
        JobRun.type(name, "\u5e03\u6d1b\u82ac"); // "ibuprofen"
        JobRun.idle();
        View clear = medicine.findViewById(R.id.clear);
        JobRun.tap(clear); // shown once a name is typed
        assertEquals("the clear button empties the name", "", name.getText().toString());
        // A name picked from the search is offered the next time: with another search typed and cleared, its row picks it.
        String picked = "\u7f8e\u6797/\u5e03\u6d1b\u82ac";
        JobRun.type(name, "\u5e03\u6d1b\u82ac");
        JobRun.tapRow(medicine.getWindow().getDecorView(), picked);
        Activity again = run.opens(home, "/record/addmedicine", "com.garritro.babyhealth.biz.record.AddMedicineActivity");
        loaded();
        JobRun.type(again.findViewById(R.id.medicine_editor), "\u611f\u5192"); // "cold"
        JobRun.tap(again.findViewById(R.id.clear));
        JobRun.tapRow(again.getWindow().getDecorView(), picked);
        assertEquals("the history row picks its name", picked, shadowOf(again).getResultIntent().getStringExtra("content"));
    }

    /**
     * A mother-to-be times a contraction with the contraction timer's own start and end buttons (/tool/contraction):
     * the screen uploads the record, with its times, to the backend; its help button (\u5e2e\u52a9) shows the timer's help page.
     */
    @Test
    public void aContractionTimedWithTheTimersButtonsIsUploaded() throws Exception {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home, true, 10); // the baby is due in ten days: the timer is for mothers-to-be
        // the record tab's exam card, near the due date, offers the timer
        JobRun.tap(home.findViewById(R.id.record_btn));
        View tab = home.getWindow().getDecorView();
        String entry = home.getString(R.string.record_inspection_gs);
        JobRun.run(1_000);
        android.widget.ListView list = (android.widget.ListView) JobRun.row(home.findViewById(R.id.baby_bg_btn)).getParent();
        // the tab's three meals of the day, each under its name with its dishes and its snack beside their words
        String[][] meals = {{"\u65e9\u9910", "\u5c0f\u7c73\u7ca5\u3001\u716e\u9e21\u86cb", "\u725b\u5976"}, // breakfast
                {"\u5348\u9910", "\u7c73\u996d\u3001\u6e05\u84b8\u9c7c\u3001\u756a\u8304\u86cb\u6c64", "\u82f9\u679c"}, // lunch
                {"\u665a\u9910", "\u9762\u6761\u3001\u9752\u83dc\u7092\u8089", "\u9178\u5976"}}; // dinner
        for (String[] meal : meals) {
            View row = JobRun.row(JobRun.scrollTo(list, meal[0]));
            for (String shown : new String[] {home.getString(R.string.record_meals_dinner), meal[1], home.getString(R.string.record_meals_extra), meal[2]}) {
                assertNotNull(meal[0] + " shows " + shown, JobRun.findOnScreen(row, shown));
            }
        }
        // an exam of the card, dated on its screen (its date row, the picker's \u5b8c\u6210: today), shows \u4eca\u5929 in its row
        String exam = "\u7b2c2\u6b21\u4ea7\u68c0"; // the second exam
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.scrollTo(list, exam)));
        Activity dated = run.follow(run.next(5_000));
        JobRun.waitForText(dated, exam);
        JobRun.tap(dated.findViewById(R.id.date_layout));
        JobRun.tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        JobRun.asked("/antenatal/updateAntenatalTime");
        JobRun.back(dated);
        View examRow = JobRun.row(JobRun.scrollTo(list, exam));
        assertNotNull("the exam's row in the card shows it dated today", JobRun.find(examRow, home.getString(R.string.today)));
        JobRun.scrollTo(list, entry); // the user scrolls the tab's list down row by row
        for (int other : new int[] {R.string.record_inspection_parse, R.string.record_inspection_save}) {
            assertNotNull("the card also offers " + home.getString(other), JobRun.findOnScreen(tab, home.getString(other)));
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tab, entry)));
        Activity timer = run.follow(run.next(5_000));
        assertEquals("the card's entry opens the timer", UcTimerActivity.class, timer.getClass());
        int before = JobRun.count(BackendServer.itemsJson("record"), "\"startTime\"");
        View start = timer.findViewById(R.id.uc_timer_start_layout);
        assertNotNull("the start button says so", JobRun.find(start, timer.getString(R.string.start)));
        JobRun.tap(start);
        JobRun.run(2_000);
        JobRun.tap(timer.findViewById(R.id.end_button_view));
        JobRun.asked("/contraction/addRecords");
        JobRun.until(15_000, () -> JobRun.count(BackendServer.itemsJson("record"), "\"startTime\"") > before);
        String kept = BackendServer.itemsJson("record");
        assertTrue("the backend keeps the contraction with its times: " + kept, JobRun.count(kept, "\"startTime\"") > before && kept.contains("\"endTime\""));
        // Its row, once deleted by the user, is deleted on the backend by the id the upload answered.
        JobRun.run(1_000);
        View row = recordRow(timer.getWindow().getDecorView());
        assertTrue("the timer lists the contraction", row != null && JobRun.onScreen(row));
        JobRun.tap(row);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        JobRun.tap(JobRun.find(ask.getWindow().getDecorView(), timer.getString(R.string.ok)));
        JobRun.asked("/contraction/deleteRecords");
        JobRun.until(15_000, () -> JobRun.count(BackendServer.itemsJson("record"), "\"startTime\"") == before);
        assertEquals("the backend deletes it: " + BackendServer.itemsJson("record"), before, JobRun.count(BackendServer.itemsJson("record"), "\"startTime\""));
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tab, entry))); // the card's entry again
        Activity again = run.follow(run.next(5_000));
        assertEquals(UcTimerActivity.class, again.getClass());
        JobRun.run(2_000);
        assertEquals("the timer opened again lists it no more", null, recordRow(again.getWindow().getDecorView()));
        // Its help button opens the timer's help page, packed with the app, titled as the help screen is: the page the
        // web view loaded (its address in the app's assets) tells how to read the timer's start and interval times.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(again.getWindow().getDecorView(), "\u5e2e\u52a9"));
        Activity help = run.follow(run.next(5_000));
        android.webkit.WebView web = help.findViewById(R.id.webview);
        String page = JobRun.loadedPage(web);
        assertEquals("file:///android_asset/uc_helper.html", shadowOf(web).getLastLoadedUrl());
        String title = "\u4e86\u89e3\u5bab\u7f29\u89c4\u77e9"; // "about contractions"
        assertTrue("the web view shows the page: " + page, web.isShown() && JobRun.findOnScreen(help.getWindow().getDecorView(), title) != null
                && page.contains("<h1>" + title + "</h1>") && page.contains(again.getString(R.string.uc_timer_start_time))
                && page.contains(again.getString(R.string.uc_timer_interval)));
    }

    /**
     * A medicine recorded with a dose picked on the dose picker's number, fraction and unit wheels, each turned by taps
     * on the row below its picked one: the day's records table, opened by the tab's latest record, lists the medicine by
     * name, and the record tab's records page shows the medicine's row whole, its dose beside the medicine's name.
     */
    @Test
    public void aMedicinesDosePickedOnTheWheelsShowsInItsRow() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(Uri.parse("/record/addrecord?type=14")).navigation(home); // a link to the medicine record
        Activity editor = run.follow(run.next(5_000));
        View page = editor.getWindow().getDecorView();
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(page, "\u6dfb\u52a0\u836f\u54c1"))); // "add medicine"
        Intent toNames = run.next(5_000);
        Activity names = run.follow(toNames);
        JobRun.type(names.findViewById(R.id.medicine_editor), "\u5e03\u6d1b\u82ac"); // "ibuprofen"
        String medicine = "\u7f8e\u6797/\u5e03\u6d1b\u82ac";
        JobRun.tapRow(names.getWindow().getDecorView(), medicine);
        shadowOf(editor).receiveResult(toNames, shadowOf(names).getResultCode(), shadowOf(names).getResultIntent());
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.control(JobRun.find(page, "\u672c\u6b21\u7528\u91cf"))); // "this dose"
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        turn(picker.findViewById(R.id.type), 2); // 2
        turn(picker.findViewById(R.id.weight), 1); // 0.05
        turn(picker.findViewById(R.id.status), 1); // \u7c92, after \u7247
        JobRun.tap(JobRun.find(picker.getWindow().getDecorView(), "\u5b8c\u6210")); // "done"
        JobRun.tap(JobRun.find(page, editor.getString(R.string.save)));
        JobRun.asked("/addPill");
        JobRun.tap(home.findViewById(R.id.record_btn));
        View tab = home.getWindow().getDecorView();
        // the tab's latest record opens the day's records table, which lists the medicine by its name
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(tab, "\u7528\u836f\uff1a" + medicine))); // "medicine: ..."
        Activity day = run.follow(run.next(5_000));
        assertTrue("the day's records list the medicine", JobRun.waitForText(day, medicine).contains(medicine));
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.strip), "\u8bb0\u5f55"))); // the records of the day
        JobRun.until(10_000, () -> {
            JobRun.frame(home);
            return JobRun.findOnScreen(tab, medicine) != null;
        });
        View name = JobRun.findOnScreen(tab, medicine);
        View row = JobRun.row(name);
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("the records page shows the medicine's row whole", row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight());
        View dose = JobRun.find(row, "2 + 0.05\u7c92");
        assertTrue("the row shows the dose picked, beside the medicine's name", dose != null && dose.getTop() == name.getTop());
    }

    /** The user waits for the screen's loading dialog to close (the medicine names load off the main thread). */
    private static void loaded() {
        JobRun.until(15_000, () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the dose wheel on the row below its picked one, as often as asked; the wheel turns as the screen draws it. */
    private static void turn(View wheel, int steps) {
        assertTrue("the wheel shows", JobRun.onScreen(wheel));
        for (int i = 0; i < steps; i++) {
            long t = android.os.SystemClock.uptimeMillis();
            float x = wheel.getWidth() / 2f;
            float y = wheel.getHeight() * 5 / 6f;
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            for (int frame = 0; frame < 10; frame++) {
                JobRun.run(100);
                JobRun.frame(wheel);
            }
        }
    }

    /** The shown row of a contraction record (a UcTimerItemView), or null. */
    private static View recordRow(View v) {
        if (v instanceof UcTimerItemView && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = recordRow(((android.view.ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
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
        assertNotNull("and the shapes to choose from on screen", JobRun.findOnScreen(stool.getWindow().getDecorView(), "\u6ce1\u6cab\u72b6"));

        // A formula bottle takes the backend's feeding default for the baby's month, shown and kept with the record.
        run.addBaby(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(Uri.parse("/record/addrecord?type=2")).navigation(home); // a link to the formula record
        Activity record = run.follow(run.next(5_000));
        shown = JobRun.waitForText(record, "60\u6beb\u5347"); // the seed's default for the month the app counts (0), "60 ml"
        assertTrue("the bottle shows the backend's default: " + shown, shown.contains("60\u6beb\u5347"));
        JobRun.tap(JobRun.find(record.getWindow().getDecorView(), record.getString(R.string.save)));
        JobRun.asked("/bottleAdd");
        JobRun.until(15_000, () -> BackendServer.itemsJson("bottle").contains("\"ml\":\"60\""));
        assertTrue("the backend keeps the bottle with its ml: " + BackendServer.itemsJson("bottle"), BackendServer.itemsJson("bottle").contains("\"ml\":\"60\""));

        // Opened without a type, the editor offers the types; the formula bottle, tapped, is chosen on screen.
        Activity choose = run.opens(home, "/record/addrecord", "com.garritro.babyhealth.biz.record.AddRecordActivity");
        View page = choose.getWindow().getDecorView();
        TextView chosen = choose.findViewById(R.id.record_type).findViewById(R.id.value);
        assertEquals("\u8bf7\u9009\u62e9", chosen.getText().toString()); // "please choose"
        for (String type : new String[] {"\u54fa\u4e73", "\u914d\u65b9\u5976", "\u7761\u7720", "\u7528\u836f"}) {
            assertNotNull("the editor offers " + type + " on screen", JobRun.findOnScreen(page, type));
        }
        JobRun.tapRow(page, "\u914d\u65b9\u5976");
        assertEquals("the type row shows the tapped type", "\u914d\u65b9\u5976", chosen.getText().toString());
        View types = choose.findViewById(R.id.grid);
        JobRun.until(5_000, () -> !types.isShown()); // the grid slides up
        assertFalse("the types close once one is chosen", types.isShown());
        shown = JobRun.waitForText(choose, "60\u6beb\u5347");
        assertTrue("and the form is the bottle's, with its default: " + shown, shown.contains("60\u6beb\u5347"));
    }

    /**
     * The record tips (\u7edf\u8ba1, its \u8bb0\u5f55\u53cd\u9988) say there are none before a record, with a \u6dfb\u52a0\u8bb0\u5f55 that opens the
     * add-record screen; a food record, saved from the record tab's cell, brings its tip, dated today, whose row finds the
     * record on the record home.
     */
    @Test
    public void aSavedRecordBringsItsTip() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        String tip = "\u65b0\u6dfb\u8f85\u98df\u4e00\u6b21\u53ea\u52a0\u4e00\u79cd"; // the stand-in's tip: one new food at a time
        Activity analysis = run.analysis(home);
        Activity noTips = recordTips(analysis);
        View empty = noTips.getWindow().getDecorView();
        assertNotNull("before a record the tips screen says it has none", JobRun.findOnScreen(empty, home.getString(R.string.analysis_no_data_hint)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(empty, home.getString(R.string.add_record)));
        Activity add = run.follow(run.next(5_000));
        assertEquals("its \u6dfb\u52a0\u8bb0\u5f55 opens the add-record screen", "com.garritro.babyhealth.biz.record.AddRecordActivity", add.getClass().getName());
        for (int form : new int[] {R.id.grow_view, R.id.sleep_view, R.id.record_des_view}) { // growth rows, sleep buttons, food and note boxes
            assertNull("before a type is picked the screen shows no " + add.getResources().getResourceEntryName(form),
                    JobRun.shown(add.getWindow().getDecorView(), form));
        }
        JobRun.back(add); // back out of the add-record, tips and analysis screens to the record tab
        JobRun.back(noTips);
        JobRun.back(analysis);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(home.getWindow().getDecorView(), home.getString(R.string.record_main_item_food))));
        Activity food = run.follow(run.next(5_000));
        JobRun.tap(JobRun.find(food.getWindow().getDecorView(), food.getString(R.string.save)));
        JobRun.asked("/foodAdd");
        Activity tips = recordTips(run.analysis(home));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date());
        JobRun.waitForText(tips, today);
        View row = JobRun.row(JobRun.findOnScreen(tips.getWindow().getDecorView(), today));
        assertNotNull("the tip dated today", JobRun.findOnScreen(row, tip));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(row);
        Activity found = run.follow(run.next(5_000));
        String name = home.getString(R.string.record_main_item_food);
        JobRun.waitForText(found, name);
        assertNotNull("its row opens the record home at the food record", JobRun.findOnScreen(found.getWindow().getDecorView(), name));
    }

    /**
     * The record home, opened on a day without records, offers the record types in its sheet; opened again the same
     * day, it offers them no more.
     */
    @Test
    public void theRecordHomeOffersTheRecordTypesOnceADay() {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        run.opens(home, "/record/home", RecordHomeActivity.class);
        JobRun.until(15_000, () -> sheets() > 0);
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the first visit offers the record types", sheets() == 1 && sheet.isShowing());
        JobRun.back(sheet.getWindow().getDecorView());
        run.opens(home, "/record/home", RecordHomeActivity.class);
        JobRun.run(5_000);
        assertEquals("the second visit of the day does not", 1, sheets());
    }

    /** How many record type sheets the record home has shown. */
    private static long sheets() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.google.android.material.bottomsheet.BottomSheetDialog).count();
    }

    /** The record tips screen as the user opens it from the analysis screen (JobRun.analysis): its \u8bb0\u5f55\u53cd\u9988, its tips loaded. */
    private Activity recordTips(Activity analysis) {
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(analysis.findViewById(R.id.statistic_main_tips));
        Activity tips = run.follow(run.next(5_000));
        JobRun.asked("/getRecordTipList");
        JobRun.run(1_000);
        return tips;
    }

    /**
     * The bowel movement editor's shape-and-colour cell, beside the photo cells, opens the shapes and colours to choose from;
     * the first back on the editor asks whether to leave the edit, and its \u7ee7\u7eed\u7f16\u8f91 keeps the editor.
     */
    @Test
    public void theStoolCellOpensTheShapesAndColours() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build(Uri.parse("/record/addrecord?type=5")).navigation(home); // a link to the bowel movement record
        Activity editor = run.follow(run.next(5_000));
        String cell = "\u6027\u72b6\n\u989c\u8272"; // "shape / colour"
        JobRun.waitForText(editor, cell);
        JobRun.back(editor); // the first close of the edit asks first
        assertTrue("the first back asks whether to leave, offering \u7ee7\u7eed\u7f16\u8f91 and \u653e\u5f03",
                JobRun.dialogShows("\u7ee7\u7eed\u7f16\u8f91") && JobRun.dialogShows("\u653e\u5f03"));
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        JobRun.tap(JobRun.find(ask.getWindow().getDecorView(), "\u7ee7\u7eed\u7f16\u8f91")); // "go on editing"
        assertTrue("which closes the question, the editor staying", !ask.isShowing() && !editor.isFinishing()
                && JobRun.find(editor.getWindow().getDecorView(), cell) != null);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), cell)); // below the form: the tap scrolls to it
        Intent started = run.next(5_000);
        assertNotNull("the cell opens a screen", started);
        assertEquals("the shapes and colours", "com.garritro.babyhealth.biz.record.DefecateShapeColorActivity", started.getComponent().getClassName());
    }

    /** The record editor's sleep tip, opened by its link: choosing sleep on it closes the tip and shows the sleep steps. */
    @Test
    public void theSleepTipClosesOnceSleepIsChosen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/record/addrecord").withBoolean("is_from_record_tip", true)
                .withBoolean("is_from_record_tab", true).navigation(home); // the tip's link
        Activity editor = run.follow(run.next(5_000));
        View sleep = editor.findViewById(R.id.sleep_click_tip);
        JobRun.tap(sleep);
        assertFalse("choosing sleep closes the tip", sleep.isShown());
        assertTrue("and shows the sleep steps", editor.findViewById(R.id.sleep_step_tip1).isShown());
    }

    /**
     * The record tab's feed cell offers its three feeds; the formula one, tapped, opens its editor; the saved bottle, with
     * a picture picked on its picture cell, heads the tab's latest records, whose row opens the day's records, and its row
     * in the day's records shows its values without the growth ones (hidden with their group), and its picture as one.
     */
    @Test
    public void theFeedCellsFormulaChoiceRecordsABottle() {
        java.io.File picture = JobRun.phonePicture("bottle.png", 8);
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.record_btn));
        View tab = home.getWindow().getDecorView();
        // The growth and development checks' 查看历史 open their history pages (scrolled to, then back to the top).
        android.widget.ListView list = (android.widget.ListView) JobRun.row(home.findViewById(R.id.baby_bg_btn)).getParent();
        String[][] checks = {{"\u6210\u957f\u6d4b\u8bc4", "/wap/quiz/growth_history.html"}, {"\u53d1\u80b2\u6d4b\u8bc4", "/wap/quiz/ability_history.html"}};
        for (String[] check : checks) {
            View history = JobRun.find(JobRun.row(JobRun.scrollTo(list, check[0])), home.getString(R.string.category_record_history_more));
            JobRun.run(1_000); // past the double-tap guard
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(JobRun.control(history));
            Activity page = run.follow(run.next(5_000));
            android.webkit.WebView web = page.findViewById(R.id.fragment_webview);
            JobRun.until(5_000, () -> shadowOf(web).getLastLoadedUrl() != null);
            assertTrue(check[0] + "'s history shows its page: " + shadowOf(web).getLastLoadedUrl(), web.isShown()
                    && String.valueOf(shadowOf(web).getLastLoadedUrl()).contains(check[1] + "?"));
        }
        list.setSelection(0);
        String cell = "\u6bcd\u4e73\u74f6\u5582"; // "bottled breast milk", the feed cell
        JobRun.until(10_000, () -> JobRun.findOnScreen(tab, cell) != null);
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tab, cell)));
        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("the cell opens its choices", pop != null && pop.isShowing());
        View choices = pop.getContentView();
        String formula = home.getString(R.string.record_main_item_bottle_formula);
        for (String feed : new String[] {home.getString(R.string.record_main_item_breast), cell, formula}) {
            assertNotNull("the choices offer " + feed, JobRun.findOnScreen(choices, feed));
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(choices, formula)));
        assertFalse("the choice closes them", pop.isShowing());
        Activity record = run.follow(run.next(5_000));
        JobRun.waitForText(record, "60\u6beb\u5347");
        // a picture added on the editor's picture cell: the phone's picture, its mark tapped, then the picker's confirm
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(record.getWindow().getDecorView().findViewWithTag("select_photo"));
        Intent toPicker = run.next(5_000);
        Activity picker = run.follow(toPicker);
        JobRun.until(10_000, () -> picker.getWindow().getDecorView().findViewWithTag(picture.getPath()) != null);
        JobRun.tap(((View) picker.getWindow().getDecorView().findViewWithTag(picture.getPath()).getParent()).findViewById(R.id.indicator));
        JobRun.tap(picker.findViewById(R.id.btn_right));
        shadowOf(record).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(record.getWindow().getDecorView(), record.getString(R.string.save)));
        JobRun.asked("/bottleAdd");
        // the bottle heads the tab's latest records; its row, tapped, opens the day's records
        String latest = "\u5582\u5976\uff1a\u5976\u7c89\uff0c60\u6beb\u5347"; // "feed: formula, 60 ml"
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(tab, latest)));
        Activity day = run.follow(run.next(5_000));
        assertEquals("com.garritro.babyhealth.biz.analysis.DaysRecordActivity", day.getClass().getName());
        assertTrue("listing the bottle", JobRun.waitForText(day, "60\u6beb\u5347").contains("60\u6beb\u5347"));
        // the record tab's strip turns to its "records" page, the records of the day
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.strip), "\u8bb0\u5f55")));
        JobRun.until(10_000, () -> {
            JobRun.frame(home); // the pager moves on frame by frame
            return JobRun.findOnScreen(tab, "60\u6beb\u5347") != null;
        });
        View row = JobRun.row(JobRun.findOnScreen(tab, "60\u6beb\u5347"));
        assertNotNull("the bottle's row names it", JobRun.find(row, formula));
        View shown = row.findViewById(R.id.record_main_item_image);
        assertTrue("and shows its picture as a picture, not a strip: " + shown.getWidth() + "x" + shown.getHeight(),
                shown.isShown() && shown.getWidth() == shown.getHeight() && shown.getWidth() < row.getWidth());
        assertFalse("without the growth values", row.findViewById(R.id.record_main_item_grow_head).isShown()
                || row.findViewById(R.id.record_main_item_grow_weight).isShown());
        assertFalse("nor the day's lines, hidden with their group", row.findViewById(R.id.baby_day_info).isShown()
                || row.findViewById(R.id.record_date_info).isShown() || row.findViewById(R.id.year_month).isShown());
    }
}
