package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SettingHeaderBgActivity;
import com.garritro.babyhealth.biz.slotmachine.SlotMachineActivity;
import com.garritro.babyhealth.biz.talents.RankingListActivity;
import com.garritro.babyhealth.biz.tool.AllToolActivity;
import com.garritro.babyhealth.biz.tool.widget.ToolItemView;
import com.garritro.babyhealth.biz.reminded.RemindedListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 28: the tools list shows the backend's tools and a tapped tool opens its page; the ranking shows the backend's
 * rows; the slot machine and the header background ask for their data.
 */
@RunWith(RobolectricTestRunner.class)
public class Job28ToolsTest {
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
    public void toolListOpensAToolAndTheRankingShowsItsRows() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity tools = run.opens(home, "/tool/tool_list", AllToolActivity.class);
        List<String> shown = JobRun.waitForText(tools, "\u75ab\u82d7"); // "vaccine"
        assertTrue("the list shows the backend's tool group and tools: " + shown,
                shown.contains("\u5e38\u7528\u5de5\u5177") && shown.contains("\u8bb0\u5f55") && shown.contains("\u75ab\u82d7"));
        // The user taps the vaccine tool: its skip model opens the vaccine list.
        View tool = JobRun.findOnScreen(tools.getWindow().getDecorView(), "\u75ab\u82d7");
        assertNotNull("the vaccine tool is on screen", tool);
        while (!(tool instanceof ToolItemView)) {
            tool = (View) tool.getParent();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(tool);
        Intent started = run.next(5_000);
        assertNotNull("tapping a tool opens its page", started);
        assertEquals(RemindedListActivity.class.getName(), started.getComponent().getClassName());

        Activity rank = run.opens(home, "/tool/rank", RankingListActivity.class);
        shown = JobRun.waitForText(rank, "\u8c46\u8c46\u5988"); // a seeded member
        assertTrue("the ranking shows the backend's rows: " + shown,
                shown.contains("\u8c46\u8c46\u5988") && shown.contains("58"));
        assertNotNull("the member's row is on screen", JobRun.findOnScreen(rank.getWindow().getDecorView(), "\u8c46\u8c46\u5988"));
        run.opens(home, "/slotmachine/main", SlotMachineActivity.class);
        JobRun.asked("/increase/getRegUserSignLottery");
        run.opens(home, "/tool/header_bg_select", SettingHeaderBgActivity.class);
        JobRun.asked("/yxyUser/");
        // The backgrounds' grid shows the backend's pictures after the bundled ones (the pictures are fetched as shown).
        JobRun.asked("GET /img/bg1.png");
    }
}
