package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.message.MessageActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job20MessagesTest {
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
    public void aReplyToMeShowsInTheMessageListAndOpensItsPost() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity messages = run.opens(home, "/message/list", MessageActivity.class);
        JobRun.asked("POST /messageReplyToMe");
        // the stand-in holds a reply of another member to the user's comment on the post "401"
        String reply = "\u591a\u8ba9\u5b9d\u5b9d\u8db4\u4e00\u8db4\uff0c\u5f88\u5feb\u5c31\u4f1a\u7ffb\u8eab\u5566\u3002";
        List<String> texts = JobRun.waitForText(messages, reply);
        assertTrue("the reply tab lists the reply: " + texts, texts.contains(reply));
        assertTrue("with its author: " + texts, texts.contains("\u8c46\u8c46\u5988"));
        // tapping the reply opens the post it was written under
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View row = JobRun.findOnScreen(messages.getWindow().getDecorView(), reply);
        assertNotNull("the reply's row is on screen", row);
        JobRun.tap(row);
        Intent started = run.next(5_000);
        assertNotNull("tapping the reply opens a screen", started);
        assertEquals(CoupPagerActivity.class.getName(), started.getComponent().getClassName());
        assertTrue("the reply's post: " + started.getExtras(), String.valueOf(started.getExtras()).contains("401"));
    }
}
