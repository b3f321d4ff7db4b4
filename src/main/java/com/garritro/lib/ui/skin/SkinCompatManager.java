/*
 * Stores the day/night choice in the private preferences and works out from it, and from the
 * system ui mode, whether the night skin is in use. loadSkin and applyNight record the state
 * actually shown, and needsRefresh compares that record with the stored setting. applyNight tells
 * the SkinObservable observers first and then the mode listeners. setMode only writes the setting;
 * SkinUtil.switchSkin is what writes it and then notifies when the effective state flips. It also
 * tracks a once-a-day night hint by storing the day of the year on which it was dismissed.
 */
package com.garritro.lib.ui.skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.garritro.lib.sys.BaseApplication;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's skin (day / night) setting and its observers. The chosen mode is kept in the
 * preferences "skin_setting": MODE_NIGHT (0), MODE_DAY (1) or MODE_FOLLOW_SYSTEM (2).
 */
public class SkinCompatManager extends SkinObservable {
    public static final int MODE_NIGHT = 0;
    public static final int MODE_DAY = 1;
    public static final int MODE_FOLLOW_SYSTEM = 2;

    private static final String PREFS = "skin_setting";
    private static final String KEY_MODE = "mode";
    private static final String KEY_MASK = "mask";
    /**
     * Holds the day of the year on which the night hint was last dismissed, or -1 when it should
     * show again.
     */
    private static final String KEY_PROMPT_DAY = "night_prompt_day";

    /** Told whenever the day/night state changes. */
    public interface ModeChangeListener {
        void onModeChanged(boolean isNight);
    }

    /**
     * Volatile together with the double-checked lock in init, so that only one instance is created
     * across threads.
     */
    private static volatile SkinCompatManager sInstance;

    private Context appContext;
    /**
     * Null until loadSkin or applyNight has run; needsRefresh treats null as out of date.
     */
    private Boolean appliedNight;
    /**
     * A copy-on-write list lets a listener remove itself while onModeChanged is being delivered.
     */
    private final List<ModeChangeListener> modeListeners = new CopyOnWriteArrayList<>();

    private SkinCompatManager(Context context) {
        appContext = context != null ? context.getApplicationContext() : null;
    }

    public static SkinCompatManager init(Context context) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(context);
                }
            }
        }
        // The first init may have had a null context; a later call with a context fills in the
        // missing one.
        if (sInstance.appContext == null && context != null) {
            sInstance.appContext = context.getApplicationContext();
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        return init(BaseApplication.getContext());
    }

    private SharedPreferences prefs(Context context) {
        // Uses the given context first, then the stored application context, then
        // BaseApplication's context; with none of them there are no preferences.
        Context c = context != null ? context : appContext;
        if (c == null) {
            c = BaseApplication.getContext();
        }
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public int getMode(Context context) {
        SharedPreferences p = prefs(context);
        // MODE_DAY is the default when nothing is stored yet or no preferences are reachable.
        return p == null ? MODE_DAY : p.getInt(KEY_MODE, MODE_DAY);
    }

    public void setMode(Context context, int mode) {
        SharedPreferences p = prefs(context);
        if (p != null) {
            p.edit().putInt(KEY_MODE, mode).apply();
        }
    }

    /** Applies the stored setting (at start). */
    public SkinCompatManager loadSkin() {
        appliedNight = isSkinEnabled(appContext);
        return this;
    }

    public boolean isSystemNightMode() {
        Context c = appContext != null ? appContext : BaseApplication.getContext();
        if (c == null) {
            return false;
        }
        // Masks out the night bits of uiMode; any value other than UI_MODE_NIGHT_YES counts as
        // day.
        int ui = c.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return ui == Configuration.UI_MODE_NIGHT_YES;
    }

    public boolean isFollowSystem(Context context) {
        return getMode(context) == MODE_FOLLOW_SYSTEM;
    }

    public boolean isFollowSystem() {
        return isFollowSystem(appContext);
    }

    /** Night skin in use: chosen, or following a system that is in night mode. */
    public boolean isSkinEnabled(Context context) {
        int mode = getMode(context);
        // Example: a stored 2 (follow system) with the system in night mode gives true; a stored 2
        // with the system in day mode gives false; a stored 0 always gives true.
        return mode == MODE_NIGHT || (mode == MODE_FOLLOW_SYSTEM && isSystemNightMode());
    }

    public boolean isNightMode(Context context) {
        return getMode(context) == MODE_NIGHT;
    }

    public boolean isDarkSkin(Context context) {
        return isSkinEnabled(context);
    }

    public boolean isSkinActive(Context context) {
        return isSkinEnabled(context);
    }

    public boolean isMaskEnabled(Context context) {
        SharedPreferences p = prefs(context);
        // The mask counts only while the night skin is in use, even if the mask flag is stored as
        // true.
        return p != null && p.getBoolean(KEY_MASK, false) && isSkinEnabled(context);
    }

    /** true when the shown state no longer matches the setting (or force). */
    public boolean needsRefresh(Activity activity, boolean force) {
        // appliedNight is unboxed for the comparison. Example: appliedNight true, with the setting
        // now resolving to day, gives true.
        return force || appliedNight == null || appliedNight != isSkinEnabled(activity);
    }

    /** Shows the night (true) or day skin: observers and mode listeners are told. */
    public void applyMode(Activity activity, boolean night) {
        applyNight(night);
    }

    /**
     * Records the state before notifying, so that needsRefresh reports no refresh afterwards;
     * observers are told newest first, then listeners in the order they were added.
     */
    void applyNight(boolean night) {
        appliedNight = night;
        notifyUpdateSkin(night);
        for (ModeChangeListener l : modeListeners) {
            l.onModeChanged(night);
        }
    }

    /**
     * true when the night-mode hint should be shown: late evening or night (22:00-6:00), day skin
     * in use, and not yet shown today.
     */
    public boolean shouldPromptNightMode(Activity activity) {
        if (isSkinEnabled(activity)) {
            return false;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Example: hour 23 or hour 5 goes on to the day check; hour 6 through 21 returns false.
        if (hour >= 6 && hour < 22) {
            return false;
        }
        SharedPreferences p = prefs(activity);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // True when the stored day differs from today, which includes -1 (never dismissed).
        return p != null && p.getInt(KEY_PROMPT_DAY, -1) != today;
    }

    /** show false: the hint has been shown today and stays away until tomorrow. */
    public void setNightModePrompt(Activity activity, boolean show) {
        SharedPreferences p = prefs(activity);
        if (p != null) {
            // show true stores -1 so the hint can appear again; false stores today's day of the
            // year.
            p.edit().putInt(KEY_PROMPT_DAY, show ? -1 : Calendar.getInstance().get(Calendar.DAY_OF_YEAR)).apply();
        }
    }

    public void addModeChangeListener(ModeChangeListener l) {
        if (l != null && !modeListeners.contains(l)) {
            modeListeners.add(l);
        }
    }

    public void removeModeChangeListener(ModeChangeListener l) {
        modeListeners.remove(l);
    }
}
