package com.garritro.babyhealth;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.live.room.activity.LiveHomeActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job24LiveRoomTest {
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
    public void liveHomeOpens() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opens(home, "/live/main", LiveHomeActivity.class);
        JobRun.asked("POST /liveHomeUrl");
        JobRun.asked("POST /liveHistoryUrl");
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/live/anchorverify com.garritro.lib.live.room.activity.LiveAnchorVerifyActivity",
                "/live/detail com.garritro.lib.live.room.activity.LiveRoomActivity",
                "/live/question com.garritro.lib.live.room.activity.LiveQuestionActivity");
    }
}
