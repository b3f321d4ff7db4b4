package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;

import com.garritro.babyhealth.biz.assistedfood.FoodMarkDetailActivity;
import com.garritro.babyhealth.biz.assistedfood.FoodMaterialListActivity;
import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.ui.view.BaseRefreshListView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Job08RecipesTest {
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
     * Everyone's recipes head with the feeding guides of the baby's age (the first with its summary, opening its
     * article) and an overview picture; below the header the members' recipe posts, the recommended topics with
     * their posts counted and today's recipes of the baby's age; an older baby (another member's) reads those of its own
     * age, and the age wheel turned to another group, that group's.
     */
    @Test
    public void everyonesRecipesShowTheServersRecipes() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.addBaby(home); // six months old
        Activity screen = run.navigate(home, "/recipe/everyonerecipe");
        assertEquals(com.garritro.babyhealth.biz.home.UglyRecipeActivity.class, screen.getClass());
        android.view.View root = screen.getWindow().getDecorView();
        String guide = "\u7b2c\u4e00\u53e3\u8f85\u98df\u5403\u4ec0\u4e48"; // "what the first solid food is"
        List<String> texts = JobRun.waitForText(screen, guide);
        assertNotNull("the six-month guide on screen: " + texts, JobRun.findOnScreen(root, guide));
        assertTrue("with its summary, and no guide of pregnancy: " + texts, texts.contains(
                "\u6ee16\u6708\u9f84\u4ece\u5f3a\u5316\u94c1\u7684\u7c73\u7c89\u5f00\u59cb\uff0c\u4e00\u6b21\u53ea\u52a0\u4e00\u79cd\u65b0\u98df\u7269\uff0c\u8fde\u7eed\u89c2\u5bdf\u4e09\u5929\u3002")
                && !texts.contains("\u5b55\u671f\u996e\u98df\u8981\u70b9"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(root, guide));
        Intent article = run.next(5_000);
        assertNotNull("the guide opens its article", article);
        assertTrue("the article on adding solid food: " + article.getExtras(), String.valueOf(article.getExtras()).contains("id=102"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(root, "\u4e00\u89c8\u8868")); // the title bar's "overview"
        Intent overview = run.next(5_000);
        assertNotNull("the overview opens its picture", overview);
        assertTrue("the server's overview picture: " + overview.getExtras(), String.valueOf(overview.getExtras()).contains("/img/diagram1.png"));
        // Below the recipe home's header: the members' recipe posts and today's recipes of the server.
        ListView list = JobRun.list(root);
        android.view.View post = JobRun.scrollTo(list, "\u5b9d\u5b9d\u7231\u5403\u7684\u9752\u83dc\u9762");
        assertNotNull("the members' recipe posts below the header", post);
        // A member's recipe post, tapped, opens that post with its text.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(post));
        Activity coup = run.follow(run.next(5_000));
        texts = JobRun.waitForText(coup, "\u9752\u83dc\u5207\u788e\uff0c\u548c\u9762\u6761\u4e00\u8d77\u716e\u8f6f\u3002");
        assertTrue("the post's text: " + texts, texts.contains("\u9752\u83dc\u5207\u788e\uff0c\u548c\u9762\u6761\u4e00\u8d77\u716e\u8f6f\u3002"));
        coup.finish();
        // The recommended topics count their kept posts: 宝宝睡眠分享 two posts and a video.
        String topic = "\ufffc \u5b9d\u5b9d\u7761\u7720\u5206\u4eab";
        List<String> topics = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(JobRun.scrollTo(list, topic)), topics);
        assertEquals("its card counts its posts and reads: " + topics, List.of("3", "100", topic), topics.subList(0, 3));
        android.view.View recipe = JobRun.scrollTo(list, "\u5357\u74dc\u5c0f\u7c73\u7ca5");
        assertNotNull("and today's recipe of the baby's age group (6-7 months)", recipe);
        for (String other : new String[] {"\u80e1\u841d\u535c\u732a\u8089\u6ce5", "\u756a\u8304\u9e21\u86cb\u9762"}) {
            assertNull("not those of 8 or 10 months: " + other, JobRun.find(list, other));
        }
        // Today's recipe, tapped, opens its detail with its name and steps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(recipe));
        Activity detail = run.follow(run.next(5_000));
        assertEquals(com.garritro.babyhealth.biz.assistedfood.RecipesPagerActivity.class, detail.getClass());
        String steps = "1. \u98df\u6750\u6d17\u51c0\uff1b2. \u84b8\u719f\uff1b3. \u538b\u6210\u6ce5\u3002"; // the seed recipe 601's steps
        texts = JobRun.waitForText(detail, steps);
        assertTrue("the detail shows the recipe's name and steps: " + texts, texts.contains("\u5357\u74dc\u5c0f\u7c73\u7ca5") && texts.contains(steps));
        // Its author is an expert (the seed doctor 501, member 9501): the author's name opens the expert's homepage.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.findOnScreen(detail.getWindow().getDecorView(), "\u738b\u533b\u751f"));
        JobRun.asked("POST /socialGraph/checkIsExpert");
        Intent author = run.next(15_000);
        assertNotNull("the author's name opens a screen", author);
        assertEquals("com.garritro.babyhealth.biz.mine.ExpertHomePageActivity", author.getComponent().getClassName());
        // A comment typed and sent is the recipe's: the recipe opened again counts and shows it (its author and time),
        // and no comment of a post.
        String comment = "\u5b9d\u5b9d\u5f88\u7231\u5403"; // "the baby loves it"
        JobRun.type(detail.findViewById(R.id.reply_to_author), "  "); // only spaces, sent: the screen says it is empty
        JobRun.tap(detail.findViewById(R.id.send_comment_view));
        assertEquals("\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        JobRun.run(1_000); // past the double-tap guard
        JobRun.type(detail.findViewById(R.id.reply_to_author), comment);
        JobRun.tap(detail.findViewById(R.id.send_comment_view));
        JobRun.asked("/rcomment/addComment");
        List<String> sent = new java.util.ArrayList<>();
        ListView mine = JobRun.list(detail.getWindow().getDecorView());
        JobRun.collect(JobRun.row(JobRun.scrollTo(mine, comment)), sent);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd ", java.util.Locale.CHINA).format(new java.util.Date());
        assertTrue("the sent comment shows at once, with its time (today's): " + sent, sent.stream().anyMatch(t -> t.startsWith(today)));
        // A second one sent, held (删除, 确定) is deleted: the recipe reopened counts only the first.
        JobRun.run(1_000); // past the double-tap guard
        JobRun.type(detail.findViewById(R.id.reply_to_author), "\u5220\u6389\u6211"); // "delete me"
        JobRun.tap(detail.findViewById(R.id.send_comment_view));
        JobRun.touch(JobRun.row(JobRun.scrollTo(mine, "\u5220\u6389\u6211")), 0.5f, 1_000); // a finger held on the row a second
        JobRun.tapRow(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u5220\u9664");
        JobRun.idle(); // the confirmation shows
        JobRun.tap(JobRun.findOnScreen(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "\u786e\u5b9a"));
        JobRun.asked("/rcomment/deleteComment");
        detail.finish();
        Activity again = reopened(list, "1 \u8bc4\u8bba");
        ListView comments = JobRun.list(again.getWindow().getDecorView());
        List<String> row = new java.util.ArrayList<>();
        JobRun.collect(JobRun.row(JobRun.scrollTo(comments, comment)), row);
        assertTrue("shown below the recipe with its author's name and its time: " + row, row.size() == 3
                && row.get(0).startsWith("\u5b9d\u5988") && row.get(1).equals(comment) && row.get(2).startsWith(today));
        assertNull("not a post's comment", JobRun.find(comments, "\u56db\u4e2a\u6708\u4f1a\u7ffb\u8eab\u5f88\u6b63\u5e38\uff0c\u6ce8\u610f\u5e8a\u8fb9\u9632\u62a4\u3002"));
        // Ten more sent (第1次 … 第10次), eleven in all: the recipe reopened and scrolled to its end loads the second
        // page (the oldest, the first comment) below the first page's ten, which stay.
        for (int i = 1; i <= 10; i++) {
            JobRun.run(1_000); // past the double-tap guard
            JobRun.type(again.findViewById(R.id.reply_to_author), "\u7b2c" + i + "\u6b21");
            JobRun.tap(again.findViewById(R.id.send_comment_view));
        }
        JobRun.until(15_000, () -> JobRun.find(again.getWindow().getDecorView(), "11 \u8bc4\u8bba") != null);
        again.finish();
        Activity paged = reopened(list, "11 \u8bc4\u8bba");
        ListView all = JobRun.list(paged.getWindow().getDecorView());
        JobRun.until(15_000, () -> {
            drag(all); // the user's finger scrolls on toward the end
            return JobRun.findOnScreen(all, comment) != null;
        });
        assertNotNull("the second page's comment, at the end", JobRun.findOnScreen(all, comment));
        for (String first : new String[] {"\u7b2c10\u6b21", "\u7b2c1\u6b21"}) {
            assertNotNull("the first page's comments stay: " + first, JobRun.scrollTo(all, first));
        }
        paged.finish();
        // A second member's baby of 300 days reads the recipes and posts of 8-10 months, not those of 6-7; the age
        // wheel turned one group on (10-12 months) shows that group's posts and recipe.
        run.login(home);
        run.addBaby(home, false, -300);
        Activity older = run.navigate(home, "/recipe/everyonerecipe");
        android.view.View page = older.getWindow().getDecorView();
        ListView posts = JobRun.list(page);
        assertNotNull("its age group's post", JobRun.scrollTo(posts, "\u571f\u8c46\u9e21\u8089\u6ce5"));
        assertNotNull("and today's recipe of 8-10 months", JobRun.scrollTo(posts, "\u80e1\u841d\u535c\u732a\u8089\u6ce5"));
        assertNull("not the six-month baby's", JobRun.find(posts, "\u5357\u74dc\u5c0f\u7c73\u7ca5"));
        android.view.View wheelButton = JobRun.shown(page, R.id.tab_right_container) != null
                ? JobRun.shown(page, R.id.tab_right_container) : JobRun.shown(page, R.id.header_tab_right_container);
        JobRun.tap(((android.view.ViewGroup) wheelButton).getChildAt(0)); // the age group's wheel
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.view.View wheel = picker.findViewById(R.id.value);
        assertTrue("the wheel shows", JobRun.onScreen(wheel));
        JobRun.turnWheel(wheel);
        JobRun.tap(JobRun.find(picker.getWindow().getDecorView(), "\u5b8c\u6210")); // "done"
        assertNotNull("10-12 months' post", JobRun.scrollTo(posts, "\u867e\u4ec1\u8c46\u8150\u7fb9"));
        assertNotNull("and today's recipe", JobRun.scrollTo(posts, "\u756a\u8304\u9e21\u86cb\u9762"));
        assertNull("not 8-10 months' post", JobRun.find(posts, "\u571f\u8c46\u9e21\u8089\u6ce5"));
    }

    /** The recipe (南瓜小米粥) tapped again in the list opens anew, counting its comments. */
    private Activity reopened(ListView list, String counted) {
        JobRun.run(1_000); // past the double-tap guard
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.control(JobRun.scrollTo(list, "\u5357\u74dc\u5c0f\u7c73\u7ca5")));
        Activity again = run.follow(run.next(5_000));
        List<String> texts = JobRun.waitForText(again, counted);
        assertTrue("the recipe's comments, counted: " + texts, texts.contains(counted));
        return again;
    }

    /** A finger drags the list up by half its height, slowly (no fling), and is lifted: its rows scroll on toward its end. */
    private static void drag(ListView list) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y = at[1] + list.getHeight() * 3 / 4f, step = list.getHeight() / 20f;
        long t = android.os.SystemClock.uptimeMillis();
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, y - step * i, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, x, y - step * 10, 0));
        JobRun.idle();
    }

    /** The food list links each food to its detail (the row's skip model); the detail shows the food's stored data. */
    @Test
    public void aFoodOfTheListOpensItsStoredDetail() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity list = run.opens(home, "/recipe/material_list", FoodMaterialListActivity.class);
        ListView rows = ((BaseRefreshListView) list.findViewById(R.id.pull_refresh_view)).getRefreshableView();
        assertNotNull("the user scrolls to the food", JobRun.scrollTo(rows, "南瓜"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(rows, "南瓜");
        Intent started = run.next(5_000);
        assertNotNull("the food's row opens a screen", started);
        Activity detail = run.follow(started);
        assertEquals(FoodMarkDetailActivity.class, detail.getClass());
        List<String> texts = JobRun.waitForText(detail, "倭瓜");
        assertTrue("the detail shows the food's other name from the server: " + texts, texts.contains("倭瓜"));
        android.webkit.WebView page = detail.findViewById(R.id.webview);
        assertTrue("and its web part, shown, loads the food's page", page.isShown()
                && String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("/wap/material/991.html?"));
    }


    /**
     * The food tab's taboo tip opens its stage's taboo list: the foods to eat with care; its second tab those not to eat; foods of another
     * stage stay out.
     */
    @Test
    public void theTabooListShowsTheStagesFoodsByLevel() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // The food tab's taboo tip (a user with no baby yet: pregnancy's) links to that stage's taboo list.
        Activity foods = run.navigate(home, "/recipe/category");
        String tip = "\u5b55\u671f\u996e\u98df\u7981\u5fcc"; // "pregnancy's food taboos"
        JobRun.until(15_000, () -> JobRun.findOnScreen(foods.getWindow().getDecorView(), tip) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(foods.findViewById(R.id.food_tip_view));
        Activity taboo = run.follow(run.next(5_000));
        android.view.View root = taboo.getWindow().getDecorView();
        JobRun.waitForText(taboo, "\u5496\u5561");
        JobRun.run(1_000); // the header's height reaches the lists' spacers
        assertNotNull("pregnancy's eat-with-care tab lists coffee on screen below the header", JobRun.findOnScreen(root, "\u5496\u5561"));
        assertNull("not crab, which is not to be eaten", JobRun.findOnScreen(root, "\u8783\u87f9"));
        android.view.View tab = JobRun.find(root, "\u7981\u5403");
        tab = JobRun.control(tab);
        JobRun.tap(tab);
        JobRun.run(1_000);
        JobRun.frame(taboo);
        JobRun.waitForText(taboo, "\u8783\u87f9");
        assertNotNull("its do-not-eat tab lists crab on screen", JobRun.findOnScreen(root, "\u8783\u87f9"));
        assertNull("not honey, a taboo of the baby's stage only", JobRun.findOnScreen(root, "\u8702\u871c"));
    }

    /**
     * The recipe home's preparation list shows each group with its count; a group's card opens the food menus, where
     * an item marked stocked is listed on the stocked tab (the unmarked ones are not) and counted on the card.
     */
    @Test
    public void aPreparationGroupOpensTheFoodMenusWhereAMarkedItemIsKept() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/recipe/everyonerecipe");
        String tools = "\u8f85\u98df\u5de5\u5177"; // "food tools"
        List<String> texts = JobRun.waitForText(screen, tools);
        android.view.View card = JobRun.findOnScreen(screen.getWindow().getDecorView(), tools);
        assertNotNull("the preparation list's group on screen: " + texts, card);
        card = JobRun.control(card);
        assertNotNull("with its count", JobRun.find(card, "\uff083\uff09"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(card);
        Activity menus = run.follow(run.next(5_000));
        assertEquals(com.garritro.babyhealth.biz.tool.AssistFoodMenuListActivity.class, menus.getClass());
        android.view.View root = menus.getWindow().getDecorView();
        String blender = "\u8f85\u98df\u6599\u7406\u68d2"; // the group's first item
        JobRun.waitForText(menus, blender);
        android.view.View row = JobRun.row(JobRun.findOnScreen(root, blender));
        JobRun.tap(row.findViewById(R.id.already_store_tv)); // marked stocked
        JobRun.run(1_000);
        android.view.View all = JobRun.listOnScreen(root);
        JobRun.tap(JobRun.find(root, "\u5df2\u56e4")); // the "stocked" tab
        JobRun.until(5_000, () -> {
            JobRun.frame(menus); // the pager turns to the tab
            android.view.View shown = JobRun.listOnScreen(root);
            return shown != null && shown != all && JobRun.findOnScreen(shown, blender) != null;
        });
        android.view.View stocked = JobRun.listOnScreen(root);
        assertTrue("the stocked tab is on screen", stocked != all);
        assertNotNull("the stocked tab lists the marked item on screen", JobRun.findOnScreen(stocked, blender));
        assertNull("not the group's unmarked one", JobRun.find(stocked, "\u7814\u78e8\u7897"));
        Activity again = run.navigate(home, "/recipe/everyonerecipe");
        texts = JobRun.waitForText(again, "\u5df2\u56e41\u79cd");
        assertTrue("the group's card counts it stocked: " + texts, texts.contains("\u5df2\u56e41\u79cd"));
    }
}
