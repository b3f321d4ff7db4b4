/*
 * Serves selected remote JavaScript and CSS URLs from copies bundled in the app's assets instead
 * of fetching them. A static list pairs each URL regex with an asset path, MIME type and encoding.
 * intercept walks that list in order, matches the whole URL case-insensitively, and wraps the
 * opened asset stream in a WebResourceResponse. A null result means nothing was served, so the
 * caller can try another interceptor.
 */
package com.garritro.lib.ui.view.webview.cache;

import android.content.Context;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebView缓存assets拦截器
 */
public class WebViewCacheAssetInterceptor implements IWebViewCacheInterceptor {
    private static final String TAG = "WebViewCacheAssetInterceptor";

    /**
     * Asset folder prefix shared by the .js and .css entries alike. It is joined directly to each
     * file name, so it must keep its trailing slash.
     */
    private static final String JS_CACHE_DIR = "webviewcache/js/";

    /**
     * Entries are checked in list order and only the first match is used, so a URL fitting two
     * entries gets the earlier one. The MIME type comes from the platform extension map for js or
     * css, and the encoding is an empty string. Iterating a CopyOnWriteArrayList works on a
     * snapshot, so the loop never sees a ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<WebViewCacheAssetInfo> ASSET_INFOS = new CopyOnWriteArrayList<>(Arrays.asList(
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20180907113122/file-8f18cf4e-0bba-4e80-9717-3a670a9a7911\\.js$", JS_CACHE_DIR + "file-8f18cf4e-0bba-4e80-9717-3a670a9a7911.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20180907113111/file-13d0aea9-879c-4f1a-8bc3-9224172c73f5\\.js$", JS_CACHE_DIR + "file-13d0aea9-879c-4f1a-8bc3-9224172c73f5.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20180907112906/file-7fba08f0-846a-4e4b-9067-5f7914eaf0a1\\.js$", JS_CACHE_DIR + "file-7fba08f0-846a-4e4b-9067-5f7914eaf0a1.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20180907113056/file-cde35f22-3c4c-40c7-8825-59888bf335f6\\.js$", JS_CACHE_DIR + "file-cde35f22-3c4c-40c7-8825-59888bf335f6.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://[\\S]*mobile2\\.site\\.example/app-public/js/video.min\\.js$", JS_CACHE_DIR + "video.min.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://[\\S]*mobile2\\.site\\.example/app-public/css/video-js.min\\.css$", JS_CACHE_DIR + "video-js.min.css", MimeTypeMap.getSingleton().getMimeTypeFromExtension("css") , ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20191008133407/file-219200ff-1304-4b9c-ae42-04117b6ccaa7\\.js$", JS_CACHE_DIR + "file-219200ff-1304-4b9c-ae42-04117b6ccaa7.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20190923141157/file-d90e2472-cf3b-4a9a-80ce-1cc2f1a0f540\\.css$", JS_CACHE_DIR + "file-d90e2472-cf3b-4a9a-80ce-1cc2f1a0f540.css", MimeTypeMap.getSingleton().getMimeTypeFromExtension("css"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20190923141211/file-ee425dec-4156-4bd5-a5dc-c0c573f0dd35\\.css$", JS_CACHE_DIR + "file-ee425dec-4156-4bd5-a5dc-c0c573f0dd35.css", MimeTypeMap.getSingleton().getMimeTypeFromExtension("css"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20191008155655/file-f0e5beb3-8f71-4204-9f92-c0cc9f91563e\\.js$", JS_CACHE_DIR + "file-f0e5beb3-8f71-4204-9f92-c0cc9f91563e.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), ""),
            new WebViewCacheAssetInfo("^(http|https)://static\\.cdn\\.example/edu/image/20191012191537/file-120466d1-40ed-414f-ad5c-4d0ba8fc439a\\.js$", JS_CACHE_DIR + "file-120466d1-40ed-414f-ad5c-4d0ba8fc439a.js", MimeTypeMap.getSingleton().getMimeTypeFromExtension("js"), "")
    ));

    /**
     * 拦截url
     *
     * @param context 上下文
     * @param url     检查url得cache
     * @param headers 资源请求 header
     * @return null 则未拦截
     */
    @Override
    public WebResourceResponse intercept(Context context, String url, Map<String, String> headers) {
        WebResourceResponse webResourceResponse = null;
        for (WebViewCacheAssetInfo item : ASSET_INFOS) {
            // Each entry's regex is compiled again on every call. matches() requires the entire
            // URL to fit, and these patterns end in a literal extension followed by $. So a URL
            // with a query string after .js or .css misses its entry.
            Pattern pattern = Pattern.compile(item.pattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(url);

            if (matcher.matches()) {
                // If the asset cannot be opened, the response stays null. The loop still stops at
                // this first match, so no later entry is tried and the manager falls through to
                // its next interceptor.
                InputStream inputStream = FileUtil.getAssetInputStream(context, item.assetPath);
                if (inputStream != null) {
                    // The stream becomes the response body that WebView reads. It is not closed in
                    // this method.
                    webResourceResponse = new WebResourceResponse(item.mimeType, item.encoding, inputStream);
                }
                // 只处理第一个匹配项
                break;
            }
        }

        LogUtil.i(TAG, "getWebResourceResponse url[" + url + "] webResourceResponse[" + webResourceResponse + "]");
        return webResourceResponse;
    }

    /**
     * 存放信息
     */
    private static class WebViewCacheAssetInfo {
        /**
         * Regex source, compiled case-insensitively in intercept and matched against the whole
         * URL.
         */
        String pattern;
        /**
         * Path relative to the assets root, opened through FileUtil on a match.
         */
        String assetPath;
        /**
         * The MIME type and encoding are passed unchanged to WebResourceResponse.
         */
        String mimeType;
        String encoding;

        /**
         * @param pattern   检查的pattern
         * @param assetPath assets目录下的路径
         * @param mimeType  mimeType
         * @param encoding  编码
         */
        WebViewCacheAssetInfo(String pattern, String assetPath, String mimeType, String encoding) {
            this.pattern = pattern;
            this.assetPath = assetPath;
            this.mimeType = mimeType;
            this.encoding = encoding;
        }
    }
}
