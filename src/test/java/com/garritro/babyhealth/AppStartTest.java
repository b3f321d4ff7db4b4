package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.regisiterlogin.InitialMemberInfoActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.UserInforUtil;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import backend.BackendServer;

/**
 * The program's start, as the host runs it: Robolectric boots the manifest's Application (BabyHealthApplication,
 * whose onCreate runs as written, the SDK stand-ins answering) and the launcher opens SplashActivity; from there
 * the app goes on by its own navigation (ARouter starts the next screen with startActivity) against the backend
 * stand-in. Each screen reached is printed (ScreenPrinter): `mvn -B test -Dtest=AppStartTest` is the README's start.
 *
 * The main looper is paused (Robolectric's default); the clock is moved in steps of 100 ms and each step also
 * waits 100 ms of real time, so the stand-in's replies (OkHttp threads) and ARouter's interceptor thread come back
 * in the time they would on a device, and the splash's own 2 s delay runs in 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The backend stand-in, the clock and the activities this test opened (closed after each test). */
    private final JobRun run = new JobRun();

    @BeforeClass
    public static void startBackend() throws IOException {
        int port = BackendServer.start(0);
        System.out.println("backend stand-in on port " + port + " (" + System.getProperty(BackendServer.HOST_PROPERTY) + ")");
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    @After
    public void closeScreens() {
        run.closeAll();
    }

    /**
     * One run of the program, in two starts (one test method: the app keeps process-wide static state - ARouter,
     * the signed-in user - that a second test method in the same Robolectric sandbox would inherit from a former
     * Application instance).
     * 1. A new user's start: splash, terms, permission prompt, then the screen the splash chooses for a new user.
     * 2. That user logs in with a phone code on the login screen and enters the baby on the setup, by taps (JobRun
     *    login and addBaby), leaves, and starts the program again: the splash goes to
     *    the home screen with its tabs.
     */
    @Test
    public void newUserStartThenLoggedInUserStart() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("the manifest's Application boots", BabyHealthApplication.class, app.getClass());

        // ---- 1. a new user's start
        Activity next = startFromLauncher("new user");
        // SplashActivity.processAdClick, guest branch: the splash's guest sign-in (checkChildren, a type 5 union
        // login the stand-in answers within the 2 s splash) finds no baby, so the app asks for the setup
        // (/reslogin/initialize); without that answer it would open the login page (/reslogin/reslogin_detail).
        assertTrue("a new user goes to setup or login, not " + next.getClass().getName(),
                next instanceof InitialMemberInfoActivity || next instanceof LoginActivity);
        assertEquals("a new user whose guest sign-in found no baby is asked for the setup",
                InitialMemberInfoActivity.class, next.getClass());

        // ---- 2. log in by phone code on the login screen: the number, the get-code button, the code, the login button
        String mobile = run.login(next);
        assertFalse("after the login the user is no guest", UserInforUtil.isGuest());
        System.out.println("logged in as member " + UserInforUtil.getMemberStrId() + " (" + mobile + ")");

        // the baby, entered on the setup the login opened
        run.addBaby(next);

        // ---- the user leaves the program and starts it again: a logged-in user's start
        run.closeAll();
        Activity home = startFromLauncher("logged-in user");

        assertEquals("a logged-in user with a baby reaches the home screen (/home/main)", MainActivity.class, home.getClass());
        assertNotNull("the home screen has its bottom tab bar", home.findViewById(R.id.bottom_view));
        List<String> tabs = ScreenPrinter.tabs(home, home.getResources());
        assertFalse("the home screen shows its tabs", tabs.isEmpty());
        boolean tabShown = false;
        for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            tabShown |= f != null && f.isAdded() && !f.isHidden();
        }
        assertTrue("the home screen shows the selected tab's page", tabShown);
    }

    // ---- the start, step by step --------------------------------------------------------------------------

    /**
     * Opens the launcher's activity (the manifest's MAIN/LAUNCHER entry), answers the terms dialog and the
     * permission prompt as a user who agrees, runs the splash, follows the activity it starts, and returns it.
     */
    private Activity startFromLauncher(String who) {
        SplashActivity splash = run.launch(who);

        Intent next = run.next(15_000);
        if (next == null) {
            ScreenPrinter.print(who + ": the splash after 15 s", splash);
            fail(who + ": the splash started no screen within 15 s");
        }
        System.out.println();
        System.out.println("=== " + who + ": the splash starts " + next.getComponent().getClassName()
                + (splash.isFinishing() ? " and closes" : ""));
        Activity screen = run.follow(next);
        JobRun.run(1_000);
        ScreenPrinter.print(who + ": the screen after the splash", screen);
        return screen;
    }
}
