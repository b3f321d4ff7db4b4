package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.home.MainActivity;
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
        while (!keyword.hasOnClickListeners()) {
            keyword = (View) keyword.getParent();
        }
        assertTrue(keyword.performClick());
        JobRun.until(15_000, () -> JobRun.findOnScreen(screen.getWindow().getDecorView(), "科学喂养课") != null);
        assertNotNull("the result list shows the server's item on screen", JobRun.findOnScreen(screen.getWindow().getDecorView(), "科学喂养课"));
    }
}
