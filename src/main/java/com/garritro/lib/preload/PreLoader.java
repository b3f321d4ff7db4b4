/*
 * Keeps an ordered list of video addresses without duplicates. Whenever the list or the playing
 * address changes, it queues the next PRELOAD_AHEAD addresses not yet queued on a single worker
 * thread, which reads the start of each through the proxy.
 */
package com.garritro.lib.preload;

import android.text.TextUtils;

import com.garritro.lib.util.HttpProxyCacheServerUtil;
import com.garritro.lib.util.LogUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Warms the video cache for one screen: the videos after the one playing (setCurrentUrl) are
 * fetched in part (the first PRELOAD_BYTES) through the local caching proxy, a few at a time, so
 * that they start at once when reached.
 */
public class PreLoader {
    private static final String TAG = "PreLoader";
    /**
     * 512 KiB is 524288 bytes, about 32 reads of the 16 KiB buffer.
     */
    private static final int PRELOAD_BYTES = 512 * 1024;
    private static final int PRELOAD_AHEAD = 2;

    private final String tag;
    private final List<String> urls = new ArrayList<>();
    /**
     * One thread, so queued preloads run one after another in the order they were queued.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Addresses already queued; this list is never emptied, not even by clearUrls, so each address
     * is preloaded at most once per loader.
     */
    private final List<String> done = new ArrayList<>();
    private String currentUrl;

    public PreLoader(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public synchronized void addUrls(List<String> list) {
        if (list == null) {
            return;
        }
        for (String u : list) {
            if (!TextUtils.isEmpty(u) && !urls.contains(u)) {
                urls.add(u);
            }
        }
        schedule();
    }

    public synchronized void addUrl(String url) {
        if (!TextUtils.isEmpty(url) && !urls.contains(url)) {
            urls.add(url);
        }
        schedule();
    }

    public synchronized void clearUrls() {
        urls.clear();
    }

    public synchronized void setCurrentUrl(String url) {
        currentUrl = url;
        schedule();
    }

    public synchronized List<String> getUrls() {
        return new ArrayList<>(urls);
    }

    private synchronized void schedule() {
        // With urls [a, b, c, d] and currentUrl b, start is 2, so c and d are queued; a null
        // currentUrl, or one not in the list (indexOf gives -1), starts at 0 and queues a and b.
        int start = currentUrl == null ? 0 : urls.indexOf(currentUrl) + 1;
        for (int i = Math.max(0, start); i < urls.size() && i < start + PRELOAD_AHEAD; i++) {
            final String u = urls.get(i);
            if (done.contains(u)) {
                continue;
            }
            done.add(u);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    preload(u);
                }
            });
        }
    }

    private static void preload(String url) {
        String proxy = HttpProxyCacheServerUtil.getProxyUrl(url);
        // With no proxy address, or with the original address handed back, nothing is read.
        if (TextUtils.isEmpty(proxy) || proxy.equals(url)) {
            return;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(proxy).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            InputStream in = conn.getInputStream();
            byte[] buf = new byte[16 * 1024];
            int total = 0;
            int n;
            // total is checked before each read, so the last read can pass PRELOAD_BYTES by up to
            // one buffer less one byte; the bytes are discarded here, since reading them through
            // the proxy is the whole purpose.
            while (total < PRELOAD_BYTES && (n = in.read(buf)) > 0) {
                total += n;
            }
            in.close();
        } catch (Throwable e) {
            LogUtil.i(TAG, "preload e[" + e + "]");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public void release() {
        // shutdownNow tries to interrupt a running preload and drops any queued ones.
        executor.shutdownNow();
    }
}
