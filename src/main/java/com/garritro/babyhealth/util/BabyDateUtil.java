/*
 * Turns the stored baby birthday or due date into age labels, pregnancy-week labels and month
 * counts, validates record times, and keeps a small per-user cache that controls which home views
 * show. Most methods take the stored date as ProfileUtil.getPreBirthday() when it is positive and
 * otherwise UserInforUtil's birthday timestamp. They shift instants to local midnight with
 * getDayStartTime and divide by the milliseconds in a day to get day numbers. Pregnancy math
 * treats the stored date as day 280 and counts back from it. getRecordDateStr chooses between the
 * pregnancy path and the age path. saveWeekData writes to the cache entry
 * "home_nutrition_week_cache", and the isAddView, isCloseView and isCloseFoodTab checks read that
 * same entry.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.ToastUtil;

import com.garritro.lib.util.LogUtil;

import com.garritro.lib.util.DateTimeUtil;

import android.content.Context;

import com.garritro.lib.api.APIUtils;
import com.garritro.babyhealth.api.home.WeekCache;
import com.garritro.babyhealth.biz.consult.ConsultDateChecker;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.lib.util.UserInforUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BabyDateUtil {

    /**
     * 生日到现在共计多少天
     */
    public static int getBornDays(long birthday) {
        // The calendar fields are read only to detect "same calendar day". The count itself comes
        // from raw millisecond arithmetic below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(birthday);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        final long now = System.currentTimeMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        int nowyear = calendar.get(Calendar.YEAR);
        int nowmonth = calendar.get(Calendar.MONTH);
        int nowday = calendar.get(Calendar.DAY_OF_MONTH);

        // 根据生日和现在时间计算天数
        if (year == nowyear && month == nowmonth && day == nowday) {
            // A birthday on today's calendar date counts as day 1, not 0.
            return 1;
        } else if (birthday < now) {
            // Divides both instants by the day length and subtracts, so the boundaries are
            // epoch-day boundaries rather than local midnights. A birthday exactly 3 × 86,400,000
            // ms ago gives 3.
            long birthdays = birthday / (24 * 60 * 60 * 1000);
            long nows = now / (24 * 60 * 60 * 1000);
            return (int) (nows - birthdays);
        } else {
            // A birthday later than now on another calendar day gives 0.
            return 0;
        }

    }

    public static String getSpecialDay(long timestamp) {
        // Returns null during pregnancy but "" when no milestone matches, so callers must tell
        // these two results apart.
        if(ProfileUtil.isPregnant(BabyHealthApplication.getAppContext())) {
            return null;
        }
        String str = "";
        long babyBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
        long bTime = timestamp - babyBirthdayTimestamp;
        // d counts whole elapsed days since the stored birthday. A value of 99 means the timestamp
        // falls on the hundredth day when the birth day counts as day one.
        long d = bTime / (1000 * 60 * 60 * 24 );
        if (99 == d) {
            str = "百天";

        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(babyBirthdayTimestamp);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            Calendar nowCalendar = Calendar.getInstance();
            nowCalendar.setTimeInMillis(timestamp);
            int nowyear = nowCalendar.get(Calendar.YEAR);
            int nowmonth = nowCalendar.get(Calendar.MONTH);
            int nowday = nowCalendar.get(Calendar.DAY_OF_MONTH);

            if(year == nowyear && day == nowday && month == nowmonth) {
                str = "出生";
            }else if(year < nowyear && day == nowday && month == nowmonth){
                int age = nowyear - year;
                str = age + "岁";
            }else {
                // 生日加一个月即满月
                calendar.add(Calendar.MONTH, 1);
                // Calendar.add clamps to the month's last day. A birth on the 31st followed by a
                // 30-day month therefore marks the 30th as the one-month day.
                if(DateTimeUtil.isSameDay(calendar.getTimeInMillis(), nowCalendar.getTimeInMillis())) {
                    str = "满月";
                }
            }
        }
        return str;
    }

    /**
     * 宝宝生日
     */
    public static String getCenterBabyBirthday(long birthday, long timestamp) {

        // A timestamp on a day before the birthday is labelled as a pregnancy day, with the
        // birthday treated as the due date.
        if (BabyDateUtil.getDayStartTime(timestamp) < BabyDateUtil.getDayStartTime(birthday)) {
            return getPregnantWeek(BabyDateUtil.getDayStartTime(birthday),
                    BabyDateUtil.getDayStartTime(timestamp));
        }

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(birthday);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timestamp);
        int nowyear = calendar.get(Calendar.YEAR);
        int nowmonth = calendar.get(Calendar.MONTH);
        int nowday = calendar.get(Calendar.DAY_OF_MONTH);

        // 根据生日和现在时间计算天数
        if (year == nowyear && day == nowday && month == nowmonth) {
            // The birth day itself shows as day 1.
            return "1天";
        } else {

            // This is a fresh calendar, so the later borrow step sets months on a copy of birthday
            // plus one month.
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(birthday);
            calendar.add(Calendar.MONTH, 1);
            if (DateTimeUtil.isSameDay(calendar.getTimeInMillis(), timestamp)) {
                return "满月";
            }

            if (birthday > timestamp) {
                long day1 = (birthday - timestamp) / (24 * 60 * 60 * 1000);
                if (day1 == 0) {
                    if (day == nowday) {
                        return "1天";
                    }
                    day1 = 1;
                } else {
                    day1++;
                }
                return "还有" + day1 + "天出生";
            }
            // Subtracts field by field: days, then months, then years, borrowing when a field goes
            // negative.
            int days = nowday - day;
            int month1 = nowmonth - month;
            int year1 = nowyear - year;
            if (days < 0) {
                month1--;
                calendar.set(Calendar.MONTH, month);
                // The fallback length is that of the birth month. It is used when the month before
                // now is too short to hold the birth day.
                int maxDayInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // For January the previous month is December. Setting it in nowyear does no harm,
                // because every December has 31 days.
                int m = nowmonth - 1 < 0 ? 11 : nowmonth - 1;
                calendar.set(Calendar.MONTH, m);
                calendar.set(Calendar.YEAR, nowyear);
                maxDayInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) >= day ?
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : maxDayInMonth;
                // Example: born on the 20th and viewed on the 5th after a 31-day month gives 31 -
                // 20 + 5 = 16 days, before the increment below.
                days = (maxDayInMonth - day) + nowday;
            }
            // A negative month difference borrows a year. Born in month index 10 and viewed in
            // month index 1 gives -9 + 12 = 3 months, and year1 drops by one.
            if (month1 < 0) {
                month1 = month1 + 12;
                month1 = month1 % 12;
                year1--;
            }
            // The increment makes the birth day count as day 1. Born on the 5th and viewed on the
            // 9th of the same month gives "5天".
            days++;
            // Under one month old, only the day count is shown.
            if (year1 == 0 && month1 == 0) {
                // 今天出生
                return days + "天";
            }

            if (year1 == 0) {// 无年差
                if (days != 0) {
                    return month1 + "个月" + days + "天";
                }
                return month1 + "个月";
            }

            if (month1 == 0) {
                if (days == 0) {
                    return year1 + "岁";
                }
                return year1 + "岁" + days + "天";
            }
            if (days == 0) {
                return year1 + "岁" + month1 + "个月";
            }
            // Example: born on the 10th of month index 2 and viewed on the 15th of month index 5
            // one year later gives "1岁3个月6天".
            return year1 + "岁" + month1 + "个月" + days + "天";
        }

    }

    /**
     * 宝宝出生几个月
     */
    public static int getMonth() {

        // The birthday is stored as a formatted string and parsed here with
        // APIUtils.getTimeByFormat.
        long startWarDateV = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(startWarDateV);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        long current = System.currentTimeMillis();
        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(current);
        int nowyear = calendar.get(Calendar.YEAR);
        int nowmonth = calendar.get(Calendar.MONTH);
        int nowday = calendar.get(Calendar.DAY_OF_MONTH);

        // A birthday on a day after today gives 0. More than 365 days since birth caps
        // the result at 11.
        if (getDayStartTime(startWarDateV) > current) {
            return 0;
        } else if ((current - startWarDateV) / (24 * 60 * 60 * 1000) > 365) {
            return 11;
        }

        if (year == nowyear) {
            // Within one calendar year this is the month difference, less one if the birth day of
            // month has not yet been reached. Born on the 20th of index 2 and viewed on the 10th
            // of index 5 gives 5 - 2 - 1 = 2.
            return nowmonth - month + (day > nowday ? -1 : 0);
        } else {
            // Across years, counts the months left in the birth year plus the months into this
            // one. Born 15 Nov and viewed 20 Feb gives 1 + 2 + 0 = 3.
            return 11 - month + (nowmonth + 1)
                    + (day > nowday ? -1 : 0);
        }
    }

    /**
     * Rejects only instants later than now, and shows a toast as a side effect of returning false.
     */
    public static boolean isValidDate(long date) {
        if (date > System.currentTimeMillis()) {
            ToastUtil.show(BabyHealthApplication.getAppContext(), ":(, 不能保存未来的记录哦");
            return false;
        }
        return  true;
    }
    /**
     * Returns the last millisecond (23:59:59.999) of today in the default time zone.
     */
    private static long getTodayEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    public static boolean isValidSleepTime(long startTime, long endTime) {
        long currentTime = System.currentTimeMillis();
        // The checks run in order and each failure shows only its own toast. A future time is
        // reported before a reversed range.
        if (startTime > currentTime
                || endTime > currentTime) {
            ToastUtil.show(BabyHealthApplication.getAppContext(), ":(, 不能保存未来的记录哦");
            return false;
        }
        if (startTime > endTime) {
            ToastUtil.show(BabyHealthApplication.getAppContext(), ":(，结束时间早于开始时间了，再检查一下吧");
            return false;
        }
        // The long literal keeps the arithmetic in long. A span of exactly 24 hours is still
        // accepted.
        if (endTime - startTime > 24l * 60 * 60 * 1000) {
            ToastUtil.show(BabyHealthApplication.getAppContext(), ":(，睡眠时间超过24小时了，再检查一下吧");
            return false;
        }

        return true;
    }

    /**
     * 宝宝第几个月
     */
    private static int getMonthsByTime(long birthTime, long timestamp) {
        // Counts completed months from birthTime to timestamp. Before birth, on the same day, or
        // under a month, the result is 0.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(birthTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timestamp);
        int nowyear = calendar.get(Calendar.YEAR);
        int nowmonth = calendar.get(Calendar.MONTH);
        int nowday = calendar.get(Calendar.DAY_OF_MONTH);

        // 根据生日和现在时间计算天数
        if (year == nowyear && day == nowday && month == nowmonth) {
            return 0;
        } else {

            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(birthTime);
            calendar.add(Calendar.MONTH, 1);
            // This catches clamped month ends that the field arithmetic would miss. Born on the
            // 31st and viewed on the 30th of a following 30-day month gives 1 here, but 0 below.
            if (DateTimeUtil.isSameDay(calendar.getTimeInMillis(), timestamp)) {
                return 1;
            }

            if (birthTime > timestamp) {
                return 0;
            }
            int month1 = nowmonth - month;
            int year1 = nowyear - year;
            // A month counts as complete only once the birth day of month is reached.
            if (nowday - day < 0) {
                month1--;
            }
            if (month1 < 0) {
                month1 = month1 + 12;
                month1 = month1 % 12;
                year1--;
            }
            if (year1 == 0 && month1 == 0) {
                // 今天出生
                return 0;
            } else if (year1 < 0) {
                return 0;
            }
            // Example: 1 year and 2 months gives 14.
            return year1*12 + month1;
        }
    }

    /**
     * 宝宝第几个月
     */
    public static int getBabyMonth() {
        // -1 marks the pregnancy state, so it is not confused with 0 months of age.
        if (ProfileUtil.isPregnant(BabyHealthApplication.getAppContext())) {
            return -1;
        }
        long birthTime = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());
        long timestamp = System.currentTimeMillis();
        return getMonthsByTime(birthTime, timestamp);
    }

    /**
     * 孕周
     */
    public static String getPregnantOnlyWeek(long birthTime, long timestamp) {

        // The stored date acts as the due date. day is 280 minus the whole epoch days remaining
        // until it, so a due date 70 days ahead gives 210, shown as "孕30周".
        long todayStartTime = timestamp / (24 * 60 * 60 * 1000);

        long preStartTime = birthTime / (24 * 60 * 60 * 1000);

        int day = 280 - (int) (preStartTime - todayStartTime);

        // More than 280 days before the due date counts as not yet pregnant.
        if (day <= 0) {
            return "备孕中";
        } else {
            return "孕" + (day / 7) + "周";
        }
    }

    /**
     * 孕周
     */
    public static String getPregnantWeek(long birthTime, long timestamp) {
        long todayStartTime = timestamp / (24 * 60 * 60 * 1000);

        long preStartTime = birthTime / (24 * 60 * 60 * 1000);

        int day = 280 - (int) (preStartTime - todayStartTime);

        if (day <= 0) {
            return "备孕中";
        } else {
            // Example: day 200 gives 28 weeks and 4 days, shown as "孕28周4天".
            int week = (day / 7);
            day = day % 7;

            if (day == 0) {
                if (week == 0) {
                    return "孕0天";
                }
                return "孕" + (week) + "周";
            } else if (week == 0) {
                return "孕" + day + "天";
            } else {
                return "孕" + (week) + "周" + day + "天";
            }
        }
    }

    /**
     * 孕期是否超过41周
     */
    public static boolean isOverPregnantWeeks() {
        long preBirthday = ProfileUtil.getPreBirthday();
        // The due date is the stored pre-birthday when positive, otherwise the baby birthday.
        long birthDay = getDayStartTime(preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp())
                / (24 * 60 * 60 * 1000);
        long currentDay = (getDayStartTime(System.currentTimeMillis()))
                / (24 * 60 * 60 * 1000);
        if (birthDay < currentDay
                && ProfileUtil.isPregnant(BabyHealthApplication.getAppContext())) {
            // Only a passed due date counts. 287 is 41 × 7, so 8 days past due gives 288 and
            // returns true.
            int day = 280 + (int) (currentDay - birthDay);
            return day > 287;
        }
        return false;
    }

    /**
     * 孕期是否超过37周
     */
    public static boolean isGreaterThanWeeks() {
        long preBirthday = ProfileUtil.getPreBirthday();
        long birthDay = getDayStartTime(preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp())
                / (24 * 60 * 60 * 1000);
        long currentDay = (getDayStartTime(System.currentTimeMillis()))
                / (24 * 60 * 60 * 1000);
        if (ProfileUtil.isPregnant(BabyHealthApplication.getAppContext())) {
            // This has no past-due guard: before the due date the difference is negative. 259 is
            // 37 × 7, so a due date 20 days ahead gives 260 and returns true.
            int day = 280 + (int) (currentDay - birthDay);
            return day > 259;
        }
        return false;
    }

    public static String getWeekByDays(int days) {

        // Formats a gestation day count. Zero or negative days count as not yet pregnant.
        if (days <= 0) {
            return "备孕中";
        } else {
            int week = (days / 7);
            days = days % 7;
            if (week == 0) {
                return "孕" + days + "天";
            } else if (days == 0) {
                return "孕" + (week) + "周";
            } else {
                return "孕" + (week) + "周" + days + "天";
            }
        }
    }

    /**
     * The argument is passed to getPregnantDays as the day to measure. The due date still comes
     * from the stored profile.
     */
    public static int getPregnantWeek(long preBirthday) {

        int days = getPregnantDays(preBirthday);

        return days / 7;
    }

    public static int getPregnantDays() {
        return getPregnantDays(System.currentTimeMillis());
    }

    public static int getPregnantDays(long time) {

        long startTime = getDayStartTime(time);

        long preBirthday = ProfileUtil.getPreBirthday();
        long endTime = preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp();

        endTime = getDayStartTime(endTime);

        // diff is positive when the stored due date is after the measured day.
        long diff = endTime - startTime;
        if (diff > 0 && !ConsultDateChecker.isValidDate(endTime)) {
            // Both branches come to 280 minus the whole days until the due date. A due date 14
            // days ahead gives 266, and one 3 days past gives 283.
            return 280 - (int) (diff / (24 * 60 * 60 * 1000));
        } else {
            return 280 + (int) (-diff / (24 * 60 * 60 * 1000));
        }
    }

    /**
     * 1表明第二天
     */
    public static String getDateByDays(int index) {
        // The 24L literal keeps index × day in long, so large indexes do not overflow int. A
        // negative index gives earlier days.
        return APIUtils.getDaylogTimeFormat(System.currentTimeMillis()
                + index * 24L * 60 * 60 * 1000);
    }

    /**
     * 传入时间转化成孕周或者宝宝出生日期
     */
    public static String getRecordDateStr(long time) {
        boolean isFetus = ProfileUtil.isPregnant(BabyHealthApplication.getAppContext());
        long timestamp = BabyDateUtil.getDayStartTime(time);
        long day = timestamp / (24 * 60 * 60 * 1000);

        long birthday = UserInforUtil.getBabyBirthdayTimestamp();
        birthday = BabyDateUtil.getDayStartTime(birthday);
        long birthDay = birthday / (24 * 60 * 60 * 1000);

        long preBirthday = ProfileUtil.getPreBirthday();
        // createBabyDay is the due date's day number, falling back to the birthday when no
        // pre-birthday is stored.
        long createBabyDay;
        if (preBirthday <= 0) {
            preBirthday = birthday;
            createBabyDay = birthDay;
        } else {
            preBirthday =BabyDateUtil.getDayStartTime(preBirthday);
            createBabyDay = preBirthday / (24 * 60 * 60 * 1000);
        }
        if (isFetus) {
            // During pregnancy every record is labelled by gestation, measured against the due
            // date.
            return BabyDateUtil.getPregnantWeek(preBirthday, timestamp);
        } else {
            if (createBabyDay > birthDay) {
                // Born before the due date: days before birth are placed so that the birth day
                // itself is gestation day 280 - diffDay. Due 14 days after birth, a record 7 days
                // before birth gives 280 - 14 - 7 = 259.
                long diffDay = createBabyDay - birthDay;
                if (day < birthDay) {
                    return BabyDateUtil.getWeekByDays((int) (280 - diffDay - (birthDay - day)));
                } else
                    return BabyDateUtil.getCenterBabyBirthday(birthday,
                            timestamp);
            } else {
                if (day < birthDay) {
                    // Born on or after the due date: days before birth count from the due date.
                    // With the due date equal to the birthday, a record 10 days earlier gives 270,
                    // shown as "孕38周4天".
                    return BabyDateUtil.getWeekByDays((int) (280
                            + (day - createBabyDay)));
                } else
                    return BabyDateUtil.getCenterBabyBirthday(birthday,
                            timestamp);
            }
        }
    }

    /**
     * 根据时间戳获取当天0点的时间戳
     *
     */
    public static long getDayStartTime(long timestamp) {
        // Uses the default time zone, which matches the other calendars in this class.
        Calendar tempCalendar = Calendar.getInstance(Locale.getDefault());
        tempCalendar.setTimeInMillis(timestamp);
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        return tempCalendar.getTimeInMillis();
    }

    /**
     * 从当前时间加个n天返回
     */
    public static long updateTime(int day) {

        // Keeps the current time of day and shifts only the date. A negative day moves backwards.
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.DATE, day);

        return calendar.getTimeInMillis();
    }

    /**
     * 判断月日是否与宝宝出生时间是同个月日
     */
    public static boolean isBabyBirthday(String day) {
        // Compares only month and day, so this matches the birthday in every year. A failure while
        // parsing or formatting is swallowed and gives false.
        final SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        boolean isBirthDay = false;
        try {
            if (format.format(new Date(DateTimeUtil.getCurrentTimestamp()))
                    .equals(format.format(new Date(DateTimeUtil
                            .getTimestamp(day))))) {
                isBirthDay = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return isBirthDay;
    }

    public static int getPregnantWeek() {
        long preBirthday = ProfileUtil.getPreBirthday();
        long birthday = preBirthday > 0 ? preBirthday : UserInforUtil
                .getBabyBirthdayTimestamp();
        birthday = getDayStartTime(birthday);
        Calendar calendar = Calendar.getInstance();
        long startTimestamp = getDayStartTime(calendar.getTimeInMillis());

        // diffday is the days until the due date plus one. A due date 71 days ahead gives 72, and
        // (280 - 72) / 7 = 29. Past due, diffday goes negative, so 6 days past gives 285 / 7 = 40.
        long diffday = birthday
                / (24 * 60 * 60 * 1000) - startTimestamp
                / (24 * 60 * 60 * 1000) + 1;

        // More than 280 days before the due date gives week 0.
        if (diffday > 280) {
            return 0;

        } else {
            int currentweek = (280 - (int) diffday) / 7;
            return currentweek;
        }
    }

    public static void saveWeekData(Context context, int type) {
        // -1 is stored in the kid field when no extra value applies.
        saveWeekData(context, -1, type);
    }

    public static void saveWeekData(Context context, int value, int type) {
        // Each entry records the current user, the current pregnancy week from getPregnantWeek(),
        // the type and the extra value.
        WeekCache.UserWeek data = new WeekCache.UserWeek();
        data.setId(UserInforUtil.getUserId());
        data.setWeek(getPregnantWeek());
        data.setType(type);
        data.setKid(value);

        WeekCache.WeekCacheResponseData cacheData = getWeekCache(context);
        // Appends without checking for a matching entry, so repeated calls store duplicates. A
        // missing or empty list starts a new structure, and the whole structure is written back.
        if (cacheData != null && Util.getCount(cacheData.getUserWeeks()) > 0) {
            cacheData.getUserWeeks().add(data);
        } else {
            List<WeekCache.UserWeek> list = new ArrayList<>();
            list.add(data);
            cacheData = new WeekCache.WeekCacheResponseData();
            cacheData.setUserWeeks(list);
        }
        saveWeekCacheFile(context, cacheData);
    }

    /**
     * True unless an entry matches the user, the current week and the type. A view recorded in one
     * week therefore counts as addable again the next week.
     */
    public static boolean isAddView(Context context, int type) {
        boolean isAdd = true;
        WeekCache.WeekCacheResponseData cacheData = getWeekCache(context);
        if (cacheData != null && Util.getCount(cacheData.getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            int week = getPregnantWeek();
            for (int i = 0; i < cacheData.getUserWeeks().size(); i++) {
                if (id == cacheData.getUserWeeks().get(i).getId()
                        && week == cacheData.getUserWeeks().get(i).getWeek()
                        && type == cacheData.getUserWeeks().get(i).getType()) {
                    isAdd = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + isAdd);
        return isAdd;
    }

    /**
     * Ignores the week: any entry for this user and type makes this false.
     */
    public static boolean isCloseView(Context context, int type) {

        boolean isClose = true;
        WeekCache.WeekCacheResponseData cacheData = getWeekCache(context);
        if (cacheData != null && Util.getCount(cacheData.getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            for (int i = 0; i < cacheData.getUserWeeks().size(); i++) {
                if (type == cacheData.getUserWeeks().get(i).getType()
                        && cacheData.getUserWeeks().get(i).getId() == id) {
                    isClose = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + isClose);

        return isClose;
    }

    /**
     * Matches the stored kid field against genderType. Entries saved through the two-argument
     * saveWeekData hold -1 there.
     */
    public static boolean isCloseFoodTab(Context context, int foodType, int genderType) {

        boolean isClose = true;
        WeekCache.WeekCacheResponseData cacheData = getWeekCache(context);
        if (cacheData != null && Util.getCount(cacheData.getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            for (int i = 0; i < cacheData.getUserWeeks().size(); i++) {
                if (foodType == cacheData.getUserWeeks().get(i).getType()
                        && cacheData.getUserWeeks().get(i).getId() == id
                        && genderType == cacheData.getUserWeeks().get(i).getKid()) {
                    isClose = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + isClose);

        return isClose;
    }

    private static void saveWeekCacheFile(Context context, Object data) {
        LogUtil.debug("set data");
        // The key must match the one in getWeekCache, because both methods share the same stored
        // entry.
        Util.saveCache(context, "home_nutrition_week_cache", data);
    }

    private static WeekCache.WeekCacheResponseData getWeekCache(Context context) {
        return Util.getCache(context, "home_nutrition_week_cache", WeekCache.WeekCacheResponseData.class);
    }

    /**
     * 是否早产儿
     */
    public static boolean isPretermInfant() {
        long expectedDate = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        long babyBirthday = UserInforUtil.getBabyBirthdayTimestamp();
        long startday = getDayStartTime(babyBirthday);
        long nowday = getDayStartTime(expectedDate);
        // Only a birth on a day before the expected date counts as early. More than 21 epoch days
        // before it returns true, so 22 days early is preterm.
        if (startday < nowday) {
            long adjustDays = expectedDate / (24 * 60 * 60 * 1000) - babyBirthday
                    / (24 * 60 * 60 * 1000);
            return adjustDays > 21;
        }
        return false;
    }

    /**
     * 获取月龄
     */
    public static int getAdjustMonths() {
        // Months are counted from the expected date instead of the birthday. Before that date the
        // result is -1.
        long expectedDate = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        long currentTimeMillis = System.currentTimeMillis();

        if (currentTimeMillis > expectedDate) {
            return getMonthsByTime(expectedDate, currentTimeMillis);
        }

        return -1;
    }

    /**
     * 矫正月
     */
    public static String getCorrectionMonths() {
        long expectedDate = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        long currentTimeMillis = System.currentTimeMillis();

        // From the expected date onward, shows years, months and days since it. Before it, shows a
        // gestation-style label built from 280 minus DateTimeUtil.getDiffDay's result.
        if (currentTimeMillis >= expectedDate) {
            return getMonthsDay(expectedDate, currentTimeMillis);
        } else {
            int days = 280 - (int) DateTimeUtil.getDiffDay(expectedDate, currentTimeMillis);
            return getPreMonthsDay(days);
        }

    }

    /**
     * 矫正月
     */
    public static boolean isCorrectionMonth() {
        long expectedDate = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        long currentTimeMillis = System.currentTimeMillis();
        return currentTimeMillis >= expectedDate;
    }

    /**
     * Same formatting as getWeekByDays without the pregnancy prefix. Zero or negative days show as
     * day 1.
     */
    private static String getPreMonthsDay(int days) {
        if (days <= 0) {
            return "1天";
        } else {
            int week = (days / 7);
            days = days % 7;
            if (week == 0) {
                return days + "天";
            } else if (days == 0) {
                return (week) + "周";
            } else {
                return (week) + "周" + days + "天";
            }
        }
    }

    /**
     * Uses the same field-borrowing age arithmetic as getCenterBabyBirthday, without its one-month
     * and pregnancy checks.
     */
    private static String getMonthsDay(long birthTime, long timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(birthTime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timestamp);
        int nowyear = calendar.get(Calendar.YEAR);
        int nowmonth = calendar.get(Calendar.MONTH);
        int nowday = calendar.get(Calendar.DAY_OF_MONTH);

        // 根据生日和现在时间计算天数
        if (year == nowyear && day == nowday && month == nowmonth) {
            return "1天";
        } else {

            // This calendar holds the current time, so the fallback month length is the birth
            // month's length in the current year.
            calendar = Calendar.getInstance();
            int days = nowday - day;
            int month1 = nowmonth - month;
            int year1 = nowyear - year;
            if (days < 0) {
                month1--;
                calendar.set(Calendar.MONTH, month);
                int maxDayInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                int m = nowmonth - 1 < 0 ? 11 : nowmonth - 1;
                calendar.set(Calendar.MONTH, m);
                calendar.set(Calendar.YEAR, nowyear);
                maxDayInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH) >= day ?
                        calendar.getActualMaximum(Calendar.DAY_OF_MONTH) : maxDayInMonth;
                days = (maxDayInMonth - day) + nowday;
            }
            if (month1 < 0) {
                month1 = month1 + 12;
                month1 = month1 % 12;
                year1--;
            }

            days++;
            if (year1 == 0 && month1 == 0) {
                // 今天出生
                return days + "天";
            }

            if (year1 <= 0) {// 无年差
                return month1 + "个月" + days + "天";
            }

            if (month1 <= 0) {
                return year1 + "岁" + days + "天";
            }

            return year1 + "岁" + month1 + "个月" + days + "天";

        }
    }
}
