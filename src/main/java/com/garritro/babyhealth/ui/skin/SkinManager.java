package com.garritro.babyhealth.ui.skin;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads whether the night skin is on from the app's skin setting (SkinCompatManager, which the
 * skin screen writes) and tells the registered listeners when it changes.
 */
public class SkinManager {

    private static volatile SkinManager sInstance;

    private final List<SkinListener> listeners = new ArrayList<>();

    private SkinManager() {
        com.garritro.lib.ui.skin.SkinCompatManager.getInstance().addModeChangeListener(
                night -> notifySkinChanged(night ? SkinState.NIGHT : SkinState.DEFAULT, null));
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

    /**
     * Applies the stored skin at start: tells the listeners the current state once.
     */
    public void loadSkin() {
        android.content.Context c = com.garritro.lib.sys.BaseApplication.getContext();
        notifySkinChanged(c != null && isSkinEnabled(c) ? SkinState.NIGHT : SkinState.DEFAULT, null);
    }

    /** True while the night skin is on. */
    public boolean isSkinEnabled(Context context) {
        return context != null && com.garritro.lib.ui.skin.SkinCompatManager.getInstance().isSkinEnabled(context);
    }

    /** The dimming mask of an activity: the app's mask setting, as the lib BaseActivity reads it. */
    public boolean shouldShowMask(Activity activity) {
        return com.garritro.lib.ui.skin.SkinCompatManager.getInstance().isMaskEnabled(activity);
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
