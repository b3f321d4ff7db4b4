package com.garritro.babyhealth;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SettingHeaderBgActivity;
import com.garritro.babyhealth.biz.slotmachine.SlotMachineActivity;
import com.garritro.babyhealth.biz.talents.RankingListActivity;
import com.garritro.babyhealth.biz.tool.AllToolActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the tools list, the ranking, the slot machine and the header background, each asking for its data. */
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
    public void toolScreensOpenAndLoad() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opens(home, "/tool/tool_list", AllToolActivity.class);
        JobRun.asked("/home/allTools");
        run.opens(home, "/tool/rank", RankingListActivity.class);
        JobRun.asked("/getUserCoupRank");
        run.opens(home, "/slotmachine/main", SlotMachineActivity.class);
        JobRun.asked("/increase/getRegUserSignLottery");
        run.opens(home, "/tool/header_bg_select", SettingHeaderBgActivity.class);
        JobRun.asked("/yxyUser/");
    }
}
