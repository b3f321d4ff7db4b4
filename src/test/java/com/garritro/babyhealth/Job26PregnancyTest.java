package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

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

    /** The week row of the birth gestational week screen opens the week picker; its done button keeps the week picked. */
    @Test
    public void theBirthWeekIsPickedFromItsRow() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/mine/gestational_week", "com.garritro.babyhealth.biz.mine.GestationalWeekActivity");
        JobRun.tap(screen.findViewById(R.id.gestational_week_layout));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("the week row opens the week picker", picker instanceof AlertDialog && picker.isShowing());
        // the picker opens at the full term week, 40 weeks 0 days
        JobRun.tap(((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        List<String> shown = JobRun.waitForText(screen, "40\u5468");
        assertTrue("the row shows the week picked: " + shown, shown.contains("40\u5468"));
        JobRun.asked("/updateGestationWeek");
    }

    /**
     * A three-year-old's birth week set to 36周 on the baby's card (the analysis screen's 编辑), the premature plan switched
     * on: the height chart says the corrected curves are no longer needed, and its 好的 opens the birth week screen at 36周.
     */
    @Test
    public void theBirthWeekSetOnTheCardIsKept() {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class); // the record tab binds it
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home, false, -1200);
        Activity analysis = run.analysis(home);
        Activity card = next(analysis.findViewById(R.id.baby_update_tv));
        JobRun.tap(JobRun.control(JobRun.find(card.getWindow().getDecorView(), card.getString(R.string.mine_baby_week))));
        Dialog picker = ShadowDialog.getLatestDialog();
        View wheel = picker.findViewById(R.id.main);
        JobRun.until(5_000, () -> JobRun.onScreen(wheel));
        for (int i = 0; i < 6; i++) { // the week wheel, at 30, turned to 36
            JobRun.turnWheel(wheel);
        }
        JobRun.tap(((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        JobRun.until(15_000, () -> JobRun.find(card.getWindow().getDecorView(), "36\u5468") != null && card.findViewById(R.id.plan_check).isShown());
        View plan = card.findViewById(R.id.plan_check);
        JobRun.tap(plan);
        JobRun.until(15_000, plan::isEnabled); // the switch is held until the baby's plan is kept
        JobRun.back(card);
        next(analysis.findViewById(R.id.statistic_main_grow_height)); // the height chart, with its dialog
        Activity week = next(JobRun.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u597d\u7684")); // "OK"
        List<String> shown = JobRun.waitForText(week, "36\u5468");
        assertTrue("the birth week screen reads the week kept: " + shown, shown.contains("36\u5468"));
    }

    /** Taps the view past the double-tap guard and opens the screen it starts. */
    private Activity next(View v) {
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(v);
        return run.follow(run.next(5_000));
    }

    /**
     * The baby change screen's week tabs: a user who is not pregnant opens on the last week (孕40周以上, centred);
     * the tab tapped (the one left of the centred week) is centred and its week's baby change is shown; the mother
     * change screen shows the mother's own change.
     */
    @Test
    public void theBabyAndTheMotherChangesAreThoseOfTheWeekAsked() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity baby = run.navigate(home, "/pregnantbabychange/main");
        ViewPager pager = baby.findViewById(R.id.base_pager_center_tab_pager);
        View strip = baby.findViewById(R.id.base_pager_center_tab_strip);
        settle(baby);
        assertEquals("a user not pregnant opens on the last week", pager.getAdapter().getCount() - 1, pager.getCurrentItem());
        int previous = pager.getCurrentItem() - 1;
        String title = String.valueOf(pager.getAdapter().getPageTitle(previous));
        // the week tab's layout holds its title and takes the tap
        View tab = JobRun.find(strip, title);
        assertNotNull("the strip shows the previous week's tab " + title, tab);
        JobRun.tap((View) tab.getParent());
        settle(baby);
        assertEquals("the tapped tab's week is shown", previous, pager.getCurrentItem());
        tab = JobRun.find(strip, title);
        assertEquals("the tapped tab is centred", strip.getPaddingLeft(), ((View) tab.getParent().getParent()).getLeft());
        // the baby change of the tab's last week, e.g. "孕40周 准备出生" under the tab "孕39-40周"
        String week = title.replaceAll(".*?(\\d+)\\D*$", "$1");
        String change = "\u5b55" + week + "\u5468 \u51c6\u5907\u51fa\u751f";
        JobRun.until(10_000, () -> JobRun.findOnScreen(baby.getWindow().getDecorView(), change) != null);
        assertNotNull("the baby change of that week is on screen: " + change, JobRun.findOnScreen(baby.getWindow().getDecorView(), change));

        Activity mother = run.navigate(home, "/pregnantmotherchange/main");
        settle(mother);
        // the mother's last week of pregnancy, left of the baby's first month
        JobRun.tap((View) JobRun.find(mother.findViewById(R.id.base_pager_center_tab_strip), "\u5b5540\u5468\u4ee5\u4e0a").getParent());
        settle(mother);
        List<String> shown = JobRun.waitForText(mother, "\u4e34\u8fd1\u5206\u5a29");
        assertTrue("the mother's own change: " + shown, shown.contains("\u4e34\u8fd1\u5206\u5a29"));
        assertFalse("not the baby's: " + shown, shown.contains("\u5b5541\u5468 \u51c6\u5907\u51fa\u751f"));
    }

    /** A mother at 30 weeks: the home's pregnancy card shows that week's baby change, size and the pregnancy's progress. */
    @Test
    public void theHomesPregnancyCardShowsTheWeeksBabyChange() {
        Activity first = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(first);
        run.addBaby(first, true, 70); // due in ten weeks: 孕30周
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View card = home.findViewById(R.id.home_title_layout);
        String change = "\u5b55\u665a\u671f\uff0c\u5b9d\u5b9d\u7684\u80ba\u90e8\u9010\u6e10\u6210\u719f\uff0c\u4f53\u91cd\u5feb\u901f\u589e\u52a0\u3002";
        JobRun.until(15_000, () -> JobRun.find(card, change) != null);
        assertNotNull("the card shows the late weeks' baby change", JobRun.find(card, change));
        assertTrue("and the baby's size at 30 weeks", JobRun.findOnScreen(card, "39.9cm") != null && JobRun.findOnScreen(card, "1319g") != null);
        assertEquals("and the progress of 210 days of 280", 75, ((android.widget.SeekBar) card.findViewById(R.id.progressbar)).getProgress());
    }

    /** Lets the screen's scrolls run to their end, drawing each frame as the display does. */
    private static void settle(Activity screen) {
        for (int i = 0; i < 20; i++) {
            JobRun.run(100);
            JobRun.frame(screen);
        }
    }

    /** The checklist, opened from 全部工具's 待产包, shows the backend's goods by type; marking a good as stocked counts the user in. */
    @Test
    public void theChecklistShowsTheGoodsAndAStockedMarkCountsTheUser() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity tools = run.opens(home, "/tool/tool_list", com.garritro.babyhealth.biz.tool.AllToolActivity.class); // 全部工具
        JobRun.waitForText(tools, "\u5f85\u4ea7\u5305");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tools.getWindow().getDecorView(), "\u5f85\u4ea7\u5305"))); // its 待产包
        Activity list = run.follow(run.next(5_000));
        assertEquals(com.garritro.babyhealth.biz.pregnant.PredeliveryPackageActivity.class, list.getClass());
        View root = list.getWindow().getDecorView();
        String good = "\u5f85\u4ea7\u5988\u5988\u536b\u751f\u5dfe"; // a seeded good of the mothers' things
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, good) != null);
        assertNotNull("the list shows the good on screen", JobRun.findOnScreen(root, good));
        assertNotNull("under its type", JobRun.findOnScreen(root, "\u5988\u5988\u7528\u54c1"));
        View row = JobRun.findOnScreen(root, "1203\u4f4d\u51c6\u5988\u5988\u5df2\u56e4");
        assertNotNull("with the count of mothers who stocked it", row);
        row = JobRun.row(row);
        JobRun.tap(JobRun.find(row, list.getString(R.string.predelivery_package_have)));
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, "1204\u4f4d\u51c6\u5988\u5988\u5df2\u56e4") != null);
        assertNotNull("the tapped mark counts the user in", JobRun.findOnScreen(root, "1204\u4f4d\u51c6\u5988\u5988\u5df2\u56e4"));
    }
}
