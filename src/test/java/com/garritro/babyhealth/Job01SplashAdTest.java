package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.lib.ui.activity.SplashAdActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class Job01SplashAdTest {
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
     * The start-screen ad the backend serves (stand-in seed: ad501, a picture, 3 s, opening an article): the app's
     * first start shows none; on the next start the splash asks for the ad, caches its picture and shows it (the
     * backend's placeholder, 360 x 600, at a visible size) with its
     * skip countdown, and a tap on the ad opens home and then the ad's page; the start after that shows the cached
     * ad at once, and its skip button goes home; the ad test screen lists the cached ad.
     */
    @Test
    public void theBackendsAdShowsOnTheStartThenItsTapOrSkipGoesOn() {
        Activity setup = run.follow(nextAfter(run.launch("new user")));
        JobRun.fillSetup(setup, false, -200); // as a guest
        String shown = run.next(15_000) + " " + run.next(5_000); // the home, and the login screen on it
        assertTrue("her baby kept as a guest's, the setup goes on: " + shown, shown.contains(".biz.home.MainActivity") && shown.contains(".LoginActivity"));
        run.closeAll();

        SplashActivity splash = run.launch("the ad's first start");
        JobRun.asked("/advert/getsAdStartScreen");
        android.widget.ImageView ad = (android.widget.ImageView) showsAd(splash);
        View screen = splash.getWindow().getDecorView();
        assertTrue("the ad fills the screen: " + ad.getHeight(), ad.getHeight() * 2 > screen.getHeight());
        JobRun.until(5_000, () -> ad.getDrawable() != null && ad.getDrawable().getIntrinsicHeight() >= 300);
        assertNotNull("the ad shows its picture", ad.getDrawable());
        assertTrue("the picture at a visible size: " + ad.getDrawable().getIntrinsicWidth() + "x" + ad.getDrawable().getIntrinsicHeight(),
                ad.getDrawable().getIntrinsicWidth() >= 300 && ad.getDrawable().getIntrinsicHeight() >= 300);
        JobRun.tap(ad);
        // home and the ad's page (/knowledge/detail) open, in the order ARouter delivers them
        Intent first = run.next(5_000);
        Intent second = run.next(5_000);
        assertNotNull("the tapped ad goes on", first);
        assertNotNull("the tapped ad opens home and its page", second);
        assertEquals("the tapped ad opens home and the ad's page",
                new HashSet<>(Arrays.asList(MainActivity.class.getName(), "com.garritro.babyhealth.biz.knowledge.KnowledgePagerActivity")),
                new HashSet<>(Arrays.asList(first.getComponent().getClassName(), second.getComponent().getClassName())));
        run.closeAll();

        int asked = BackendServer.requestsJson().split("/advert/getsAdStartScreen", -1).length;
        splash = run.launch("the cached ad's start");
        showsAd(splash);
        View skip = splash.findViewById(R.id.splash_progressbar);
        assertTrue("the skip countdown is a small control: " + skip.getWidth(), skip.getWidth() * 4 < splash.getWindow().getDecorView().getWidth());
        JobRun.touch(skip, 0.5f); // the countdown takes the finger itself (CircleProgressBar.onTouchEvent), not a click listener
        Intent home = run.next(5_000);
        assertNotNull("the skip goes on", home);
        assertEquals("the skip opens home", MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("the cached ad showed without a new request", asked,
                BackendServer.requestsJson().split("/advert/getsAdStartScreen", -1).length);
        Activity main = run.follow(home);

        // the ad test screen lists the cached ad (its row and picture file)
        Activity adTest = run.opens(main, "/splash_ad/test", SplashAdActivity.class);
        JobRun.waitForText(adTest, "ad501");
        assertNotNull("the ad test screen lists the cached ad", JobRun.findOnScreen(adTest.getWindow().getDecorView(), "ad501"));

        // She logs in by a phone code: the login goes back to the home, and her next start opens it with the baby she
        // set up as a guest.
        String age = ((TextView) main.findViewById(R.id.birthday_view)).getText().toString();
        run.login(main);
        Intent after = run.setup; // the screen the login opened
        Activity login = run.opened.get(run.opened.size() - 1).get();
        JobRun.until(15_000, login::isFinishing);
        assertTrue("the login goes back to the home, not to the setup: " + after, login instanceof LoginActivity && login.isFinishing()
                && (after == null || MainActivity.class.getName().equals(after.getComponent().getClassName())));
        run.closeAll();
        Activity hers = run.follow(nextAfter(run.launch("her start after the login")));
        assertTrue("her next start opens the home with her baby, " + age, JobRun.waitForText(hers, age).contains(age));
    }

    /** The splash shows the ad: its picture enabled for taps, the skip countdown and ad button shown, nothing started. */
    private static View showsAd(SplashActivity splash) {
        View ad = splash.findViewById(R.id.splash_ad);
        JobRun.until(10_000, ad::isEnabled);
        assertTrue("the splash shows the ad", ad.isEnabled());
        assertEquals("the skip countdown shows", View.VISIBLE, splash.findViewById(R.id.splash_progressbar).getVisibility());
        assertEquals("the ad button shows", View.VISIBLE, splash.findViewById(R.id.splash_ad_button).getVisibility());
        assertNull("the splash waits while its ad shows", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        return ad;
    }

    private Intent nextAfter(SplashActivity splash) {
        Intent next = run.next(15_000);
        assertNotNull("the splash goes on within 15 s", next);
        return next;
    }
}
