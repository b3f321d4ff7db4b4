package com.garritro.babyhealth.util;

import android.content.Context;

import com.garritro.babyhealth.api.cconfigversion.ConfigRequest;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.util.Util;

/**
 * The server's record configuration (categories, themes, grow standards, eating defaults ...),
 * kept in the local cache. A read returns the cached copy and, when there is none yet, asks the
 * server for it so a later read finds it.
 */
public final class ConfigUtil {

    private static final String CACHE_NAME = "config_version_data";

    private ConfigUtil() {
    }

    /**
     * The cached configuration, or null before it was loaded once.
     *
     * @param key the configuration part the caller reads (b_theme, b_bmcategory, c_grow ...)
     */
    public static ConfigRequest.ConfigInfor getConfigInfor(Context context, String key) {
        if (context == null) {
            return null;
        }
        ConfigRequest.GetConfigResponseData data = Util.getCache(context, CACHE_NAME, ConfigRequest.GetConfigResponseData.class);
        if (data == null || data.getConfig() == null) {
            update(context, 0L);
            return null;
        }
        return data.getConfig();
    }

    /** Same as {@link #getConfigInfor}. */
    public static ConfigRequest.ConfigInfor getConfigInfo(Context context, String key) {
        return getConfigInfor(context, key);
    }

    /** Loads the configuration changed since lastUpdateTime and caches it. */
    public static void update(final Context context, long lastUpdateTime) {
        final Context app = context.getApplicationContext();
        new ConfigRequest(lastUpdateTime).requestWithoutLoading(new APIBase.ResponseListener<ConfigRequest.GetConfigResponseData>() {
            @Override
            public void onSuccess(ConfigRequest.GetConfigResponseData data, String rawResult, String bscode, String msg, boolean isSuccess) {
                if (data != null && data.getConfig() != null) {
                    Util.saveCache(app, CACHE_NAME, data);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }
}
