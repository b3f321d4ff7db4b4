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
import android.widget.SeekBar;
import android.widget.TextView;

import com.garritro.babyhealth.biz.floatcontroller.FloatControllerService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.babylisten.BabyListenAlbumDetailActivity;
import com.garritro.babyhealth.biz.babylisten.BabyListenMainActivity;
import com.garritro.babyhealth.biz.babylisten.BabyListenTrackPlayActivity;
import com.garritro.babyhealth.biz.knowledge.AudioAlbumActivity;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerActivity;
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService;
import com.garritro.babyhealth.biz.musicplayer.PlayListActivity;
import com.garritro.babyhealth.biz.tool.SleepVoiceActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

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
     * A song tapped in its album (the children's songs' album list, album 301, song 311) plays through the player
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
        Activity player = songFromItsAlbum(home);
        List<String> texts = JobRun.waitForText(player, "小星星");
        assertTrue("the player shows the song from the server: " + texts, texts.contains("小星星"));

        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(player.findViewById(R.id.play_list));
        Intent started = run.next(5_000);
        assertNotNull("the player's list button opens a screen", started);
        Activity list = run.follow(started);
        assertEquals(PlayListActivity.class, list.getClass());
        texts = JobRun.waitForText(list, "正在播放");
        assertTrue("the play list says a song plays: " + texts, texts.contains("正在播放") && texts.contains("小星星"));
        ListView rows = ((BaseRefreshListView) list.findViewById(R.id.play_list_view)).getRefreshableView();
        JobRun.until(15_000, () -> songs(rows).contains("*小星星"));
        assertEquals("the list shows the album's songs, the playing one marked", Arrays.asList("*小星星", "两只老虎", "拔萝卜"), songs(rows));

        // 两只老虎 tapped plays; the recent tab shows the recently played list in place of the album's, each song
        // once, the list tab brings it back
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tapRow(rows, "两只老虎");
        JobRun.until(15_000, () -> songs(rows).contains("*两只老虎"));
        View recentList = list.findViewById(R.id.recent_list_view);
        JobRun.tap(list.findViewById(R.id.tab_recent));
        assertEquals("the recent tab shows the recent list", View.VISIBLE, recentList.getVisibility());
        ListView recent = ((BaseRefreshListView) recentList).getRefreshableView();
        JobRun.until(5_000, () -> songs(recent).size() >= 2);
        List<String> recentSongs = songs(recent); // newest first, after any played before
        assertEquals("the recently played songs: " + recentSongs, Arrays.asList("*两只老虎", "小星星"), recentSongs.subList(0, 2));
        assertEquals("each once: " + recentSongs, new java.util.HashSet<>(recentSongs).size(), recentSongs.size());
        assertEquals("and hides the album's", View.GONE, list.findViewById(R.id.play_list_view).getVisibility());
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(list.findViewById(R.id.tab_list));
        assertTrue("the list tab shows the album's songs again", rows.isShown());
        assertEquals(View.GONE, recentList.getVisibility());
        // The player's list opened again: its recent tab still lists each song once.
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(player.findViewById(R.id.play_list));
        Activity again = run.follow(run.next(5_000));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(again.findViewById(R.id.tab_recent));
        ListView recentAgain = ((BaseRefreshListView) again.findViewById(R.id.recent_list_view)).getRefreshableView();
        JobRun.until(5_000, () -> songs(recentAgain).size() >= 2);
        List<String> recentAgainSongs = songs(recentAgain); // newest first, after any played before
        assertEquals("the recently played songs: " + recentAgainSongs, Arrays.asList("*两只老虎", "小星星"), recentAgainSongs.subList(0, 2));
        assertEquals("each once: " + recentAgainSongs, new java.util.HashSet<>(recentAgainSongs).size(), recentAgainSongs.size());
    }

    /**
     * A baby-listen track tapped in its album (the baby-listen home's ranking: album 301, track 312) plays on the
     * track's player screen through the Ximalaya player: the player plays, the screen's progress bar moves, and its
     * pause button stops both. The home's 随心听 then plays the track the server picks (小星星).
     */
    @Test
    public void aBabyListenTrackPlaysAndPauses() {
        Application app = RuntimeEnvironment.getApplication();
        // the device's decoder: any audio source prepares, 95 s long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(95_000, 0));
        JobRun.bindable(MusicPlayerService.class);
        JobRun.bindable(FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(app, MainActivity.class));
        run.login(home);
        Activity listen = run.opens(home, "/baby_listen/main", BabyListenMainActivity.class);
        JobRun.waitForText(listen, "宝宝儿歌精选");
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(listen.getWindow().getDecorView(), "宝宝儿歌精选")));
        Activity album = run.follow(run.next(5_000));
        assertEquals(BabyListenAlbumDetailActivity.class, album.getClass());
        JobRun.until(15_000, () -> JobRun.findOnScreen(album.getWindow().getDecorView(), "两只老虎") != null);
        shadowOf(app).clearNextStartedActivities();
        JobRun.tapRow(album.getWindow().getDecorView(), "两只老虎");
        Activity screen = run.follow(run.next(5_000));
        assertEquals(BabyListenTrackPlayActivity.class, screen.getClass());
        XmPlayerManager player = XmPlayerManager.getInstance(app);
        SeekBar progress = screen.findViewById(R.id.progress_bar);
        JobRun.until(15_000, () -> player.isPlaying() && progress.getProgress() > 0);
        assertTrue("the track plays", player.isPlaying());
        assertEquals("the tapped track plays (not the one 随心听 picks)", "两只老虎", ((Track) player.getCurrSound()).getTrackTitle());
        int before = progress.getProgress();
        JobRun.run(3_000);
        assertTrue("its progress moves on screen: " + before + " -> " + progress.getProgress(), progress.getProgress() > before);

        JobRun.tap(screen.findViewById(R.id.pause_resume));
        assertFalse("the pause button pauses it", player.isPlaying());
        List<String> header = JobRun.waitForText(album, "2 \u4e24\u53ea\u8001\u864e");
        assertTrue("the album's header names the track by its place in the album: " + header, header.contains("2 \u4e24\u53ea\u8001\u864e"));
        int paused = player.getPlayCurrPositon();
        JobRun.run(2_000);
        assertEquals("the paused track stays where it was", paused, player.getPlayCurrPositon());
        // Back from the player and the album, the listen home shows the paused track's card above 我的收藏 and 排行榜.
        JobRun.back(screen);
        JobRun.back(album);
        run.opened.stream().filter(c -> c.get() == listen).findFirst().get().pause().resume(); // the screen below comes back
        JobRun.idle();
        View main = listen.getWindow().getDecorView();
        for (String shown : new String[] {"\u4e24\u53ea\u8001\u864e", "\u6211\u7684\u6536\u85cf", "\u6392\u884c\u699c"}) {
            assertNotNull(shown + " on screen", JobRun.findOnScreen(main, shown));
        }

        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(listen.getWindow().getDecorView(), listen.getString(R.string.baby_listen_random))));
        View random = run.follow(run.next(5_000)).getWindow().getDecorView();
        JobRun.until(15_000, () -> player.isPlaying() && JobRun.findOnScreen(random, "小星星") != null);
        assertNotNull("随心听 shows the track the server picks (the first one allowed)", JobRun.findOnScreen(random, "小星星"));
        assertEquals("and plays it", "小星星", ((Track) player.getCurrSound()).getTrackTitle());
        // with the last played track shown above the list, the 儿歌 tab lists its albums
        JobRun.tap(JobRun.control(JobRun.findOnScreen(listen.findViewById(R.id.tab_strip), "\u513f\u6b4c"))); // the 儿歌 tab
        JobRun.until(15_000, () -> {
            JobRun.frame(listen); // the pager moves on frame by frame
            return JobRun.listOnScreen(main) != null && JobRun.findOnScreen(JobRun.listOnScreen(main), "\u5b9d\u5b9d\u513f\u6b4c\u7cbe\u9009") != null;
        });
        assertNotNull("it lists its albums on screen", JobRun.findOnScreen(JobRun.listOnScreen(main), "\u5b9d\u5b9d\u513f\u6b4c\u7cbe\u9009"));
    }

    /**
     * The user opens the children's songs' albums (the album list that the app's links open with type 3), taps the
     * album 宝宝儿歌精选 and then its song 小星星; returns the player that opens.
     */
    private Activity songFromItsAlbum(Activity home) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        ARouter.getInstance().build("/audio/albumlist").withInt("type", 3).withString("title", "儿歌").navigation(home);
        Activity albums = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.findOnScreen(albums.getWindow().getDecorView(), "宝宝儿歌精选") != null);
        shadowOf(app).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(albums.getWindow().getDecorView(), "宝宝儿歌精选")));
        Activity album = run.follow(run.next(5_000));
        assertEquals(AudioAlbumActivity.class, album.getClass());
        JobRun.until(15_000, () -> JobRun.findOnScreen(album.getWindow().getDecorView(), "小星星") != null
                && JobRun.findOnScreen(album.getWindow().getDecorView(), "宝宝儿歌精选") != null); // the album's answer and its songs' come apart
        assertNotNull("the album's page is headed by the album", JobRun.findOnScreen(album.getWindow().getDecorView(), "宝宝儿歌精选"));
        shadowOf(app).clearNextStartedActivities();
        JobRun.tapRow(album.getWindow().getDecorView(), "小星星");
        Intent started = run.next(5_000);
        assertNotNull("the song opens the player", started);
        Activity player = run.follow(started);
        assertEquals(MusicPlayerActivity.class, player.getClass());
        return player;
    }

    /** The songs of the list's rows the user sees on screen, the one marked playing with a "*". */
    private static List<String> songs(ListView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.track_name);
            if (name != null && JobRun.onScreen(rows.getChildAt(i))) { // the playing one in the playing colour
                names.add((name.getCurrentTextColor() == 0xFF55CEAC ? "*" : "") + name.getText().toString().replace("\u200b", "").trim()); // the playing mark's image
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
        Activity player = songFromItsAlbum(home);
        JobRun.waitForText(player, "小星星");
        JobRun.until(15_000, () -> service.isPlayingId("311"));

        JobRun.tap(player.findViewById(R.id.next));
        List<String> texts = JobRun.waitForText(player, "两只老虎");
        assertTrue("next shows the album's next song: " + texts, texts.contains("两只老虎"));
        JobRun.until(15_000, () -> service.isPlayingId("312"));
        assertTrue("and plays it", service.isPlayingId("312"));

        JobRun.run(1_000); // a moment later (a second tap at once counts as a double tap)
        JobRun.tap(player.findViewById(R.id.next));
        texts = JobRun.waitForText(player, "拔萝卜");
        assertTrue("the next one is shown: " + texts, texts.contains("拔萝卜"));
        JobRun.run(2_000);
        assertFalse("but, for VIP members only, not played", service.isPlayingId("315"));
        assertEquals("the player says so", "\u672a\u83b7\u5f97\u64ad\u653e\u6743\u9650", ShadowToast.getTextOfLatestToast());
    }

    /** An album made a favourite by its page's favourite button is listed among the favourite albums. */
    @Test
    public void aFavouriteAlbumIsListedAmongTheFavourites() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity listen = run.opens(home, "/baby_listen/main", BabyListenMainActivity.class);
        String title = "\u7761\u524d\u6545\u4e8b";
        View main = listen.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(main, title) != null);
        JobRun.run(1_000); // the home's later answers lay its rows out again
        JobRun.until(15_000, () -> JobRun.findOnScreen(main, title) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(main, title))); // the listen home's album 睡前故事
        Activity album = run.follow(run.next(5_000));
        JobRun.waitForText(album, title);
        JobRun.tap(album.findViewById(R.id.album_favorite));
        JobRun.asked("POST /addCollection");
        Activity favourites = run.navigate(home, "/baby_listen/albumcollection");
        View root = favourites.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, title) != null);
        assertNotNull("the favourite albums list the album on screen", JobRun.findOnScreen(root, title));
    }

    /**
     * The listen home recommends an album and a track of it for the baby's age (宝宝儿歌精选, 小星星); the listen search
     * finds the album holding a track named by the keyword (月亮: 月亮船 of 睡前故事), with its track count.
     */
    @Test
    public void theListenHomeRecommendsAndItsSearchFindsTheAlbumOfAMatchingTrack() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity listen = run.opens(home, "/baby_listen/main", BabyListenMainActivity.class);
        View main = listen.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(main, "\u5c0f\u661f\u661f") != null);
        View track = JobRun.findOnScreen(main, "\u5c0f\u661f\u661f");
        assertNotNull("the age recommendation's track card shows", track);
        assertNotNull("beside its album's", JobRun.find((View) JobRun.row(track).getParent(), "\u5b9d\u5b9d\u513f\u6b4c\u7cbe\u9009"));
        List<String> card = new ArrayList<>();
        JobRun.collect((View) track.getParent(), card);
        assertTrue("the track's card counts no songs, as an album's does: " + card, card.stream().noneMatch(t -> t.endsWith("\u9996")));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(listen.findViewById(R.id.baby_listen_search));
        Activity search = run.follow(run.next(5_000));
        JobRun.type(search.findViewById(R.id.search_title_edit), "\u6708\u4eae");
        JobRun.run(1_000); // the suggestions come while the user reaches for the button
        JobRun.tap(JobRun.find(search.getWindow().getDecorView(), search.getString(R.string.search)));
        View root = search.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "\u7761\u524d\u6545\u4e8b") != null);
        View album = JobRun.findOnScreen(root, "\u7761\u524d\u6545\u4e8b");
        assertNotNull("the album of 月亮船 is found on screen", album);
        List<String> texts = new ArrayList<>();
        JobRun.collect(JobRun.row(album), texts);
        assertTrue("with its one track: " + texts, texts.contains("1\u9996"));
    }
}
