package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;

import pl.droidsonroids.gif.GifDrawable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.assertFalse;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job07KnowledgeTest {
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
     * The article the home tab recommends for a newborn, tapped, opens its screen (its title); a tap on its favourite button keeps it and plays
     * the favourite animation (a GIF) over the button.
     */
    @Test
    public void favouriteTapPlaysItsAnimation() {
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home, false, -10); // a newborn: the home tab recommends the seed article 101
        String title = "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406";
        Activity screen = run.recommended(home, title);
        assertEquals(KnowledgePagerActivity.class, screen.getClass());
        View favourite = screen.findViewById(R.id.knowledge_collect_rl);
        ImageView animation = screen.findViewById(R.id.collect_anim_iv);
        JobRun.until(15_000, () -> favourite.isShown() && JobRun.findOnScreen(screen.getWindow().getDecorView(), title) != null);
        assertNotNull("the article's title on screen", JobRun.findOnScreen(screen.getWindow().getDecorView(), title));
        assertTrue("the article shows its favourite button", favourite.isShown());
        JobRun.run(1_000);
        assertNotNull("the button says what it does", JobRun.find(favourite, screen.getString(R.string.collect_text)));
        JobRun.tap(favourite);
        JobRun.until(15_000, () -> animation.getDrawable() instanceof GifDrawable);
        assertTrue("the favourite animation plays: " + animation.getDrawable(), animation.getDrawable() instanceof GifDrawable);
        assertTrue("over the button", animation.isShown() && !screen.findViewById(R.id.knowledge_collect_layout).isShown());
        JobRun.asked("/addCollection");

        // Below it, the articles to read next, scrolled to: its tag group's first, not itself; 换一换 shows the next ones,
        // and a row tapped opens its article.
        View root = screen.getWindow().getDecorView();
        String near = "\u8110\u5e26\u62a4\u7406\u8981\u70b9"; // the cord care article, of the same group
        JobRun.until(15_000, () -> JobRun.find(root, near) != null);
        android.widget.ListView page = JobRun.list(root);
        JobRun.until(15_000, () -> {
            page.scrollListBy(100);
            JobRun.idle();
            return JobRun.findOnScreen(root, near) != null;
        });
        View rows = (View) JobRun.row(JobRun.findOnScreen(root, near)).getParent(); // the next articles' list
        assertNull("not the article read", JobRun.find(rows, title));
        String next = "\u6bcd\u4e73\u5582\u517b\u7684\u59ff\u52bf"; // breastfeeding, of the next page
        assertNull("the next page's not yet", JobRun.find(rows, next));
        JobRun.tap(screen.findViewById(R.id.knowledge_detail_recommend_refresh));
        JobRun.until(15_000, () -> JobRun.findOnScreen(rows, next) != null);
        assertNull("换一换 shows other articles", JobRun.find(rows, near));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(rows, next);
        Intent opened = run.next(5_000);
        assertEquals("the row opens its article", KnowledgePagerActivity.class.getName() + " 105",
                opened.getComponent().getClassName() + " " + opened.getStringExtra("id"));
    }

    @Test
    public void tagsTalentsStoriesAndSpecialsShowTheirOwnContent() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // A tag of the knowledge library (its skip model): the articles of that tag only.
        Activity tag = open(home, ARouter.getInstance().build("/knowledge/listbypah").withString("path", "9012").withString("title", "\u8110\u5e26\u62a4\u7406"));
        List<String> shown = JobRun.waitForText(tag, "\u8110\u5e26\u62a4\u7406\u8981\u70b9");
        assertTrue("the tag's articles: " + shown, shown.contains("\u8110\u5e26\u62a4\u7406\u8981\u70b9"));
        assertFalse("no article of another tag: " + shown, shown.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));

        Activity talents = run.navigate(home, "/discovery/talents");
        shown = JobRun.waitForText(talents, "\u8f85\u98df\u8fbe\u4eba");
        assertTrue("the talent tags: " + shown, shown.contains("\u8f85\u98df\u8fbe\u4eba") && shown.contains("\u80b2\u513f\u8fbe\u4eba"));
        JobRun.until(15_000, () -> JobRun.findOnScreen(talents.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b") != null);
        assertNotNull("and the first tag's talents on screen", JobRun.findOnScreen(talents.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b"));
        // Her row's follow button, tapped (关注成功): the page opened again counts her kept fan, post and likes.
        JobRun.tap(JobRun.row(JobRun.findOnScreen(talents.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b")).findViewById(R.id.follow_view));
        JobRun.until(15_000, () -> "\u5173\u6ce8\u6210\u529f".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        Activity again = run.navigate(home, "/discovery/talents");
        JobRun.until(15_000, () -> JobRun.findOnScreen(again.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b") != null);
        List<String> counts = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(JobRun.findOnScreen(again.getWindow().getDecorView(), "\u80b2\u513f\u5c0f\u80fd\u624b")).findViewById(R.id.talent_user_content), counts);
        assertEquals("her counts", "1 \u7c89\u4e1d 1 \u5999\u62db 9 \u8d5e", String.join(" ", counts)); // 1 粉丝 1 妙招 9 赞
        JobRun.back(again);
        // The second tag of the strip below the header, tapped, shows that tag's talents.
        JobRun.tap(JobRun.find(talents.getWindow().getDecorView(), "\u80b2\u513f\u8fbe\u4eba"));
        JobRun.until(15_000, () -> {
            JobRun.frame(talents);
            return JobRun.findOnScreen(talents.getWindow().getDecorView(), "\u8c46\u8c46\u5988") != null;
        });
        assertNotNull("the tapped tag's talents on screen", JobRun.findOnScreen(talents.getWindow().getDecorView(), "\u8c46\u8c46\u5988"));

        // The prenatal training's story tab lists the stories; the second, tapped, opens that story.
        Activity stories = run.navigate(home, "/antenatal_training/list");
        String storyTitle = "\u6708\u4eae\u7684\u5473\u9053";
        shown = JobRun.waitForText(stories, storyTitle);
        assertFalse("the story tab lists no article: " + shown, shown.contains("\u8110\u5e26\u62a4\u7406\u8981\u70b9"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(stories.getWindow().getDecorView(), storyTitle);
        Activity story = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.findOnScreen(story.getWindow().getDecorView(), storyTitle) != null);
        assertNotNull("the story of that row, its title on screen", JobRun.findOnScreen(story.getWindow().getDecorView(), storyTitle));
        // A story the server lacks (a stale link) is not found: its screen says so and shows no other story.
        Activity missing = open(home, ARouter.getInstance().build("/antenatal_story/detail").withInt("id", 999999));
        String notFound = "\u5185\u5bb9\u4e0d\u5b58\u5728"; // "no such content"
        JobRun.until(15_000, () -> notFound.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the story's screen says it is not found", notFound, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull("no other story stands in", JobRun.findOnScreen(missing.getWindow().getDecorView(), "\u5c0f\u5154\u5b50\u4e56\u4e56"));
        // So is an article the server lacks: no blank article stands in.
        org.robolectric.shadows.ShadowToast.reset();
        Activity gone = open(home, ARouter.getInstance().build("/knowledge/detail").withString("id", "999999"));
        JobRun.until(15_000, () -> notFound.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals("the article's screen says it is not found", notFound, String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull("and shows no other article", JobRun.findOnScreen(gone.getWindow().getDecorView(), "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));

        // The tips board ranks the members by the praise of their posts.
        Activity board = run.navigate(home, "/board/index");
        shown = JobRun.waitForText(board, "\u8c46\u8c46\u5988");
        assertTrue("the board names the praised members: " + shown, shown.contains("\u8c46\u8c46\u5988"));

        Activity special = open(home, ARouter.getInstance().build("/discovery/special_detail").withInt("kid", 1701));
        shown = JobRun.waitForText(special, "\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898");
        assertTrue("the special and its articles: " + shown, shown.contains("\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898")
                && shown.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));
        // An article's row, tapped, opens its own page: its title over its text.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.scrollTo(JobRun.list(special.getWindow().getDecorView()), "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406");
        JobRun.tapRow(special.getWindow().getDecorView(), "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406");
        Activity article = run.follow(run.next(5_000));
        shown = JobRun.waitForText(article, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406");
        assertTrue("the article's page, not the special's: " + shown, shown.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406")
                && !shown.contains("\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898"));
    }

    /** Opens the screen a built route (with the extras the app passes) starts. */
    private Activity open(Activity from, com.alibaba.android.arouter.facade.Postcard route) {
        route.navigation(from);
        return run.follow(run.next(5_000));
    }

    /** The special list shows the server's specials, two a row, each with its title and readers. */
    @Test
    public void theSpecialListShowsTheSpecials() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity list = run.navigate(home, "/discovery/special_list");
        View root = list.getWindow().getDecorView();
        String special = "\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, special) != null);
        assertNotNull("the list shows the special on screen", JobRun.findOnScreen(root, special));
        assertNotNull("with its readers", JobRun.findOnScreen(root, "1024\u4eba\u770b\u8fc7"));
        assertNotNull("and the other special", JobRun.findOnScreen(root, "\u5b55\u671f\u8425\u517b\u4e13\u9898"));
    }
}
