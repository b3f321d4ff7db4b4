package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.note.NoteDetailActivity;
import com.garritro.babyhealth.biz.note.NoteEditActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.BackendServer;
import android.view.View;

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

    /**
     * A course note written in the note editor (/note/edit) and published by its button: the backend keeps it, and
     * the editor gets its result, closing for the new note's page.
     */
    @Test
    public void aNoteWrittenInTheEditorIsPublished() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity editor = run.opens(home, "/note/edit", NoteEditActivity.class);
        JobRun.type(editor.findViewById(R.id.content), "Today we sang three songs together.");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(editor.getWindow().getDecorView(), editor.getString(R.string.publish_coup))));
        JobRun.until(15_000, () -> BackendServer.itemsJson("note").contains("three songs"));
        assertTrue("the backend keeps the note", BackendServer.itemsJson("note").contains("three songs"));
        Intent started = run.next(15_000);
        assertNotNull("the editor opens the published note", started);
        assertEquals(NoteDetailActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("and closes", editor.isFinishing());
    }

    /**
     * A course of all courses, tapped, opens; its button joins it, and it opens again as the member's, listing its
     * chapters, its note bar opening its graduation notes (none yet); all courses' 王牌讲堂 lists the lectures, one
     * opening with its lecturer, length and chapters; a chapter tapped opens its lesson, shown; my courses (all
     * courses' 我的课程) list the joined course.
     * Its menu's 放弃课程 opens the quit screen (the reason tapped is marked); its button quits, and my courses no
     * longer list it.
     */
    @Test
    public void aJoinedCoursesChapterOpensAndMyCoursesListIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity all = run.navigate(home, "/vip/allcourses");
        String course = "\u79d1\u5b66\u5582\u517b\u8bfe"; // a free course
        JobRun.waitForText(all, course);
        View row = JobRun.findOnScreen(all.getWindow().getDecorView(), course);
        assertNotNull("the course is listed on screen", row);
        row = JobRun.control(row);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Activity detail = run.follow(run.next(5_000));
        JobRun.asked("/course/findcourse");
        JobRun.run(1_000);
        assertNull("a course not joined offers no 写结业感言",
                JobRun.find(detail.getWindow().getDecorView(), detail.getString(R.string.course_chapter_add_complete_note)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(detail.findViewById(R.id.btn_view));
        JobRun.asked("/course/goincourse");
        Intent again = run.next(15_000);
        assertNotNull("the joined course opens again", again);
        Activity joined = run.follow(again);
        String chapter = "\u7b2c1\u8bfe \u79d1\u5b66\u5582\u517b\u8bfe";
        View root = joined.getWindow().getDecorView();
        // its header counts the parents who joined it, the user among them
        String count = "\u6709 " + (BackendServer.itemsJson("mycourse").split("\"courseId\":\"402\"", -1).length - 1)
                + " \u4f4d\u5bb6\u957f\u6b63\u5728\u8fdb\u884c\u672c\u8bfe\u7a0b";
        List<String> header = JobRun.waitForText(joined, count);
        assertNotNull("the joined course's header on screen: " + count + " " + header, JobRun.findOnScreen(root, count));
        assertFalse("the user is counted", count.startsWith("\u6709 0 "));
        // the note bar's word opens the course's graduation notes: none written yet (no community post among them)
        String notes = joined.getString(R.string.course_chapter_complete_note);
        JobRun.waitForText(joined, notes);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(root, notes)));
        Activity noteList = run.follow(run.next(5_000));
        List<String> noteTexts = JobRun.waitForText(noteList, "\u6682\u65e0\u5185\u5bb9"); // 暂无内容
        assertTrue("the course has no notes yet: " + noteTexts, noteTexts.contains("\u6682\u65e0\u5185\u5bb9"));
        noteList.finish();
        // all courses, opened again: its tab 孕育学院 lists the course, counting the user too
        String listed = count.replace(" ", "").replace("\u672c\u8bfe\u7a0b", "");
        Activity listing = run.navigate(home, "/vip/allcourses");
        View tabs = listing.getWindow().getDecorView();
        JobRun.waitForText(listing, " \u5b55\u80b2\u5b66\u9662");
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tabs, " \u5b55\u80b2\u5b66\u9662")));
        String group = "\u6dfb\u52a0\u8bfe\u7a0b"; // the list's group header: add a course
        JobRun.until(15_000, () -> {
            JobRun.frame(listing); // the pager turns to the tab
            return JobRun.findOnScreen(tabs, group) != null;
        });
        android.widget.ListView courses = (android.widget.ListView) JobRun.row(JobRun.findOnScreen(tabs, group)).getParent();
        View listedRow = JobRun.row(JobRun.scrollTo(courses, course));
        assertNotNull("all courses count the parents who joined: " + listed, JobRun.findOnScreen(listedRow, listed));
        // its tab 王牌讲堂 lists the lectures; its 全部 opens the lectures' categories, and one tapped lists its lecture,
        // which tapped opens its page with its lecturer, its length and, under 选集, its chapters, each offering 播放
        JobRun.tap(JobRun.control(JobRun.findOnScreen(tabs, " \u738b\u724c\u8bb2\u5802")));
        String talk = "\u5b9d\u5b9d\u53d1\u70e7\u600e\u4e48\u62a4\u7406"; // 宝宝发烧怎么护理
        JobRun.until(15_000, () -> {
            JobRun.frame(listing);
            return JobRun.findOnScreen(tabs, talk) != null;
        });
        JobRun.asked("/vipLectureCategory");
        JobRun.run(1_000);
        JobRun.until(15_000, () -> {
            JobRun.frame(listing); // the pager ends its turn: the category bar's 全部 at the page's left edge shows
            return JobRun.shown(tabs, R.id.category_all) != null;
        });
        JobRun.tap(JobRun.shown(tabs, R.id.category_all));
        View categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> tags = new java.util.ArrayList<>();
        JobRun.collect(categories, tags);
        assertEquals("the lectures' categories", java.util.Arrays.asList("\u75be\u75c5\u62a4\u7406", "\u8f85\u98df\u5582\u517b"), tags);
        JobRun.tap(JobRun.findOnScreen(categories, "\u75be\u75c5\u62a4\u7406")); // 疾病护理
        JobRun.until(15_000, () -> {
            JobRun.frame(listing);
            return JobRun.findOnScreen(tabs, talk) != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(tabs, talk);
        Activity lecture = run.follow(run.next(5_000));
        JobRun.waitForText(lecture, "\u738b\u533b\u751f"); // the lecturer
        JobRun.tap(JobRun.control(JobRun.findOnScreen(lecture.getWindow().getDecorView(), lecture.getString(R.string.lecture_tab_list))));
        // its player reads 00:00/00:00 until the page's last answer (the comments) sets the lecture's length on it
        JobRun.until(15_000, () -> JobRun.findOnScreen(lecture.getWindow().getDecorView(), "00:00/21:00") != null);
        List<String> talkTexts = JobRun.waitForText(lecture, "\u600e\u4e48\u91cf\u4f53\u6e29"); // a chapter
        assertTrue("the lecture's lecturer, length and chapters: " + talkTexts, talkTexts.contains("\u738b\u533b\u751f")
                && talkTexts.contains("21\u52060\u79d2") && talkTexts.contains("\u600e\u4e48\u91cf\u4f53\u6e29"));
        assertFalse("one player, no stopped one under it: " + talkTexts, talkTexts.contains("00:00/00:00"));
        View segment = (View) JobRun.findOnScreen(lecture.getWindow().getDecorView(), "\u600e\u4e48\u91cf\u4f53\u6e29").getParent();
        assertNotNull("the chapter offers " + lecture.getString(R.string.lecture_segment_play),
                JobRun.findOnScreen(segment, lecture.getString(R.string.lecture_segment_play)));
        // its play button tapped, the chapter plays: the player goes to the chapter's 08:00 and offers 暂停, the button shows pause
        JobRun.tap(segment.findViewById(R.id.play_control_view)); // the page's list scrolled to it
        JobRun.until(15_000, () -> JobRun.findOnScreen(lecture.getWindow().getDecorView(), "08:00/21:00") != null);
        JobRun.until(15_000, () -> JobRun.findOnScreen(lecture.getWindow().getDecorView(), "\u6682\u505c") != null);
        assertNotNull("the player plays: its button offers \u6682\u505c", JobRun.findOnScreen(lecture.getWindow().getDecorView(), "\u6682\u505c"));
        assertEquals("the chapter's button shows pause", R.drawable.lecture_pause,
                shadowOf(segment.findViewById(R.id.play_control).getBackground()).getCreatedFromResId());
        // its 暂停 tapped, the player pauses with its clock kept at the chapter's 08:00 and offers 播放 again
        View pause = JobRun.findOnScreen(lecture.getWindow().getDecorView(), "\u6682\u505c");
        JobRun.tap(pause);
        assertNotNull("the paused player keeps the chapter's time", JobRun.findOnScreen(lecture.getWindow().getDecorView(), "08:00/21:00"));
        assertNotNull("and its button offers \u64ad\u653e again", JobRun.find(pause, "\u64ad\u653e"));
        lecture.finish();
        JobRun.scrollToItems(root); // the user scrolls past the course's header to its chapter
        JobRun.until(15_000, () -> JobRun.shown(root, R.id.course_chapter_item_list) != null);
        View lessons = JobRun.shown(root, R.id.course_chapter_item_list);
        assertNotNull("the joined course lists its chapter's lessons on screen", lessons);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(lessons, chapter);
        Intent lesson = run.next(5_000);
        assertNotNull("the lesson tapped opens", lesson);
        assertEquals("the lesson's screen", com.garritro.babyhealth.biz.course.CourseChapterDetailActivity.class.getName(),
                lesson.getComponent().getClassName());
        Activity page = run.follow(lesson);
        View pageRoot = page.getWindow().getDecorView();
        JobRun.asked("/course/findChapterById");
        JobRun.until(15_000, () -> JobRun.findOnScreen(pageRoot, chapter) != null);
        assertNotNull("the lesson opens showing its chapter", JobRun.findOnScreen(pageRoot, chapter));

        Activity mine = myCourses(all);
        View mineRoot = mine.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(mineRoot, course) != null);
        assertNotNull("my courses list the joined course on screen", JobRun.findOnScreen(mineRoot, course));

        page.finish();
        mine.finish();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.shown(joined.getWindow().getDecorView(), R.id.btn_right)); // the title bar's more button
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JobRun.tap(JobRun.findOnScreen(menu, joined.getString(R.string.course_chapter_quit)));
        Activity quit = run.follow(run.next(5_000));
        View quitRoot = quit.getWindow().getDecorView();
        String reason = "\u8bfe\u7a0b\u5185\u5bb9\u592a\u7b80\u5355"; // "too simple"
        JobRun.until(15_000, () -> JobRun.findOnScreen(quitRoot, reason) != null);
        JobRun.tapRow(quitRoot, reason);
        JobRun.idle();
        assertTrue("the tapped reason is marked", JobRun.row(JobRun.findOnScreen(quitRoot, reason)).findViewById(R.id.course_quite_item_status).isSelected());
        JobRun.tap(JobRun.control(JobRun.findOnScreen(quitRoot, quit.getString(R.string.course_chapter_quit))));
        JobRun.until(15_000, quit::isFinishing);
        assertTrue("the quit screen closes once the quit is sent", quit.isFinishing());
        int asked = JobRun.count(BackendServer.requestsJson(), "/vCourse/getMyCourseList");
        Activity after = myCourses(all);
        JobRun.until(15_000, () -> JobRun.count(BackendServer.requestsJson(), "/vCourse/getMyCourseList") > asked);
        JobRun.run(1_000);
        assertNull("my courses no longer list the quit course", JobRun.findOnScreen(after.getWindow().getDecorView(), course));

        // Joined again, each lesson's quiz taken (the right answer, 提交, then its 下一节 / 恭喜你完成了, which asks for no
        // final test the course lacks), the course is over: its 完成测试 opens the result, rated 有用 and 确定, and the course offers 写结业感言.
        JobRun.tap(after.findViewById(R.id.btn_left));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(all.getWindow().getDecorView(), course)));
        Activity offer = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.onScreen(offer.findViewById(R.id.btn_view)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(offer.findViewById(R.id.btn_view));
        Activity rejoined = run.follow(run.next(15_000));
        View rejoinedRoot = rejoined.getWindow().getDecorView();
        JobRun.until(15_000, () -> { // the user scrolls past the course's header to its chapter once the chapters show
            JobRun.scrollToItems(rejoinedRoot);
            return JobRun.findOnScreen(rejoinedRoot, chapter) != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(JobRun.shown(rejoinedRoot, R.id.course_chapter_item_list), chapter);
        Activity first = run.follow(run.next(5_000));
        Activity quiz = quiz(first, "\u6bcd\u4e73"); // "breast milk"
        JobRun.waitForText(quiz, quiz.getString(R.string.course_next));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(quiz.getWindow().getDecorView(), quiz.getString(R.string.course_next)));
        Activity second = run.follow(run.next(15_000));
        Activity last = quiz(second, "6\u4e2a\u6708\u5de6\u53f3"); // "about 6 months"
        String finished = last.getString(R.string.course_finished, "");
        JobRun.waitForText(last, finished);
        JobRun.run(1_000);
        JobRun.tap(JobRun.findOnScreen(last.getWindow().getDecorView(), finished));
        JobRun.run(1_000);
        assertNotEquals("the course has no final test to ask for", "\u5185\u5bb9\u4e0d\u5b58\u5728", // 内容不存在
                String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        JobRun.tap(second.findViewById(R.id.btn_left));
        JobRun.tap(quiz.findViewById(R.id.btn_left));
        JobRun.waitForText(rejoined, "\u5b8c\u6210\u6d4b\u8bd5"); // 完成测试
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(rejoinedRoot, "\u5b8c\u6210\u6d4b\u8bd5"));
        Activity result = run.follow(run.next(5_000));
        JobRun.tap(result.findViewById(R.id.course_chapter_finish_test_result_useful));
        JobRun.tap(result.findViewById(R.id.course_chapter_finish_test_result_ok));
        JobRun.asked("/course/isuseful");
        String note = rejoined.getString(R.string.course_chapter_add_complete_note);
        List<String> offered = JobRun.waitForText(rejoined, note);
        assertTrue("the course over offers " + note + ": " + offered, offered.contains(note));
    }

    /**
     * A joined course's lesson quiz answered right and 提交 while the server fails (an error status): the answers are
     * not saved, so the next 提交 sends them again, and only then does the quiz offer 下一节.
     */
    @Test
    public void aLessonsQuizThatFailedToSaveIsSentAgain() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // a free course, and its first lesson
        Activity lesson = joinedLesson(home, "\u79d1\u5b66\u5582\u517b\u8bfe", "\u7b2c1\u8bfe \u79d1\u5b66\u5582\u517b\u8bfe");
        int tried = JobRun.count(BackendServer.requestsJson(), "/course/addChapterTestAswer");
        BackendServer.failNext("/course/addChapterTestAswer");
        Activity quiz = quiz(lesson, "\u6bcd\u4e73"); // "breast milk", the right answer
        JobRun.until(15_000, () -> JobRun.count(BackendServer.requestsJson(), "/course/addChapterTestAswer") > tried);
        int sent = JobRun.count(BackendServer.requestsJson(), "/course/addChapterTestAswer");
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(quiz.findViewById(R.id.course_pre_test_ok));
        JobRun.until(15_000, () -> JobRun.count(BackendServer.requestsJson(), "/course/addChapterTestAswer") > sent);
        assertEquals("the next 提交 sends the answers again", sent + 1,
                JobRun.count(BackendServer.requestsJson(), "/course/addChapterTestAswer"));
        List<String> shown = JobRun.waitForText(quiz, quiz.getString(R.string.course_next));
        assertTrue("the saved quiz offers the next lesson: " + shown, shown.contains(quiz.getString(R.string.course_next)));
    }

    /**
     * A joined course's task (亲子游戏任务) done well, both of its games ticked (the good score) and 提交: the task's
     * result shows it passed, with its pass text.
     */
    @Test
    public void aTaskDoneWellIsPassed() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // a free course with a task (亲子游戏任务) among its first day's lessons
        Activity page = joinedLesson(home, "0-1\u5c81\u5b9d\u5b9d\u65e9\u6559", "\u4eb2\u5b50\u6e38\u620f\u4efb\u52a1");
        View pageRoot = page.getWindow().getDecorView();
        JobRun.waitForText(page, "\u8eb2\u732b\u732b");
        JobRun.tap(JobRun.control(JobRun.findOnScreen(pageRoot, "\u8eb2\u732b\u732b"))); // 躲猫猫
        JobRun.tap(JobRun.control(JobRun.findOnScreen(pageRoot, "\u5531\u513f\u6b4c"))); // 唱儿歌
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(page.findViewById(R.id.course_chapter_detail_submit));
        Activity result = run.follow(run.next(15_000));
        String passed = "\u4e24\u4e2a\u6e38\u620f\u90fd\u73a9\u4e86\uff0c\u4efb\u52a1\u5b8c\u6210"; // the task's pass text
        List<String> shown = JobRun.waitForText(result, passed);
        assertTrue("the task done well shows its pass text: " + shown, shown.contains(passed));
    }

    /**
     * A free course from all courses (/vip/allcourses) joined by its offer's button, and its lesson tapped once the user
     * has scrolled past the course's header to it: the lesson's screen.
     */
    private Activity joinedLesson(Activity home, String course, String lesson) {
        Activity all = run.navigate(home, "/vip/allcourses");
        JobRun.waitForText(all, course);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(all.getWindow().getDecorView(), course)));
        Activity offer = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.onScreen(offer.findViewById(R.id.btn_view)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(offer.findViewById(R.id.btn_view));
        Activity joined = run.follow(run.next(15_000));
        View root = joined.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            JobRun.scrollToItems(root);
            return JobRun.findOnScreen(root, lesson) != null;
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(JobRun.shown(root, R.id.course_chapter_item_list), lesson);
        return run.follow(run.next(5_000));
    }

    /** The lesson's 读完了，参加随堂小考 tapped, the answer tapped and 提交: returns the quiz it opened. */
    private Activity quiz(Activity lesson, String answer) {
        View submit = lesson.findViewById(R.id.course_chapter_detail_submit);
        android.webkit.WebView text = lesson.findViewById(R.id.course_chapter_detail_knowledge_content);
        JobRun.until(15_000, () -> JobRun.onScreen(submit) // and the lesson's text, once its answer is in (the button waits for it)
                && shadowOf(text).getLastLoadDataWithBaseURL() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(submit);
        Activity quiz = run.follow(run.next(15_000));
        JobRun.waitForText(quiz, answer);
        JobRun.tap(JobRun.control(JobRun.findOnScreen(quiz.getWindow().getDecorView(), answer)));
        JobRun.tap(quiz.findViewById(R.id.course_pre_test_ok));
        JobRun.asked("/course/addChapterTestAswer");
        return quiz;
    }

    /** The user taps all courses' 我的课程; returns my courses, which it opens. */
    private Activity myCourses(Activity all) {
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(all.findViewById(R.id.skip_my_course_tv));
        return run.follow(run.next(5_000));
    }
}
