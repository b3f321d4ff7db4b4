package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.course.CourseChapterActivity;
import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job13CoursesTest {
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
    public void allCoursesShowsTheServersCourses() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/vip/allcourses");
        assertEquals(com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity.class, screen.getClass());
        List<String> texts = JobRun.waitForText(screen, "0-1岁宝宝早教");
        assertTrue("the screen shows the server's item: " + texts, texts.contains("0-1岁宝宝早教"));
    }

    @Test
    public void aCourseOpensByItsLinkAndAJoinedCourseIsListedAsMine() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity all = run.navigate(home, "/vip/allcourses");
        String course = "\u79d1\u5b66\u5582\u517b\u8bfe"; // a free course
        JobRun.waitForText(all, course);
        // The user taps the course's row: its link opens the course.
        View row = JobRun.find(all.getWindow().getDecorView(), course);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        row.performClick();
        Intent started = run.next(5_000);
        assertNotNull("the row opens the course", started);
        Activity detail = run.follow(started);
        assertEquals(CourseChapterActivity.class, detail.getClass());
        // The course's button joins it: the backend keeps it among the user's courses.
        JobRun.asked("/course/findcourse");
        JobRun.run(1_000);
        detail.findViewById(R.id.btn_view).performClick();
        JobRun.asked("/course/goincourse");
        Activity mine = run.navigate(home, "/vip/mycourses");
        List<String> shown = JobRun.waitForText(mine, course);
        assertTrue("my courses list the joined course: " + shown, shown.contains(course));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/course/all com.garritro.babyhealth.biz.course.AllCoursesActivity",
                "/course/chapter/task/result com.garritro.babyhealth.biz.course.CourseChapterTaskResultActivity",
                "/course/chapter/task/retest com.garritro.babyhealth.biz.course.CourseChapterTaskReTestActivity",
                "/course/chapter_detail com.garritro.babyhealth.biz.course.CourseChapterDetailActivity",
                "/course/detail com.garritro.babyhealth.biz.course.CourseChapterActivity",
                "/course/note/completelist com.garritro.babyhealth.biz.course.CourseCompleteNoteActivity",
                "/course/quit com.garritro.babyhealth.biz.course.CourseQuitActivity",
                "/lecture/intro com.garritro.babyhealth.biz.lecture.BaseHybridLectureActivity",
                "/lecture/record com.garritro.babyhealth.biz.lecture.RecordActivity",
                "/vip/allcourses com.garritro.babyhealth.biz.vcourse.AllChoicenessCoursesActivity",
                "/vip/mycourses com.garritro.babyhealth.biz.vcourse.MyCourseListActivity");
    }
}
