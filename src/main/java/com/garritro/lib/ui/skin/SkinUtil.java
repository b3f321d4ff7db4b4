/*
 * Switches the stored skin mode and, only when the resulting day/night state differs from before,
 * tells observers and listeners through SkinCompatManager.applyNight. It also forwards mode
 * listener registration to the manager.
 */
package com.garritro.lib.ui.skin;

import android.content.Context;

import com.garritro.lib.util.LogUtil;

/**
 * Switching the skin: index 0 night, 1 day, 2 follow the system (as SkinCompatManager's modes).
 * from names the screen the switch came from (logged).
 */
public final class SkinUtil {
    private static final String TAG = "SkinUtil";

    private SkinUtil() {
    }

    public static void switchSkin(Context context, int index, String from) {
        SkinCompatManager m = SkinCompatManager.getInstance();
        // The night state is taken before and after the write, so a mode change that leaves the
        // state as it was stays silent. Example: going from 0 (night) to 2 (follow system) while
        // the system is in night mode gives true both times, so nothing is sent.
        boolean before = m.isSkinEnabled(context);
        m.setMode(context, index);
        boolean after = m.isSkinEnabled(context);
        LogUtil.i(TAG, "switchSkin index[" + index + "] from[" + from + "] night[" + after + "]");
        if (before != after) {
            m.applyNight(after);
        }
    }

    /**
     * Same as switchSkin.
     */
    public static void changeSkin(Context context, int index, String from) {
        switchSkin(context, index, from);
    }

    public static void addModeChangeListener(SkinCompatManager.ModeChangeListener l) {
        SkinCompatManager.getInstance().addModeChangeListener(l);
    }

    public static void removeModeChangeListener(SkinCompatManager.ModeChangeListener l) {
        SkinCompatManager.getInstance().removeModeChangeListener(l);
    }
}
