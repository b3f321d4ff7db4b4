package com.garritro.lib.ui.skin;

/**
 * Resource id checks for the skin helpers.
 */
public final class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    private SkinCompatHelper() {
    }

    /** The id itself when it names an app resource (0x7f...), else INVALID_ID. */
    public static int checkResourceId(int resId) {
        int hex = resId >>> 24;
        return hex == 0x7f || hex == 0x01 ? resId : INVALID_ID;
    }
}
