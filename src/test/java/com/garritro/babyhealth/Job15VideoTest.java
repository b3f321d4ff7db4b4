/*
 * Robolectric tests that drive the app's video features end to end against a backend server
 * started once for the class. Each test opens the home screen and logs in, then reaches a screen
 * by a route, a link or taps, following each started activity intent by hand and checking what the
 * backend was asked for and what the screen shows. The `JobRun` field holds the activities a test
 * opens and is closed after each test, while the backend's state carries across the class's tests.
 * Before each tap that should start a screen, the application's recorded starts are cleared so
 * that the next intent read belongs to that tap.
 */
package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.record.RecordHomeActivity;
import com.garritro.babyhealth.ui.activity.FullScreenVideoActivity;
import com.garritro.lib.ui.activity.SchemeFilterActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job15VideoTest {
    /**
     * One `JobRun` per test instance; JUnit creates a new instance for each test method, so the
     * screens a test opens are kept apart from other tests' screens.
     */
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        // Static and run once before any test, so every test here talks to the same backend and
        // sees what earlier tests stored in it.
        JobRun.startBackend();
    }

    @After
    public void close() {
        // Runs after each test, pass or fail, so screens left open do not leak into the next test.
        run.closeAll();
    }

    @Test
    public void videoDetailOpensAndAsksTheBackendForItsVideo() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // Without this clear, the next started intent could be one queued while the home screen or
        // login ran, not the video screen the route starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The id and title are passed as string extras; the detail request checked below is
        // expected to come from this id.
        ARouter.getInstance().build("/video/video_detail").withString("video_id", "2001").withString("title", "video").navigation(home);
        Intent started = run.next(5_000);
        assertNotNull("ARouter starts the video screen", started);
        // The started intent is only recorded under Robolectric, so following it is what actually
        // creates the video activity.
        Activity screen = run.follow(started);
        assertEquals(FullScreenVideoActivity.class, screen.getClass());
        // The wait polls the recorded requests; the assertion after it repeats the same condition,
        // so it fails with a message if the request never arrives.
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/videoResource/getVideoResourceDetail"));
        assertTrue("the video detail is asked of the backend", BackendServer.requestsJson().contains("/videoResource/getVideoResourceDetail"));
        assertFalse("the screen stays open", screen.isFinishing());
        // Lets the screen apply the detail response before the player's visibility is checked; an
        // empty result would hide the player and fail the next assertion.
        JobRun.run(1_000);
        assertTrue("the video found by its id is shown (none found hides the player)", screen.findViewById(R.id.video_view).isShown());
    }

    /**
     * A one-second-a-day link (garritro://babyhealth/onesecond/play, as pages and pushes send it) reaches its play
     * service, which reads the records of those days from the backend and, with none kept yet, opens the record page.
     */
    @Test
    public void aOneSecondPlayLinkOpensTheRecordsOfItsDays() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The start and end query values give the range of days the play service reads records
        // for.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garritro://babyhealth/onesecond/play?start=20250101&end=20250131"));
        // Addressing the link to the scheme filter screen explicitly runs that screen's handling
        // directly, with no intent resolution step.
        link.setClass(home, SchemeFilterActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        run.open(SchemeFilterActivity.class, link);
        // A longer wait than the route test, because the link passes through a service and a
        // backend call before a screen starts.
        Intent started = run.next(15_000);
        assertNotNull("the link opens a screen", started);
        // The component's class name is compared rather than following the intent, so the record
        // page itself is never created here.
        assertEquals(RecordHomeActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Everyone's videos list the members' videos (title and text, member, length); a video tapped opens as its post,
     * read back by its id: its title and its member.
     */
    @Test
    public void aVideoOfEveryonesVideosOpensAsItsPost() {
        // Every data source reports 32,000 ms with no preparation delay, so the player's total
        // reads 00:32; this matches the length asserted in the list row and in the clock text
        // below.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(32_000, 0));
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity videos = run.navigate(home, "/coup/everyones_video");
        String crawl = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c\uff1a\u7b2c\u4e00\u6b21\u5411\u524d\u722c\u4e86\u534a\u7c73";
        android.view.View list = videos.getWindow().getDecorView();
        // The list fills from the backend asynchronously, so the test polls the whole window until
        // the seeded title text appears.
        JobRun.until(15_000, () -> JobRun.findOnScreen(list, crawl) != null);
        android.view.View row = JobRun.findOnScreen(list, crawl);
        assertNotNull("the video is listed on screen", row);
        assertNotNull("by its member", JobRun.find(JobRun.row(row), "\u8c46\u8c46\u5988"));
        assertNotNull("with its length", JobRun.find(JobRun.row(row), "00:32"));
        // The matched text view may not take taps itself, so the tap goes to the clickable view
        // that holds it; the same `row` is reused to reopen the post at the end.
        row = JobRun.control(row);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Activity post = run.follow(run.next(5_000));
        // Confirms the post screen read the post back from the backend by id, rather than reusing
        // the list's data.
        JobRun.asked("/coupQuery");
        // The title and body are expected to be joined with a middle dot, so that joined string is
        // what the wait looks for.
        List<String> shown = JobRun.waitForText(post, "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c \u00b7 \u7b2c\u4e00\u6b21\u5411\u524d\u722c\u4e86\u534a\u7c73");
        assertTrue("the video's post shows its title and text, and its member: " + shown, shown.contains("\u8c46\u8c46\u5988"));
        assertTrue("and the baby's age when it was posted: " + shown, shown.contains("\u5b9d\u5b9d8\u4e2a\u6708")); // 宝宝8个月
        android.view.ViewGroup player = post.findViewById(R.id.video_layout);
        assertTrue("as a video post: its player is on screen", JobRun.onScreen(player));
        // 确定 on the mobile-network prompt, then its play mark touched: the video plays, its clock moves
        JobRun.tap(JobRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), post.getString(R.string.ok)));
        JobRun.tap(post.findViewById(R.id.play_center));
        // With a 32 s duration, 00:02 shows only after the shadowed player has advanced two
        // seconds, so this proves the clock moves and is not just a static label.
        JobRun.until(5_000, () -> JobRun.findOnScreen(post.getWindow().getDecorView(), "00:02 / 00:32") != null);
        assertNotNull("the video plays", JobRun.findOnScreen(post.getWindow().getDecorView(), "00:02 / 00:32"));
        View praise = JobRun.findOnScreen(post.getWindow().getDecorView(), post.getString(R.string.coup_detail_praise));
        android.view.ViewGroup bar = (android.view.ViewGroup) praise.getParent();
        // The count is read from the sibling placed right after the praise label in the same bar;
        // the seeded post has 6 likes, which becomes 7 after the tap below and is checked again on
        // reopening.
        assertEquals("its bar's 点赞 with the post's 6 likes beside it", "6", ((android.widget.TextView) bar.getChildAt(bar.indexOfChild(praise) + 1)).getText().toString());
        // Taps that come within a guard interval of the previous tap are ignored, so the clock is
        // moved a second before each later tap.
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(praise);
        JobRun.until(5_000, () -> JobRun.onScreen(post.findViewById(R.id.praise_anim)));
        assertTrue("点赞 plays the praise picture on screen", JobRun.onScreen(post.findViewById(R.id.praise_anim)));
        View volume = post.findViewById(R.id.play_icon);
        // The current icon is recorded first, so the assertion after the tap holds whichever state
        // the volume started in: mute becomes normal, and normal becomes mute.
        boolean muted = shadowOf(volume.getBackground()).getCreatedFromResId() == R.drawable.coup_detail_video_volume_mute;
        JobRun.tap(volume);
        assertEquals("the volume button turns the sound on or off", muted ? R.drawable.coup_detail_video_volume_normal
                : R.drawable.coup_detail_video_volume_mute, shadowOf(volume.getBackground()).getCreatedFromResId());
        JobRun.run(1_000);
        // The follow control is a `TextView` reused under the avatar; its text must read the
        // follow string before the tap.
        View follow = post.findViewById(R.id.collect); // 关注 under the member's avatar
        assertEquals(post.getString(R.string.follow), ((android.widget.TextView) follow).getText().toString());
        JobRun.tap(follow);
        JobRun.asked("/followUser");
        // Following hides the control only after the followUser request returns, hence the wait
        // rather than an immediate check.
        JobRun.until(5_000, () -> !follow.isShown());
        assertFalse("the member followed, 关注 goes", follow.isShown());
        JobRun.run(1_000);
        JobRun.tap(JobRun.findOnScreen(post.getWindow().getDecorView(), post.getString(R.string.lib_comment_title))); // its bar's 评论
        View panel = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull("the comment panel's input on screen", JobRun.findOnScreen(panel, post.getString(R.string.lib_comment_edit_hint)));
        // Comments written through the panel's 写评论… show in it together.
        String[] written = {"Crawled at eight months too.", "Ours went backwards first."};
        // Each pass starts the comment editor, types and sends, then hands the editor's result
        // back to the post, so that both comments end up in the same panel.
        for (String comment : written) {
            JobRun.run(1_000); // past the double-tap guard
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(JobRun.control(JobRun.findOnScreen(panel, post.getString(R.string.lib_comment_edit_hint))));
            Intent toEditor = run.next(5_000);
            Activity editor = run.follow(toEditor);
            JobRun.type(editor.findViewById(com.garritro.lib.comment.R.id.editor), comment);
            JobRun.tap(editor.findViewById(com.garritro.lib.comment.R.id.send));
            JobRun.until(15_000, editor::isFinishing);
            // Robolectric does not return results between activities started this way, so the
            // editor's result code and intent are delivered to the post by hand, keyed by the
            // intent that started the editor.
            shadowOf(post).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
            // A push prompt follows each sent comment and is cancelled; left open, it would cover
            // the panel for the next pass.
            JobRun.until(5_000, () -> JobRun.dialogShows("\u5f00\u542f\u63a8\u9001")); // 开启推送…, asked after a comment
            JobRun.tap(JobRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u53d6\u6d88")); // 取消
        }
        JobRun.run(1_000);
        for (String comment : written) {
            assertNotNull("the panel shows both on screen: " + comment, JobRun.findOnScreen(panel, comment));
            List<String> texts = new java.util.ArrayList<>();
            JobRun.collect(JobRun.row(JobRun.findOnScreen(panel, comment)), texts);
            // Exactly three texts are expected per row, in this order: the author's name, which
            // starts with the seeded prefix, then the comment, then its time.
            assertTrue("each in one row under its author's name, with its time: " + texts, texts.size() == 3
                    && texts.get(0).startsWith("\u5b9d\u5988") && texts.get(1).equals(comment)); // 宝妈…
        }
        JobRun.run(1_000);
        // The close label sits inside a clickable parent, so the tap goes to that control.
        JobRun.tap(JobRun.control(JobRun.findOnScreen(panel, post.getString(R.string.panel_close))));
        assertFalse("its 关闭 closes it", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        JobRun.run(1_000);
        JobRun.tap(JobRun.findOnScreen(post.getWindow().getDecorView(), "\u5206\u4eab")); // its bar's 分享
        android.app.Dialog menu = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("opens the share menu", menu != null && menu.isShowing()
                && JobRun.findOnScreen(menu.getWindow().getDecorView(), post.getString(R.string.share_weixin)) != null);
        assertFalse("the post stays open", post.isFinishing());
        // Closed (the back key on the menu, then on the post) and reopened from the list: the member still followed (no
        // 关注), its two comments beside 评论 and the seed's one favourite beside 收藏, as kept.
        JobRun.back(menu.getWindow().getDecorView());
        JobRun.back(post);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Activity again = run.follow(run.next(5_000));
        JobRun.waitForText(again, "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u722c \u00b7 \u7b2c\u4e00\u6b21\u5411\u524d\u722c\u4e86\u534a\u7c73");
        List<String> counts = new java.util.ArrayList<>();
        // All texts in the bar holding the comment label are collected in layout order, so labels
        // and their counts alternate.
        JobRun.collect((View) JobRun.findOnScreen(again.getWindow().getDecorView(), again.getString(R.string.lib_comment_title)).getParent(), counts);
        // The expected counts are 6 likes plus this test's 1 = 7, the seed's 1 favourite, the 2
        // comments written above, and a share label with no count after it.
        assertEquals("the bar reads the kept counts", "[\u70b9\u8d5e, 7, \u6536\u85cf, 1, \u8bc4\u8bba, 2, \u5206\u4eab]", counts.toString());
        assertFalse("and no 关注", again.findViewById(R.id.collect).isShown());
    }

    /**
     * The post editor's add-video button opens the video picker, which lists the phone's video; the video tapped opens
     * its preview, whose play button starts it and hides; picked, titled and published, it opens as a video post
     * whose video is uploaded: the post then shows no upload overlay, and reopened from her page it plays.
     */
    @Test
    public void aPickedVideoPlaysInItsPreviewAndIsPublishedAsAVideoPost() throws Exception {
        // A real file under the app's DCIM directory gives the picker a path that exists; one byte
        // of content is enough for this test.
        java.io.File video = new java.io.File(com.garritro.lib.util.FileUtil.createDirectory("DCIM"), "v.mp4");
        java.nio.file.Files.write(video.toPath(), new byte[] {1});
        // The fake provider is registered under the media authority so the picker's query returns
        // one row, whose path and video flag are set just below.
        Job21PhotosTest.Pictures media = org.robolectric.Robolectric.setupContentProvider(Job21PhotosTest.Pictures.class, "media");
        media.path = video.getPath();
        media.video = true;
        // Granting both storage permissions up front keeps the picker from stopping at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        JobRun.run(1_000);
        // The add button's first child is the view that takes the tap; it opens a sheet whose
        // publish entry starts the editor.
        JobRun.tap(((android.view.ViewGroup) home.findViewById(R.id.add_coup)).getChildAt(0)); // the home's "+"
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(sheet.findViewById(R.id.publish));
        Activity editor = run.follow(run.next(5_000));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(editor.findViewById(R.id.add_video));
        Intent toPicker = run.next(5_000);
        Activity picker = run.follow(toPicker);
        // The thumbnail appears only after the picker has loaded the media rows, so the wait
        // checks both that it exists and that it is on screen.
        JobRun.until(10_000, () -> picker.findViewById(R.id.thumbnail) != null && JobRun.onScreen(picker.findViewById(R.id.thumbnail)));
        JobRun.run(1_000);
        JobRun.tap(picker.findViewById(R.id.thumbnail));
        View play = picker.findViewById(R.id.media_preview).findViewById(R.id.play);
        JobRun.tap(play);
        assertFalse("the play button starts the video and hides", play.isShown());
        JobRun.tap(picker.findViewById(R.id.media_preview).findViewById(R.id.single_confirm));
        // The picker's confirm result is handed back to the editor by hand, as with the comment
        // editor; without it, the editor would have no video to publish.
        shadowOf(editor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JobRun.type(editor.findViewById(R.id.title_editor), "T15 crawl");
        JobRun.type(editor.findViewById(R.id.content_editor), "half a metre");
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), "\u539f\u521b")); // 原创
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The upload service is prepared before publishing so that the start intent can be
        // delivered to this instance below.
        com.garritro.babyhealth.biz.coup.CoupUploadService upload = JobRun.bindable(com.garritro.babyhealth.biz.coup.CoupUploadService.class);
        JobRun.tap(editor.findViewById(R.id.btn_right)); // 发布
        JobRun.asked("/coupAdd");
        Activity post = run.follow(run.next(15_000));
        List<String> shown = JobRun.waitForText(post, "T15 crawl \u00b7 half a metre");
        assertTrue("the published post shows its title and text: " + shown, shown.contains("T15 crawl \u00b7 half a metre"));
        assertTrue("as a video post: its player is on screen", JobRun.onScreen(post.findViewById(R.id.video_layout)));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Started services are drained in order until the upload start that carries a content
        // extra appears; if none is left, `service` is null and the next assertion fails.
        while (service != null && !(service.getComponent().getClassName().endsWith("CoupUploadService") && service.hasExtra("content"))) {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); // the post screen's bind comes first
        }
        assertNotNull("and its video's upload starts", service);
        // The start command is delivered by hand with flags 0 and start id 1, since Robolectric
        // records the start but does not run it.
        upload.onStartCommand(service, 0, 1); // the system delivers the start to the service the post screen binds
        JobRun.asked("/coupUpdate");
        // The push prompt appears once the upload has finished, so waiting for it orders the
        // overlay check after the coupUpdate request.
        JobRun.until(15_000, () -> JobRun.dialogShows("\u5f00\u542f\u63a8\u9001")); // 开启推送: shown once the upload has finished
        JobRun.tap(JobRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u53d6\u6d88")); // 取消
        assertNull("the uploaded post shows no upload overlay", JobRun.find(post.getWindow().getDecorView(), "\u89c6\u9891\u6b63\u5728\u4e0a\u4f20"));
        assertTrue("but its video's player", JobRun.onScreen(post.findViewById(R.id.video_layout)));
        // Reopened from 我的 → 妙招 (her page's row): her video post plays.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(5_000, 0)); // her 5 s video
        JobRun.tap(home.findViewById(R.id.mine_btn));
        // The mine page is a fragment inside the home screen, so its view is searched instead of
        // the window after switching tabs.
        View mine = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        JobRun.until(10_000, () -> JobRun.findOnScreen(mine, "\u5999\u62db") != null);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(mine, "\u5999\u62db")));
        Activity page = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.findOnScreen(page.getWindow().getDecorView(), "T15 crawl") != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Clearing before this tap keeps the personal page's own start from being read as the
        // post.
        JobRun.tap(JobRun.control(JobRun.findOnScreen(page.getWindow().getDecorView(), "T15 crawl")));
        Activity again = run.follow(run.next(5_000));
        JobRun.waitForText(again, "T15 crawl \u00b7 half a metre");
        // The reopened post asks about the mobile network again, so the prompt is confirmed before
        // play is pressed.
        JobRun.tap(JobRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.ok))); // 确定 on the mobile-network prompt
        JobRun.tap(again.findViewById(R.id.play_center));
        JobRun.until(5_000, () -> JobRun.findOnScreen(again.getWindow().getDecorView(), "00:02 / 00:05") != null);
        assertNotNull("her reopened video post plays its video", JobRun.findOnScreen(again.getWindow().getDecorView(), "00:02 / 00:05"));
    }
}
