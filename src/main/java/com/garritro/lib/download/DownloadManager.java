/*
 * Builds one OkHttp client per instance and runs blocking GET requests with it, returning the
 * response or just its body stream. The constructor can attach a disk cache and two interceptors
 * that keep responses cacheable and serve them from the cache when offline. Errors are printed and
 * returned as null, not thrown.
 */
package com.garritro.lib.download;

import android.text.TextUtils;

import com.garritro.lib.api.base.SSLUtil;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.HttpDnsUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.Util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private final static String TAG = DownloadManager.class.getSimpleName();

    /**
     * Set only when the caching constructor gets a non-empty subDir and a size above zero;
     * otherwise it stays null and the client has no cache.
     */
    private Cache cache = null;

    /**
     * Stays null if building the client throws; later calls then fail inside getResponseSync's
     * catch and return null.
     */
    private OkHttpClient client;

    /**
     * 不带缓存的请求
     */
    public DownloadManager(){
        // A null subDir makes TextUtils.isEmpty true, so no cache or interceptors are added.
        this(null, 0);
    }

    // 添加head信息
    private void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null) {
            return;
        } else {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

    }

    /**
     * Blocks the caller and does not check the status code, so an error response's body is
     * returned too; the caller must close the stream.
     */
    public InputStream getInputStreamSync(String url, Map<String, String> headers) {
        InputStream is = null;

        Response response;
        try {
            response = getResponseSync(url, headers);
            LogUtil.i(TAG, "getInputStreamSync response[" + response + "]");
            if (response != null) {
                is = response.body().byteStream();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return is;
    }

    public Response getResponseSync(String url, Map<String, String> headers) {
        Response response = null;
        try {
            Request.Builder builder = new Request.Builder().url(url);
            addHeaders(builder, headers);

            // Offline, FORCE_CACHE answers only from the cache; with no cache or no stored entry,
            // OkHttp returns a 504 response instead of using the network.
            if (!Util.hasNetwork(BaseApplication.getContext())) {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            Request request = builder.build();

            response = client.newCall(request).execute();
            LogUtil.i(TAG, "getResponseSync response[" + response + "]");
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return response;
    }

    /**
     *  带缓存的请求
     * @param subDir 缓存目录
     * @param size 缓存大小
     */
    public DownloadManager(String subDir, int size){
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .sslSocketFactory(SSLUtil.createSSLSocketFactory());

            Dns dns = HttpDnsUtil.getDns();
            if (null != dns) {
                builder.dns(dns);
            }

            // Both conditions are required; for example, subDir "img" with size 0 builds a client
            // without caching.
            if (!TextUtils.isEmpty(subDir) && size > 0) {
                File file = new File(BaseApplication.getContext().getCacheDir(), subDir);
                cache = new Cache(file, size);
                builder.cache(cache)
                        .addNetworkInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Response originalResponse = chain.proceed(chain.request());
                                return originalResponse.newBuilder()
                                        .header("Cache-Control", "public, max-age=3153600000").removeHeader("Pragma")
                                        .build();
                            }
                        })
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                Request request = chain.request();
                                // Application interceptors run before the cache, so when offline
                                // this header lets stale cached entries be served instead of
                                // calling the network.
                                if (!Util.hasNetwork(BaseApplication.getContext())) {
                                    request = request.newBuilder()
                                            .header("Cache-Control", "public, only-if-cached, max-stale=3153600000")
                                            .build();
                                }
                                return chain.proceed(request);
                            }
                        });
            }
            client = builder.build();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
