package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.garritro.babyhealth.api.food.SearchMaterialReq;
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

    @Test
    public void everyonesRecipesShowTheServersRecipes() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity screen = run.navigate(home, "/recipe/everyonerecipe");
        assertEquals(com.garritro.babyhealth.biz.home.UglyRecipeActivity.class, screen.getClass());
        List<String> texts = JobRun.waitForText(screen, "南瓜小米粥");
        assertTrue("the screen shows the server's item: " + texts, texts.contains("南瓜小米粥"));
        // Below the recipe home's header: the members' recipe posts.
        ListView list = find(screen.getWindow().getDecorView());
        String post = "\u5b9d\u5b9d\u7231\u5403\u7684\u9752\u83dc\u9762";
        JobRun.until(15_000, () -> {
            list.setSelection(list.getHeaderViewsCount());
            return JobRun.find(list, post) != null;
        });
        texts = JobRun.waitForText(screen, post);
        assertTrue("and the members' recipe posts: " + texts, texts.contains(post));
        // The recipe's tap opens its page by the recipe's link.
        list.setSelection(0);
        JobRun.run(500);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(JobRun.find(screen.getWindow().getDecorView(), "\u5357\u74dc\u5c0f\u7c73\u7ca5"));
        Intent started = run.next(5_000);
        assertNotNull("the recipe opens its page", started);
        assertTrue("by its link: " + started.getExtras(), started.getStringExtra("url").endsWith("/wap/recipe/601.html"));
    }

    /** The screen's list. */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The food list links each food to its detail (the row's skip model); the detail shows the food's stored data. */
    @Test
    public void aFoodOfTheListOpensItsStoredDetail() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity list = run.opens(home, "/recipe/material_list", FoodMaterialListActivity.class);
        ListView rows = ((BaseRefreshListView) list.findViewById(R.id.pull_refresh_view)).getRefreshableView();
        JobRun.until(15_000, () -> row(rows, "南瓜") >= 0);
        int position = row(rows, "南瓜");
        rows.setSelection(position); // the user scrolls to the food
        JobRun.step();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tapRow(rows, "南瓜");
        Intent started = run.next(5_000);
        assertNotNull("the food's row opens a screen", started);
        Activity detail = run.follow(started);
        assertEquals(FoodMarkDetailActivity.class, detail.getClass());
        List<String> texts = JobRun.waitForText(detail, "倭瓜");
        assertTrue("the detail shows the food's other name from the server: " + texts, texts.contains("倭瓜"));
    }

    /** The list position of the food with this name, or -1. */
    private static int row(ListView rows, String food) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof SearchMaterialReq.MaterialDetailInfo && food.equals(((SearchMaterialReq.MaterialDetailInfo) item).getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A stage's taboo link lists that stage's foods to eat with care; its second tab those not to eat; foods of another
     * stage stay out.
     */
    @Test
    public void theTabooListShowsTheStagesFoodsByLevel() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("garritro://babyhealth/recipe/taboo?stage=1"));
        link.setClass(home, com.garritro.lib.ui.activity.SchemeFilterActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        run.open(com.garritro.lib.ui.activity.SchemeFilterActivity.class, link);
        Activity taboo = run.follow(run.next(5_000));
        android.view.View root = taboo.getWindow().getDecorView();
        JobRun.waitForText(taboo, "\u5496\u5561");
        JobRun.run(1_000); // the header's height reaches the lists' spacers
        assertNotNull("pregnancy's eat-with-care tab lists coffee on screen below the header", JobRun.findOnScreen(root, "\u5496\u5561"));
        org.junit.Assert.assertNull("not crab, which is not to be eaten", JobRun.findOnScreen(root, "\u8783\u87f9"));
        android.view.View tab = JobRun.find(root, "\u7981\u5403");
        while (!tab.hasOnClickListeners()) {
            tab = (android.view.View) tab.getParent();
        }
        JobRun.tap(tab);
        JobRun.run(1_000);
        JobRun.frame(taboo);
        JobRun.waitForText(taboo, "\u8783\u87f9");
        assertNotNull("its do-not-eat tab lists crab on screen", JobRun.findOnScreen(root, "\u8783\u87f9"));
        org.junit.Assert.assertNull("not honey, a taboo of the baby's stage only", JobRun.findOnScreen(root, "\u8702\u871c"));
    }
}
