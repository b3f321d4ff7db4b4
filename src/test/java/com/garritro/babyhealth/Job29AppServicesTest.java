package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.regisiterlogin.LoginActivity;
import com.garritro.babyhealth.biz.setting.AboutActivity;
import com.garritro.lib.router.RouterUtil;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: the services other parts open by route: requests, dialogs, the web cache, and the login check. */
@RunWith(RobolectricTestRunner.class)
public class Job29AppServicesTest {
    /**
     * One JobRun per test; it records each activity it opens, so closeAll can destroy them newest
     * first.
     */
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
    public void servicesAnswerTheirRoutes() throws Exception {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The api value is the full address (the backend host from the system property plus
        // /t29/ping), URI-encoded so its slashes and colon stay inside the query value.
        RouterUtil.openUriByPath(home, "/api/req?api=" + Uri.encode(System.getProperty(BackendServer.HOST_PROPERTY) + "/t29/ping"), false);
        JobRun.asked("/t29/ping");

        RouterUtil.openUriByPath(home, "/dialog/loading?msg=T29", false);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotNull("the loading dialog shows", loading);
        assertTrue(loading.isShowing());
        RouterUtil.openUriByPath(home, "/dialog/loading?show=false", false);
        // The dismissal is handled on the main looper, so idle lets it run before the check.
        JobRun.idle();
        assertFalse("show=false closes it", loading.isShowing());

        // The web view's data folder sits beside the files folder, so the parent of getFilesDir is
        // the app's data directory.
        File webview = new File(home.getFilesDir().getParent(), "app_webview");
        File kept = new File(webview, "Default/Cookies");
        // mkdirs returns false when the folder already exists, so isDirectory covers a folder left
        // over from before.
        assertTrue(kept.getParentFile().mkdirs() || kept.getParentFile().isDirectory());
        // A one-byte cookies file makes the folder non-empty, so the check proves the route
        // removes its contents too.
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(1);
        }
        RouterUtil.openUriByPath(home, "/web/clear_cache", false);
        JobRun.idle();
        assertFalse("/web/clear_cache removes the web view's data folder", webview.exists());
    }

    /** A server's dialog (/dialog/show) whose close action opens a page: its close button opens that page once. */
    @Test
    public void aServerDialogsCloseOpensItsPageOnce() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String onDismiss = "{\"type\":2,\"params\":\"/setting/about\"}";
        RouterUtil.openUriByPath(home, "/dialog/show?type=0&title=T29&ok=OK&onDismiss=" + Uri.encode(onDismiss), false);
        JobRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("the server's dialog shows", dialog != null && dialog.isShowing());
        // Drops starts queued by earlier steps, so the count below sees only what the close button
        // starts.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(dialog.findViewById(com.garritro.lib.R.id.round_corner_with_image_close));
        // A second of clock gives any later, duplicate start time to be queued before counting.
        JobRun.run(1_000);
        int opened = 0;
        // next(0) polls once without waiting; the loop drains every queued start and counts those
        // aimed at AboutActivity.
        for (Intent started; (started = run.next(0)) != null; ) {
            opened += AboutActivity.class.getName().equals(started.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals("the close button opens its page once", 1, opened);
    }

    @Test
    public void loginCheckOpensThePathOnlyForAUser() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RouterUtil.openUriByPath(home, "/check/login?path=" + Uri.encode("/setting/about"), false);
        assertEquals("a guest is sent to the login", LoginActivity.class, run.follow(run.next(5_000)).getClass());

        // login clears the starts it queued, so the next call to next sees only the check's own
        // start.
        run.login(home);
        RouterUtil.openUriByPath(home, "/check/login?path=" + Uri.encode("/setting/about"), false);
        assertEquals("a user goes to the path", AboutActivity.class, run.follow(run.next(5_000)).getClass());
    }
}
