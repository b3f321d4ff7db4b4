/*
 * Looks up colours, colour state lists and drawables through the application context from
 * BaseApplication, so the configuration of that context picks the night or day variant. Each
 * lookup returns a fallback (transparent for colours, null for the others) when there is no
 * context, the id is 0 or the lookup throws. This makes callers such as SkinCompatBackgroundHelper
 * check for null rather than catch exceptions.
 */
package com.garritro.lib.ui.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.garritro.lib.sys.BaseApplication;

/**
 * Skinnable resources: colours and drawables read from the app's resources (the configuration in
 * use picks the night variants when night mode is on).
 */
public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    private SkinCompatResources() {
    }

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /**
     * Each lookup uses this application context; a context passed to the static helpers is not
     * used.
     */
    private static Context ctx() {
        return BaseApplication.getContext();
    }

    public int getColor(int resId) {
        Context c = ctx();
        if (c == null || resId == 0) {
            return Color.TRANSPARENT;
        }
        // Any exception from the lookup, such as an unknown id, is turned into transparent.
        try {
            return ContextCompat.getColor(c, resId);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }

    public Drawable getDrawable(int resId) {
        Context c = ctx();
        if (c == null || resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(c, resId);
        } catch (Exception e) {
            return null;
        }
    }

    /** A drawable by resource name (drawable folder of the app). */
    public Drawable getDrawable(String name) {
        Context c = ctx();
        if (c == null || name == null) {
            return null;
        }
        // getIdentifier returns 0 when no drawable has that name in the app's package, and that
        // case gives null.
        int id = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
        return id == 0 ? null : getDrawable(id);
    }

    public ColorStateList getColorStateList(int resId) {
        Context c = ctx();
        if (c == null || resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getColorStateList(c, resId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The context argument is ignored; the result equals getInstance().getColor(resId).
     */
    public static int getColor(Context context, int resId) {
        return INSTANCE.getColor(resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return INSTANCE.getDrawable(resId);
    }
}
