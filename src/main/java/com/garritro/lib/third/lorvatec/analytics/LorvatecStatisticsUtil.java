package com.garritro.lib.third.lorvatec.analytics;

import android.content.Context;

import com.garritro.lib.util.LogUtil;

/**
 * Start-up of the analytics vendor's SDK, which this build does not have: the call is logged and
 * nothing is sent.
 */
public final class LorvatecStatisticsUtil {
    private LorvatecStatisticsUtil() {
    }

    public static void initAfterGranted(Context context, String appKey, boolean debug) {
        LogUtil.i("LorvatecStatisticsUtil", "initAfterGranted: analytics SDK not available, nothing sent");
    }
}
