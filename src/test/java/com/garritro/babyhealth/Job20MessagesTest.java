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

import backend.BackendServer;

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

    /**
     * A member's comment on a post, replied to by another member on the post's page: the first member's message list
     * shows the reply, which opens the post.
     */
    @Test
    public void aReplyToMeShowsInTheMessageListAndOpensItsPost() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String me = run.login(home);
        String title = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab"; // the stand-in's post 401
        String mine = "Ours rolled over at five months.";
        write(openPost(home, title).findViewById(com.garritro.lib.comment.R.id.bottom_comment_view), mine);
        JobRun.until(15_000, () -> BackendServer.itemsJson("comment").contains(mine));
        run.login(home); // another member replies on the post's page, tapping the comment
        Activity post = openPost(home, title);
        View page = post.getWindow().getDecorView();
        JobRun.until(15_000, () -> {
            scrollDown(page); // the user scrolls down to the comments' tab and taps it
            View tab = JobRun.findOnScreen(page, "\u8bc4\u8bba");
            if (tab != null && JobRun.findOnScreen(page, mine) == null) {
                JobRun.tap(JobRun.control(tab));
            }
            return JobRun.findOnScreen(page, mine) != null;
        });
        List<String> shown = JobRun.waitForText(post, mine);
        assertNotNull("the post's page shows the comment on screen: " + shown, JobRun.findOnScreen(post.getWindow().getDecorView(), mine));
        String reply = "Ours too, keep letting them play on the tummy.";
        write(JobRun.findOnScreen(post.getWindow().getDecorView(), mine), reply);
        JobRun.until(15_000, () -> BackendServer.itemsJson("commentreply").contains(reply));
        // She also answers the expert's comment there (the stand-in's 王医生): her comments (the mine tab's 评论) name him.
        String expert = "\u56db\u4e2a\u6708\u4f1a\u7ffb\u8eab\u5f88\u6b63\u5e38\uff0c\u6ce8\u610f\u5e8a\u8fb9\u9632\u62a4\u3002";
        JobRun.until(15_000, () -> {
            scrollDown(page);
            return JobRun.findOnScreen(page, expert) != null;
        });
        write(JobRun.findOnScreen(page, expert), "Thank you, doctor.");
        JobRun.until(15_000, () -> BackendServer.itemsJson("commentreply").contains("Thank you, doctor."));
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View mineTab = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        JobRun.until(10_000, () -> JobRun.findOnScreen(mineTab, "\u8bc4\u8bba") != null);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(mineTab, "\u8bc4\u8bba"))); // 评论
        List<String> texts = JobRun.waitForText(run.follow(run.next(5_000)), "Thank you, doctor.");
        assertTrue("the reply names whom it answers: " + texts, texts.contains("\u56de\u590d\u738b\u533b\u751f:" + expert));

        run.login(home, me);
        Activity messages = run.opens(home, "/message/list", MessageActivity.class);
        JobRun.asked("POST /messageReplyToMe");
        texts = JobRun.waitForText(messages, reply);
        assertTrue("the reply tab lists the reply: " + texts, texts.contains(reply));
        assertTrue("under the member's own comment, quoted: " + texts, texts.stream().anyMatch(t -> t.endsWith("\uff1a" + mine) && !t.contains("\u8d5e")));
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

    /**
     * A member's own post, liked and commented on by another member on its page: the author's message list shows the
     * comment under the post in its reply tab and the like in its like tab.
     */
    @Test
    public void aLikeAndACommentOnMyPostShowInMyMessages() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String me = run.login(home);
        // The post is published; another member likes it on its page and comments on it.
        String title = "Our first tooth";
        Activity post = run.likedPost(home, title, "It came through this morning.");
        String comment = "Congratulations on the tooth!";
        write(post.findViewById(com.garritro.lib.comment.R.id.bottom_comment_view), comment);
        JobRun.until(15_000, () -> BackendServer.itemsJson("comment").contains(comment));

        run.login(home, me);
        Activity messages = run.opens(home, "/message/list", MessageActivity.class);
        List<String> texts = JobRun.waitForText(messages, comment);
        String under = "\u5999\u62db\uff1a" + title; // 妙招：<title>
        assertNotNull("the reply tab lists the comment under the post, tagged as a post: " + texts,
                JobRun.findOnScreen(messages.getWindow().getDecorView(), under));
        JobRun.tap(JobRun.control(JobRun.find(messages.getWindow().getDecorView(), "\u70b9\u8d5e"))); // its 点赞 tab
        View likes = messages.getWindow().getDecorView();
        String liked = "\u8d5e\u4e86\u4f60\u7684\u5999\u62db"; // 赞了你的妙招
        JobRun.until(15_000, () -> {
            JobRun.frame(messages); // the pager scrolls to the tab as it draws
            return JobRun.findOnScreen(likes, liked) != null;
        });
        View row = JobRun.findOnScreen(likes, liked);
        assertNotNull("the like tab lists the like on screen", row);
        texts = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(row), texts);
        assertTrue("with the post liked, said once: " + texts, texts.contains(under) && JobRun.count(String.join("\n", texts), liked) == 1);
        JobRun.tap(JobRun.control(JobRun.find(messages.getWindow().getDecorView(), "\u901a\u77e5"))); // its 通知 tab
        String[] notices = {"\u75ab\u82d7\u63d0\u9192", "\u6b22\u8fce\u6765\u5230\u5b9d\u5b9d\u5065\u5eb7"}; // the seed's two notices
        JobRun.until(15_000, () -> {
            JobRun.frame(messages);
            return JobRun.findOnScreen(likes, notices[0]) != null && JobRun.findOnScreen(likes, notices[1]) != null;
        });
        assertTrue("the notice tab lists the notices on screen", JobRun.findOnScreen(likes, notices[0]) != null && JobRun.findOnScreen(likes, notices[1]) != null);
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1710000000000L)); // the seed's time of 疫苗提醒
        texts = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(JobRun.findOnScreen(likes, notices[0])), texts);
        assertTrue("the notice row shows its day " + day + ": " + texts, texts.contains(day));
    }

    /** Each list shown, scrolled to its end. */
    private static void scrollDown(View v) {
        if (v instanceof android.widget.ListView && v.isShown()) {
            ((android.widget.ListView) v).setSelection(((android.widget.ListView) v).getCount() - 1);
            JobRun.idle();
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                scrollDown(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The community's post with this title, tapped. */
    private Activity openPost(Activity home, String title) {
        Activity list = run.navigate(home, "/tool/everyone_coup");
        JobRun.waitForText(list, title);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(list.getWindow().getDecorView(), title)));
        Activity post = run.follow(run.next(5_000));
        JobRun.until(15_000, () -> JobRun.shown(post.getWindow().getDecorView(), com.garritro.lib.comment.R.id.bottom_comment_view) != null); // the page comes with the post's answer
        return post;
    }

    /** The comment editor that the view opens, with the text typed and sent. */
    private void write(View opener, String text) {
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(opener));
        Activity editor = run.follow(run.next(5_000));
        JobRun.type(editor.findViewById(com.garritro.lib.comment.R.id.editor), text);
        JobRun.tap(editor.findViewById(com.garritro.lib.comment.R.id.send));
    }

    /** The mine tab's 消息 opens the message centre, which lists the stand-in's daily pushes. */
    @Test
    public void theMineTabsMessagesListTheDailyPushes() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home);
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View mine = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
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
