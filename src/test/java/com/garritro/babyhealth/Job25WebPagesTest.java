package com.garritro.babyhealth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.garritro.lib.api.APIConfig;

import com.garritro.babyhealth.biz.home.MainActivity;
import com.garritro.lib.ui.activity.SchemeFilterActivity;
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

    /** The web screen loads the address it is asked for; a link of the page that carries a skip switches the page cache. */
    @Test
    public void aWebPageLoadsItsAddressAndItsLinkSwitchesThePageCache() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        // the mine tab's settings button, then the settings' entry 个人信息收集清单 (a web page of the server)
        Activity settings = run.settings(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_collection_layout));
        Activity page = run.follow(run.next(5_000));
        String url = APIConfig.YXY_USER_INFO_COLLECTION;
        assertTrue("the entry's page is the server's", url.startsWith(BackendServer.get().baseUrl()));
        JobRun.until(10_000, () -> JobRun.webView(page.getWindow().getDecorView()) != null
                && String.valueOf(shadowOf(JobRun.webView(page.getWindow().getDecorView())).getLastLoadedUrl()).startsWith(url + "?"));
        WebView web = JobRun.webView(page.getWindow().getDecorView());
        assertNotNull("the web screen holds a WebView", web);
        assertTrue("the web screen loads the asked address, the member's parameters added: " + shadowOf(web).getLastLoadedUrl(),
                String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url + "?"));

        // The user taps a link of the page: the web view hands its address to the page's client, as the engine does.
        tapLink(web, "{\"type\":142,\"toUrl\":\"{\\\"value\\\":false}\"}");
        JobRun.until(10_000, () -> !ProfileUtil.isWebViewCache());
        assertFalse("the link turns the page cache off", ProfileUtil.isWebViewCache());
        tapLink(web, "{\"type\":142,\"toUrl\":\"{\\\"value\\\":true}\"}");
        JobRun.until(10_000, ProfileUtil::isWebViewCache);
        assertTrue("the link turns the page cache on again", ProfileUtil.isWebViewCache());
    }

    /**
     * A link of the page to another site, whose address only names the app's domain in its query, opens that site
     * without the member's signed parameters: neither in its address nor in the web view's headers.
     */
    @Test
    public void aLinkToAnotherSiteCarriesNoMemberSign() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity settings = run.settings(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_collection_layout));
        Activity page = run.follow(run.next(5_000));
        JobRun.until(10_000, () -> JobRun.webView(page.getWindow().getDecorView()) != null
                && shadowOf(JobRun.webView(page.getWindow().getDecorView())).getLastLoadedUrl() != null);
        String other = "http://pages.other.example/share?from=www.sitea.example";
        Activity opened = tapLink(JobRun.webView(page.getWindow().getDecorView()), "{\"type\":3,\"toUrl\":\"" + other + "\"}");
        WebView shown = JobRun.webView(opened.getWindow().getDecorView());
        assertNotNull("the link opens a web screen", shown);
        JobRun.until(10_000, () -> shadowOf(shown).getLastLoadedUrl() != null);
        assertEquals("the other site's page is loaded with nothing added", other, shadowOf(shown).getLastLoadedUrl());
        java.util.Map<String, String> headers = shadowOf(shown).getLastAdditionalHttpHeaders();
        assertTrue("the other site gets no signed headers: " + headers, headers == null || headers.isEmpty());
    }

    /**
     * A script the web screen queued while its page loaded (the skin's) runs when that page finishes, and not again when
     * the page goes on to the next page.
     */
    @Test
    public void aScriptQueuedWhileThePageLoadsRunsOnce() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        run.login(home);
        Activity settings = run.settings(home);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(settings.findViewById(R.id.setting_collection_layout));
        Activity page = run.follow(run.next(5_000));
        String url = APIConfig.YXY_USER_INFO_COLLECTION;
        JobRun.until(10_000, () -> JobRun.webView(page.getWindow().getDecorView()) != null
                && String.valueOf(shadowOf(JobRun.webView(page.getWindow().getDecorView())).getLastLoadedUrl()).startsWith(url + "?"));
        WebView web = JobRun.webView(page.getWindow().getDecorView());
        String queued = "javascript: setyxyskin(0)";
        pageLoads(web, shadowOf(web).getLastLoadedUrl());
        assertEquals("the queued script runs, last, when its page finishes", queued, shadowOf(web).getLastLoadedUrl());
        pageLoads(web, url + "?next=1");
        assertNotEquals("the next page runs the bridge scripts only", queued, shadowOf(web).getLastLoadedUrl());
    }

    /** The engine's callbacks for a page that loads: started, its progress, finished. */
    private static void pageLoads(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 10);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        JobRun.run(500);
    }

    /** The scan screen's album button asks the system for a picture to read the code from. */
    @Test
    public void theScanScreensAlbumButtonPicksAPicture() {
        Activity home = run.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity scan = run.navigate(home, "/qrcode/scan");
        String album = scan.getString(R.string.qrcode_scan_album);
        assertNotNull("the scan screen shows its album button", JobRun.findOnScreen(scan.getWindow().getDecorView(), album));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(scan.findViewById(R.id.albumLayout));
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertNotNull("the album button opens the picture picker", pick);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    /**
     * A link of the page tapped: the web view hands its address to the page's client, which starts the app's link
     * (an implicit view intent, resolved here as the system does to the app's link screen) and the screens it opens.
     */
    private Activity tapLink(WebView web, String skipModel) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        assertTrue("the page's client takes the link", shadowOf(web).getWebViewClient()
                .shouldOverrideUrlLoading(web, "garritro://babyhealth/skip_model/skip?skipmodel=" + Uri.encode(skipModel)));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertNotNull("the link starts the app's link screen", link);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("the app takes its own link", target);
        link.setClassName(target.activityInfo.packageName, target.activityInfo.name);
        Activity last = run.follow(link);
        for (Intent started = run.next(2_000); started != null; started = run.next(1_000)) {
            last = run.follow(started);
        }
        return last;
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
