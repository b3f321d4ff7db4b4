/*
 * Reads sizes and densities from the context's display metrics and converts between dp, sp and px
 * with them. The "real" size instead asks the window manager's default display and falls back to
 * those metrics. Every other getter goes through metrics(context), so a null context reads the
 * system-wide metrics. setDensity writes into the same metrics object that later calls read.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes and unit conversions from the context's display metrics. getScreenWidth/Height
 * give the app window's size; getRealWidth/getRealHight the whole display's. setDensity
 * overrides the density values of the context's metrics (the app's density setting).
 */
public class ScreenUtil {

    /**
     * A null context is allowed: it takes the metrics of Resources.getSystem() instead of the
     * app's.
     */
    private static DisplayMetrics metrics(Context context) {
        if (context == null) {
            return android.content.res.Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics m = metrics(context);
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 1080
        // px at density 2.75 is 392.73, plus 0.5 is 393.23, giving 393 dp.
        return (int) (m.widthPixels / m.density + 0.5f);
    }

    public static int getScreenHeightDp(Context context) {
        DisplayMetrics m = metrics(context);
        return (int) (m.heightPixels / m.density + 0.5f);
    }

    private static DisplayMetrics realMetrics(Context context) {
        // getRealMetrics fills this with the whole display's size, including any area the app
        // window does not cover.
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            d.getRealMetrics(dm);
            // A zero width means nothing usable came back, so the window metrics are used. A null
            // context throws inside the try and also ends in metrics(null).
            if (dm.widthPixels > 0) {
                return dm;
            }
        } catch (Throwable ignored) {
            // falls back to the window metrics
        }
        return metrics(context);
    }

    public static int getRealWidth(Context context) {
        return realMetrics(context).widthPixels;
    }

    public static int getRealHight(Context context) {
        return realMetrics(context).heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    public static float getScreenScaledDensity(Context context) {
        return metrics(context).scaledDensity;
    }

    public static float getScreenXDpi(Context context) {
        return metrics(context).xdpi;
    }

    public static float getScreenYDpi(Context context) {
        return metrics(context).ydpi;
    }

    /**
     * Only positive arguments are written, so 0 or less leaves that field as it is. For example,
     * setDensity(ctx, 3f, 0, 0f, 0f, 0f) changes only density, and later dip2px calls use 3.
     */
    public static void setDensity(Context context, float density, int densityDpi, float scaledDensity, float xdpi, float ydpi) {
        DisplayMetrics m = metrics(context);
        if (density > 0) {
            m.density = density;
        }
        if (densityDpi > 0) {
            m.densityDpi = densityDpi;
        }
        if (scaledDensity > 0) {
            m.scaledDensity = scaledDensity;
        }
        if (xdpi > 0) {
            m.xdpi = xdpi;
        }
        if (ydpi > 0) {
            m.ydpi = ydpi;
        }
    }

    public static int dip2px(Context context, float dp) {
        // For example, 10 dp at density 2.75 is 27.5, plus 0.5 is 28 px.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dip2px(Context context, int dp) {
        return dip2px(context, (float) dp);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int px2dip(Context context, int px) {
        return px2dip(context, (float) px);
    }

    public static int sp2px(Context context, float sp) {
        // Uses scaledDensity, which follows the user's font size setting as well as the density.
        return (int) (sp * metrics(context).scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, int sp) {
        return sp2px(context, (float) sp);
    }

    /**
     * Any failure here, including a null context, reports the screen as on.
     */
    public static boolean isScreenOn(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm != null && pm.isInteractive();
        } catch (Throwable e) {
            return true;
        }
    }
}
