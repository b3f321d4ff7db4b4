package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SuggestedUserListActivity;
import com.garritro.babyhealth.biz.home.widget.SuggestedUserView;
import com.garritro.babyhealth.biz.mine.FollowFansActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.UserInforUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Job 11: a member followed from the recommend list is kept by the backend and listed among the user's follows. */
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
    public void followingARecommendedMemberIsKeptAndListed() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity list = run.opens(home, "/follow/recommend_list", SuggestedUserListActivity.class);
        String member = "\u8c46\u8c46\u5988"; // the seeded member 9101
        JobRun.waitForText(list, member);
        // The user taps the follow button of that member's row.
        View row = JobRun.findOnScreen(list.getWindow().getDecorView(), member);
        assertNotNull("the recommend list shows " + member + " on screen", row);
        while (!(row instanceof SuggestedUserView)) {
            row = (View) row.getParent();
        }
        TextView button = row.findViewById(R.id.follow_view);
        assertEquals("\u5173\u6ce8", button.getText().toString());
        button.performClick();
        JobRun.until(15_000, () -> "\u5df2\u5173\u6ce8".contentEquals(button.getText()));
        assertEquals("the button shows the follow", "\u5df2\u5173\u6ce8", button.getText().toString());
        assertTrue("the backend keeps the follow", BackendServer.itemsJson("follow").contains("9101"));
        // The user's own follow list (as the mine pages open it) then lists the member.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterUtil.openFollowFans(UserInforUtil.getMemberStrId(), 0);
        Intent started = run.next(5_000);
        assertNotNull("the follow list opens", started);
        Activity follows = run.follow(started);
        assertEquals(FollowFansActivity.class, follows.getClass());
        List<String> shown = JobRun.waitForText(follows, member);
        assertTrue("the follow list shows the followed member: " + shown, shown.contains(member));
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
