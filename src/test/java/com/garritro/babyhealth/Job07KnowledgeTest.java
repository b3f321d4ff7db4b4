package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity;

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
}
