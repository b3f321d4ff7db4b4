package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.analysis.AnalysisActivity;
import com.garritro.babyhealth.biz.analysis.AnalysisHelpActivity;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.AddRecordActivity;
import com.garritro.lib.router.RouterUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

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
    public void aRecordAddedFromAnEmptyChartShowsInThatChart() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        // the bowel movement chart (analysis type 3) has no records yet: it says so and offers to add one
        Activity chart = openChart(3);
        TextView hint = chart.findViewById(R.id.analysis_base_no_data_hint);
        View add = chart.findViewById(R.id.analysis_base_no_data_add);
        String noRecords = chart.getString(R.string.analysis_no_data_hint);
        JobRun.until(15_000, () -> noRecords.equals(hint.getText().toString()));
        assertEquals("the empty chart says it has no records", noRecords, hint.getText().toString());
        assertEquals("and offers to add one", View.VISIBLE, add.getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        add.performClick();
        Intent started = run.next(5_000);
        assertNotNull("the add button opens the record editor", started);
        Activity editor = run.follow(started);
        assertEquals(AddRecordActivity.class, editor.getClass());
        View save = JobRun.find(editor.getWindow().getDecorView(), editor.getString(R.string.save));
        assertNotNull("the editor shows its save button", save);
        assertTrue("a bowel movement can be saved as it is", save.isEnabled());
        save.performClick();
        JobRun.asked("POST /defecateAdd");
        // opened again, the chart holds the record: no no-data hint
        Activity again = openChart(3);
        View noDataAgain = again.findViewById(R.id.analysis_base_no_data_layout);
        JobRun.until(15_000, () -> noDataAgain.getVisibility() == View.GONE);
        assertEquals("the chart shows the saved record instead of its no-data hint", View.GONE, noDataAgain.getVisibility());
    }

    @Test
    public void aChartsHelpButtonExplainsItAndItsBackButtonClosesIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        // the sleep chart (analysis type 5) has a help page
        Activity chart = openChart(5);
        View page = chart.getWindow().getDecorView();
        View help = JobRun.find(page, chart.getString(R.string.analysis_help));
        assertNotNull("the chart shows its help button", help);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(help.performClick());
        Intent started = run.next(5_000);
        assertNotNull("the help button opens a screen", started);
        assertEquals("the chart's help", AnalysisHelpActivity.class.getName(), started.getComponent().getClassName());
        View back = JobRun.find(page, chart.getString(R.string.analysis_back));
        assertNotNull("the chart shows its back button", back);
        assertTrue(back.performClick());
        JobRun.idle();
        assertTrue("the back button closes the chart", chart.isFinishing());
    }

    /** The height chart (type 6) finishes opening and shows its reference lines' labels (the 50th percentile). */
    @Test
    public void theHeightChartOpensWithItsReferenceLines() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity chart = openChart(6);
        List<String> texts = JobRun.waitForText(chart, "50%");
        assertTrue("the height chart shows its reference labels: " + texts, texts.contains("50%"));
    }

    /** The chart of one analysis type, opened the way the analysis entries open it. */
    private Activity openChart(int type) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterUtil.openChart(type);
        Intent started = run.next(5_000);
        assertNotNull("the chart opens", started);
        Activity chart = run.follow(started);
        assertEquals(AnalysisActivity.class, chart.getClass());
        return chart;
    }

    /**
     * The height chart's detail (\u8be6\u7ec6\u6570\u636e) lists the baby's growth records by day: a growth record saved (from a link to
     * the growth record) is listed there with its height.
     */
    @Test
    public void theGrowthChartsDetailListsTheRecords() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build(android.net.Uri.parse("/record/addrecord?type=7")).navigation(home);
        Activity editor = run.follow(run.next(5_000));
        android.widget.EditText height = firstEditor(editor.findViewById(R.id.height));
        assertNotNull("the editor has the height box", height);
        height.setText("68.5");
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), editor.getString(R.string.save)));
        JobRun.asked("POST /growAdd");
        JobRun.run(1_000);
        Activity again = openDetail();
        JobRun.waitForText(again, "68.5\u5398\u7c73");
        scrollToItems(again.getWindow().getDecorView());
        View root = again.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "68.5\u5398\u7c73") != null);
        assertNotNull("the detail lists the record with its height on screen", JobRun.findOnScreen(root, "68.5\u5398\u7c73"));
    }

    /** The height chart's detail button (\u8be6\u7ec6\u6570\u636e), tapped: the growth records' screen. */
    private Activity openDetail() {
        Activity chart = openChart(6);
        JobRun.until(15_000, () -> JobRun.find(chart.getWindow().getDecorView(), "\u8be6\u7ec6\u6570\u636e") != null);
        View detail = JobRun.find(chart.getWindow().getDecorView(), "\u8be6\u7ec6\u6570\u636e");
        assertNotNull("the chart shows its detail button", detail);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(detail);
        Intent started = run.next(5_000);
        assertNotNull("the detail button opens a screen", started);
        return run.follow(started);
    }

    /** The user scrolls the list on screen to its first item (past its header). */
    static void scrollToItems(View v) {
        if (v instanceof android.widget.ListView && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            ((android.widget.ListView) v).setSelection(((android.widget.ListView) v).getHeaderViewsCount());
            JobRun.idle();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scrollToItems(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    private static android.widget.EditText firstEditor(View v) {
        if (v instanceof android.widget.EditText) {
            return (android.widget.EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.EditText e = firstEditor(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
