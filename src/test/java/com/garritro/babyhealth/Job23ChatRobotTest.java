package com.garritro.babyhealth;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.biz.chat.chatrobot.ChatrobotActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertTrue("the send button takes the tap", chat.findViewById(R.id.image_indicator).performClick());
        JobRun.asked("POST /chatrobotChatSendUrl");
        View root = chat.getWindow().getDecorView();
        JobRun.until(5_000, () -> JobRun.findOnScreen(root, text) != null);
        assertNotNull("the message list shows the question on screen", JobRun.findOnScreen(root, text));
    }
}
