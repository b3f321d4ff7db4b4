/*
 * Drives one flow in the running app: log in on the home screen, open the tools list, tap the tips
 * tool and follow the intent it starts into a DynActivity. The test checks the described page's
 * text and title, taps its refresh button and waits for the newer text from the backend, then taps
 * its close button and waits for the page to finish. The backend is started once for the class,
 * and each test's JobRun closes what it opened after the test.
 */
package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.tool.AllToolActivity;
import com.garritro.babyhealth.biz.tool.widget.ToolItemView;
import com.garritro.lib.ui.dyn.DynActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 27: a tool of the server's tools list opens a page the server describes (/dyn/open); its buttons carry the
 * server's links: one asks the server for a view's new content (/dyn/api), one sends the page's close message
 * (/dyn/broadcast).
 */
@RunWith(RobolectricTestRunner.class)
public class Job27DynamicPagesTest {
    /**
     * The tool's title in the tools list and the title the described page shows.
     */
    private static final String TOOL = "\u80b2\u513f\u5c0f\u8d34\u58eb"; // "parenting tips"
    /** The text of the described page's view "welcome" (/dyn/page/tips) and the server's newer one (/dyn/page/welcome). */
    private static final String INTRO = "\u6bcf\u5929\u4e00\u6761\u80b2\u513f\u5c0f\u8d34\u58eb\uff0c\u966a\u4f60\u7167\u987e\u597d\u5b9d\u5b9d\u3002";
    private static final String WELCOME = "\u6b22\u8fce\uff01\u5728\u8fd9\u91cc\u8bb0\u5f55\u5b9d\u5b9d\u6210\u957f\u7684\u6bcf\u4e00\u5929\u3002";

    private final JobRun run = new JobRun();

    @BeforeClass
    public static void backend() throws Exception {
        // Static, so one backend serves every test in the class.
        JobRun.startBackend();
    }

    @After
    public void close() {
        run.closeAll();
    }

    @Test
    public void aToolOpensTheDescribedPageWhoseButtonsUpdateAndCloseIt() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity tools = run.opens(home, "/tool/tool_list", AllToolActivity.class);
        JobRun.waitForText(tools, TOOL);
        View tool = JobRun.findOnScreen(tools.getWindow().getDecorView(), TOOL);
        assertNotNull("the tools list shows the tips tool on screen", tool);
        // The title is found as a text view; climbing its parents reaches the ToolItemView that
        // takes the tap.
        while (!(tool instanceof ToolItemView)) {
            tool = (View) tool.getParent();
        }
        // Clears intents started earlier, so the intent read next is the one this tap starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(tool);
        Intent started = run.next(5_000);
        assertNotNull("tapping the tool opens its page", started);
        Activity dyn = run.follow(started);
        assertEquals(DynActivity.class, dyn.getClass());
        View page = dyn.getWindow().getDecorView();
        // Waits until the intro text is shown, so the asserts below don't race the page's load.
        JobRun.waitForText(dyn, INTRO);
        assertNotNull("the page shows the described text", JobRun.findOnScreen(page, INTRO));
        assertNotNull("with the page's title", JobRun.findOnScreen(page, TOOL));

        JobRun.tap(JobRun.findOnScreen(page, "\u5237\u65b0")); // "refresh"
        // The refresh must have asked the backend for the welcome page before the page is polled
        // for the new text.
        JobRun.asked("/dyn/page/welcome");
        JobRun.until(15_000, () -> JobRun.findOnScreen(page, WELCOME) != null);
        assertNotNull("the server's answer replaces the text of the same view", JobRun.findOnScreen(page, WELCOME));

        JobRun.tap(JobRun.findOnScreen(page, "\u77e5\u9053\u4e86")); // "got it"
        // The close message is handled after the tap returns, so the test polls for finishing
        // instead of checking at once.
        JobRun.until(10_000, dyn::isFinishing);
        assertTrue("the page's close message closes it", dyn.isFinishing());
    }
}
