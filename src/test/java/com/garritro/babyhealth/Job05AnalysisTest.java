package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.garritro.babyhealth.biz.analysis.AnalysisActivity;
import com.garritro.babyhealth.biz.analysis.AnalysisChartWithListActivity;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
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

    /**
     * Each card of the analysis screen opens its own chart: the record cards the chart with its records, of the card's
     * type; the head card the head chart alone, titled (no reference lines without the baby's sex), which its back button closes.
     */
    @Test
    public void theAnalysisCardsOpenTheirOwnCharts() {
        JobRun.bindable(FloatControllerService.class); // the record tab binds it
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity analysis = analysis();
        // card and the chart type it opens (AnalysisUtil: 0 breast, 2 formula, 3 bowel movements, 5 sleep law, 13 food, 14 daily law)
        int[][] cards = {{R.id.statistic_main_breast, 0}, {R.id.statistic_main_bottle_formula, 2}, {R.id.statistic_main_bm, 3},
                {R.id.statistic_main_sleep_law, 5}, {R.id.statistic_main_food, 13}, {R.id.statistic_main_daily_law, 14}};
        for (int[] card : cards) {
            Intent started = tapCard(analysis, card[0]);
            assertEquals("the card opens the chart with its records", AnalysisChartWithListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("the card opens its own chart", card[1], started.getIntExtra("type", -1));
        }

        Activity chart = run.follow(tapCard(analysis, R.id.statistic_main_grow_head));
        assertEquals("the head card opens its chart", AnalysisActivity.class, chart.getClass());
        View page = chart.getWindow().getDecorView();
        String head = chart.getString(R.string.analysis_grow_head);
        JobRun.waitForText(chart, head);
        assertNotNull("the chart shows its title", JobRun.findOnScreen(page, head));
        assertNull("no reference lines for a baby whose sex the setup did not ask", JobRun.findOnScreen(page, "50%"));
        JobRun.tap(JobRun.findOnScreen(page, chart.getString(R.string.analysis_back)));
        assertTrue("the back button closes the chart", chart.isFinishing());

        // the analysis home's 历史测评 opens the ability quiz's history page
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(analysis.getWindow().getDecorView(), analysis.getString(R.string.statistic_quiz_history)));
        android.webkit.WebView web = JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView());
        JobRun.until(5_000, () -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue("its page: " + shadowOf(web).getLastLoadedUrl(), web.isShown() && shadowOf(web).getLastLoadedUrl().contains("/wap/quiz/ability_history.html?"));
    }

    /**
     * A bowel movement saved in the record editor shows in the chart its card opens, which said it had none, and is
     * counted in the month on the analysis home and on the month report's page.
     */
    @Test
    public void aSavedRecordShowsInItsCardsChart() throws Exception {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity chart = openChart(3); // bowel movements
        String noRecords = chart.getString(R.string.analysis_no_data_hint);
        JobRun.waitForText(chart, noRecords);
        assertNotNull("the empty chart says it has no records", JobRun.findOnScreen(chart.getWindow().getDecorView(), noRecords));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(home.getWindow().getDecorView(), "\u5927\u5c0f\u4fbf"))); // the record tab's cell
        Activity editor = run.follow(run.next(5_000));
        JobRun.tap(JobRun.findOnScreen(editor.getWindow().getDecorView(), editor.getString(R.string.save)));
        JobRun.asked("POST /defecateAdd");

        Activity again = openChart(3);
        String row = "\u5927\u5c0f\u4fbf"; // the record row's title, "bowel movements"
        JobRun.waitForText(again, row);
        assertNotNull("the chart lists the saved record on screen", JobRun.findOnScreen(again.getWindow().getDecorView(), row));
        String counted = "\u5171\u8bb0\u5f55\u81ed\u81ed1\u6b21\u3002"; // "recorded: bowel movements once"
        List<String> part = analysisHome(counted);
        assertTrue("the analysis home counts it in the month: " + part, part.contains(counted));
        // its \u6708\u5ea6\u62a5\u544a opens the month's report page, which counts it too
        Activity analysis = run.opened.get(run.opened.size() - 1).get(); // the analysis screen just opened
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.find(analysis.getWindow().getDecorView(), analysis.getString(R.string.statistic_month_report))));
        String report = JobRun.loadedPage(JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView()));
        assertTrue("the month report's page counts it: " + report, report.contains("\u81ed\u81ed1\u6b21"));
    }

    /**
     * The chart of one analysis type, opened as the user does: the analysis screen (/analysis/main) and its card of
     * that type (the card's tag), tapped.
     */
    private Activity openChart(int type) {
        Activity analysis = analysis();
        View card = analysis.getWindow().getDecorView().findViewWithTag(String.valueOf(type));
        assertNotNull("the analysis screen has the card of chart " + type, card);
        return run.follow(tapCard(analysis, card.getId()));
    }

    /** The analysis screen opened from the home screen (the test's first screen). */
    private Activity analysis() {
        return run.analysis(run.opened.get(0).get());
    }

    /** Taps the analysis card (past the double-tap guard) and returns the screen it starts. */
    private Intent tapCard(Activity analysis, int card) {
        JobRun.run(1_000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(analysis.findViewById(card));
        Intent started = run.next(5_000);
        assertNotNull("the card opens a chart", started);
        return started;
    }

    /**
     * The height chart's detail (\u8be6\u7ec6\u6570\u636e) lists the baby's growth records by day: with none yet it shows the growth
     * guide, whose add button (\u6dfb\u52a0\u751f\u957f\u8bb0\u5f55) opens the growth record editor; the record saved there is listed
     * with its height, the detail's help (\u5e2e\u52a9) tells how to read the curves, and the analysis home shows its height and head.
     */
    @Test
    public void theGrowthChartsDetailListsTheRecords() throws Exception {
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        Activity empty = openDetail();
        String add = empty.getString(R.string.grow_add_record);
        JobRun.until(15_000, () -> JobRun.findOnScreen(empty.getWindow().getDecorView(), add) != null);
        View addButton = JobRun.findOnScreen(empty.getWindow().getDecorView(), add);
        assertNotNull("the empty growth records offer " + add, addButton);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(addButton);
        Intent started = run.next(5_000);
        assertNotNull("the add button opens a screen", started);
        Activity editor = run.follow(started);
        assertEquals("the growth record editor", "com.garritro.babyhealth.biz.record.AddRecordActivity", editor.getClass().getName());
        android.widget.EditText height = firstEditor(editor.findViewById(R.id.height));
        assertNotNull("the editor has the height box", height);
        JobRun.type(height, "68.5");
        JobRun.type(firstEditor(editor.findViewById(R.id.head)), "42.7");
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), editor.getString(R.string.save)));
        JobRun.asked("POST /growAdd");
        JobRun.run(1_000);
        Activity again = openDetail();
        View root = again.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            JobRun.scrollToItems(root);
            return JobRun.findOnScreen(root, "68.5\u5398\u7c73") != null;
        });
        assertNotNull("the detail lists the record with its height on screen", JobRun.findOnScreen(root, "68.5\u5398\u7c73"));
        // its 帮助 opens the growth curves' help: the page the web view loaded tells how to read them, in the units shown
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(root, again.getString(R.string.analysis_help)));
        run.follow(run.next(5_000)); // the help route opens its page and closes
        android.webkit.WebView web = JobRun.webView(run.follow(run.next(5_000)).getWindow().getDecorView());
        String page = JobRun.loadedPage(web);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue("the help page reads the curves: " + loaded + " " + page, loaded.endsWith("/baby_grow_station.html") && web.isShown()
                && page.contains(again.getString(R.string.analysis_detail)) && page.contains("\u5398\u7c73") && page.contains("\u516c\u65a4"));
        List<String> part = analysisHome("68.5 \u5398\u7c73");
        assertTrue("the analysis home shows the record's height and head: " + part, part.contains("68.5 \u5398\u7c73")
                && part.contains("42.7 \u5398\u7c73"));
    }

    /** The texts of the analysis screen, its baby health part opened (its expand icon tapped), once the user sees the wanted one. */
    private List<String> analysisHome(String wanted) {
        Activity analysis = analysis();
        View expand = analysis.findViewById(R.id.open_baby_info_iv);
        JobRun.run(1_000);
        if (expand.isShown()) {
            JobRun.tap(expand);
        }
        return JobRun.waitForText(analysis, wanted);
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
