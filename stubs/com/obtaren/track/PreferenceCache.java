/* Stand-in for the com.obtaren.track usage-tracking SDK (only partly in the first commit, not served by any registry):
   small string settings kept in SharedPreferences. */
package com.obtaren.track;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferenceCache {

    private static final String FILE = "track_prefs";

    private PreferenceCache() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString2(Context context, String key, String defValue) {
        if (context == null || key == null) {
            return defValue;
        }
        return prefs(context).getString(key, defValue);
    }

    public static void putString2(Context context, String key, String value) {
        if (context != null && key != null) {
            prefs(context).edit().putString(key, value).apply();
        }
    }
}
