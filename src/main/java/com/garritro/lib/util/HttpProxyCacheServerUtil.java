/*
 * Keeps one shared video-cache proxy server, built on first use, and rewrites remote URLs so they
 * are served through it. Cached files go to a "splash" folder under the app cache directory. The
 * cache holds at most 100 files and evicts the least recently used ones once their total size
 * passes 500 MiB.
 */
package com.garritro.lib.util;

import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.file.TotalSizeLruDiskUsage;
import com.garritro.lib.sys.BaseApplication;

import java.io.File;

public class HttpProxyCacheServerUtil {
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes, which fits in an int.
     */
    private static final int MAX_CACHE_SIZE = 500 * 1024 * 1024;
    private static final int MAX_CACHE_COUNT = 100;
    private static volatile HttpProxyCacheServer mHttpProxyCacheServer;

    public static HttpProxyCacheServer getInstance() {
        // Every call takes the class lock, so only one thread can ever build the server.
        synchronized (HttpProxyCacheServerUtil.class) {
            if (mHttpProxyCacheServer == null) {
                synchronized (HttpProxyCacheServerUtil.class) {
                    if (mHttpProxyCacheServer == null) {
                        mHttpProxyCacheServer = new HttpProxyCacheServer.Builder(BaseApplication.getContext())
                                .maxCacheFilesCount(MAX_CACHE_COUNT)
                                .cacheDirectory(new File(BaseApplication.getContext().getCacheDir() + File.separator + "splash"))
                                .e(new TotalSizeLruDiskUsage(MAX_CACHE_SIZE))
                                .build();
                    }

                }
            }
            return mHttpProxyCacheServer;
        }
    }

    /**
     * Returns null instead of throwing when building the server or the proxy URL fails, so callers
     * must handle null.
     */
    public static String getProxyUrl(String url) {
        try {
            return getInstance().getProxyUrl(url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
