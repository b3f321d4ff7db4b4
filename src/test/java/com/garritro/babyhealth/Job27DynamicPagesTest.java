package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.router.RouterUtil;
import com.garritro.lib.ui.dyn.DynActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 27: a page the server describes (/dyn/open), updated by /dyn/api and closed by a /dyn/broadcast. */
@RunWith(RobolectricTestRunner.class)
public class Job27DynamicPagesTest {
    /** The text of the stand-in's seed page /dyn/page/welcome (a text view of id "welcome"). */
    private static final String WELCOME = "\u6b22\u8fce\uff01\u5728\u8fd9\u91cc\u8bb0\u5f55\u5b9d\u5b9d\u6210\u957f\u7684\u6bcf\u4e00\u5929\u3002";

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
    public void describedPageShowsUpdatesAndCloses() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        String page = "{\"op\":0,\"data\":{\"type\":3,\"id\":\"welcome\",\"text\":\"T27 page\","
                + "\"broadcasts\":[{\"type\":1,\"id\":\"leave\"}]}}";
        RouterUtil.openDynamicPage("T27", null, page, false, null, null, null, null);
        Activity dyn = run.follow(run.next(5_000));
        assertEquals(DynActivity.class, dyn.getClass());
        assertTrue("the described text view shows", JobRun.waitForText(dyn, "T27 page").contains("T27 page"));

        RouterUtil.openUriString("/dyn/api?api=" + Uri.encode(System.getProperty(BackendServer.HOST_PROPERTY) + "/dyn/page/welcome"));
        JobRun.asked("/dyn/page/welcome");
        assertTrue("the server's answer updates the view of the same id",
                JobRun.waitForText(dyn, WELCOME).contains(WELCOME));

        RouterUtil.openUriString("/dyn/broadcast?content=" + Uri.encode("{\"id\":\"leave\"}"));
        JobRun.until(10_000, dyn::isFinishing);
        assertTrue("the page's close broadcast closes it", dyn.isFinishing());
    }
}
