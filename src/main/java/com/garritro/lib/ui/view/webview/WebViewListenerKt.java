package com.garritro.lib.ui.view.webview;

import android.view.View;
import android.webkit.WebView;

import com.garritro.lib.api.v66.SkipModel;

/**
 * The default behaviour of the BaseWebView.WebViewListener callbacks that a screen does not
 * handle itself: nothing happens, and the getters answer "none" (null).
 */
public final class WebViewListenerKt {
    private WebViewListenerKt() {
    }

    public static String getRightButtonText(Object listener) {
        return null;
    }

    public static View getContentView(Object listener) {
        return null;
    }

    public static String getCurrentUrl(Object listener) {
        return null;
    }

    public static void setPullEnabled(Object listener, boolean enabled) {
    }

    public static void onPageFinished(Object listener) {
    }

    public static void onScrollChanged(Object listener, int x, int y) {
    }

    public static void onSizeChanged(Object listener, int w, int h) {
    }

    public static void onCustomViewShown(Object listener, View view) {
    }

    public static void onLoadStarted(Object listener) {
    }

    public static void onSecurityLevelChanged(Object listener, int level) {
    }

    public static void onReloadRequested(Object listener) {
    }

    public static void onProgressChanged(Object listener, int progress) {
    }

    public static void onPageUrlLoaded(Object listener, WebView view, String url, boolean canGoBack) {
    }

    public static void onSwipeRefreshChanged(Object listener, boolean refreshing) {
    }

    public static void onDownloadStart(Object listener, String title, String content, String url) {
    }

    public static void onFullscreenChanged(Object listener, boolean fullscreen) {
    }

    public static void onLoadingStateChanged(Object listener, boolean loading) {
    }

    public static void onStatusCodeReceived(Object listener, int statusCode) {
    }

    public static void onUrlSkip(Object listener, SkipModel.ToUrlInfo info) {
    }

    public static void onBeforeUrlSkip(Object listener, SkipModel.ToUrlInfo info) {
    }

    public static void onReceivedError(Object listener, WebView view, int code, String description, String url) {
    }

    public static void onPageStateChanged(Object listener, boolean a, boolean b) {
    }

    public static void onVisibilityChanged(Object listener, boolean visible) {
    }

    public static void onPageDestroyed(Object listener) {
    }

    public static void onScrollEnabledChanged(Object listener, boolean enabled) {
    }
}
