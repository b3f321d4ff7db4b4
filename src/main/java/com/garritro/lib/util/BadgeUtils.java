package com.garritro.lib.util;

import android.app.Notification;
import android.content.Context;

/**
 * The number on the app's launcher icon. Launchers that read it from the notification get it
 * there (Notification.number); the count is also kept for the app's own use.
 */
public final class BadgeUtils {
    private static int sCount;

    private BadgeUtils() {
    }

    public static void setCount(int count, Notification notification, Context context) {
        sCount = Math.max(0, count);
        if (notification != null) {
            notification.number = sCount;
        }
    }

    public static int getCount() {
        return sCount;
    }
}
