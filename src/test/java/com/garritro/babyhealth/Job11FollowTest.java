package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.FollowFansActivity;
import com.garritro.babyhealth.util.FollowUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job11FollowTest {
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
    public void followFansOpensAndFollowingASeededMemberIsSaved() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/mine/follow_fans");
        assertEquals(FollowFansActivity.class, screen.getClass());
        JobRun.run(2000);
        // Follow the seeded member 9101 the way a list's follow button does.
        String before = BackendServer.itemsJson("follow");
        FollowUtil.followProcess(screen, 9101, false, new android.widget.ImageView(screen), null, "", "");
        JobRun.until(15_000, () -> !BackendServer.itemsJson("follow").equals(before));
        String after = BackendServer.itemsJson("follow");
        assertTrue("a follow is added to the backend's store: " + after, !after.equals(before) && after.contains("9101"));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/follow/list com.garritro.babyhealth.biz.home.FollowListActivity",
                "/follow/recommend_list com.garritro.babyhealth.biz.home.SuggestedUserListActivity",
                "/mine/follow_fans com.garritro.babyhealth.biz.mine.FollowFansActivity",
                "/mine/followerdynamic com.garritro.babyhealth.biz.mine.FollowerDynamicActivity",
                "/mine/personaldynamic com.garritro.babyhealth.biz.mine.DynamicActivity",
                "/search/more_users com.garritro.babyhealth.biz.knowledge.MoreUsersActivity");
    }
}
