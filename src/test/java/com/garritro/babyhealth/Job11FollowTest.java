package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.home.SuggestedUserListActivity;
import com.garritro.babyhealth.biz.home.widget.SuggestedUserView;
import com.garritro.babyhealth.biz.mine.FollowFansActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;

/** Job 11: members followed from the recommend list are kept by the backend and listed among the user's follows. */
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
    public void theMembersFoundByKeyword() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        String member = "\u8c46\u8c46\u5988"; // the seeded member 9101
        // Its only entry, the "more" cell of the post search's member grid (SearchTopRecommendView), is on the old
        // search screen (knowledge.SearchActivity) that no route or screen opens: it opens by its route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/more_users").withString("keyword", "\u8c46\u8c46").navigation(home);
        Activity users = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(users, member);
        assertTrue("the members found by the keyword: " + shown, shown.contains(member) && !shown.contains("\u80b2\u513f\u5c0f\u80fd\u624b"));
        // The main search (the home's search bar) finds the member in its 用户 tab too.
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.search_layout));
        Activity search = run.follow(run.next(5_000));
        assertEquals(com.garritro.babyhealth.biz.search.NewSearchActivity.class, search.getClass());
        JobRun.type(search.findViewById(R.id.search_title_edit), "\u8c46\u8c46");
        JobRun.tap(JobRun.find(search.getWindow().getDecorView(), search.getString(R.string.search)));
        JobRun.run(1_000);
        JobRun.tap(JobRun.control(JobRun.find(search.getWindow().getDecorView(), "\u7528\u6237"))); // the 用户 tab
        JobRun.asked("/searchUser");
        View found = search.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            JobRun.frame(search); // the pager scrolls to the tab as it draws
            return JobRun.findOnScreen(found, member) != null;
        });
        assertNotNull("the 用户 tab lists the member on screen", JobRun.findOnScreen(found, member));
        // Her row counts her fans and her three posts; she is followed on her page.
        counts(found, member, 3);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(found, member)));
        Activity page = run.follow(run.next(5_000));
        String follow = page.getString(R.string.follow_text);
        JobRun.waitForText(page, follow);
        TextView button = (TextView) JobRun.findOnScreen(page.getWindow().getDecorView(), follow);
        JobRun.tap(button);
        JobRun.until(15_000, () -> page.getString(R.string.followed).contentEquals(button.getText()));
        assertEquals("the button reads followed", page.getString(R.string.followed), button.getText().toString());
        String post = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c"; // 9101's newest post
        shown = JobRun.waitForText(page, post);
        assertNotNull("the page lists the member's post on screen: " + shown, JobRun.findOnScreen(page.getWindow().getDecorView(), post));
        JobRun.back(page); // back on the search, searched again by her name: her row reads 已关注
        JobRun.type(search.findViewById(R.id.search_title_edit), member);
        JobRun.tap(JobRun.find(found, search.getString(R.string.search)));
        JobRun.run(1_000);
        JobRun.tap(JobRun.control(JobRun.find(found, "\u7528\u6237"))); // the 用户 tab
        View[] row = new View[1];
        JobRun.until(15_000, () -> {
            JobRun.frame(search); // the pager scrolls to the tab as it draws
            ListView results = JobRun.listOnScreen(found);
            View name = results == null ? null : JobRun.findOnScreen(results, member);
            row[0] = name == null ? null : JobRun.row(name);
            return row[0] != null && JobRun.findOnScreen(row[0], search.getString(R.string.followed)) != null;
        });
        assertNotNull("her row reads followed", row[0] == null ? null : JobRun.findOnScreen(row[0], search.getString(R.string.followed)));
    }

    /** The member's search row, once it shows her fans and these posts. */
    private static void counts(View screen, String member, int posts) {
        List<String> texts = new java.util.ArrayList<>();
        JobRun.until(15_000, () -> {
            texts.clear();
            JobRun.frame(screen); // the pager scrolls to the tab as it draws
            View row = JobRun.findOnScreen(screen, member);
            while (row != null && row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView)) {
                row = (View) row.getParent();
            }
            if (row != null) {
                JobRun.collect(row, texts);
            }
            return texts.stream().anyMatch(t -> t.matches("\u7c89\u4e1d \\d+ \\| \u53d1\u5e03 " + posts)); // 粉丝 N | 发布 M
        });
        String line = texts.stream().filter(t -> t.startsWith("\u7c89\u4e1d ")).findFirst().orElse("");
        assertTrue("her row shows her fans and her posts: " + texts, line.matches("\u7c89\u4e1d \\d+ \\| \u53d1\u5e03 " + posts));
    }

    /**
     * Two members followed from the recommend list (each row's follow button): the backend keeps them, the user's
     * follow list (the mine tab's follow entry) lists both and the follow timeline shows their posts; the one
     * unfollowed on the follow list (its button, then 确定) is the only one removed: the list opened again still shows
     * the other.
     */
    @Test
    public void followedMembersAreListedAndUnfollowingOneKeepsTheOther() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        String first = "\u8c46\u8c46\u5988"; // the seeded member 9101
        String second = "\u80b2\u513f\u5c0f\u80fd\u624b"; // the seeded member 9102
        Activity list = openRecommends(home);
        JobRun.waitForText(list, second);
        for (String member : new String[]{first, second}) {
            TextView button = followButton(list, member);
            assertEquals("\u5173\u6ce8", button.getText().toString());
            JobRun.tap(button);
            JobRun.until(15_000, () -> "\u5df2\u5173\u6ce8".contentEquals(button.getText()));
            assertEquals("the button shows the follow", "\u5df2\u5173\u6ce8", button.getText().toString());
        }
        assertTrue("the backend keeps the follows", BackendServer.itemsJson("follow").contains("9101")
                && BackendServer.itemsJson("follow").contains("9102"));
        JobRun.tap(home.findViewById(R.id.mine_btn));
        TextView count = home.findViewById(R.id.focus_count);
        JobRun.until(15_000, () -> JobRun.onScreen(count) && "2".contentEquals(count.getText()));
        assertEquals("the mine tab counts the two follows", "2", count.getText().toString());

        Activity follows = openFollows(home);
        View root = follows.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, first) != null && JobRun.findOnScreen(root, second) != null);
        assertTrue("the follow list shows both members", JobRun.findOnScreen(root, first) != null && JobRun.findOnScreen(root, second) != null);
        JobRun.run(1_000); // past the double-tap guard: a member's row, tapped, opens her page with her newest post
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(root, first)));
        Activity page = run.follow(run.next(5_000));
        List<String> texts = JobRun.waitForText(page, "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c"); // 9101's newest post
        assertTrue("her page shows her newest post: " + texts, texts.contains("\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c"));
        JobRun.back(page);

        // The follow timeline shows the followed member's posts.
        Activity timeline = run.navigate(home, "/follow/list");
        String post = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab"; // 9101's post
        ListView feeds = JobRun.list(timeline.getWindow().getDecorView());
        JobRun.until(15_000, () -> {
            feeds.setSelection(feeds.getHeaderViewsCount()); // the user scrolls past the header
            return JobRun.findOnScreen(feeds, post) != null;
        });
        assertNotNull("the timeline shows the followed member's post on screen", JobRun.findOnScreen(feeds, post));
        assertNotNull("its row reads 已关注", JobRun.findOnScreen(JobRun.row(JobRun.findOnScreen(feeds, post)), "\u5df2\u5173\u6ce8"));
        // So does the followed members' posts page (动态).
        View dynamic = run.navigate(home, "/mine/followerdynamic").getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(dynamic, post) != null);
        assertNotNull("the 动态 page lists the followed member's post on screen", JobRun.findOnScreen(dynamic, post));

        View unfollow = JobRun.find(JobRun.row(JobRun.findOnScreen(root, first)), follows.getString(R.string.followed));
        JobRun.tap(unfollow);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("unfollowing asks first", ask);
        JobRun.tap(JobRun.find(ask.getWindow().getDecorView(), "\u786e\u5b9a")); // "OK"
        JobRun.until(15_000, () -> !BackendServer.itemsJson("follow").contains("9101"));

        Activity again = openFollows(home);
        View shown = again.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(shown, second) != null);
        assertNotNull("the other member is still followed", JobRun.findOnScreen(shown, second));
        assertTrue("the unfollowed one is not", JobRun.findOnScreen(shown, first) == null);

        // The recommend list, opened again, shows the one still followed as followed.
        Activity recommends = openRecommends(home);
        JobRun.waitForText(recommends, second);
        assertEquals("the member still followed", "\u5df2\u5173\u6ce8", followButton(recommends, second).getText().toString());
        assertEquals("the member unfollowed", "\u5173\u6ce8", followButton(recommends, first).getText().toString());
    }

    /** The community's 达人 tab heads with the recommended talents; its 更多 opens the recommend list. */
    private Activity openRecommends(Activity home) {
        String first = "\u8c46\u8c46\u5988"; // the seeded member 9101
        Activity community = run.navigate(home, "/tool/everyone_coup");
        JobRun.tap(JobRun.control(JobRun.find(community.getWindow().getDecorView(), "\u8fbe\u4eba")));
        View root = community.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            JobRun.frame(community); // the pager scrolls to the tab as it draws
            return JobRun.shown(root, R.id.talent_content_layout) != null;
        });
        JobRun.run(1_000);
        JobRun.frame(community); // and settles there
        List<String> talents = JobRun.waitForText(community, community.getString(R.string.more));
        assertTrue("the talents' header shows its 更多 on screen: " + talents, talents.contains(community.getString(R.string.more)));
        View more = JobRun.findOnScreen(root, community.getString(R.string.more));
        View talent = JobRun.findOnScreen(community.getWindow().getDecorView(), first);
        assertTrue("a talent's row shows the name inside its tap area", talent != null && JobRun.control(talent).getId() == R.id.talent_content_layout);
        View next = JobRun.findOnScreen(community.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b"); // 9102
        assertTrue("so does the next talent's row, as wide", next != null && JobRun.control(next).getWidth() == JobRun.control(talent).getWidth());
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(more);
        Activity list = run.follow(run.next(5_000));
        assertEquals(SuggestedUserListActivity.class, list.getClass());
        return list;
    }

    /** The follow button of the member's row in the recommend list, scrolled to the member's whole row. */
    private static TextView followButton(Activity list, String member) {
        View row = JobRun.findOnScreen(list.getWindow().getDecorView(), member);
        assertNotNull("the recommend list shows " + member + " on screen", row);
        ListView members = (ListView) JobRun.row(row).getParent();
        members.setSelection(members.getPositionForView(JobRun.row(row)));
        JobRun.idle();
        row = JobRun.findOnScreen(list.getWindow().getDecorView(), member);
        while (!(row instanceof SuggestedUserView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.follow_view);
    }

    /**
     * Back on the home tab (from the record tab), past the push guide the home shows first (closed), a new member is
     * shown the talents it does not follow yet; its button follows the one left picked.
     */
    @Test
    public void theHomeRecommendsTheTalentsToFollow() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class); // the record page binds it
        Intent started = null;
        for (int i = 0; i < 4 && started == null; i++) {
            JobRun.run(1_000); // past the double-tap guard
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(home.findViewById(R.id.record_btn));
            JobRun.run(1_000);
            JobRun.tap(home.findViewById(R.id.home_btn));
            JobRun.run(1_000);
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(R.id.push_guide_close) != null) {
                    JobRun.tap(d.findViewById(R.id.push_guide_close));
                }
            }
            started = run.next(2_000);
        }
        assertNotNull("the home opens its recommendation", started);
        Activity list = run.follow(started);
        assertEquals(SuggestedUserListActivity.class, list.getClass());
        List<String> shown = JobRun.waitForText(list, "\u80b2\u513f\u5c0f\u80fd\u624b");
        assertTrue("it lists the talents: " + shown, shown.contains("\u8c46\u8c46\u5988") && shown.contains("\u80b2\u513f\u5c0f\u80fd\u624b"));
        // All are picked at first; the pick mark at the end of 育儿小能手's row, tapped, leaves her out. The bottom button
        // follows the one member still picked and closes the guide: the mine tab counts her only.
        View row = JobRun.findOnScreen(list.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b");
        while (!(row instanceof SuggestedUserView)) {
            row = (View) row.getParent();
        }
        JobRun.tap(row.findViewById(R.id.select_img_view));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.findOnScreen(list.getWindow().getDecorView(), "\u4e00\u952e\u5173\u6ce8")); // its bottom button "follow all"
        JobRun.until(15_000, list::isFinishing);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        TextView count = home.findViewById(R.id.focus_count);
        JobRun.until(15_000, () -> JobRun.onScreen(count) && "1".contentEquals(count.getText()));
        assertEquals("the mine tab counts the one follow", "1", count.getText().toString());
    }

    /**
     * A member followed by another one (found by her name, the one her mine tab shows): her fans tab lists the fan to
     * follow back; followed back there, the fans tab opened again shows the follow both ways.
     */
    @Test
    public void aFanFollowedBackIsListedAsFollowedBothWays() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String me = run.login(home);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        TextView name = home.findViewById(R.id.user_name);
        JobRun.until(15_000, () -> JobRun.onScreen(name) && name.getText().length() > 0);
        String mine = name.getText().toString();

        run.login(home); // another member finds her by the search bar's 用户 tab and follows her on her page
        Activity page = run.memberPage(home, mine.substring(1), mine); // a part of her name
        JobRun.waitForText(page, page.getString(R.string.follow_text));
        TextView follow = (TextView) JobRun.findOnScreen(page.getWindow().getDecorView(), page.getString(R.string.follow_text));
        JobRun.tap(follow);
        JobRun.until(15_000, () -> page.getString(R.string.followed).contentEquals(follow.getText()));

        run.login(home, me);
        TextView back = fanButton(openFollows(home));
        assertEquals("the fan is offered a follow back", "\u5173\u6ce8", back.getText().toString());
        JobRun.tap(back);
        JobRun.until(15_000, () -> "\u5df2\u5173\u6ce8".contentEquals(back.getText()));
        assertEquals("the fan opened again is followed both ways", "\u5df2\u5173\u6ce8", fanButton(openFollows(home)).getText().toString());
    }

    /** The fans tab of the follow screen, tapped: the follow button of its one fan's row. */
    private static TextView fanButton(Activity follows) {
        JobRun.tap(JobRun.control(JobRun.find(follows.getWindow().getDecorView(), "\u7c89\u4e1d"))); // 粉丝
        View[] button = new View[1];
        JobRun.until(15_000, () -> {
            JobRun.frame(follows); // the pager scrolls to the tab as it draws
            ListView fans = JobRun.listOnScreen(follows.getWindow().getDecorView());
            android.graphics.Rect shown = new android.graphics.Rect();
            androidx.viewpager.widget.ViewPager pager = follows.findViewById(R.id.follow_fans_viewPage);
            if (fans != null && (pager.getCurrentItem() != 1 || !fans.getGlobalVisibleRect(shown) || shown.width() < fans.getWidth())) {
                fans = null; // still turning to the tab
            }
            button[0] = fans == null ? null : JobRun.findOnScreen(fans, "\u5173\u6ce8");
            if (button[0] == null && fans != null) {
                button[0] = JobRun.findOnScreen(fans, "\u5df2\u5173\u6ce8");
            }
            return button[0] != null;
        });
        assertNotNull("the fans tab shows the fan's row", button[0]);
        return (TextView) button[0];
    }

    /** The user's own follow list: the mine tab's follow entry, tapped. */
    private Activity openFollows(Activity home) {
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View mine = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        assertNotNull("the mine tab shows its page", mine);
        View entry = mine.findViewById(R.id.focus_layout);
        JobRun.until(10_000, () -> JobRun.onScreen(entry));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(entry);
        Intent started = run.next(5_000);
        assertNotNull("the follow entry opens the follow list", started);
        Activity follows = run.follow(started);
        assertEquals(FollowFansActivity.class, follows.getClass());
        return follows;
    }
}
