package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.lib.splashcache.SplashAdUtil;

import java.io.File;

/**
 * The app's file caches: init creates the cache folders; getSplashAd finds the local copy of a
 * start-screen ad picture (downloaded by SplashAdCacheService), named by the url's hash.
 */
public final class CacheUtil {
    private static String sSplashDir;

    private CacheUtil() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        try {
            sSplashDir = SplashAdUtil.getSplashCacheDir(context);
        } catch (Throwable e) {
            sSplashDir = null;
        }
    }

    /** The file name a cached copy of url has. */
    public static String getCacheFileName(String url) {
        return "ad_" + Integer.toHexString(url == null ? 0 : url.hashCode());
    }

    /** Path of the cached copy of the picture at url, or null when it is not downloaded. */
    public static String getSplashAd(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (sSplashDir == null) {
            init(context);
        }
        if (sSplashDir == null) {
            return null;
        }
        File f = new File(sSplashDir, getCacheFileName(url));
        return f.exists() && f.length() > 0 ? f.getAbsolutePath() : null;
    }
}
