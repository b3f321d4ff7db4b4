package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void articleDetailAsksTheServerForItsArticle() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The article's id as the app's lists pass it (the seed article 101).
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/knowledge/detail").withString("id", "101").navigation(home);
        Activity screen = run.follow(run.next(5_000));
        assertEquals(KnowledgePagerActivity.class, screen.getClass());
        // The seed answers /knowledgeDetail without the article's fields (see the report), so the check is that the
        // article screen asks the stand-in for its detail and its recommendations.
        JobRun.until(15_000, () -> backend.BackendServer.requestsJson().contains("/knowledgeDetail")
                && backend.BackendServer.requestsJson().contains("/knowledge/getRecommendKnowledgeList"));
        String requests = backend.BackendServer.requestsJson();
        assertTrue("the article screen asks for its detail: " + requests, requests.contains("/knowledgeDetail"));
        assertTrue("and for related articles: " + requests, requests.contains("/knowledge/getRecommendKnowledgeList"));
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

        Activity story = open(home, ARouter.getInstance().build("/antenatal_story/detail").withInt("id", 1602));
        shown = JobRun.waitForText(story, "\u6708\u4eae\u7684\u5473\u9053");
        assertTrue("the story of that id: " + shown, shown.contains("\u6708\u4eae\u7684\u5473\u9053"));

        Activity special = open(home, ARouter.getInstance().build("/discovery/special_detail").withInt("kid", 1701));
        shown = JobRun.waitForText(special, "\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898");
        assertTrue("the special and its articles: " + shown, shown.contains("\u65b0\u751f\u513f\u62a4\u7406\u4e13\u9898")
                && shown.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));
    }

    /** Opens the screen a built route (with the extras the app passes) starts. */
    private Activity open(Activity from, com.alibaba.android.arouter.facade.Postcard route) {
        route.navigation(from);
        return run.follow(run.next(5_000));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/antenatal_story/detail com.garritro.babyhealth.biz.story.StoryDetailActivity",
                "/antenatal_training/list com.garritro.babyhealth.biz.fetaleducation.FetalEducationActivity",
                "/discovery/special_detail com.garritro.babyhealth.biz.special.SpecialDetailActivity",
                "/discovery/special_list com.garritro.babyhealth.biz.special.SpecialListActivity",
                "/discovery/talents com.garritro.babyhealth.biz.talents.TalentsActivity",
                "/familyread/list com.garritro.babyhealth.biz.tool.FamilyReadingActivity",
                "/introduce/detail com.garritro.babyhealth.biz.introduce.IntroduceActivity",
                "/introduce/detailold com.garritro.babyhealth.biz.introduce.IntroduceOldActivity",
                "/knowledge/audio_free_list com.garritro.babyhealth.biz.knowledge.AudioFreeListActivity",
                "/knowledge/category com.garritro.babyhealth.biz.knowledge.KnowledgeLibCategoryActivity",
                "/knowledge/detail com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity",
                "/knowledge/hotspot com.garritro.babyhealth.biz.knowledge.KnowledgeHotspotActivity",
                "/knowledge/knowledge_category com.garritro.babyhealth.biz.knowledge.KnowledgeCategoryActivity",
                "/knowledge/knowledge_day com.garritro.babyhealth.biz.knowledge.KnowledgeDayActivity",
                "/knowledge/knowledge_month com.garritro.babyhealth.biz.knowledge.KnowledgeMonthActivity",
                "/knowledge/lib com.garritro.babyhealth.biz.knowledge.KnowledgeLibActivity",
                "/knowledge/listbypah com.garritro.babyhealth.biz.knowledge.KnowledgeLibListByPathActivity",
                "/knowledge/padding com.garritro.babyhealth.biz.knowledge.PaddingKnowledgeActivity",
                "/knowledge/premature com.garritro.babyhealth.biz.knowledge.KnowledgeByPrematureActivity");
    }
}
