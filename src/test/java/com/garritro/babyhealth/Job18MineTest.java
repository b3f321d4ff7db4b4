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
    }
}
