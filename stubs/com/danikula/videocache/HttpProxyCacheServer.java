/* Stand-in for AndroidVideoCache (not served by any registry): only the members this app calls. No local proxy runs: getProxyUrl hands back the original url. */
package com.danikula.videocache;

import android.content.Context;
import com.danikula.videocache.file.DiskUsage;

public class HttpProxyCacheServer {
    HttpProxyCacheServer() { }

    /** The url to play: with no proxy running, the original url. */
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Builder {
        public Builder(Context context) { }

        public Builder cacheDirectory(java.io.File file) { return this; }
        public Builder maxCacheFilesCount(int count) { return this; }
        /** Sets how the disk use of the cache is limited. */
        public Builder e(DiskUsage diskUsage) { return this; }
        public HttpProxyCacheServer build() { return new HttpProxyCacheServer(); }
    }
}
