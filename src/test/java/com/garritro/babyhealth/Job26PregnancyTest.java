package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

    @Test
    public void routesOpenTheirScreens() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opens(home, "/mine/gestational_week", "com.garritro.babyhealth.biz.mine.GestationalWeekActivity");
        shows(run.opens(home, "/predeliverypackage/main", "com.garritro.babyhealth.biz.pregnant.PredeliveryPackageActivity"), PredeliveryPackageFragment.class);
        shows(run.opens(home, "/pregnantbabychange/main", "com.garritro.babyhealth.biz.pregnant.PregnantBabyChangeActivity"), PregnantBabyChangeActivity.PregnantWeekTabFragment.class);
        run.opens(home, "/pregnantmotherchange/main", "com.garritro.babyhealth.biz.pregnant.PregnantMotherChangeActivity");
    }

    @Test
    public void theBabyAndTheMotherChangesAreThoseOfTheWeekAsked() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // Not pregnant: the last week's tab is shown first; then the user picks weeks 39-40.
        Activity baby = run.navigate(home, "/pregnantbabychange/main");
        List<String> shown = JobRun.waitForText(baby, "\u5b5541\u5468 \u51c6\u5907\u51fa\u751f");
        assertTrue("the last week's baby change: " + shown, shown.contains("\u5b5541\u5468 \u51c6\u5907\u51fa\u751f"));
        JobRun.find(baby.getWindow().getDecorView(), "\u5b5539-40\u5468").performClick();
        shown = JobRun.waitForText(baby, "\u5b5540\u5468 \u51c6\u5907\u51fa\u751f");
        assertTrue("week 40's baby change: " + shown, shown.contains("\u5b5540\u5468 \u51c6\u5907\u51fa\u751f"));

        Activity mother = run.navigate(home, "/pregnantmotherchange/main");
        shown = JobRun.waitForText(mother, "\u4e34\u8fd1\u5206\u5a29");
        assertTrue("the mother's own change of that week: " + shown, shown.contains("\u4e34\u8fd1\u5206\u5a29"));
        assertFalse("not the baby's: " + shown, shown.contains("\u5b5541\u5468 \u51c6\u5907\u51fa\u751f"));
    }

    /** The checklist shows the backend's goods by type; marking a good as stocked counts the user in. */
    @Test
    public void theChecklistShowsTheGoodsAndAStockedMarkCountsTheUser() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity list = run.navigate(home, "/predeliverypackage/main");
        View root = list.getWindow().getDecorView();
        String good = "\u5f85\u4ea7\u5988\u5988\u536b\u751f\u5dfe"; // a seeded good of the mothers' things
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, good) != null);
        assertNotNull("the list shows the good on screen", JobRun.findOnScreen(root, good));
        assertNotNull("under its type", JobRun.findOnScreen(root, "\u5988\u5988\u7528\u54c1"));
        View row = JobRun.findOnScreen(root, "1203\u4f4d\u51c6\u5988\u5988\u5df2\u56e4");
        assertNotNull("with the count of mothers who stocked it", row);
        row = JobRun.row(row);
        JobRun.find(row, list.getString(R.string.predelivery_package_have)).performClick();
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, "1204\u4f4d\u51c6\u5988\u5988\u5df2\u56e4") != null);
        assertNotNull("the tapped mark counts the user in", JobRun.findOnScreen(root, "1204\u4f4d\u51c6\u5988\u5988\u5df2\u56e4"));
    }

    /** The screen hosts its content fragment in its body. */
    private static void shows(Activity screen, Class<?> fragment) {
        Fragment body = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.body);
        assertNotNull("content fragment of " + screen, body);
        assertEquals(fragment, body.getClass());
        assertNotNull(body.getView());
    }
}
