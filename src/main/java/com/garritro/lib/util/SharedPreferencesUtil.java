/*
 * Stores and reads app settings in one private SharedPreferences file whose name init picks per
 * process, so a non-main process uses its own file. Every call finds the file through prefs, which
 * reads the current name on each use; values written before init land in the default file.
 * setValue picks the typed put by the value's class and commits with apply. Each getter returns
 * its default when the key is missing or holds another type.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garritro.lib.sys.BaseApplication;

import java.util.Set;

/**
 * The app's key-value settings, in one SharedPreferences file ("app_profile"; a process other
 * than the main one gets its own file, "app_profile_&lt;suffix&gt;", see init).
 * setValue stores String, Integer, Long, Float, Boolean and Set&lt;String&gt; values as such and
 * anything else as its text; null removes the key.
 */
public class SharedPreferencesUtil {
    private static final String FILE = "app_profile";
    /**
     * Changed only by init; until then it is FILE.
     */
    private static String sFileName = FILE;

    /** Called at start with the process name: the main process keeps the shared file. */
    public static void init(String processName) {
        Context c = BaseApplication.getContext();
        String main = c != null ? c.getPackageName() : null;
        // With no context the main name is unknown, so the default file is kept.
        if (processName == null || processName.equals(main) || main == null) {
            sFileName = FILE;
        } else {
            // Only the part after the last ':' names the file: "com.app:push" under package
            // "com.app" gives "app_profile_push". A name with no ':' is used whole, with each
            // character outside A-Z, a-z, 0-9 and '_' turned into '_', so "other.proc" gives
            // "app_profile_other_proc".
            int i = processName.lastIndexOf(':');
            String suffix = i >= 0 ? processName.substring(i + 1) : processName;
            sFileName = FILE + "_" + suffix.replaceAll("[^A-Za-z0-9_]", "_");
        }
    }

    private static SharedPreferences prefs(Context context) {
        // A null context falls back to the application context.
        Context c = context != null ? context : BaseApplication.getContext();
        return c.getSharedPreferences(sFileName, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static void setValue(Context context, String key, Object value) {
        SharedPreferences.Editor e = prefs(context).edit();
        if (value == null) {
            e.remove(key);
        } else if (value instanceof String) {
            e.putString(key, (String) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            // A Double is stored as a float, so it must be read back with getFloatValue.
            e.putFloat(key, ((Double) value).floatValue());
        } else if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            // Unchecked cast: the set's elements are taken to be Strings.
            e.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type, for example a Character, is stored as its String.valueOf text and
            // reads back only through getStringValue.
            e.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but reads in this process already see the new
        // value.
        e.apply();
    }

    public static String getStringValue(Context context, String key) {
        return getStringValue(context, key, null);
    }

    public static String getStringValue(Context context, String key, String def) {
        try {
            return prefs(context).getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static int getIntValue(Context context, String key) {
        // Without a default, a missing int reads as -1, while longs and floats read as 0 and
        // booleans as false.
        return getIntValue(context, key, -1);
    }

    public static int getIntValue(Context context, String key, int def) {
        try {
            return prefs(context).getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static long getLongValue(Context context, String key) {
        return getLongValue(context, key, 0L);
    }

    public static long getLongValue(Context context, String key, long def) {
        try {
            return prefs(context).getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static float getFloatValue(Context context, String key) {
        return getFloatValue(context, key, 0f);
    }

    public static float getFloatValue(Context context, String key, float def) {
        try {
            return prefs(context).getFloat(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getBooleanValue(context, key, false);
    }

    public static boolean getBooleanValue(Context context, String key, boolean def) {
        try {
            return prefs(context).getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    public static void removeKey(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /**
     * Null entries are skipped, and all removals go out in one apply.
     */
    public static void removeKeyArray(Context context, String... keys) {
        if (keys == null) {
            return;
        }
        SharedPreferences.Editor e = prefs(context).edit();
        for (String k : keys) {
            if (k != null) {
                e.remove(k);
            }
        }
        e.apply();
    }
}
