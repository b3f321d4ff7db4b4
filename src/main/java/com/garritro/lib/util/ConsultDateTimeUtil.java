/*
 * Formats message timestamps for a consultation chart and list, showing less detail for older
 * times, judged against now in the default time zone. Both formatters first ask isSameDay, which
 * takes today's bounds from getTodayStartAndEndTime, then isSameYear, and pick a pattern
 * accordingly.
 */
package com.garritro.lib.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ConsultDateTimeUtil {
    /**
     * A time from today shows only hour and minute, such as 09:05. An earlier day this year adds
     * month and day, and any other year also adds the four-digit year.
     */
    public static String getConsultChartTime(long timeMillis) {
        if (isSameDay(timeMillis)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(timeMillis);
        } else if (isSameYear(timeMillis)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(timeMillis);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(timeMillis);
        }
    }

    /**
     * Uses the same three cases as the chart format, but older entries drop the time.
     */
    public static String getConsultListTime(long timeMillis) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        if (isSameDay(timeMillis)) {
            return new SimpleDateFormat("HH:mm", Locale.getDefault())
                    .format(timeMillis);
        } else if (isSameYear(timeMillis)) {
            return new SimpleDateFormat("MM-dd", Locale.getDefault())
                    .format(timeMillis);
        } else {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(timeMillis);
        }
    }


    /**
     * Both calendars start from the current moment, so the bounds cover the local day that
     * contains the call.
     */
    public static TimeInfo getTodayStartAndEndTime() {
        Calendar sCalendar = Calendar.getInstance();
        sCalendar.set(Calendar.HOUR_OF_DAY, 0);//把小时设置为0
        sCalendar.set(Calendar.MINUTE, 0);//把分钟设置为0
        sCalendar.set(Calendar.SECOND, 0);//把秒数设置为0
        sCalendar.set(Calendar.MILLISECOND, 0);//把毫秒设置为0
        Calendar eCalendar = Calendar.getInstance();
        eCalendar.set(Calendar.HOUR_OF_DAY, 23);//把小时设置为23
        eCalendar.set(Calendar.MINUTE, 59);//把分钟设置为59
        eCalendar.set(Calendar.SECOND, 59);//把秒数设置为59
        eCalendar.set(Calendar.MILLISECOND, 999);//把毫秒设置为999
        TimeInfo timeInfo = new TimeInfo();
        timeInfo.setStartTime(sCalendar.getTimeInMillis());
        timeInfo.setEndTime(eCalendar.getTimeInMillis());
        return timeInfo;
    }

    /**
     * Both comparisons are strict, so a time of exactly 00:00:00.000 or 23:59:59.999 today falls
     * through to the same-year format.
     */
    public static boolean isSameDay(long timeMillis) {
        TimeInfo timeInfo = getTodayStartAndEndTime();
        boolean result = (timeMillis > timeInfo.getStartTime() &&
                timeMillis < timeInfo.getEndTime());
        return result;
    }

    /**
     * Only the year field is compared, so two times minutes apart across New Year's midnight give
     * false.
     */
    public static boolean isSameYear(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calendar.get(Calendar.YEAR);


        calendar.setTimeInMillis(timeMillis);
        int queryYear = calendar.get(Calendar.YEAR);
        return (queryYear == nowYear);
    }

}
