package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.photo.AddImageNoteActivity;
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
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
     * A web page's pictures open in the preview at the tapped one; its download button (beside the share button) saves
     * that picture in the phone's pictures.
     */
    @Test
    public void thePreviewShowsTheTappedPictureAndItsDownloadButtonSavesIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The user has allowed storage before (the download asks for it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        String name = "t21save" + System.nanoTime();
        String second = BackendServer.get().baseUrl() + "/img/" + name + ".png";
        RouterUtil.openPhotoPreviewList(Arrays.asList(BackendServer.get().baseUrl() + "/img/p1.png", second), second);
        Activity preview = run.follow(run.next(5_000));
        JobRun.run(500);
        View root = preview.getWindow().getDecorView();
        assertNotNull("the index of the tapped picture", JobRun.findOnScreen(root, "2/2"));
        View share = preview.findViewById(R.id.share_image_view);
        assertTrue("the share button is on screen", JobRun.onScreen(share));
        assertEquals("beside the download button", preview.findViewById(R.id.download_share_view), share.getParent());
        File pictures = FileUtil.createDirectory("Pictures");
        JobRun.tap(preview.findViewById(R.id.download));
        JobRun.until(15_000, () -> saved(pictures, name) != null);
        File saved = saved(pictures, name);
        assertTrue("the picture is saved in the pictures: " + Arrays.toString(pictures.list()), saved != null && saved.length() > 0);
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
        RouterUtil.openPhotoNote(home, 1, photos, 0);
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
}
