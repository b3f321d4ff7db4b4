package com.garritro.babyhealth.ui.skin;

/**
 * Checks resource ids read from attributes before the skin helpers record them. Ids of the app's
 * and the framework's packages have a package byte (the top byte) other than 0; anything else is
 * treated as "no resource" (0).
 */
public class ResourceUtil {

    private ResourceUtil() {
    }

    /** Returns the id when it is a real resource id, else 0. */
    public static int checkResourceId(int resId) {
        return (resId >>> 24) != 0 ? resId : 0;
    }

    /** Same check as {@link #checkResourceId}; kept for the callers that read attribute ids. */
    public static int getResourceId(int resId) {
        return checkResourceId(resId);
    }

    /** The id to load through the skin; with a single resource set it is the id itself. */
    public static int getSkinResId(int resId) {
        return checkResourceId(resId);
    }
}
