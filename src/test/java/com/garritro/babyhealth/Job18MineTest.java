package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.mine.SelfIntroductionActivity;
import com.garritro.babyhealth.biz.mine.SimpleEditActivity;
import com.garritro.babyhealth.biz.mine.widget.ListLinearLayout;
import com.garritro.babyhealth.biz.mine.UserInfoActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.garritro.babyhealth.api.baby.AddChild;
import com.garritro.babyhealth.api.mine.UpdateMemberChild;
import com.garritro.babyhealth.biz.mine.widget.MineNetWorkUtil;
import com.garritro.biz.collection.FavoriteUtil;
import com.garritro.lib.model.user.Child;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job18MineTest {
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
    public void nicknameEditIsSaved() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        ARouter.getInstance().build("/mine/edit_name").withInt("type", 0).withString("content", "").navigation(home);
        Activity edit = run.follow(run.next(5_000));
        assertEquals(SimpleEditActivity.class, edit.getClass());
        String name = "T4n" + System.nanoTime() % 100000;
        ((EditText) edit.findViewById(R.id.editText)).setText(name);
        edit.findViewById(R.id.save_btn).performClick();
        JobRun.until(15_000, () -> BackendServer.itemsJson("user").contains(name));
        assertTrue("the stand-in keeps the new nickname", BackendServer.itemsJson("user").contains(name));
    }

    @Test
    public void selfIntroductionSavedShowsOnTheProfile() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity info = run.navigate(home, "/mine/my_user_info");
        assertEquals(UserInfoActivity.class, info.getClass());
        TextView signature = ((ListLinearLayout) info.findViewById(R.id.information_layout)).getUpdateTextViews()[1];
        JobRun.until(15_000, () -> signature.getText().length() > 0);
        View row = signature;
        while (!(row.getTag() instanceof String)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity intro = run.follow(run.next(5_000));
        assertEquals(SelfIntroductionActivity.class, intro.getClass());
        String text = "I4n" + System.nanoTime() % 100000;
        ((EditText) intro.findViewById(R.id.m_content_view)).setText(text);
        intro.findViewById(R.id.m_save_btn).performClick();
        JobRun.until(15_000, () -> text.contentEquals(signature.getText()));
        assertEquals("the profile shows the saved introduction", text, signature.getText().toString());

        // A new head picture: the picker hands back the chosen photo, which is uploaded and kept as the member's.
        info.findViewById(R.id.head_image).performClick();
        Intent pick = run.next(5_000);
        assertTrue("the head picture opens the photo picker", pick != null && pick.getBooleanExtra("headerCrop", false));
        java.io.File photo = new java.io.File(info.getCacheDir(), "head.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(9, 9, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        org.robolectric.Shadows.shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("selected_photo", photo.getPath()));
        JobRun.asked("/newUpload/storage/getUploadConfig");
        JobRun.until(15_000, () -> BackendServer.itemsJson("user").contains("/files/"));
        assertTrue("the member's head picture is the uploaded file: " + BackendServer.itemsJson("user"), BackendServer.itemsJson("user").contains("/files/"));
        JobRun.asked("GET /files/"); // the profile loads the kept picture to show it
    }

    @Test
    public void theFavouritesAreSearchedByKeyword() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // Two articles kept as favourites, as the article screen's favourite button keeps them.
        String jaundice = "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406";
        String weekly = "\u5b55\u671f\u6bcf\u5468\u505a\u4ec0\u4e48";
        FavoriteUtil.addFavorite(home, 1, "101", jaundice, "", "", null, null);
        FavoriteUtil.addFavorite(home, 1, "103", weekly, "", "", null, null);
        JobRun.until(15_000, () -> BackendServer.itemsJson("collection").contains("103"));

        Activity favourites = run.navigate(home, "/mine/favorite");
        List<String> shown = JobRun.waitForText(favourites, weekly);
        assertTrue("the favourites: " + shown, shown.contains(weekly) && shown.contains(jaundice));
        // The user types a keyword and taps search: only the favourite holding it stays.
        ((EditText) favourites.findViewById(R.id.search_title_edit)).setText("\u5b55\u671f");
        favourites.findViewById(R.id.search_btn_view).performClick();
        JobRun.until(15_000, () -> JobRun.find(favourites.getWindow().getDecorView(), jaundice) == null);
        shown = JobRun.waitForText(favourites, weekly);
        assertTrue("the favourite holding the keyword, alone: " + shown, shown.contains(weekly) && !shown.contains(jaundice));
    }

    @Test
    public void renamingABabyRenamesThatBabyOnly() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home); // the current baby
        Child second = new Child();
        second.setBabyName("\u5c0f\u96ea"); // "Xiaoxue"
        second.setSex(1);
        second.setBirthday(System.currentTimeMillis() - 800L * 24 * 3600 * 1000);
        JobRun.Reply<AddChild.AddChildResponse> added = new JobRun.Reply<>();
        new AddChild(false, second).request(home, added);
        String secondId = added.await("adding a second baby").getMemberChild().getId();
        // The second baby's name is edited (every request also names the current baby in childId).
        JobRun.Reply<UpdateMemberChild.UpdateMemberChildResponse> renamed = new JobRun.Reply<>();
        MineNetWorkUtil.updateChildBabyName(home, secondId, "\u5c0f\u96ea\u513f", renamed);
        renamed.await("renaming the second baby");

        Activity babies = run.navigate(home, "/mine/baby_list");
        List<String> shown = JobRun.waitForText(babies, "\u5c0f\u96ea\u513f");
        assertTrue("the new name is the second baby's (the boy; the current baby is a girl): " + shown,
                shown.contains("\u5c0f\u96ea\u513f") && shown.contains("\u7537\u5b69") && !shown.contains("\u5973\u5b69"));
    }
}
