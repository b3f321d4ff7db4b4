/*
 * Holds do-nothing defaults for the web-view listener callbacks. Each static method takes the
 * listener as its first argument and never reads it, so a forwarding call has no effect and the
 * two getters return null.
 */
package com.garritro.lib.ui.view.webview;

import android.view.View;
import android.webkit.WebView;

import com.garritro.lib.api.v66.SkipModel;

/**
 * The default behaviour of the BaseWebView.WebViewListener callbacks that a screen does not
 * handle itself: nothing happens, and the getters answer "none" (null).
 */
public final class WebViewListenerKt {
    /**
     * Only static members exist here, so instances are never needed.
     */
    private WebViewListenerKt() {
    }

    /**
     * Null here means the screen supplies no right-button text.
     */
    public static String getRightButtonText(Object listener) {
        return null;
    }

    /**
     * Null means no custom loading view is offered.
     */
    public static View getLoadingView(Object listener) {
        return null;
    }

    /**
     * The listener is typed as Object, so any listener can pass itself in.
     */
    public static void onTitleBarVisibilityChanged(Object listener, boolean visible) {
    }

    public static void onFinishRequested(Object listener) {
    }

    public static void onPageScrolled(Object listener, int currentPosition, int maxPosition) {
    }

    public static void onScrollOffsetChanged(Object listener, int dx, int dy) {
    }

    public static void onShowCustomView2(Object listener, View view) {
    }

    public static void onHideCustomView2(Object listener) {
    }

    public static void onProgressChanged2(Object listener, int newProgress) {
    }

    public static void onRefreshRequested(Object listener) {
    }

    public static void onStatusCodeReceived(Object listener, int statusCode) {
    }

    /**
     * The page, url and isError are ignored; a screen that needs them must handle the callback
     * itself.
     */
    public static void onPageFinished(Object listener, WebView view, String url, boolean isError) {
    }

    public static void onLoadingStateChanged(Object listener, boolean isLoading) {
    }

    public static void onShareRequested(Object listener, String title, String content, String url) {
    }

    public static void onPageLoadingChanged(Object listener, boolean isLoading) {
    }

    public static void onVipStatusChanged(Object listener, boolean isVip) {
    }

    public static void onScrollPositionChanged(Object listener, int position) {
    }

    /**
     * The jump info is dropped, so nothing opens unless a screen handles it.
     */
    public static void onToUrlSkip(Object listener, SkipModel.ToUrlInfo toUrlInfo) {
    }

    public static void onToUrlOpen(Object listener, SkipModel.ToUrlInfo toUrlInfo) {
    }

    /**
     * The error is ignored here, with no default error page or retry.
     */
    public static void onReceivedError2(Object listener, WebView view, int errorCode, String description, String failingUrl) {
    }

    public static void onNavigationStateChanged(Object listener, boolean canGoBack, boolean canGoForward) {
    }

    public static void onTopBarVisibilityChanged(Object listener, boolean visible) {
    }

    /**
     * No default back action happens, so the back step must come from elsewhere.
     */
    public static void onBackClicked(Object listener) {
    }

    public static void onCloseButtonVisibilityChanged(Object listener, boolean visible) {
    }
}
