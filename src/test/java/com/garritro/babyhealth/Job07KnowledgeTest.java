package com.garritro.babyhealth;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** A tap on the article's favourite button keeps it and plays the favourite animation (a GIF) over the button. */
    @Test
    public void favouriteTapPlaysItsAnimation() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/knowledge/detail").withString("id", "101").navigation(home);
        Activity screen = run.follow(run.next(5_000));
        View favourite = screen.findViewById(R.id.knowledge_collect_rl);
        ImageView animation = screen.findViewById(R.id.collect_anim_iv);
        JobRun.until(15_000, () -> favourite.isShown());
        assertTrue("the article shows its favourite button", favourite.isShown());
        JobRun.run(1_000);
        favourite.performClick();
        JobRun.until(15_000, () -> animation.getDrawable() instanceof GifDrawable);
        assertTrue("the favourite animation plays: " + animation.getDrawable(), animation.getDrawable() instanceof GifDrawable);
        assertTrue("over the button", animation.isShown() && !screen.findViewById(R.id.knowledge_collect_layout).isShown());
        JobRun.asked("/addCollection");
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
