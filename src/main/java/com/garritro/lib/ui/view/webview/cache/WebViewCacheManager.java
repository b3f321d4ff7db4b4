/*
 * Decides whether a WebView resource request is answered locally, trying the bundled-asset
 * interceptor first and then the download interceptor. Both public entry points funnel into
 * interceptUrl. It is gated by an enabled flag that is read from ProfileUtil at construction and
 * written back by setEnabled.
 */
package com.garritro.lib.ui.view.webview.cache;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Map;

/**
 * WebView缓存管理器
 */
public class WebViewCacheManager {
    private static final String TAG = "WebViewCacheManager";

    private boolean enabled;

    private ArrayList<IWebViewCacheInterceptor> interceptors;

    public WebViewCacheManager() {
        interceptors = new ArrayList<>();
        // Order matters because the first non-null response wins, so a URL served from assets
        // never reaches the download path.
        interceptors.add(new WebViewCacheAssetInterceptor());
        interceptors.add(new WebViewCacheFileInterceptor());

        enabled = ProfileUtil.isWebViewCache();
    }

    public static void clearCache(Context context) {
        WebViewCacheFileInterceptor.clearCache(context);
    }

    /**
     * 拦截url
     *
     * @param context 上下文
     * @param url     检查url得cache
     * @param headers 资源请求 header
     * @return null 则未拦截
     */
    private WebResourceResponse interceptUrl(Context context, String url, Map<String, String> headers) {
        // Only URLs starting with http in any letter case pass, which also covers https. When the
        // manager is disabled or the scheme differs, null is returned and WebView loads the
        // resource itself.
        if (enabled && Util.startsWithIgnoreCase(url, "http")) {
            for (IWebViewCacheInterceptor interceptor : interceptors) {
                WebResourceResponse response = interceptor.intercept(context, url, headers);
                if (response != null) {
                    return response;
                }
            }
        }

        return null;
    }

    /**
     * 设置启用
     *
     * @param e 启用
     */
    public void setEnabled(boolean e) {
        enabled = e;
        // Persists the flag so that a manager created later reads the same value in its
        // constructor.
        ProfileUtil.setIsWebViewCache(e);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        LogUtil.i(TAG, "shouldInterceptRequest request[" + request + "]");
        return interceptUrl(webView.getContext(), request.getUrl().toString(), request.getRequestHeaders());
    }

    public WebResourceResponse shouldInterceptUrl(WebView webView, String url) {
        LogUtil.i(TAG, "shouldInterceptRequest url[" + url + "]");
        // This variant has no request headers, so null is passed on to the interceptors.
        return interceptUrl(webView.getContext(), url, null);
    }
}
