package com.garritro.babyhealth.ui.skin;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps whether the night skin is on (in shared preferences) and tells the registered listeners
 * when it changes. Activities show a dimming mask while the night skin is on.
 */
public class SkinManager {

    private static final String PREFS = "skin_prefs";
    private static final String KEY_ENABLED = "night_skin_enabled";

    private static volatile SkinManager sInstance;

    private final List<SkinListener> listeners = new ArrayList<>();

    private SkinManager() {
    }

    /** Same instance; the context is not needed. */
    public static SkinManager getInstance(Context context) {
        return getInstance();
    }

    public static SkinManager getInstance() {
        if (sInstance == null) {
            synchronized (SkinManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinManager();
                }
            }
        }
        return sInstance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Applies the stored skin at start: tells the listeners the current state once.
     */
    public void loadSkin() {
        android.content.Context c = com.garritro.lib.sys.BaseApplication.getContext();
        notifySkinChanged(c != null && isSkinEnabled(c) ? SkinState.NIGHT : SkinState.DEFAULT, null);
    }

    /** True while the night skin is on. */
    public boolean isSkinEnabled(Context context) {
        return context != null && prefs(context).getBoolean(KEY_ENABLED, false);
    }

    /** Switches the night skin on or off and tells every listener. */
    public void setSkinEnabled(Context context, boolean enabled) {
        if (context == null || isSkinEnabled(context) == enabled) {
            return;
        }
        prefs(context).edit().putBoolean(KEY_ENABLED, enabled).apply();
        notifySkinChanged(enabled ? SkinState.NIGHT : SkinState.DEFAULT, null);
    }

    /** The dimming mask of an activity is shown while the night skin is on. */
    public boolean shouldShowMask(Activity activity) {
        return isSkinEnabled(activity);
    }

    public void addListener(SkinListener listener) {
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(SkinListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void notifySkinChanged(SkinState state, Object data) {
        List<SkinListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (SkinListener l : copy) {
            l.onSkinChanged(state, data);
        }
    }
}
