package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.biz.chat.chatrobot.ChatrobotActivity;
import com.garritro.lib.router.RouterUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Job23ChatRobotTest {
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
    public void aQuestionTypedAndSentShowsInTheMessageList() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity chat = run.opens(home, "/qachat/mainchat", ChatrobotActivity.class);
        JobRun.asked("POST /chatrobotHistoryUrl");
        String text = "T4 question " + System.nanoTime();
        ((EditText) chat.findViewById(R.id.editor_et)).setText(text);
        JobRun.tap(chat.findViewById(R.id.image_indicator));
        JobRun.asked("POST /chatrobotChatSendUrl");
        View root = chat.getWindow().getDecorView();
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, text) != null);
        assertNotNull("the message list shows the question on screen", JobRun.findOnScreen(root, text));
    }
    /** A record tip's answer page shows the tip and saves it as a picture from its save button. */
    @Test
    public void anAnswerIsSavedAsAPicture() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RouterUtil.openQaDetail(0, "{\"title\":\"T23 tip\",\"content\":\"T23 answer\"}");
        Activity detail = run.follow(run.next(5_000));
        assertNotNull("the tip's title on screen", JobRun.findOnScreen(detail.getWindow().getDecorView(), "T23 tip"));
        // a phone's storage: mounted, with its DCIM folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM).mkdirs();
        JobRun.tap(detail.findViewById(R.id.chat_save_image));
        JobRun.until(5_000, () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("\u4fdd\u5b58\u6210\u529f", ShadowToast.getTextOfLatestToast()); // "saved"
    }
}
