package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.api.player.PlayerPlayInfoVo;
import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.PlayListActivity;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.view.BaseRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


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

    /** A sound tapped in the white-noise list plays through the player service (the server allows it). */
    @Test
    public void aTappedWhiteNoisePlaysThroughThePlayerService() {
        Application app = RuntimeEnvironment.getApplication();
        // the device's decoder: any audio source prepares, 10 min long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MusicPlayerService service = JobRun.bindable(MusicPlayerService.class);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/tool/whitenoice");
        assertEquals(SleepVoiceActivity.class, screen.getClass());
        ListView list = screen.findViewById(R.id.voice_list);
        View page = screen.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            list.setSelection(list.getHeaderViewsCount()); // the user scrolls past the player to the sounds
            return JobRun.find(page, "海浪") != null; // "waves", the list's second sound
        });
        JobRun.tapRow(page, "海浪");
        JobRun.until(15_000, () -> service.isPlayingId("982"));
        assertTrue("the tapped sound plays", service.isPlayingId("982"));
    }

    /**
     * A song opened as the album list opens it (AudioAlbumListFragment: album 301, song 311) plays through the player
     * service; the player's list button opens the play list, which shows the album's songs with the playing one marked.
     */
    @Test
    public void thePlayListShowsThePlayingTrack() {
        Application app = RuntimeEnvironment.getApplication();
        // the device's decoder: any audio source prepares, 95 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        JobRun.bindable(MusicPlayerService.class);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        shadowOf(app).clearNextStartedActivities();
        RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.CHILD_RHYME.ordinal(),
                MusicPlayerService.GetMode.CURRENT.ordinal(), "301", "311");
        Intent started = run.next(5_000);
        assertNotNull("the player opens", started);
        Activity player = run.follow(started);
        assertEquals(MusicPlayerActivity.class, player.getClass());
        List<String> texts = JobRun.waitForText(player, "小星星");
        assertTrue("the player shows the song from the server: " + texts, texts.contains("小星星"));

        player.findViewById(R.id.play_list).performClick();
        started = run.next(5_000);
        assertNotNull("the player's list button opens a screen", started);
        Activity list = run.follow(started);
        assertEquals(PlayListActivity.class, list.getClass());
        texts = JobRun.waitForText(list, "正在播放");
        assertTrue("the play list says a song plays: " + texts, texts.contains("正在播放") && texts.contains("小星星"));
        ListView rows = ((BaseRefreshListView) list.findViewById(R.id.play_list_view)).getRefreshableView();
        JobRun.until(15_000, () -> songs(rows).contains("*小星星"));
        assertEquals("the list shows the album's songs, the playing one marked", Arrays.asList("*小星星", "两只老虎", "拔萝卜"), songs(rows));
    }

    /** The songs the list's rows hold, the one marked playing with a "*". */
    private static List<String> songs(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof PlayerPlayInfoVo) {
                names.add((((PlayerPlayInfoVo) item).isPlaying() ? "*" : "") + ((PlayerPlayInfoVo) item).getName());
            }
        }
        return names;
    }

    /**
     * The player's next button plays the album's next song; the one after it is for VIP members only, so it is
     * shown but not played.
     */
    @Test
    public void nextPlaysTheAlbumsNextSongAndALockedSongStaysLocked() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        MusicPlayerService service = JobRun.bindable(MusicPlayerService.class);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        shadowOf(app).clearNextStartedActivities();
        RouterUtil.openMusicPlayer(MusicPlayerService.ResourceType.CHILD_RHYME.ordinal(),
                MusicPlayerService.GetMode.CURRENT.ordinal(), "301", "311");
        Activity player = run.follow(run.next(5_000));
        JobRun.waitForText(player, "小星星");
        JobRun.until(15_000, () -> service.isPlayingId("311"));

        player.findViewById(R.id.next).performClick();
        List<String> texts = JobRun.waitForText(player, "两只老虎");
        assertTrue("next shows the album's next song: " + texts, texts.contains("两只老虎"));
        JobRun.until(15_000, () -> service.isPlayingId("312"));
        assertTrue("and plays it", service.isPlayingId("312"));

        JobRun.run(1_000); // a moment later (a second tap at once counts as a double tap)
        player.findViewById(R.id.next).performClick();
        texts = JobRun.waitForText(player, "拔萝卜");
        assertTrue("the next one is shown: " + texts, texts.contains("拔萝卜"));
        JobRun.run(2_000);
        assertFalse("but, for VIP members only, not played", service.isPlayingId("315"));
        assertEquals("the player says so", "\u672a\u83b7\u5f97\u64ad\u653e\u6743\u9650", ShadowToast.getTextOfLatestToast());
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
