package com.garritro.babyhealth;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job03HomeTest {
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
        run.opens(home, "/home/dailypush", "com.garritro.babyhealth.biz.message.MessageCenterActivity");
        run.opens(home, "/board/index", "com.garritro.babyhealth.biz.board.BoardActivity");
        run.opens(home, "/daily/list", "com.garritro.babyhealth.biz.daily.DailyListActivity");
        run.opens(home, "/home/selected_recipes", "com.garritro.babyhealth.biz.home.SelectedRecipesActivity");
        run.opens(home, "/home/communication", "com.garritro.babyhealth.biz.home.CommunicationActivity");
        run.opens(home, "/community/list", "com.garritro.babyhealth.biz.home.CommunityActivity");
    }
}
