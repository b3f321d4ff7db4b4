package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.live.room.activity.LiveHomeActivity;
import com.garritro.lib.live.room.activity.LiveRoomActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import com.alibaba.android.arouter.launcher.ARouter;

/** Job 24: the live home shows the backend's lives, the coming ones first; a past live tapped opens its room with that live's data. */
@RunWith(RobolectricTestRunner.class)
public class Job24LiveRoomTest {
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
     * The live home heads with the coming live, whose question entry shows while its wall takes questions; the title
     * bar's share copies the live home's link; 预约 books the coming live, and
     * the entry, tapped, opens the live's question page reading 已预约, with its ask bar (a past live's page has none,
     * its wall closed). Below the coming lives the user scrolls to the past lives (the former top live among them); a
     * past live tapped opens its room with that live's series and its replay's player: a touch on its picture shows the
     * comment bar, whose 分享 copies the live's link, and 提到 lists what the live mentioned;
     * play/pause and the seek bar answer a finger's touch at their place; back, its floating-player offer declined
     * (取消), keeps the room, and back again leaves it.
     */
    @Test
    public void liveHomeShowsTheComingAndThePastLivesAndOpensThem() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity live = run.opens(home, "/live/main", LiveHomeActivity.class);
        View root = live.getWindow().getDecorView();
        String coming = "\u5b55\u671f\u8425\u517b\u7b54\u7591";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, coming) != null);
        assertNotNull("the live home heads with the coming live", JobRun.findOnScreen(root, coming));
        assertNotNull("and lists the next one", JobRun.findOnScreen(root, "\u5b9d\u5b9d\u51fa\u7259\u62a4\u7406"));
        View question = live.findViewById(R.id.top_question_rl);
        assertTrue("the coming live's question entry shows", JobRun.onScreen(question));
        // The title bar's share copies the live home's link (the user has allowed storage, which the share panel asks for).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        JobRun.run(1_000); // past the double-tap guard
        assertEquals("the live home's share copies its link", backend.BackendServer.get().baseUrl() + "/wap/livehome/1.html", copiedLink(JobRun.shown(root, R.id.btn_right)));
        // 预约 books the coming live (马上预约 in its dialog; the phone lets the app notify, which Robolectric's
        // notification manager starts without): its question page then reads 已预约.
        shadowOf((android.app.NotificationManager) live.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setImportance(android.app.NotificationManager.IMPORTANCE_DEFAULT);
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(live.findViewById(R.id.header_subscribe_view));
        JobRun.tap(JobRun.control(JobRun.findOnScreen(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u9a6c\u4e0a\u9884\u7ea6")));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(question);
        Activity wall = run.follow(run.next(5_000));
        List<String> shown = JobRun.waitForText(wall, coming);
        assertTrue("the live's question page: " + shown, shown.contains(coming) && shown.contains("\u5df2\u9884\u7ea6"));
        assertTrue("the ask bar shows while the wall is open", JobRun.onScreen(wall.findViewById(R.id.comment_bottom_view)));
        // A past live's question page (its link): its wall closed when it started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/live/question").withString("liveid", "7002").navigation(home);
        Activity closed = run.follow(run.next(5_000));
        JobRun.waitForText(closed, "\u8f85\u98df\u6dfb\u52a0\u7b2c\u4e00\u8bfe");
        assertEquals("no ask bar after the wall closed", View.GONE, closed.findViewById(R.id.comment_bottom_view).getVisibility());

        ListView list = ((BaseRefreshListView) live.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        String past = "\u8f85\u98df\u6dfb\u52a0\u7b2c\u4e00\u8bfe"; // a seeded past live
        JobRun.until(15_000, () -> {
            list.setSelection(list.getHeaderViewsCount()); // the user scrolls past the coming lives
            return JobRun.findOnScreen(root, past) != null;
        });
        View row = JobRun.findOnScreen(root, past);
        assertNotNull("the past lives show a past live on screen", row);
        shown = JobRun.waitForText(live, "\u5b9d\u5b9d\u7761\u7720\u597d\u4e60\u60ef");
        assertTrue("the former top live is among the past lives: " + shown, shown.contains("\u5b9d\u5b9d\u7761\u7720\u597d\u4e60\u60ef"));
        // The user taps the past live's row: its room opens and shows that live's series.
        row = JobRun.row(row);
        // the device's decoder: the replay prepares, 10 min long
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600_000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Intent started = run.next(5_000);
        assertNotNull("tapping a live opens its room", started);
        Activity room = run.follow(started);
        assertEquals(LiveRoomActivity.class, room.getClass());
        String series = "\u300a\u8f85\u98df\u8bb2\u5802\u300b";
        shown = JobRun.waitForText(room, series);
        assertTrue("the room shows the tapped live's series: " + shown, shown.contains(series));
        View roomRoot = room.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.shown(roomRoot, R.id.cover_player_controller_seek_bar) != null);
        assertNotNull("the past live shows its replay player", JobRun.shown(roomRoot, R.id.cover_player_controller_seek_bar));
        // A touch on the playing replay's picture (no answer card lies over it) swaps its bar for the comment bar.
        View picture = room.findViewById(R.id.playback_video_view);
        JobRun.run(1_500); // it plays a second on (when an answer card would show)
        JobRun.touch(picture, 0.5f);
        View share = room.findViewById(R.id.play_back_live_share_view);
        JobRun.until(2_000, () -> JobRun.onScreen(share));
        // Its 分享 shares the live's own link (copied).
        assertEquals("分享 copies the live's link", backend.BackendServer.get().baseUrl() + "/wap/live/7002.html", copiedLink(share));
        // 提到 lists what the live mentioned, numbered; the back key closes it (the phone in touch mode, as fingers leave it).
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        JobRun.tap(room.findViewById(R.id.play_back_live_quest_view));
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View mentioned = JobRun.findOnScreen(sheet, "\u8f85\u98df\u51c6\u5907\u6e05\u5355");
        assertNotNull("提到 lists the live's recommends", mentioned);
        shown = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(mentioned), shown);
        assertEquals("its first row is numbered 1: " + shown, "1", shown.get(0));
        JobRun.back(sheet);
        assertTrue("back closes the sheet", !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The replay's bar, back at a touch on the picture and touched where it shows: play/pause pauses the replay (its centre play shows), the seek bar moves it on.
        View play = room.findViewById(R.id.cover_player_controller_image_view_play_state);
        JobRun.run(1_000); // past the double-tap guard
        JobRun.touch(picture, 0.5f);
        JobRun.until(2_000, () -> JobRun.onScreen(play));
        JobRun.touch(play, 0.5f);
        assertTrue("play/pause pauses the replay", play.isSelected() && JobRun.onScreen(room.findViewById(R.id.play_center)));
        android.widget.SeekBar seek = room.findViewById(R.id.cover_player_controller_seek_bar);
        JobRun.touch(seek, 0.75f);
        assertTrue("the seek bar takes the replay near the touched point: " + seek.getProgress(), Math.abs(seek.getProgress() - seek.getMax() * 3 / 4) < seek.getMax() / 10);
        // Back offers the floating player; declined (取消), the room stays, and the next back leaves it for the live home.
        JobRun.back(room);
        String offer = "\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5141\u8bb8";
        assertTrue("back offers the floating player", JobRun.dialogShows(offer));
        JobRun.tap(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertTrue("取消 keeps the room", !room.isFinishing());
        JobRun.back(room);
        assertTrue("back then leaves the room", room.isFinishing() && !live.isFinishing());
    }

    /**
     * The anchor's start screen shows their coming live; a wrong password gets the error dialog, the password the
     * live keeps gets the start confirmation (dated now).
     */
    @Test
    public void anAnchorsPasswordIsCheckedAgainstTheLives() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity verify = run.opens(home, "/live/anchorverify", "LiveAnchorVerifyActivity");
        JobRun.waitForText(verify, "\u5b55\u671f\u8425\u517b\u7b54\u7591");
        assertTrue("it shows the coming live", JobRun.findOnScreen(verify.getWindow().getDecorView(), "\u5b55\u671f\u8425\u517b\u7b54\u7591") != null);
        JobRun.type(verify.findViewById(R.id.live_pwd_view), "123456");
        JobRun.tap(verify.findViewById(R.id.live_start_view));
        String wrong = "\u5f00\u64ad\u5bc6\u7801\u9519\u8bef\uff0c\u8bf7\u4e0e\u5de5\u4f5c\u4eba\u5458\u518d\u6b21\u6838\u5bf9";
        JobRun.until(15_000, () -> JobRun.dialogShows(wrong));
        assertTrue("a wrong password gets the error dialog", JobRun.dialogShows(wrong));
        JobRun.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.ok)); // its 确定 (back does not close it)
        assertTrue("确定 closes it", !JobRun.dialogShows(wrong));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.type(verify.findViewById(R.id.live_pwd_view), "520130");
        JobRun.tap(verify.findViewById(R.id.live_start_view));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        JobRun.until(15_000, () -> JobRun.dialogShows(today));
        assertTrue("the live's password gets the start confirmation", JobRun.dialogShows(today));
    }

    /** The link a share control copies: tapped, its share panel's 复制链接 row tapped; the clipboard's text. */
    private String copiedLink(View share) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(share);
        Activity sharing = run.follow(run.next(5_000));
        String copy = sharing.getString(R.string.copy_link);
        JobRun.waitForText(sharing, copy);
        JobRun.tapRow(sharing.getWindow().getDecorView(), copy);
        JobRun.run(500);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) sharing.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        return String.valueOf(clip.getPrimaryClip().getItemAt(0).getText());
    }
}
