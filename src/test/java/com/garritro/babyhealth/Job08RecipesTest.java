package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.garritro.babyhealth.biz.home.MainActivity;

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
    }

    @Test
    public void everyRouteOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opensAll(home,
                "/recipe/category com.garritro.babyhealth.biz.assistedfood.FoodCategoryActivity",
                "/recipe/everyonerecipe com.garritro.babyhealth.biz.home.UglyRecipeActivity",
                "/recipe/material_list com.garritro.babyhealth.biz.assistedfood.FoodMaterialListActivity",
                "/recipe/pregnantlist com.garritro.babyhealth.biz.recipe.PregnantRecipeListActivity",
                "/recipe/taboo com.garritro.babyhealth.biz.assistedfood.TabooListActivity",
                "/tool/food_menus com.garritro.babyhealth.biz.tool.AssistFoodMenuListActivity");
    }
}
