/*
 * Lazily parses a JSON object from a fixed file path through FileStore and serves integer lookups
 * from it, returning the caller's default on any miss or error. getInstance returns a single
 * holder-created instance and records the application context from the first non-null call. After
 * a successful load the parsed object stays in memory, so later edits to the file are not seen.
 */
package com.obtaren.track;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class ConfigCache {

    private Context context = null;
    private File file = new File(StringDecoder.decode(""));
    private JSONObject cache = null;

    public static ConfigCache getInstance(Context context) {
        return ConfigCacheHolder.instance.init(context);
    }

    public int getInt(String key, int def) {
        try {
            // getInt throws for non-numeric values, and that falls through to def.
            if (ensureLoaded() && cache.has(key)) {
                return cache.getInt(key);
            }
        } catch (Throwable e) {

        }
        return def;
    }

    private boolean ensureLoaded() {
        try {
            if (file.exists()) {
                if (cache == null) {
                    String cacheTxt = FileStore.getInstance(context).readFile(file);
                    if (TextUtils.isEmpty(cacheTxt)) {
                        return false;
                    }
                    cache = new JSONObject(cacheTxt);
                    // An empty object still stays assigned to cache, so only this first call
                    // reports false and later calls skip loading and return true.
                    if (cache.length() <= 0) {
                        return false;
                    }
                }
                return true;
            }
        } catch (Throwable e) {

        }
        return false;
    }

    private ConfigCache init(Context c) {
        // Only the first non-null context is kept, stored as its application context rather than
        // the given one.
        if (this.context == null && c != null) {
            this.context = c.getApplicationContext();
        }
        return ConfigCacheHolder.instance;
    }

    private ConfigCache() {
    }

    private static class ConfigCacheHolder {
        private static final ConfigCache instance = new ConfigCache();
    }

}
