package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.search.NewSearchActivity;
import com.garritro.babyhealth.biz.search.SearchCourseActivity;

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
     * The main search (/search/detail): a typed keyword searched by the search button shows the backend's results
     * on screen, and its row tapped opens it; a second keyword searched after it shows its own results in their place.
     */
    @Test
    public void theMainSearchShowsEachTypedKeywordsResults() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/search/detail", NewSearchActivity.class);
        String article = "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"; // the stand-in's article on jaundice
        search(screen, "\u9ec4\u75b8"); // "jaundice"
        View page = screen.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, article) != null);
        assertNotNull("the article found is shown on screen", JobRun.findOnScreen(page, article));
        // The article's row, tapped, opens that article.
        View row = JobRun.findOnScreen(page, article);
        row = JobRun.control(row);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Intent opened = run.next(5_000);
        assertNotNull("the article's row opens a screen", opened);
        assertEquals("the article's page", KnowledgePagerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("of that article", "101", opened.getStringExtra("id"));

        String recipe = "\u5357\u74dc\u5c0f\u7c73\u7ca5"; // the stand-in's pumpkin millet porridge
        search(screen, "\u5357\u74dc"); // "pumpkin"
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, recipe) != null);
        assertNotNull("the second keyword's recipe is shown on screen", JobRun.findOnScreen(page, recipe));
        assertNull("in place of the first keyword's article", JobRun.findOnScreen(page, article));
        // The recipe's row (the group holding its title and text), tapped, opens that recipe.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.control(JobRun.findOnScreen(page, recipe)));
        opened = run.next(5_000);
        assertNotNull("the recipe's row opens a screen", opened);
        assertEquals("the recipe's post, by its id", "com.garritro.babyhealth.biz.coup.CoupPagerActivity 601",
                opened.getComponent().getClassName() + " " + opened.getStringExtra("id"));
    }

    /** Types the keyword into the search box and taps the search button. */
    private static void search(Activity screen, String keyword) {
        JobRun.type(screen.findViewById(R.id.search_title_edit), keyword);
        JobRun.run(1_000); // the suggestions come while the user reaches for the button
        JobRun.tap(JobRun.find(screen.getWindow().getDecorView(), screen.getString(R.string.search)));
        JobRun.idle();
    }
}
