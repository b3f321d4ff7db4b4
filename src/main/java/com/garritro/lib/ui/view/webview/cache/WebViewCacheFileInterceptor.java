/*
 * Fetches matching web resources through a DownloadManager and returns them to the WebView with
 * the server's headers. The DownloadManager is set up with the same directory name that clearCache
 * deletes under the app cache dir. intercept tests the URL against a static list of rules in
 * order. A rule hits when its regex matches the whole URL and, if the rule asks for it, the URL's
 * extension is in the allowed list. The first hit goes to fetchResponse, which calls the download
 * manager synchronously and wraps the body stream; any failure yields null, meaning not
 * intercepted.
 */
package com.garritro.lib.ui.view.webview.cache;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.garritro.lib.download.DownloadManager;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UrlUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;

/**
 * WebView缓存文件拦截器
 */
public class WebViewCacheFileInterceptor implements IWebViewCacheInterceptor {
    private static final String TAG = "WebViewCacheFileInterceptor";

    private static final String CACHE_DIR = "webviewcache";

    /**
     * Allowed extensions, compared case-insensitively by isAllowedExtension and also joined into
     * the first rule's regex. This list must stay declared above FILE_INFOS, because static fields
     * initialise in textual order and buildExtensionPattern reads it while FILE_INFOS is built.
     */
    private static final CopyOnWriteArrayList<String> EXTENSIONS = new CopyOnWriteArrayList<>(Arrays.asList(
            "js", "icon", "css", "png", "svg", "jpg", "jpeg", "gif", "bmp", "ttf", "woff", "woff2", "otf", "eot", "svg", "xml", "swf", "txt", "text", "conf", "webp"
    ));

    /**
     * The first rule accepts only the listed subdomains and path prefixes, and it ends in an
     * extension alternation with $. So it needs no separate extension check. The second rule
     * accepts any path on the static host, so it relies on isAllowedExtension instead: a URL whose
     * extension UrlUtil reports as html is refused.
     */
    private static final CopyOnWriteArrayList<WebViewCacheFileInfo> FILE_INFOS = new CopyOnWriteArrayList<>(Arrays.asList(
            new WebViewCacheFileInfo("^(http|https)://(devwechat|devmobile2|devmobile|testwechat|testmobile2|testmobile|prewechat|premobile2|premobile|wechat|mobile2|mobile)\\.site\\.example/(app-view|app-h5|app-active-web|app-edu-web|app-public|app-parse-web)[\\s\\S]*\\.(" + buildExtensionPattern() + ")$", false),
            new WebViewCacheFileInfo("^(http|https)://static\\.cdn\\.example/[\\s\\S]*", true)
    ));

    /**
     * Stays null if the constructor's call fails. fetchResponse then throws inside its try block
     * and returns null, so matched URLs are simply not intercepted.
     */
    private DownloadManager downloadManager;

    /**
     * 创建缓存下载管理器
     */
    public WebViewCacheFileInterceptor() {
        try {
            // 100 * 1024 * 1024 = 104,857,600 is passed along with the directory name. Throwable
            // is caught so a failure here does not escape the constructor.
            downloadManager = new DownloadManager(CACHE_DIR, 100 * 1024 * 1024);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断url后缀名是否允许拦截
     *
     * @param url 判断url
     * @return 是否允许拦截
     */
    private boolean isAllowedExtension(String url) {
        // The extension comes from UrlUtil. The loop stops at the first case-insensitive equal, so
        // JS and js both pass.
        String extension = UrlUtil.getFileExtensionFromUrl(url);
        boolean result = false;
        for (String item : EXTENSIONS) {
            if (item.equalsIgnoreCase(extension)) {
                result = true;
                break;
            }
        }

        LogUtil.i(TAG, "checkExtension result[" + result + "] extension[" + extension + "] url[" + url + "]");
        return result;
    }

    /**
     * 清除缓存
     */
    public static void clearCache(Context context) {
        FileUtil.deleteFile(new File(context.getCacheDir(), CACHE_DIR));
    }

    /**
     * 构建扩展
     */
    private static String buildExtensionPattern() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : EXTENSIONS) {
            stringBuilder.append(item).append("|");
        }

        // Drops the trailing '|': for example, [js, css] gives "js|css". This needs at least one
        // entry, because an empty list would make substring(0, -1) throw during class
        // initialisation.
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 执行获取
     */
    private WebResourceResponse fetchResponse(Context context, String url, Map<String, String> headers) {
        WebResourceResponse webResourceResponse = null;
        try {
            // Blocks the calling thread until the download manager returns. A null response leaves
            // the result null.
            Response response = downloadManager.getResponseSync(url, headers);
            if (response != null) {
                LogUtil.i(TAG, "getWebResource byteStream[" + response.body().byteStream() + "]");
                String mimeType = UrlUtil.getMimeTypeFromUrl(url);
                // The MIME type is guessed from the URL rather than taken from the response. The
                // encoding is empty, and the body stream is handed to WebView as the content.
                webResourceResponse = new WebResourceResponse(mimeType, "", response.body().byteStream());
                // OkHttp gives headers as a map from each name to a list of values. Util flattens
                // them to the single-value map that WebResourceResponse takes.
                webResourceResponse.setResponseHeaders(Util.multiMapToSingle(response.headers().toMultimap()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return webResourceResponse;
    }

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
        for (WebViewCacheFileInfo item : FILE_INFOS) {
            Pattern pattern = Pattern.compile(item.pattern, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(url);

            // When checkExtension is false, the extension lookup is skipped by short-circuit. The
            // loop breaks on the first matching rule even if the fetch returns null, so later
            // rules are not tried.
            if (matcher.matches() && (!item.checkExtension || isAllowedExtension(url))) {
                webResourceResponse = fetchResponse(context, url, headers);
                break;
            }
        }

        LogUtil.i(TAG, "getWebResourceResponse result[" + webResourceResponse + "] url[" + url + "]");
        return webResourceResponse;
    }

    /**
     * 存放信息
     */
    private static class WebViewCacheFileInfo {
        String pattern;
        boolean checkExtension;

        /**
         * 构造函数
         *
         * @param pattern        正则表达式
         * @param checkExtension 是否检查后缀名
         */
        WebViewCacheFileInfo(String pattern, boolean checkExtension) {
            this.pattern = pattern;
            this.checkExtension = checkExtension;
        }

        @Override
        public String toString() {
            return "[" +
                    "mIsCheckExtension[" + checkExtension + "] " +
                    "mRegExp[" + pattern +
                    "]]";
        }
    }
}
