package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.coup.CoupCreateActivity;
import com.garritro.babyhealth.biz.coup.CoupLinkCategoryActivity;
import com.garritro.babyhealth.biz.coup.CoupPagerActivity;
import com.garritro.babyhealth.biz.coup.CoupTagActivity;
import com.garritro.babyhealth.biz.topic.SearchTopicActivity;
import com.garritro.lib.comment.activity.CommentEditActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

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
    public void topicSearchListsTheTopicHoldingTheKeyword() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/topic/search");
        assertEquals(SearchTopicActivity.class, screen.getClass());
        EditText box = screen.findViewById(R.id.search_et);
        assertNotNull("the topic search box is shown", box);
        // Type a keyword and press the keyboard's search key, as a user does: the topic holding it is listed, no other.
        JobRun.type(box, "\u7761\u7720"); // "sleep"
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        JobRun.asked("/searchTopic");
        View root = screen.getWindow().getDecorView();
        String topic = "\u5b9d\u5b9d\u7761\u7720\u5206\u4eab";
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, topic) != null);
        assertNotNull("the topic found is shown on screen", JobRun.findOnScreen(root, topic));
        org.junit.Assert.assertNull("and not another", JobRun.findOnScreen(root, "\u8f85\u98df\u6253\u5361"));
    }

    @Test
    public void aPostOfTheCommunityListOpensWithItsTextAndComments() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String me = run.login(home);
        Activity list = run.navigate(home, "/tool/everyone_coup");
        String title = "\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab"; // the stand-in's post: "A baby's first roll-over"
        String text = "\u56db\u4e2a\u6708\u7684\u5b9d\u5b9d\u4eca\u5929\u81ea\u5df1\u7ffb\u8eab\u4e86\uff0c\u8bb0\u5f55\u4e00\u4e0b\u3002";
        List<String> texts = JobRun.waitForText(list, title);
        assertNotNull("the community list shows the post on screen: " + texts, JobRun.findOnScreen(list.getWindow().getDecorView(), title));
        // The picked-posts tab, tapped, shows its page with the post.
        View tab = JobRun.find(list.getWindow().getDecorView(), "\u7cbe\u9009"); // "picked"
        tab = JobRun.control(tab);
        JobRun.tap(tab);
        JobRun.run(1_000);
        JobRun.frame(list);
        assertNotNull("the picked tab shows the post on screen", JobRun.findOnScreen(list.getWindow().getDecorView(), title));
        Activity detail = tapPost(list, title);
        texts = JobRun.waitForText(detail, text);
        assertTrue("the post opens with its text: " + texts, texts.contains(text));
        View header = detail.getWindow().getDecorView();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(header, "\u70b9\u8d5e"))); // the header's 点赞: the user likes it (the seed's three likes before)
        JobRun.until(5_000, () -> detail.findViewById(R.id.bottom_praise_anim).isShown()); // the like's answer plays
        JobRun.until(5_000, () -> JobRun.onScreen(detail.findViewById(R.id.bottom_praise))); // its 1.1 s animation
        assertEquals("the header's like counts it", "4", ((android.widget.TextView) detail.findViewById(R.id.bottom_praise_count)).getText().toString());
        assertEquals("the bar counts the seed's favourite", "1", favourites(detail));
        JobRun.tap(JobRun.control(JobRun.findOnScreen(header, "\u6536\u85cf"))); // and its 收藏 keeps it
        JobRun.until(5_000, () -> "\u6536\u85cf\u6210\u529f".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("\u6536\u85cf\u6210\u529f", ShadowToast.getTextOfLatestToast()); // 收藏成功
        assertEquals("the bar counts the user's favourite too (the one kept)", "2", favourites(detail));
        // A comment through the detail's own comment bar and the comment editor it opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(detail.findViewById(com.garritro.lib.comment.R.id.bottom_comment_view));
        Intent started = run.next(5_000);
        assertNotNull("the comment bar opens the comment editor", started);
        CommentEditActivity editor = (CommentEditActivity) run.follow(started);
        JobRun.type(editor.findViewById(com.garritro.lib.comment.R.id.editor), "Ours rolled over at five months.");
        JobRun.tap(editor.findViewById(com.garritro.lib.comment.R.id.send));
        JobRun.until(15_000, () -> BackendServer.itemsJson("comment").contains("Ours rolled"));
        String kept = BackendServer.itemsJson("comment");
        assertTrue("the backend keeps the comment on the post: " + kept, kept.contains("Ours rolled over") && kept.contains("\"topicId\":\"401\""));
        run.login(home); // another member likes the post and takes the like back
        Activity other = tapPost(run.navigate(home, "/tool/everyone_coup"), title);
        JobRun.waitForText(other, text);
        assertEquals("the post opened by another member counts the user's favourite", "2", favourites(other));
        JobRun.tap(other.findViewById(R.id.bottom_praise));
        JobRun.until(5_000, () -> other.findViewById(R.id.bottom_praise_anim).isShown());
        JobRun.until(5_000, () -> JobRun.onScreen(other.findViewById(R.id.bottom_praise)));
        JobRun.run(1_000); // past the double-tap guard
        JobRun.tap(other.findViewById(R.id.bottom_praise));
        JobRun.asked("/cancelLike");
        run.login(home, me);
        // Back in the community later, the post reads its comments from the backend: its comment tab counts two.
        Activity again = run.navigate(home, "/tool/everyone_coup");
        JobRun.waitForText(again, title);
        Activity reopened = tapPost(again, title);
        JobRun.until(15_000, () -> JobRun.find(reopened.getWindow().getDecorView(), "Ours rolled over at five months.") != null);
        View likes = JobRun.shown(reopened.getWindow().getDecorView(), R.id.bottom_praise_count);
        assertEquals("the post counts its likes, the user's kept (the other member's cancel took only hers)", "4", likes == null ? null : ((android.widget.TextView) likes).getText().toString());
        assertEquals("and shows it liked by the user", R.drawable.detail_bottom_praise, shadowOf(reopened.findViewById(R.id.bottom_praise).getBackground()).getCreatedFromResId());
        assertEquals("and kept by the user (the header's \u6536\u85cf before)", R.drawable.detail_bottom_favorite, shadowOf(reopened.findViewById(R.id.bottom_favorite).getBackground()).getCreatedFromResId());
        assertEquals("and counts it with the seed's", "2", favourites(reopened));
        android.widget.ListView comments = JobRun.listOnScreen(reopened.getWindow().getDecorView());
        comments.setSelection(comments.getCount() - 1); // the user scrolls down to the comments, under the pinned count
        JobRun.idle();
        texts = JobRun.waitForText(reopened, "\u8bc4\u8bba(2)"); // with the seed's comment by the expert 王医生 (member 9501)
        assertTrue("the post shows its comment count: " + texts, texts.contains("\u8bc4\u8bba(2)"));
        // Scrolled to each comment row, with its time (the seed's day, the user's just now): the expert's head opens the
        // expert's homepage, the user's own a personal page.
        String[][] heads = {{"\u738b\u533b\u751f", "com.garritro.babyhealth.biz.mine.ExpertHomePageActivity", "2023-11-14"},
                {"Ours rolled over at five months.", "com.garritro.babyhealth.biz.mine.DynamicActivity", "\u521a\u521a|\\d+\u5206\u949f\u524d"}};
        for (String[] head : heads) {
            comments.setSelection(comments.getPositionForView(JobRun.row(JobRun.find(reopened.getWindow().getDecorView(), head[0]))));
            JobRun.idle();
            View row = JobRun.row(JobRun.findOnScreen(reopened.getWindow().getDecorView(), head[0]));
            List<String> shown = new java.util.ArrayList<>();
            JobRun.collect(row, shown);
            assertTrue("the row of " + head[0] + " shows its time: " + shown, shown.stream().anyMatch(t -> t.matches(head[2])));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            View comment = JobRun.find(row, head[0]);
            while (!(comment instanceof com.garritro.lib.comment.widget.CommentItemView)) {
                comment = (View) comment.getParent();
            }
            JobRun.tap(comment.findViewById(com.garritro.lib.comment.R.id.user_icon));
            Intent opened = run.next(5_000);
            assertEquals("the head in the row of " + head[0], head[1], opened.getComponent().getClassName());
        }
        // My comments (the mine tab's 评论) list it with its text and today's date; its row opens the post.
        Activity mine = mineEntry(home, "\u8bc4\u8bba");
        assertEquals("com.garritro.babyhealth.biz.mine.MyCommentActivity", mine.getClass().getName());
        texts = JobRun.waitForText(mine, "Ours rolled over at five months.");
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue("my comments show the comment and its day: " + texts, texts.contains("Ours rolled over at five months.") && texts.contains(today));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(mine.getWindow().getDecorView(), "Ours rolled over at five months.");
        Intent post = run.next(5_000);
        assertTrue("the comment's row opens its post: " + post, post != null && String.valueOf(post.getExtras()).contains("401"));
    }

    /** A community link naming the picked tab (type 2, as pages send it) opens the community on that tab. */
    @Test
    public void aCommunityLinkOpensTheTabItNames() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("garritro://babyhealth/tool/everyone_coup?type=2"));
        link.setClass(home, com.garritro.lib.ui.activity.SchemeFilterActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        run.open(com.garritro.lib.ui.activity.SchemeFilterActivity.class, link);
        Activity list = run.follow(run.next(15_000));
        View root = list.getWindow().getDecorView();
        String picked = "\u54c4\u7761\u5c0f\u5999\u62db"; // the stand-in's picked post 4801
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, picked) != null);
        assertNotNull("the link opens the picked tab, which lists the picked post", JobRun.findOnScreen(root, picked));
        org.junit.Assert.assertNull("and not the unpicked one", JobRun.findOnScreen(root, "\u4eca\u5929\u7684\u571f\u8c46\u6ce5"));
    }

    /** The favourite count the post's bar shows once it shows (null when it does not). */
    private static String favourites(Activity post) {
        JobRun.until(5_000, () -> JobRun.shown(post.getWindow().getDecorView(), R.id.bottom_favorite_count) != null);
        View count = JobRun.shown(post.getWindow().getDecorView(), R.id.bottom_favorite_count);
        return count == null ? null : ((android.widget.TextView) count).getText().toString();
    }

    /** Taps the list's row that shows the title and opens the screen it starts. */
    private Activity tapPost(Activity list, String title) {
        JobRun.until(15_000, () -> JobRun.findOnScreen(list.getWindow().getDecorView(), title) != null); // the row shows once the list's answer is in
        View row = JobRun.findOnScreen(list.getWindow().getDecorView(), title);
        row = JobRun.control(row);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Intent started = run.next(5_000);
        assertNotNull("tapping the post opens a screen", started);
        Activity detail = run.follow(started);
        assertEquals(CoupPagerActivity.class, detail.getClass());
        return detail;
    }

    @Test
    public void editorPublishesATaggedPostThatTheBackendKeeps() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home); // the community's first tab lists the posts of the baby's age
        // The home screen's "+" opens its sheet, whose publish entry opens the editor.
        JobRun.run(1_000);
        View plus = home.findViewById(R.id.add_coup);
        JobRun.tap(((android.view.ViewGroup) plus).getChildAt(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("the + opens its sheet", sheet != null && sheet.isShowing());
        assertNotNull("the sheet's publish entry says what it does", JobRun.find(sheet.getWindow().getDecorView(), home.getString(R.string.home_quick_publish)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(sheet.findViewById(R.id.publish));
        Activity editor = run.follow(run.next(5_000));
        assertEquals(CoupCreateActivity.class, editor.getClass());
        // The tag row opens the tag screen; the tags picked there are handed back.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(editor.findViewById(R.id.tag_view));
        Intent toTags = run.next(5_000);
        assertNotNull("the tag row opens the tag screen", toTags);
        Activity tags = run.follow(toTags);
        assertEquals(CoupTagActivity.class, tags.getClass());
        // A tag the backend recommends is picked by a tap, then a new tag is added.
        View tagsRoot = tags.getWindow().getDecorView();
        String recommended = "#\u5b9d\u5b9d\u7761\u7720"; // "#baby sleep", the stand-in's tag 2304
        JobRun.until(15_000, () -> JobRun.find(tagsRoot, recommended) != null);
        JobRun.tap(JobRun.find(tagsRoot, recommended)); // scrolled to in the tag list
        EditText tagEditor = tags.findViewById(R.id.custom_tag_editor);
        JobRun.type(tagEditor, "\u5348\u7761\u6253\u5361"); // her own tag, 午睡打卡
        JobRun.tap(tags.findViewById(R.id.add));
        // The screen clears its box once the backend has taken the tag.
        JobRun.until(15_000, () -> tagEditor.getText().length() == 0);
        JobRun.tap(tags.findViewById(R.id.ok));
        shadowOf(editor).receiveResult(toTags, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        String tagId = BackendServer.itemsJson("tag").replaceAll("(?s).*\"tagId\":\"(\\d+)\".*", "$1");
        JobRun.type(editor.findViewById(R.id.title_editor), "Our first walk");
        JobRun.type(editor.findViewById(R.id.content_editor), "Ten steps along the sofa today.");
        JobRun.idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(editor.getWindow().getDecorView(), editor.getString(R.string.publish_coup)));
        JobRun.until(15_000, () -> BackendServer.itemsJson("coup").contains("Ten steps"));
        String kept = BackendServer.itemsJson("coup");
        assertTrue("the backend keeps the post: " + kept, kept.contains("\"ugcContent\":\"Ten steps along the sofa today.\"")
                && kept.contains("\"title\":\"Our first walk\""));
        assertTrue("with the tags picked on the tag screen (2304, " + tagId + "): " + kept, kept.contains("\"relationTags\":\"2304," + tagId + "\""));
        // The editor then opens the new post, which reads it back from the backend.
        Intent started = run.next(15_000);
        assertNotNull("the published post opens", started);
        Activity published = run.follow(started);
        List<String> texts = JobRun.waitForText(published, "Ten steps along the sofa today.");
        assertTrue("the published post shows its text: " + texts, texts.contains("Ten steps along the sofa today."));
        assertNotNull("and its recommended tag picked: " + texts, JobRun.findOnScreen(published.getWindow().getDecorView(), recommended));
        assertNotNull("and her own tag: " + texts, JobRun.findOnScreen(published.getWindow().getDecorView(), "#\u5348\u7761\u6253\u5361"));
        Activity community = run.navigate(home, "/tool/everyone_coup");
        JobRun.waitForText(community, "Our first walk");
        assertNotNull("the community lists the member's own post", JobRun.findOnScreen(community.getWindow().getDecorView(), "Our first walk"));
        // Its row opens it (published, so audited), with the age the baby had when it was written.
        String age = "\u5b9d\u5b9d6\u4e2a\u6708"; // 宝宝6个月: the baby was born 200 days ago
        texts = JobRun.waitForText(tapPost(community, "Our first walk"), "Ten steps along the sofa today.");
        assertTrue("the post opens from the community with its age: " + texts, texts.stream().anyMatch(t -> t.endsWith(age)));
        // The mine tab's 妙招 opens the member's own page, which lists the post; its row opens it too.
        Activity page = mineEntry(home, "\u5999\u62db");
        JobRun.asked("/socialGraph/personalTimeline");
        JobRun.waitForText(page, "Our first walk");
        assertNotNull("the member's page lists the post on screen", JobRun.findOnScreen(page.getWindow().getDecorView(), "Our first walk"));
        texts = JobRun.waitForText(tapPost(page, "Our first walk"), "Ten steps along the sofa today.");
        assertTrue("the post opens from the member's page: " + texts, texts.stream().anyMatch(t -> t.endsWith(age)));
    }

    /** The mine tab's entry with this title, tapped: the screen it opens. */
    private Activity mineEntry(Activity home, String title) {
        JobRun.tap(home.findViewById(R.id.mine_btn));
        View mine = JobRun.page(home, com.garritro.babyhealth.biz.home.MineFragment.class).getView();
        View page = mine;
        assertNotNull("the mine tab shows its page", page);
        JobRun.until(10_000, () -> JobRun.findOnScreen(page, title) != null);
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.findOnScreen(page, title)));
        Intent started = run.next(5_000);
        assertNotNull("the mine tab's " + title + " opens a screen", started);
        return run.follow(started);
    }

    /**
     * The post editor's link picker (/coup/link_category) offers the backend's link categories in its dialog; the one
     * picked there heads the screen, which lists that category's links only.
     */
    @Test
    public void linkPickerOffersTheBackendsCategories() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.opens(home, "/coup/link_category", CoupLinkCategoryActivity.class);
        JobRun.until(15_000, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.value) != null); // the categories' answer in
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the screen offers the categories in its dialog", dialog != null && dialog.isShowing());
        // its picker's wheel draws the categories (not as text views): the backend's two and "insert none"
        NumberPicker picker = dialog.findViewById(R.id.value);
        List<String> offered = Arrays.asList(picker.getDisplayedValues());
        String recipes = "\u98df\u8c31"; // the stand-in's second category, where the picker starts
        assertEquals("the dialog offers the backend's categories: " + offered, List.of("\u77e5\u8bc6", recipes, "\u4e0d\u63d2\u5165"), offered);
        assertTrue("its wheel is shown", picker.isShown());
        JobRun.tap(dialog.findViewById(R.id.ok));
        JobRun.asked("/coup/getUgcLinks");
        List<String> texts = JobRun.waitForText(screen, recipes);
        assertTrue("the picked category heads the screen: " + texts, texts.contains(recipes));
        View links = screen.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(links, "\u5357\u74dc\u5c0f\u7c73\u7ca5") != null);
        assertNotNull("the recipe category lists a recipe's link on screen", JobRun.findOnScreen(links, "\u5357\u74dc\u5c0f\u7c73\u7ca5"));
        org.junit.Assert.assertNull("and no article's", JobRun.findOnScreen(links, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));
    }

    /**
     * A topic of the topic square opens with its own posts only, newest first, and its hot tab heads with its most liked
     * post.
     */
    @Test
    public void aTopicListsItsOwnPosts() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity square = run.navigate(home, "/topic/square");
        View squareRoot = square.getWindow().getDecorView();
        String topic = "\ufffc \u5b9d\u5b9d\u7761\u7720\u5206\u4eab"; // its icon, then its title
        JobRun.until(15_000, () -> JobRun.findOnScreen(squareRoot, topic) != null);
        View row = JobRun.findOnScreen(squareRoot, topic);
        assertNotNull("the square lists the topic on screen", row);
        row = JobRun.control(row);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(row);
        Activity detail = run.follow(run.next(5_000));
        View root = detail.getWindow().getDecorView();
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "\u7761\u524d\u5c0f\u4eea\u5f0f") != null);
        List<String> shown = JobRun.waitForText(detail, "\u7761\u524d\u5c0f\u4eea\u5f0f");
        org.junit.Assert.assertNotNull("the topic shows its newest post on screen: " + shown, JobRun.findOnScreen(root, "\u7761\u524d\u5c0f\u4eea\u5f0f"));
        org.junit.Assert.assertFalse("and no post of another topic: " + shown, shown.contains("\u4eca\u5929\u7684\u571f\u8c46\u6ce5") || shown.contains("\u5b9d\u5b9d\u7b2c\u4e00\u6b21\u7ffb\u8eab"));
        View tab = tabControl(root, "\u70ed\u95e8"); // its hot posts
        org.junit.Assert.assertNotNull("the topic shows its hot tab", tab);
        JobRun.tap(tab);
        JobRun.until(15_000, () -> JobRun.findOnScreen(root, "\u54c4\u7761\u5c0f\u5999\u62db") != null);
        org.junit.Assert.assertNotNull("its hot tab heads with its most liked post on screen", JobRun.findOnScreen(root, "\u54c4\u7761\u5c0f\u5999\u62db"));
    }

    /** The control of a tab with this title that the user sees (the page holds its strip twice), or null. */
    private static View tabControl(View v, String title) {
        if (v instanceof android.widget.TextView && v.isShown() && title.contentEquals(((android.widget.TextView) v).getText())) {
            View c = v;
            while (c != null && !c.hasOnClickListeners()) {
                c = c.getParent() instanceof View ? (View) c.getParent() : null;
            }
            return c != null && c.getWidth() > 0 && JobRun.onScreen(c) ? c : null;
        }
        if (v instanceof android.view.ViewGroup && v.isShown()) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = tabControl(((android.view.ViewGroup) v).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
