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

    /** The mine tab's 消息 opens the message centre, which lists the stand-in's daily pushes. */
    @Test
    public void theMineTabsMessagesListTheDailyPushes() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View mine = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            mine = f instanceof com.garritro.babyhealth.biz.home.MineFragment ? f.getView() : mine;
        }
        View page = mine;
        assertNotNull("the mine tab shows its page", page);
        JobRun.until(10_000, () -> JobRun.findOnScreen(page, "\u6d88\u606f") != null);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(page, "\u6d88\u606f"))); // 消息
        Activity centre = run.follow(run.next(5_000));
        assertEquals(com.garritro.babyhealth.biz.message.MessageCenterActivity.class, centre.getClass());
        JobRun.asked("POST /dayPushMessageUrl");
        String newest = "\u4eca\u65e5\u63a8\u9001\uff1a\u8f85\u98df\u6dfb\u52a0\u987a\u5e8f"; // the seed push 852
        List<String> texts = JobRun.waitForText(centre, newest);
        assertNotNull("the message centre lists the newest push on screen: " + texts, JobRun.findOnScreen(centre.getWindow().getDecorView(), newest));
        assertTrue("with its text: " + texts, texts.contains("\u4ece\u5f3a\u5316\u94c1\u7684\u7c73\u7c89\u5f00\u59cb\uff0c\u4e00\u6b21\u53ea\u52a0\u4e00\u79cd\u3002"));
    }
}
