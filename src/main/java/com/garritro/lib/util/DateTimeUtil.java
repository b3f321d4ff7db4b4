package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Timestamps are ms since the epoch in the device's time zone.
 * Default text forms: "yyyy-MM-dd" for a day (format(long), formatDefault, getSimpleTimestamp),
 * "yyyy-MM-dd HH:mm:ss" for a moment; parse methods accept either form and give 0 for text they
 * cannot read.
 */
public class DateTimeUtil {
    public static final String PATTERN_DAY = "yyyy-MM-dd";
    public static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";
    public static final long ONE_SECOND = 1000L;
    public static final long ONE_MINUTE = 60 * ONE_SECOND;
    public static final long ONE_HOUR = 60 * ONE_MINUTE;
    public static final long ONE_DAY = 24 * ONE_HOUR;

    /** Year, month (1-12), day of month, day of week (1 = Sunday ... 7 = Saturday). */
    public static class TimeInfo {
        public int mYear;
        public int mMonth;
        public int mDay;
        public int mWeek;
        public int mHour;
        public int mMinute;
        public int mSecond;
    }

    private static SimpleDateFormat sdf(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    // ---- now ------------------------------------------------------------------------------

    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /** Today as "yyyy-MM-dd". */
    public static String getSimpleTimestamp() {
        return getSimpleTimestamp(getCurrentTimestamp());
    }

    /** The day of ts as "yyyy-MM-dd". */
    public static String getSimpleTimestamp(long ts) {
        return sdf(PATTERN_DAY).format(new Date(ts));
    }

    /** The current time shifted to GMT wall-clock time (ms as if the local clock were at GMT). */
    public static long getCurGMTTime() {
        return getCurGMTTime(getCurrentTimestamp());
    }

    public static long getCurGMTTime(long ts) {
        return ts - TimeZone.getDefault().getOffset(ts);
    }

    /** The same wall-clock time read in Beijing time (GMT+8), as ms. */
    public static long getPekingTimestamp(long ts) {
        int local = TimeZone.getDefault().getOffset(ts);
        int peking = TimeZone.getTimeZone("GMT+08:00").getOffset(ts);
        return ts + local - peking;
    }

    // ---- format ---------------------------------------------------------------------------

    /** "yyyy-MM-dd" (the day key its callers read). */
    public static String format(long ts) {
        return sdf(PATTERN_DAY).format(new Date(ts));
    }

    public static String format(String pattern, long ts) {
        return sdf(pattern).format(new Date(ts));
    }

    public static String format(String pattern, Date date) {
        return date == null ? "" : sdf(pattern).format(date);
    }

    /** "yyyy-MM-dd". */
    public static String formatDefault(long ts) {
        return sdf(PATTERN_DAY).format(new Date(ts));
    }

    /** "yyyyMMdd" (a day key). */
    public static String formatYMD(long ts) {
        return sdf("yyyyMMdd").format(new Date(ts));
    }

    public static String formatHourMin(long ts) {
        return sdf("HH:mm").format(new Date(ts));
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String formatTimeWithoutSecond(long ts) {
        return sdf("yyyy-MM-dd HH:mm").format(new Date(ts));
    }

    /** "MM月dd日". */
    public static String formatPushMsgDate(long ts) {
        return sdf("MM月dd日").format(new Date(ts));
    }

    /** "MM月dd日 HH:mm". */
    public static String formatLiveSubscribeDate(long ts) {
        return sdf("MM月dd日 HH:mm").format(new Date(ts));
    }

    /** Today: "HH:mm"; this year: "MM-dd HH:mm"; else "yyyy-MM-dd HH:mm". */
    public static String getSystemMessageTime(long ts) {
        long now = getCurrentTimestamp();
        if (isSameDay(ts, now)) {
            return formatHourMin(ts);
        }
        if (isSameYear(ts, now)) {
            return sdf("MM-dd HH:mm").format(new Date(ts));
        }
        return sdf("yyyy-MM-dd HH:mm").format(new Date(ts));
    }

    /** "yyyy年MM月". */
    public static String getYearAndMonthChese(long ts) {
        return sdf("yyyy年MM月").format(new Date(ts));
    }

    public static String getYearAndMonth(long ts) {
        return sdf("yyyy.MM").format(new Date(ts));
    }

    public static String getDayOfMonth(long ts) {
        return sdf("dd").format(new Date(ts));
    }

    /** Day of month ("dd") of a date text. */
    public static String getDayOfMonth(String date) {
        long ts = getTimestamp(date);
        return ts > 0 ? getDayOfMonth(ts) : "";
    }

    /** "yyyy.MM" of a date text. */
    public static String getYearAndMonth(String date) {
        long ts = getTimestamp(date);
        return ts > 0 ? getYearAndMonth(ts) : "";
    }

    /** A day key "yyyyMMdd" as "yyyy-MM-dd". */
    public static String strToDateFormat(String dayKey) {
        try {
            return sdf(PATTERN_DAY).format(sdf("yyyyMMdd").parse(dayKey));
        } catch (Exception e) {
            return dayKey;
        }
    }

    /** "yyyy-MM-dd" of ts. */
    public static String dateToStr(long ts) {
        return formatDefault(ts);
    }

    public static String dateToStr(Date date) {
        return date == null ? "" : sdf(PATTERN_DAY).format(date);
    }

    /** ms as "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatStandardDuration(long ms) {
        long s = Math.max(0, ms) / 1000;
        long h = s / 3600;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, sec);
        }
        return String.format(Locale.US, "%02d:%02d", m, sec);
    }

    /** A duration in seconds as "mm:ss" / "HH:mm:ss". */
    public static String formatVideoDuration(long seconds) {
        return formatStandardDuration(seconds * 1000);
    }

    /** ms as "mm:ss". */
    public static String getMinuteSecondString(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** ms as "HH:mm:ss". */
    public static String getHourMinuteSecondString(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
    }

    /** Hours given as a fraction (8.5f) as "HH:mm". */
    public static String getHourMinuteString(float hours) {
        int total = Math.round(hours * 60);
        return String.format(Locale.US, "%02d:%02d", (total / 60) % 24, total % 60);
    }

    /** The time of day of ts in hours, e.g. 13:30 gives 13.5f. */
    public static float getFloatHour(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        return c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE) / 60f + c.get(Calendar.SECOND) / 3600f;
    }

    /**
     * For comments and messages: "刚刚" under a minute, "N分钟前" under an hour, "N小时前" today,
     * "昨天 HH:mm", "MM-dd HH:mm" this year, else "yyyy-MM-dd".
     */
    public static String getCommentTime(Context context, long ts) {
        return getCommentTime(context, ts, false);
    }

    /** withTime: also the time of day for dates before yesterday. */
    public static String getCommentTime(Context context, long ts, boolean withTime) {
        long now = getCurrentTimestamp();
        long diff = now - ts;
        if (diff >= 0 && diff < ONE_MINUTE) {
            return "刚刚";
        }
        if (diff >= 0 && diff < ONE_HOUR) {
            return (diff / ONE_MINUTE) + "分钟前";
        }
        if (isSameDay(ts, now)) {
            return (Math.max(1, diff / ONE_HOUR)) + "小时前";
        }
        if (isSameDay(ts, now - ONE_DAY)) {
            return "昨天 " + formatHourMin(ts);
        }
        if (isSameYear(ts, now)) {
            return sdf(withTime ? "MM-dd HH:mm" : "MM-dd").format(new Date(ts));
        }
        return sdf(withTime ? "yyyy-MM-dd HH:mm" : PATTERN_DAY).format(new Date(ts));
    }

    /** Lecture message time: "HH:mm" today, else "MM-dd HH:mm" (or with year). */
    public static String getLectureTimeStamp(long ts) {
        return getSystemMessageTime(ts);
    }

    /**
     * The time label shown above a lecture message, or null when the previous message is within
     * five minutes of it (no label needed).
     */
    public static String getLectureTimeStamp(long ts, long previousTs) {
        if (previousTs > 0 && isCloseEnough(ts, previousTs)) {
            return null;
        }
        return getSystemMessageTime(ts);
    }

    /** Home "pushed" label: "今天 HH:mm" / "昨天 HH:mm" / "MM月dd日". */
    public static String getHomePushTimeStamp(long ts) {
        long now = getCurrentTimestamp();
        if (isSameDay(ts, now)) {
            return "今天 " + formatHourMin(ts);
        }
        if (isSameDay(ts, now - ONE_DAY)) {
            return "昨天 " + formatHourMin(ts);
        }
        return formatPushMsgDate(ts);
    }

    /** true when the home page was last refreshed on another day (or never). */
    public static boolean getHomeRefreshTimeStamp(long now, long lastRefresh) {
        return lastRefresh <= 0 || !isSameDay(now, lastRefresh);
    }

    /** The timestamp of the start of the day of ts (day view opening time). */
    public static long getTimestampWithStartTime(long ts) {
        return getDayStartTimestamp(ts);
    }

    // ---- parse ----------------------------------------------------------------------------

    private static long parse(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            Date d = sdf(pattern).parse(text.trim());
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyyMMdd" text as ms; 0 for
     * empty or unreadable text.
     */
    public static long getTimestamp(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String[] patterns = {PATTERN_FULL, "yyyy-MM-dd HH:mm", PATTERN_DAY, "yyyyMMdd"};
        for (String p : patterns) {
            long v = parse(p, text);
            if (v != -1) {
                return v;
            }
        }
        return 0;
    }

    public static long getTimestamp(String pattern, String text) {
        long v = parse(pattern, text);
        return v < 0 ? 0 : v;
    }

    /** "yyyy-MM-dd" text as ms of the start of that day. */
    public static long getTimestampSimple(String day) {
        long v = parse(PATTERN_DAY, day);
        return v < 0 ? 0 : v;
    }

    // ---- day arithmetic -------------------------------------------------------------------

    public static void resetCalendarHms(Calendar c) {
        if (c == null) {
            return;
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public static long getDayStartTimestamp(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        resetCalendarHms(c);
        return c.getTimeInMillis();
    }

    public static long getDayEndTimestamp(long ts) {
        return getDayStartTimestamp(ts) + ONE_DAY - 1;
    }

    /** "yyyy-MM-dd 00:00:00" of the given day ("yyyy-MM-dd" text). */
    public static String getDayStartString(String day) {
        return day + " 00:00:00";
    }

    /** "yyyy-MM-dd 23:59:59" of the given day ("yyyy-MM-dd" text). */
    public static String getDayEndString(String day) {
        return day + " 23:59:59";
    }

    public static String getDayStartString(long ts) {
        return formatDefault(ts) + " 00:00:00";
    }

    public static String getDayEndString(long ts) {
        return formatDefault(ts) + " 23:59:59";
    }

    public static long getAddDayTimestamp(long ts, int days) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTimeInMillis();
    }

    /** The "yyyy-MM-dd" day text moved by days. */
    public static String updateTime(String day, int days) {
        long ts = getTimestampSimple(day);
        return formatDefault(getAddDayTimestamp(ts, days));
    }

    /** The "yyyy-MM-dd" day text moved by days, as the ms of that day's start. */
    public static long updateLongDate(String day, int days) {
        return getDayStartTimestamp(getAddDayTimestamp(getTimestampSimple(day), days));
    }

    /** Calendar days from ts2 to ts1 (ts1 later gives a positive count). */
    public static long getDiffDay(long ts1, long ts2) {
        long a = getDayStartTimestamp(ts1);
        long b = getDayStartTimestamp(ts2);
        return Math.round((a - b) / (double) ONE_DAY);
    }

    /** Weeks from ts2 to ts1 (ts1 later gives a positive count), by week starting Sunday. */
    public static long getDiffWeek(long ts1, long ts2) {
        long a = weekStart(ts1);
        long b = weekStart(ts2);
        return Math.round((a - b) / (double) (7 * ONE_DAY));
    }

    private static long weekStart(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getDayStartTimestamp(ts));
        int dow = c.get(Calendar.DAY_OF_WEEK) - 1; // Sunday 0 ... Saturday 6
        c.add(Calendar.DAY_OF_MONTH, -dow);
        return c.getTimeInMillis();
    }

    /** Day of week, 1 = Sunday ... 7 = Saturday. */
    public static int getDayOfWeek(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /** The first day of ts's month at 00:00, in ms (the firstDateOfMonth that sign requests send). */
    public static long getDayOfCurrentMonth(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Days from the first to the second "yyyy-MM-dd" date (second later gives a positive count). */
    public static int daysBetween(String from, String to) {
        return (int) getDiffDay(getTimestamp(to), getTimestamp(from));
    }

    public static int daysBetween(String from, Date to) {
        return (int) getDiffDay(to == null ? getCurrentTimestamp() : to.getTime(), getTimestamp(from));
    }

    public static int intervalDays(String from, String to) {
        return daysBetween(from, to);
    }

    /** 1 when the first "yyyy-MM-dd" date is after the second, -1 when before, 0 on the same day. */
    public static int Ccomparedays(String first, String second) {
        return Long.signum(getDiffDay(getTimestamp(first), getTimestamp(second)));
    }

    /** true when the first "yyyy-MM-dd" date is after the second. */
    public static boolean Ccompareday(String first, String second) {
        return getTimestamp(first) > getTimestamp(second);
    }

    /** Every day from the first to the last "yyyy-MM-dd" date, both included. */
    public static List<Date> findDates(String begin, String end) {
        List<Date> list = new ArrayList<>();
        long b = getTimestamp(begin);
        long e = getTimestamp(end);
        if (b <= 0 || e <= 0 || e < b) {
            return list;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(getDayStartTimestamp(b));
        while (c.getTimeInMillis() <= e) {
            list.add(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    /** Years, months, days (and weeks) from ts1 to ts2, as for an age. */
    public static TimeInfo getDiffTime(long ts1, long ts2) {
        TimeInfo info = new TimeInfo();
        if (ts2 < ts1) {
            long t = ts1;
            ts1 = ts2;
            ts2 = t;
        }
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(ts1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(ts2);
        int years = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        int months = b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        int days = b.get(Calendar.DAY_OF_MONTH) - a.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            Calendar prev = (Calendar) b.clone();
            prev.add(Calendar.MONTH, -1);
            days += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        info.mYear = years;
        info.mMonth = months;
        info.mDay = days;
        info.mWeek = (int) (getDiffDay(ts2, ts1) / 7);
        return info;
    }

    /** Today's date parts. */
    public static TimeInfo getTimeInfoData() {
        return getTimeInfoData(getCurrentTimestamp());
    }

    public static TimeInfo getTimeInfoData(long ts) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ts);
        TimeInfo info = new TimeInfo();
        info.mYear = c.get(Calendar.YEAR);
        info.mMonth = c.get(Calendar.MONTH) + 1;
        info.mDay = c.get(Calendar.DAY_OF_MONTH);
        info.mWeek = getDayOfWeek(ts);
        info.mHour = c.get(Calendar.HOUR_OF_DAY);
        info.mMinute = c.get(Calendar.MINUTE);
        info.mSecond = c.get(Calendar.SECOND);
        return info;
    }

    /** A date text (see getTimestamp) or a number of ms as ms; 0 when unreadable. */
    public static long toTimestamp(String text) {
        long ts = getTimestamp(text);
        if (ts <= 0 && text != null) {
            ts = parseLongSafe(text);
        }
        return ts;
    }

    public static boolean isSameDay(String a, String b) {
        long x = toTimestamp(a);
        long y = toTimestamp(b);
        return x > 0 && y > 0 && isSameDay(x, y);
    }

    public static boolean isSameDate(String a, String b) {
        return isSameDay(a, b);
    }

    public static boolean isSameMonth(String a, String b) {
        long x = toTimestamp(a);
        long y = toTimestamp(b);
        return x > 0 && y > 0 && isSameMonth(x, y);
    }

    public static String getYearAndMonthChese(String date) {
        long ts = toTimestamp(date);
        return ts > 0 ? getYearAndMonthChese(ts) : "";
    }

    // ---- compare --------------------------------------------------------------------------

    public static boolean isSameDay(long ts1, long ts2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(ts1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(ts2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDate(long ts1, long ts2) {
        return isSameDay(ts1, ts2);
    }

    public static boolean isSameMonth(long ts1, long ts2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(ts1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(ts2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    public static boolean isSameYear(long ts1, long ts2) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(ts1);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(ts2);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR);
    }

    /** true when the day of the text (read with pattern) is today. */
    public static boolean isToday(String pattern, String text) {
        long ts = getTimestamp(pattern, text);
        return ts > 0 && isSameDay(ts, getCurrentTimestamp());
    }

    /** true when ts2 falls on the day after ts1. */
    public static boolean isTomorrow(long ts1, long ts2) {
        return isSameDay(getAddDayTimestamp(ts1, 1), ts2);
    }

    /** true when the second date text falls on the day after the first. */
    public static boolean isTomorrow(String first, String second) {
        long a = getTimestamp(first);
        long b = getTimestamp(second);
        if (a <= 0) {
            a = parseLongSafe(first);
        }
        if (b <= 0) {
            b = parseLongSafe(second);
        }
        return a > 0 && b > 0 && isTomorrow(a, b);
    }

    private static long parseLongSafe(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isSameMonth(Calendar a, Calendar b) {
        return a != null && b != null && isSameMonth(a.getTimeInMillis(), b.getTimeInMillis());
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a != null && b != null && isSameDay(a.getTimeInMillis(), b.getTimeInMillis());
    }

    /** true when the "yyyy-MM-dd HH:mm:ss" text falls days days after today. */
    public static boolean isTomorrow(int days, String text) {
        long ts = getTimestamp(text);
        return ts > 0 && isSameDay(getAddDayTimestamp(getCurrentTimestamp(), days), ts);
    }

    /** true when the day of ts is after today. */
    public static boolean isFutureDay(long ts) {
        return getDayStartTimestamp(ts) > getDayStartTimestamp(getCurrentTimestamp());
    }

    /** Within five minutes of each other. */
    public static boolean isCloseEnough(long ts1, long ts2) {
        return Math.abs(ts1 - ts2) < 5 * ONE_MINUTE;
    }

    /** true when the time of day now is between the two "HH:mm:ss" times (both included). */
    public static boolean isBetweenTime(String begin, String end) {
        try {
            SimpleDateFormat f = sdf("HH:mm:ss");
            String now = f.format(new Date(getCurrentTimestamp()));
            return now.compareTo(begin) >= 0 && now.compareTo(end) <= 0;
        } catch (Exception e) {
            return false;
        }
    }
}
