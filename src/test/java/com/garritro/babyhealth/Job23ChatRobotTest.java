package com.garritro.babyhealth;

import android.app.Activity;
import android.content.Intent;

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
    public void chatRobotOpens() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        ChatrobotActivity chat = (ChatrobotActivity) run.opens(home, "/qachat/mainchat", ChatrobotActivity.class);
        JobRun.asked("POST /chatrobotHistoryUrl");
        String text = "T4 question " + System.nanoTime();
        chat.sendText(text);
        JobRun.asked("POST /chatrobotChatSendUrl");
    }
}
