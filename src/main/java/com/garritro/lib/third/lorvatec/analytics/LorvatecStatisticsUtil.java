package com.garritro.lib.third.lorvatec.analytics;

import android.content.Context;

import com.lorvatec.monitor.c;

/**
 * Start-up of the Lorvatec monitor (analytics) once the user has granted the app's permissions.
 */
public final class LorvatecStatisticsUtil {
    private LorvatecStatisticsUtil() {
    }

    public static void initAfterGranted(Context context, String appKey, boolean debug) {
        if (context != null) {
            c.a(context.getApplicationContext());
        }
    }
}
