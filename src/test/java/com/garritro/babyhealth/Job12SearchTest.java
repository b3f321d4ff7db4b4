package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.search.NewSearchActivity;
import com.garritro.babyhealth.biz.search.SearchCourseActivity;

import com.garritro.biz.chat.chatrobot.ChatrobotActivity;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job12SearchTest {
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
    public void courseSearchShowsTheServersCourses() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/search/course");
        assertEquals(SearchCourseActivity.class, screen.getClass());
        // The hot keywords the backend suggests are shown; the user taps one.
        List<String> hot = JobRun.waitForText(screen, "辅食");
        assertTrue("the screen shows the hot keyword: " + hot, hot.contains("辅食"));
        View keyword = JobRun.find(screen.getWindow().getDecorView(), "辅食");
        keyword = JobRun.control(keyword);
        JobRun.tap(keyword);
        JobRun.until(15_000, () -> JobRun.findOnScreen(screen.getWindow().getDecorView(), "科学喂养课") != null);
        assertNotNull("the result list shows the server's item on screen", JobRun.findOnScreen(screen.getWindow().getDecorView(), "科学喂养课"));
    }

    /**
     * The main search (the home's search box): a typed keyword searched by the search button shows the backend's
     * results on screen, headed by the robot's answer (tapped, the robot's chat on the keyword opens), and its row
     * tapped opens it; a second keyword searched after it shows its own results in their place.
     */
    @Test
    public void theMainSearchShowsEachTypedKeywordsResults() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.until(5_000, () -> JobRun.onScreen(home.findViewById(R.id.search_layout)));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.search_layout)); // the home's search box
        Activity screen = run.follow(run.next(5_000));
        assertEquals(NewSearchActivity.class, screen.getClass());
        String article = "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"; // the stand-in's article on jaundice
        search(screen, "\u9ec4\u75b8"); // "jaundice"
        View page = screen.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, article) != null);
        assertNotNull("the article found is shown on screen", JobRun.findOnScreen(page, article));
        // The robot's answer (the article's text) heads the results; tapped, it opens the robot's chat on the keyword.
        View answer = JobRun.findOnScreen(page, "\u591a\u6570\u65b0\u751f\u513f\u9ec4\u75b8\u662f\u751f\u7406\u6027\u7684\uff0c\u6ce8\u610f\u89c2\u5bdf\u76ae\u80a4\u989c\u8272\u548c\u5403\u5976\u60c5\u51b5\u3002");
        assertNotNull("the robot's answer shows on screen", answer);
        assertNotNull("the article's row, its author under its title, right below it", JobRun.findOnScreen(page, "\u80b2\u513f\u7f16\u8f91\u90e8"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(answer));
        Intent chat = run.next(5_000);
        assertEquals("the robot's chat", ChatrobotActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("on the keyword", "\u9ec4\u75b8", chat.getStringExtra("content"));
        // The article's row (its author under its title), scrolled to and tapped, opens that article.
        android.widget.ListView results = (android.widget.ListView) JobRun.row(answer).getParent();
        JobRun.until(5_000, () -> {
            results.scrollListBy(100);
            return JobRun.findOnScreen(page, "\u80b2\u513f\u7f16\u8f91\u90e8") != null;
        });
        View row = JobRun.control(JobRun.findOnScreen(page, "\u80b2\u513f\u7f16\u8f91\u90e8"));
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Intent opened = run.next(5_000);
        assertNotNull("the article's row opens a screen", opened);
        assertEquals("the article's page", KnowledgePagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("of that article", "101", opened.getStringExtra("id"));

        String recipe = "\u5b9d\u5b9d\u7231\u5403\u7684\u9752\u83dc\u9762"; // a member's recipe post on greens noodles
        search(screen, "\u9752\u83dc"); // "greens"
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, recipe) != null);
        assertNotNull("the second keyword's recipe is shown on screen", JobRun.findOnScreen(page, recipe));
        assertNull("in place of the first keyword's article", JobRun.findOnScreen(page, article));
        // The recipe's row (the group holding its title and text), tapped, opens that recipe post, which shows its text.
        opened(page, recipe, "\u9752\u83dc\u5207\u788e\uff0c\u548c\u9762\u6761\u4e00\u8d77\u716e\u8f6f\u3002");

        // A member found by her name (listed last, under 用户) and followed by her row's 关注: searched again by a part of
        // her name, her row counts the kept fan, reads 已关注 and shows her latest post's title.
        String member = "\u80b2\u513f\u5c0f\u80fd\u624b"; // 育儿小能手 (9102), one post
        search(screen, member);
        View user = userRow(results, "\u7c89\u4e1d 0 | \u53d1\u5e03 1"); // 粉丝 0 | 发布 1
        JobRun.tap(JobRun.control(JobRun.find(user, "\u5173\u6ce8")));
        JobRun.until(15_000, () -> JobRun.find(user, "\u5df2\u5173\u6ce8") != null);
        search(screen, "\u5c0f\u80fd\u624b"); // 小能手
        View again = userRow(results, "\u7c89\u4e1d 1 | \u53d1\u5e03 1");
        assertNotNull("her row reads 已关注", JobRun.find(again, "\u5df2\u5173\u6ce8"));
        assertNotNull("and her latest post's title", JobRun.findOnScreen(again, "\u4e94\u5206\u949f\u86cb\u9ec4\u7fb9")); // 五分钟蛋黄羹

        // a keyword nothing holds (火星): the results say nothing was found
        search(screen, "\u706b\u661f");
        String none = "\u627e\u4e0d\u5230\u76f8\u5173\u5185\u5bb9\uff0c\u6362\u4e2a\u5173\u952e\u8bcd\u5427"; // 找不到相关内容，换个关键词吧
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, none) != null);
        assertNotNull("the results say nothing was found", JobRun.findOnScreen(page, none));

        // The 妙招 tab, searched for 翻身, lists the post holding it (宝宝第一次翻身); its title tapped opens that post.
        String rolling = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab";
        search(screen, "\u7ffb\u8eab");
        JobRun.tap(JobRun.control(JobRun.find(page, "\u5999\u62db"))); // the 妙招 tab
        JobRun.asked("/search/searchAppCoup");
        JobRun.until(15_000, () -> {
            JobRun.frame(screen); // the pager scrolls to the tab as it draws
            return JobRun.findOnScreen(page, rolling) != null;
        });
        assertNotNull("the 妙招 tab lists the post on screen", JobRun.findOnScreen(page, rolling));
        JobRun.back(opened(page, rolling, "\u56db\u4e2a\u6708\u7684\u5b9d\u5b9d\u4eca\u5929\u81ea\u5df1\u7ffb\u8eab\u4e86\uff0c\u8bb0\u5f55\u4e00\u4e0b\u3002"));

        // 妙招 searched for 水: a member's post (哄睡小妙招) and an expert's (王医生's 宝宝发烧先别慌); with 只看认证医生/博主
        // ticked (the check box beside its words), only the expert's stays.
        String sleep = "\u54c4\u7761\u5c0f\u5999\u62db";
        String fever = "\u5b9d\u5b9d\u53d1\u70e7\u5148\u522b\u614c";
        search(screen, "\u6c34");
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, sleep) != null && JobRun.findOnScreen(page, fever) != null);
        assertNotNull("the member's post is listed", JobRun.findOnScreen(page, sleep));
        View words = JobRun.find(page, "\u53ea\u770b\u8ba4\u8bc1\u533b\u751f/\u535a\u4e3b"); // 只看认证医生/博主
        assertNotNull("the filter reads 只看认证医生/博主", words);
        android.view.ViewGroup bar = (android.view.ViewGroup) words.getParent();
        View box = bar.getChildAt(bar.indexOfChild(words) + 1);
        assertTrue("a check box beside its words", box instanceof android.widget.CheckBox);
        JobRun.tap(box);
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, sleep) == null && JobRun.findOnScreen(page, fever) != null);
        assertNull("the member's post is gone", JobRun.findOnScreen(page, sleep));
        assertNotNull("the expert's post stays", JobRun.findOnScreen(page, fever));
    }

    /** The found row showing title, tapped, opens its post, which shows text. */
    private Activity opened(View page, String title, String text) {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.control(JobRun.findOnScreen(page, title)));
        Activity post = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(post, text);
        assertTrue("the found post opened, its text on screen: " + shown, shown.contains(text));
        return post;
    }

    /** The user row of the results that shows these counts, once the user has scrolled down to it. */
    private static View userRow(android.widget.ListView results, String counts) {
        JobRun.until(15_000, () -> {
            results.setSelection(results.getCount() - 1);
            JobRun.idle();
            return JobRun.findOnScreen(results, counts) != null;
        });
        assertNotNull("the results show the member's row with " + counts, JobRun.findOnScreen(results, counts));
        return JobRun.row(JobRun.findOnScreen(results, counts));
    }

    /** Types the keyword into the search box and taps the search button. */
    private static void search(Activity screen, String keyword) {
        JobRun.type(screen.findViewById(R.id.search_title_edit), keyword);
        JobRun.run(1_000); // the suggestions come while the user reaches for the button
        JobRun.tap(JobRun.find(screen.getWindow().getDecorView(), screen.getString(R.string.search)));
        JobRun.idle();
    }
}
