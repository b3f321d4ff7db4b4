/*
 * Resolves colours, colour state lists and drawables by resource id against the application
 * context from BaseApplication.getContext, as a lazily created singleton. Each getter returns 0 or
 * null when there is no context, when the id is 0, or when the resource is not found. The skin
 * helpers can therefore pass any recorded id and simply skip a null result.
 */
package com.garritro.babyhealth.ui.skin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.garritro.lib.sys.BaseApplication;

/**
 * Resolves the skinned colours and drawables. The app ships one resource set, so the values come
 * from the application's own resources; a missing id gives 0 / null instead of throwing.
 */
public class SkinManager2 {

    private static volatile SkinManager2 sInstance;

    private SkinManager2() {
    }

    public static SkinManager2 getInstance() {
        // Double-checked locking: the volatile field makes the constructed instance visible to
        // other threads, and the second check inside the lock stops two threads from each creating
        // one.
        if (sInstance == null) {
            synchronized (SkinManager2.class) {
                if (sInstance == null) {
                    sInstance = new SkinManager2();
                }
            }
        }
        return sInstance;
    }

    private Context context() {
        return BaseApplication.getContext();
    }

    public int getColor(int resId) {
        Context c = context();
        // Because 0 stands for "no colour", a caller cannot tell a missing resource from a colour
        // whose value is 0 (fully transparent).
        if (c == null || resId == 0) {
            return 0;
        }
        try {
            return ContextCompat.getColor(c, resId);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    public ColorStateList getColorStateList(int resId) {
        Context c = context();
        if (c == null || resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getColorStateList(c, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public Drawable getDrawable(int resId) {
        Context c = context();
        if (c == null || resId == 0) {
            return null;
        }
        try {
            return ContextCompat.getDrawable(c, resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Mipmap resources load the same way as drawables. */
    public Drawable getMipmap(int resId) {
        return getDrawable(resId);
    }
}
