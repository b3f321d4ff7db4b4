package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.photo.AddImageNoteActivity;
import com.garritro.babyhealth.biz.photo.MediaSelectActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job21PhotosTest {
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
     * A post's pictures in the community list (the stand-in's mashed-potato post has two): the second, tapped, opens
     * the preview at it; its download button (beside the share button) saves that picture in the phone's pictures.
     */
    @Test
    public void aPostsTappedPictureOpensInThePreviewAndItsDownloadButtonSavesIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The user has allowed storage before (the download asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity list = run.navigate(home, "/tool/everyone_coup");
        String post = "\u571f\u8c46\u84b8\u719f\u538b\u6210\u6ce5\uff0c\u5b9d\u5b9d\u5403\u4e86\u534a\u7897\u3002"; // post 4803's text
        JobRun.until(15_000, () -> JobRun.findOnScreen(list.getWindow().getDecorView(), post) != null);
        View row = JobRun.row(JobRun.findOnScreen(list.getWindow().getDecorView(), post));
        ListView posts = (ListView) row.getParent();
        posts.setSelection(posts.getPositionForView(row)); // the user scrolls to the post's pictures
        JobRun.idle();
        row = JobRun.row(JobRun.findOnScreen(list.getWindow().getDecorView(), post));
        ViewGroup pictures = row.findViewById(R.id.note_image);
        assertEquals("the post shows its two pictures", 2, pictures.getChildCount());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(pictures.getChildAt(1).findViewById(R.id.thumbnail));
        Activity preview = run.follow(run.next(5_000));
        JobRun.run(500);
        View root = preview.getWindow().getDecorView();
        assertNotNull("the preview shows the tapped picture", JobRun.findOnScreen(root, "2/2"));
        View share = preview.findViewById(R.id.share_image_view);
        assertTrue("the share button is on screen", JobRun.onScreen(share));
        assertEquals("beside the download button", preview.findViewById(R.id.download_share_view), share.getParent());
        File dir = FileUtil.createDirectory("Pictures");
        JobRun.tap(preview.findViewById(R.id.download));
        JobRun.until(15_000, () -> saved(dir, "p48032") != null);
        File saved = saved(dir, "p48032");
        assertTrue("the picture is saved in the pictures: " + Arrays.toString(dir.list()), saved != null && saved.length() > 0);
        assertNull("and not the other", saved(dir, "p48031"));
    }

    private static File saved(File dir, String name) {
        File[] files = dir.listFiles((d, n) -> n.startsWith(name));
        return files == null || files.length == 0 ? null : files[0];
    }

    /** A note typed for each picture stays with it while the add-note screen's buttons page through them. */
    @Test
    public void eachPictureKeepsItsNoteWhilePaging() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ArrayList<PosPhotoBean> photos = new ArrayList<>(Arrays.asList(new PosPhotoBean("/sdcard/DCIM/a.jpg"), new PosPhotoBean("/sdcard/DCIM/b.jpg")));
        // No screen opens the add-note screen (RouterUtil.openPhotoNote has no caller): it opens by its route.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/photo/add_note").withParcelableArrayList("content", photos).withInt("index", 0)
                .navigation(home, 1);
        Activity notes = run.follow(run.next(5_000));
        assertEquals(AddImageNoteActivity.class, notes.getClass());
        View page = notes.getWindow().getDecorView();
        TextView index = notes.findViewById(R.id.index);
        EditText editor = notes.findViewById(R.id.note_editor);
        assertEquals("1/2", index.getText().toString());
        JobRun.type(editor, "\u7b2c\u4e00\u5f20"); // "the first one"
        JobRun.tap(JobRun.find(page, notes.getString(R.string.add_image_note_next)));
        assertEquals("the next button shows the second picture", "2/2", index.getText().toString());
        assertEquals("which has no note yet", "", editor.getText().toString());
        JobRun.tap(JobRun.find(page, notes.getString(R.string.add_image_note_prev)));
        assertEquals("the previous button goes back", "1/2", index.getText().toString());
        assertEquals("to the first picture's note", "\u7b2c\u4e00\u5f20", editor.getText().toString());
    }

    /**
     * The one-second-a-day picker (the record tab's add button, its 每天1秒钟) lists the phone's pictures right under
     * its title row, on screen without a swipe; a picture tapped opens its preview, whose
     * 完成 uploads it as the day's record (/addOneSecond) and closes the picker; the day's picture, opened from the 照片
     * page, is deleted there.
     */
    @Test
    public void theOneSecondPickerShowsThePicturesUnderItsTitle() throws Exception {
        File dir = FileUtil.createDirectory("DCIM");
        File picture = new File(dir, "one.jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[] {1});
        Robolectric.setupContentProvider(Pictures.class, "media").path = picture.getPath();
        JobRun.bindable(com.garritro.babyhealth.biz.floatcontroller.FloatControllerService.class);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String mobile = run.login(home);
        run.addBaby(home);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JobRun.tap(home.findViewById(R.id.record_btn)); // the record tab's records page, its add button
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.strip), "\u8bb0\u5f55")));
        View add = home.findViewById(R.id.add_record);
        JobRun.until(10_000, () -> {
            JobRun.frame(home); // the pager moves on frame by frame
            return JobRun.onScreen(add);
        });
        JobRun.tap(add);
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobRun.run(1_000); // past the double-tap guard
        JobRun.until(5_000, () -> JobRun.findOnScreen(sheet, "\u6bcf\u59291\u79d2\u949f") != null); // 每天1秒钟
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(sheet, "\u6bcf\u59291\u79d2\u949f");
        Activity picker = run.follow(run.next(5_000));
        JobRun.until(10_000, () -> picker.findViewById(R.id.thumbnail) != null && JobRun.onScreen(picker.findViewById(R.id.thumbnail)));
        assertTrue("the picture shows on screen under the title", JobRun.onScreen(picker.findViewById(R.id.thumbnail)));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(picker.findViewById(R.id.thumbnail));
        assertTrue("the picture opens its preview", picker.findViewById(R.id.media_preview_view).isShown());
        JobRun.run(1_000);
        JobRun.tap(picker.findViewById(R.id.media_preview_view).findViewById(R.id.finish)); // 完成
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (upload != null && !upload.getComponent().getClassName().endsWith("OneSecUploadService")) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertNotNull("完成 starts the picture's upload", upload);
        Robolectric.buildService(com.garritro.babyhealth.biz.video.util.OneSecUploadService.class, upload).create().startCommand(0, 1);
        JobRun.asked("/addOneSecond");
        JobRun.until(15_000, picker::isFinishing);
        assertTrue("the record kept, the picker closes", picker.isFinishing());

        // The 照片 page shows the day's picture in its row; tapped, it opens in the preview.
        Activity preview = run.follow(tapTodaysCell(home));
        View image = JobRun.shown(preview.getWindow().getDecorView(), R.id.image);
        assertTrue("the picture shows on screen", image != null && image.getWidth() > 0);
        assertNotNull("as the day's record", JobRun.findOnScreen(preview.getWindow().getDecorView(),
                new java.text.SimpleDateFormat("yyyy.M.d").format(new java.util.Date())));
        // Its delete asks about the day by name; confirmed, the server keeps it no more: logged out and back in (the
        // page syncs anew), the day's cell, tapped, offers to add the day's picture again.
        JobRun.tap(preview.findViewById(R.id.delete_image_video));
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String day = new java.text.SimpleDateFormat("M\u6708d\u65e5").format(new java.util.Date());
        assertNotNull("the prompt names the day", JobRun.findOnScreen(ask, "\u786e\u5b9a\u5220\u9664" + day + "\u7684\u8bb0\u5f55\u5417\uff1f"));
        JobRun.tap(JobRun.find(ask, preview.getString(R.string.ok)));
        JobRun.asked("/delOneSecond");
        Activity settings = run.settings(home);
        JobRun.tap(JobRun.find(settings.getWindow().getDecorView(), settings.getString(R.string.setting_logout)));
        JobRun.tap(JobRun.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.ok)));
        run.login(run.follow(run.next(5_000)), mobile); // from the login entry that logging out opens
        Activity again = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        JobRun.tap(again.findViewById(R.id.record_btn));
        Intent offered = tapTodaysCell(again);
        assertEquals("the emptied day offers the picker", MediaSelectActivity.class.getName(), offered.getComponent().getClassName());
    }

    /** The record tab's 照片 page (its strip's tab tapped): today's cell, once on screen, tapped; the screen it starts. */
    private Intent tapTodaysCell(Activity home) {
        JobRun.tap(JobRun.control(JobRun.find(home.findViewById(R.id.strip), "\u7167\u7247")));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        View[] dayPicture = new View[1]; // the picture of the day's cell
        JobRun.until(10_000, () -> {
            JobRun.frame(home);
            ListView days = JobRun.listOnScreen(home.getWindow().getDecorView());
            View cell = days == null ? null : days.findViewWithTag(today);
            dayPicture[0] = cell instanceof ViewGroup ? ((ViewGroup) cell).getChildAt(0) : null;
            return dayPicture[0] != null && JobRun.onScreen(dayPicture[0]);
        });
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(JobRun.control(dayPicture[0]));
        return run.next(5_000);
    }

    /**
     * The post editor's add-picture button opens the photo picker; the phone's two pictures, checked there and
     * confirmed by its 完成 button, go with the post: published, the pictures alone are uploaded (the editor's grid
     * held a video entry that went up as another picture), the backend keeps the post with both uploaded pictures'
     * urls, and the community lists it with its picture grid.
     */
    @Test
    public void aPostsPickedPictureIsUploadedWithIt() throws Exception {
        String[] names = {"walk.png", "park.png"};
        String[] paths = new String[2];
        for (int i = 0; i < 2; i++) {
            File picture = new File(FileUtil.createDirectory("DCIM"), names[i]);
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new java.io.FileOutputStream(picture));
            paths[i] = picture.getPath();
        }
        Robolectric.setupContentProvider(Pictures.class, "media").paths = paths;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.run(1_000);
        JobRun.tap(((ViewGroup) home.findViewById(R.id.add_coup)).getChildAt(0)); // the home's "+"
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(sheet.findViewById(R.id.publish));
        Activity editor = run.follow(run.next(5_000));
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(editor.findViewById(R.id.add_image));
        Intent toPicker = run.next(5_000);
        Activity picker = run.follow(toPicker);
        View grid = picker.findViewById(R.id.grid);
        JobRun.until(10_000, () -> grid.findViewWithTag(paths[1]) != null);
        for (String path : paths) { // each picture's check box
            JobRun.tap(((View) grid.findViewWithTag(path).getParent()).findViewById(R.id.indicator));
        }
        JobRun.tap(JobRun.control(JobRun.find(picker.getWindow().getDecorView(), picker.getString(R.string.finish))));
        shadowOf(editor).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        JobRun.type(editor.findViewById(R.id.content_editor), "Our walk in the park.");
        JobRun.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), editor.getString(R.string.publish_coup)));
        JobRun.until(15_000, () -> backend.BackendServer.itemsJson("coup").contains("Our walk"));
        String kept = backend.BackendServer.itemsJson("coup");
        for (String name : names) {
            String url = kept.replaceAll("(?s).*\\{\\\\\"url\\\\\":\\\\\"(http[^\\\\]*" + name.replace(".", "\\.") + ")\\\\\".*", "$1");
            assertTrue("the backend keeps the post with " + name + "'s url: " + kept, url.startsWith("http") && url.contains("/files/up"));
            assertTrue("where the uploaded picture is served", new java.net.URL(url).openStream().readAllBytes().length > 0);
        }
        Intent opened = run.next(15_000); // the editor opens the post, published
        assertNotNull("the published post opens", opened);
        JobRun.waitForText(run.follow(opened), "Our walk in the park.");
        Activity community = run.navigate(home, "/tool/everyone_coup");
        View root = community.getWindow().getDecorView(); // the post's row in the list (not a card above it)
        JobRun.until(15_000, () -> JobRun.listOnScreen(root) != null && JobRun.findOnScreen(JobRun.listOnScreen(root), "Our walk in the park.") != null);
        View row = JobRun.row(JobRun.findOnScreen(JobRun.listOnScreen(root), "Our walk in the park."));
        ViewGroup shown = row.findViewById(R.id.note_image);
        assertTrue("the community lists the post with its two pictures", JobRun.onScreen(shown) && shown.getChildCount() == 2);
    }

    /** The phone's media store with one picture, or each of paths (and no video), or with video set one video (and no picture). */
    public static class Pictures extends android.content.ContentProvider {
        String path;
        String[] paths;
        boolean video;

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            for (String each : !uri.toString().contains(video ? "video" : "images") ? new String[0] : paths != null ? paths : new String[] {path}) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = "_data".equals(projection[i]) ? each : "mime_type".equals(projection[i]) ? (video ? "video/mp4" : "image/jpeg")
                            : projection[i].startsWith("date") ? System.currentTimeMillis() : "duration".equals(projection[i]) ? 5_000 : 0;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }
}
