package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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
        List<String> texts = waitForText(screen, "南瓜小米粥");
        assertTrue("the screen shows the server's item: " + texts, texts.contains("南瓜小米粥"));
    }

    /** The visible texts of the screen, once one of them is the wanted text (or after 8 s). */
    private static List<String> waitForText(Activity screen, String wanted) {
        List<String> texts = new ArrayList<>();
        for (long t = 0; t < 8_000; t += JobRun.STEP_MS) {
            texts.clear();
            collect(screen.getWindow().getDecorView(), texts);
            if (texts.contains(wanted)) {
                break;
            }
            JobRun.step();
        }
        System.out.println("T2 texts: " + texts);
        return texts;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
