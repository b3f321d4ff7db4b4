package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.babyhealth.biz.setting.AboutActivity;
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil;
import com.garritro.lib.ui.activity.SchemeFilterActivity;
import com.garritro.lib.ui.activity.WebviewActivity;
import com.garritro.lib.third.zxing.client.android.QRCodeScanActivity;
import com.garritro.lib.util.ProfileUtil;

import backend.BackendServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Job25WebPagesTest {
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
    public void webAndScanScreensOpen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        run.opens(home, "/web/open", WebviewActivity.class);
        String url = BackendServer.get().baseUrl() + "/img/page.png";
        ARouter.getInstance().build("/web/open").withString("url", url).navigation(home);
        Activity page = run.follow(run.next(5_000));
        JobRun.until(10_000, () -> webView(page.getWindow().getDecorView()) != null
                && url.equals(shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl()));
        WebView web = webView(page.getWindow().getDecorView());
        assertNotNull("the web screen holds a WebView", web);
        assertEquals("the web screen loads the asked address", url, shadowOf(web).getLastLoadedUrl());
        run.opens(home, "/qrcode/scan", QRCodeScanActivity.class);
    }

    @Test
    public void cacheSkipSwitchesTheOpenPagesCache() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        ARouter.getInstance().build("/web/open").withString("url", BackendServer.get().baseUrl() + "/img/page.png").navigation(home);
        Activity page = run.follow(run.next(5_000));
        JobRun.run(1_000);
        ComponentModelUtil.openSkipFromJson(page, "{\"type\":142,\"toUrl\":\"{\\\"value\\\":false}\"}");
        JobRun.until(10_000, () -> !ProfileUtil.isWebViewCache());
        assertFalse("the skip turns the page cache off", ProfileUtil.isWebViewCache());
        ComponentModelUtil.openSkipFromJson(page, "{\"type\":142,\"toUrl\":\"{\\\"value\\\":true}\"}");
        JobRun.until(10_000, ProfileUtil::isWebViewCache);
        assertTrue("the skip turns the page cache on again", ProfileUtil.isWebViewCache());
    }

    @Test
    public void schemeLinkOpensItsScreen() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garritro://babyhealth/setting/about"));
        link.setClass(home, SchemeFilterActivity.class);
        run.open(SchemeFilterActivity.class, link);
        Intent started = run.next(5_000);
        assertNotNull("the link starts a screen", started);
        assertEquals(AboutActivity.class, run.follow(started).getClass());
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** A deep-code link (as a scanned code gives it) opens the page its code names: the article. */
    @Test
    public void aDeepCodeLinkOpensThePageItNames() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("garritro://babyhealth/deepcode/direct_access?code=%23%40BH2024KNOW0101%40%23"));
        link.setClass(home, SchemeFilterActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        run.open(SchemeFilterActivity.class, link);
        Intent started = run.next(15_000);
        assertNotNull("the code's page opens", started);
        Activity page = run.follow(started);
        java.util.List<String> shown = JobRun.waitForText(page, "\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406");
        assertTrue("the page of the article the code names: " + shown, shown.contains("\u65b0\u751f\u513f\u9ec4\u75b8\u7684\u89c2\u5bdf\u4e0e\u62a4\u7406"));
    }
}
