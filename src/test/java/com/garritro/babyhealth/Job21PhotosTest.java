package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.lib.router.service.BaseRouterService;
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

    @Test
    public void imageSaveServiceKeepsThePicture() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String name = "t4save" + System.nanoTime() + ".png";
        File saved = new File(FileUtil.createDirectory("Pictures"), name);
        BaseRouterService save = (BaseRouterService) ARouter.getInstance().build("/img/save").navigation(home);
        assertNotNull("/img/save is a router service", save);
        save.handle(home, "app://img/save?url=" + BackendServer.get().baseUrl() + "/img/" + name);
        JobRun.until(15_000, () -> saved.isFile());
        assertTrue("the picture is saved: " + saved, saved.isFile() && saved.length() > 0);
    }

    /** A web page's pictures open in the preview at the tapped one, with its download and share controls on screen. */
    @Test
    public void thePreviewShowsTheTappedPictureWithItsDownloadAndShare() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String second = BackendServer.get().baseUrl() + "/img/p2.png";
        RouterUtil.openPhotoPreviewList(Arrays.asList(BackendServer.get().baseUrl() + "/img/p1.png", second), second);
        Activity preview = run.follow(run.next(5_000));
        JobRun.run(500);
        View root = preview.getWindow().getDecorView();
        assertNotNull("the index of the tapped picture", JobRun.findOnScreen(root, "2/2"));
        for (int id : new int[] {R.id.download, R.id.share_image_view}) {
            View control = preview.findViewById(id);
            assertTrue("the control is on screen", JobRun.onScreen(control));
            assertEquals(preview.findViewById(R.id.download_share_view), control.getParent());
        }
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
        editor.setText("\u7b2c\u4e00\u5f20"); // "the first one"
        JobRun.find(page, notes.getString(R.string.add_image_note_next)).performClick();
        JobRun.idle();
        assertEquals("the next button shows the second picture", "2/2", index.getText().toString());
        assertEquals("which has no note yet", "", editor.getText().toString());
        JobRun.find(page, notes.getString(R.string.add_image_note_prev)).performClick();
        JobRun.idle();
        assertEquals("the previous button goes back", "1/2", index.getText().toString());
        assertEquals("to the first picture's note", "\u7b2c\u4e00\u5f20", editor.getText().toString());
    }
}
