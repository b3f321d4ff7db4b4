/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   device property look-ups: no cached values; fallbacks are empty. */
package com.obtaren.track;

import org.json.JSONObject;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static boolean cacheContains(String key) {
        return false;
    }

    /** The value of a system property, or "" when unknown. */
    public static String getFallbackValue(String key) {
        return "";
    }

    /** The string under key in the JSON text, or "" when absent or not JSON. */
    public static String optJsonString(String key, String json) {
        try {
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
