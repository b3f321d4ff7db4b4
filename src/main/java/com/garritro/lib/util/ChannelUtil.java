/*
 * Finds the distribution channel once and caches it in a static field. Property lookup and
 * package-manager errors are swallowed, so the method always returns a non-empty name.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The app's distribution channel: the "channel" setting (app properties), else the manifest
 * meta-data UMENG_CHANNEL / CHANNEL, else "default".
 */
public final class ChannelUtil {
    /**
     * Set on the first call, including the "default" fallback, so later calls return it without
     * looking again.
     */
    private static String sChannel;

    private ChannelUtil() {
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(sChannel)) {
            return sChannel;
        }
        String channel = null;
        try {
            // A failure reading the property counts as having no value.
            channel = Util.getPropertyValue("channel");
        } catch (Throwable ignored) {
            channel = null;
        }
        if (TextUtils.isEmpty(channel) && context != null) {
            try {
                // Meta-data is read only when the property gives nothing.
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (ai.metaData != null) {
                    Object v = ai.metaData.get("UMENG_CHANNEL");
                    if (v == null) {
                        v = ai.metaData.get("CHANNEL");
                    }
                    // String.valueOf covers values the platform stores as numbers, such as an
                    // all-digit channel.
                    channel = v != null ? String.valueOf(v) : null;
                }
            } catch (Throwable ignored) {
                channel = null;
            }
        }
        // Null or empty text at the end becomes "default".
        sChannel = TextUtils.isEmpty(channel) ? "default" : channel;
        return sChannel;
    }
}
