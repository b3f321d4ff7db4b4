/*
 * Time helpers built on SimpleDateFormat and the system clocks: format and parse with a caller's
 * pattern, scale timestamps to a given digit count, and compute offsets between wall-clock time
 * and SystemClock.elapsedRealtime(). A new formatter is created on each call, since
 * SimpleDateFormat is not thread-safe.
 */
package com.obtaren.track;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static final String now() {
        return new SimpleDateFormat(StringDecoder.decode("")).format(new Date(System.currentTimeMillis()));
    }

    /**
     * Turns current into its decimal digits and parses them with pattern, so current must hold
     * digit fields rather than epoch milliseconds; returns 0 when parsing fails.
     */
    public static final long parse2(String pattern, long current) {
        long result = 0l;
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            Date d = f.parse(String.valueOf(current));
            result = d.getTime();
        } catch (Throwable e) {

        }
        return result;
    }

    public static long toMillisTimestamp(long  timestamp) {
        return normalizeDigits(timestamp, 13);
    }

    public static final String format2(String pattern, long current) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        return f.format(new Date(current));
    }

    /**
     * Subtracts the time since boot from a wall-clock value. When the argument is non-zero and at
     * least elapsedRealtime it is used as that value; otherwise currentTimeMillis is used.
     * Argument 5000 with 3000 elapsed gives 2000.
     */
    public static final long elapsedOffset(long elapsedRealtimes) {
        long ct = 0;
        long ert = 0;
        if (elapsedRealtimes != 0 && (elapsedRealtimes >= SystemClock.elapsedRealtime())) {
            //传入值不小于开机时长时以传入值为准
            ct = elapsedRealtimes;
            ert = SystemClock.elapsedRealtime();
        } else {
            //否则以当前系统时间为准
            ct = System.currentTimeMillis();
            ert = SystemClock.elapsedRealtime();
        }
        return ct - ert;
    }

    public static final long getTimeOffset() {
        // Passes the current time, so the result is the wall-clock time at boot in epoch
        // milliseconds.
        return elapsedOffset(System.currentTimeMillis());
    }

    public static final boolean isBeforeNow(long p) {
        // True when p is later than the current wall-clock time.
        return System.currentTimeMillis() < p;
    }

    /**
     * Scales timestamp to exactly digits decimal digits: 1234567890 (10 digits) with digits 13 is
     * multiplied by 1000, and 12345678901234 (14 digits) is cut to 1234567890123. A minus sign
     * counts toward the length.
     */
    public static long normalizeDigits(long timestamp, int digits) {
        String ts = String.valueOf(timestamp);
        int length = ts.length();
        if (length < digits) {
            long multi = (long)Math.pow(10, digits - length);
            timestamp *= multi;
        } else if (length > digits) {
            timestamp = Long.valueOf(ts.substring(0, digits));
        }
        return timestamp;
    }
}
