/* Stand-in for the PlayerBase video player framework (not served by any registry): only the members this app calls, under the names its callers use; playback goes through android.media.MediaPlayer. */
package com.kk.taurus.playerbase.utils;

import java.util.Locale;

/** Formats play times given in milliseconds. */
public final class TimeUtil {
    public static final String TIME_FORMAT_01 = "%02d:%02d";
    public static final String TIME_FORMAT_02 = "%02d:%02d:%02d";
    private static final long HOUR_MS = 3600_000L;

    private TimeUtil() { }

    /** The format that fits a duration: with hours from one hour on. */
    public static String a(long durationMs) {
        return durationMs >= HOUR_MS ? TIME_FORMAT_02 : TIME_FORMAT_01;
    }

    public static String a(int durationMs) { return a((long) durationMs); }

    /** The time in the given format (minutes:seconds, or hours:minutes:seconds). */
    public static String b(String format, long timeMs) {
        if (timeMs < 0) timeMs = 0;
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        if (format == null) format = a(timeMs);
        if (TIME_FORMAT_02.equals(format)) {
            return String.format(Locale.ROOT, TIME_FORMAT_02, hours, minutes, seconds);
        }
        return String.format(Locale.ROOT, TIME_FORMAT_01, hours * 60 + minutes, seconds);
    }

    public static String b(String format, int timeMs) { return b(format, (long) timeMs); }
}
