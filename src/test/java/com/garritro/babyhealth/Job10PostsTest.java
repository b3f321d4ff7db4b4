package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garritro.babyhealth.biz.topic.SearchTopicActivity;
import com.garritro.lib.comment.activity.CommentEditActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job10PostsTest {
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
    public void topicSearchOpensAndSearchesTheBackend() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/topic/search");
        assertEquals(SearchTopicActivity.class, screen.getClass());
        EditText box = screen.findViewById(R.id.search_et);
        assertNotNull("the topic search box is shown", box);
        // Type a keyword and press the keyboard's search key, as a user does.
        box.setText("sleep");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobRun.until(15_000, () -> BackendServer.requestsJson().contains("/searchTopic"));
        assertTrue("the typed search reached the backend", BackendServer.requestsJson().contains("/searchTopic"));
    }

    @Test
    public void commentEditorSendsACommentThatTheBackendKeeps() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ARouter.getInstance().build("/comment/edit").withString("id", "5001").withString("modelcode", "coup").navigation(home);
        Intent started = run.next(5_000);
        assertNotNull("ARouter starts the comment editor", started);
        Activity screen = run.follow(started);
        assertEquals(CommentEditActivity.class, screen.getClass());
        EditText editor = screen.findViewById(com.garritro.lib.comment.R.id.editor);
        editor.setText("a first comment from the test");
        // The screen's own send handler (the layout's send button calls it).
        ((CommentEditActivity) screen).onSendCommentClick(screen.findViewById(com.garritro.lib.comment.R.id.send));
        JobRun.until(15_000, () -> BackendServer.itemsJson("comment").contains("a first comment"));
        String kept = BackendServer.itemsJson("comment");
        assertTrue("the comment is kept by the backend: " + kept, kept.contains("a first comment from the test"));
        assertTrue("on the topic it was written for", kept.contains("5001"));
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/accusation/detail com.garritro.babyhealth.biz.accusation.AccusationActivity",
                "/comment/detail com.garritro.lib.comment.activity.CommentDetailActivity",
                "/comment/edit com.garritro.lib.comment.activity.CommentEditActivity",
                "/coup/link_category com.garritro.babyhealth.biz.coup.CoupLinkCategoryActivity",
                "/note/detail com.garritro.babyhealth.biz.note.NoteDetailActivity",
                "/note/edit com.garritro.babyhealth.biz.note.NoteEditActivity",
                "/tool/everyone_coup com.garritro.babyhealth.biz.tool.EveryoneCoupActivity",
                "/topic/create com.garritro.babyhealth.biz.topic.CreateTopicActivity",
                "/topic/detail com.garritro.babyhealth.biz.topic.TopicDetailActivity",
                "/topic/knowledge com.garritro.babyhealth.biz.topic.AboutTopicDetailActivity",
                "/topic/search com.garritro.babyhealth.biz.topic.SearchTopicActivity",
                "/topic/square com.garritro.babyhealth.biz.topic.TopicSquaresActivity");
    }
}
