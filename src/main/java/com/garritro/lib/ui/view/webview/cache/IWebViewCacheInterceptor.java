package com.garritro.lib.ui.view.webview.cache;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.util.Map;

/**
 * WebView缓存拦截器
 */
public interface IWebViewCacheInterceptor {
    /**
     * 拦截url
     *
     * @param context 上下文
     * @param url     检查url得cache
     * @param headers 资源请求 header
     * @return null 则未拦截
     */
    WebResourceResponse intercept(Context context, String url, Map<String, String> headers);
}
