package com.garritro.babyhealth;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job14AudioTest {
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
    public void whiteNoiseOpensWithThePlayerServiceAndLoadsItsList() {
        Application app = RuntimeEnvironment.getApplication();
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        JobRun.bindable(MusicPlayerService.class);
        Activity screen = run.navigate(home, "/tool/whitenoice");
        assertEquals(SleepVoiceActivity.class, screen.getClass());
        JobRun.run(2000);
        assertTrue("the white-noise list is asked of the backend", BackendServer.requestsJson().contains("/tools/getWhiteNoiceList"));
        assertTrue("the screen stays open", !screen.isFinishing());
    }

    @Test
    public void everyRouteOpensItsScreen() {
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/audio/album com.garritro.babyhealth.biz.knowledge.AudioAlbumActivity",
                "/audio/albumlist com.garritro.babyhealth.biz.knowledge.AudioAlbumListActivity",
                "/audio/detail com.garritro.babyhealth.biz.audio.AudioKnowledgeActivity",
                "/baby_listen/albumcollection com.garritro.babyhealth.biz.babylisten.BabyListenFavActivity",
                "/baby_listen/albumdetail com.garritro.babyhealth.biz.babylisten.BabyListenAlbumDetailActivity",
                "/baby_listen/albumrank com.garritro.babyhealth.biz.babylisten.BabyListenRankActivity",
                "/baby_listen/main com.garritro.babyhealth.biz.babylisten.BabyListenMainActivity",
                "/baby_listen/play com.garritro.babyhealth.biz.babylisten.BabyListenTrackPlayActivity",
                "/baby_listen/search com.garritro.babyhealth.biz.babylisten.BabyListenSearchActivity",
                "/music/play com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity",
                "/music/player_childrensong com.garritro.babyhealth.biz.musicplayer.ChildRhymePlayerActivity",
                "/tool/whitenoice com.garritro.babyhealth.biz.tool.SleepVoiceActivity");
    }
}
