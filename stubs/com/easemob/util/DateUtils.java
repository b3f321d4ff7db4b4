/* Stand-in for the Easemob IM SDK (not served by any registry): only the members this app calls. */
package com.easemob.util;

/** Date helpers, done for real. */
public class DateUtils {

    /** Two times count as close when they are at most this far apart (one minute). */
    public static final long CLOSE_ENOUGH_MILLIS = 60_000L;

    private DateUtils() {
    }

    /** True when the two times (milliseconds) are at most one minute apart. */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) <= CLOSE_ENOUGH_MILLIS;
    }
}
