package com.garritro.lib.preload;

import android.text.TextUtils;

import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.HttpProxyCacheServerUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Video playing through the local caching proxy: getPlayUrl gives the address a player should
 * open (the proxy's, or the original when the proxy is not available), and one PreLoader per
 * screen (activity + tag) warms the cache for the videos that come next.
 * Reached as PreLoadManager.getInstance(), PreLoadManager.instance or
 * PreLoadManager.Companion.getInstance().
 */
public class PreLoadManager {

    /** Access form used by Kotlin callers. */
    public static final class Companion {
        private Companion() {
        }

        public PreLoadManager getInstance() {
            return PreLoadManager.getInstance();
        }
    }

    public static final Companion Companion = new Companion();
    public static final PreLoadManager instance = new PreLoadManager();

    private final Map<String, PreLoader> loaders = new HashMap<>();

    private PreLoadManager() {
    }

    public static PreLoadManager getInstance() {
        return instance;
    }

    public String getPlayUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        String proxy = HttpProxyCacheServerUtil.getProxyUrl(url);
        return TextUtils.isEmpty(proxy) ? url : proxy;
    }

    public String getProxyUrl(String url) {
        return getPlayUrl(url);
    }

    /** The address to play a (maybe cached) video from. */
    public String getCacheVideo(String url) {
        return getPlayUrl(url);
    }

    private static String key(BaseActivity<?> activity, String tag) {
        return (activity == null ? "none" : activity.getClass().getName() + "@" + System.identityHashCode(activity)) + "/" + tag;
    }

    public synchronized PreLoader getPreLoader(BaseActivity<?> activity, String tag) {
        String k = key(activity, tag);
        PreLoader l = loaders.get(k);
        if (l == null) {
            l = new PreLoader(tag);
            loaders.put(k, l);
        }
        return l;
    }

    public void setCurrentUrl(BaseActivity<?> activity, String tag, String url) {
        getPreLoader(activity, tag).setCurrentUrl(url);
    }

    /** Drops the loaders of an activity that is going away. */
    public synchronized void release(BaseActivity<?> activity) {
        String prefix = key(activity, "");
        for (String k : new java.util.ArrayList<>(loaders.keySet())) {
            if (k.startsWith(prefix)) {
                loaders.remove(k).release();
            }
        }
    }
}
