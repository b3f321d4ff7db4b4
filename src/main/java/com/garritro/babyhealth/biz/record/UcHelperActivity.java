/*
 * Screen with a fixed title that shows the bundled page uc_helper.html from the app assets in a
 * WebView with zoom turned off. start is a static shortcut to open it from any Context.
 */
package com.garritro.babyhealth.biz.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.garritro.babyhealth.R;
import com.garritro.lib.ui.BaseActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class UcHelperActivity extends BaseActivity {
    private WebView webView;

    public static void start(final Context ctx) {
        ctx.startActivity(new Intent(ctx, UcHelperActivity.class));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_uc_helper;
    }

    @Override
    public Object getTitleString() {
        return "了解宫缩规矩";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.loadUrl("file:///android_asset/uc_helper.html");
        // After the load call, the same URL is also passed to the GrowingIO agent.
        VdsAgent.loadUrl(webView, "file:///android_asset/uc_helper.html");
    }
}
