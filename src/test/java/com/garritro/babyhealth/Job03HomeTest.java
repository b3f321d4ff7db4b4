package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;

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
        opens(home, "/home/dailypush", "com.garritro.babyhealth.biz.message.MessageCenterActivity");
        opens(home, "/board/index", "com.garritro.babyhealth.biz.board.BoardActivity");
        opens(home, "/daily/list", "com.garritro.babyhealth.biz.daily.DailyListActivity");
        opens(home, "/home/selected_recipes", "com.garritro.babyhealth.biz.home.SelectedRecipesActivity");
        opens(home, "/home/communication", "com.garritro.babyhealth.biz.home.CommunicationActivity");
        opens(home, "/community/list", "com.garritro.babyhealth.biz.home.CommunityActivity");
    }

    private Activity opens(Activity from, String path, String cls) {
        Activity a = run.navigate(from, path);
        assertEquals(path, cls, a.getClass().getName());
        return a;
    }
}
