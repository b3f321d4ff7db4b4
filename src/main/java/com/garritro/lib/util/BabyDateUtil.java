/*
 * Derives baby ages, pregnancy days and weeks, and display labels from the birthday, expected date
 * and pregnancy flag read through UserInforUtil and ProfileUtil. It also keeps a cached list of
 * UserWeek entries that records which items were shown. Age methods compare Calendar year, month
 * and day fields in the default time zone. Many day counts divide epoch milliseconds by 86400000.
 * Pregnancy math assumes a 280-day term that ends on the due date, so days pregnant equals 280
 * minus the days still remaining. The cache methods load the whole WeekCacheResponseData under one
 * key, append an entry, and write the whole object back; the is* methods scan that same list.
 */
package com.garritro.lib.util;

import android.content.Context;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.model.UserWeek;
import com.garritro.lib.model.WeekCacheResponseData;
import com.garritro.lib.sys.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BabyDateUtil {

    public static final String TAG = BabyDateUtil.class.getSimpleName();

    public static int getBabyMonth() {
        return getBabyMonth(System.currentTimeMillis());
    }

    /**
     * 宝宝月龄，孕期返回-1
     *
     * @param endTime
     * @return
     */
    public static int getBabyMonth(long endTime) {
        // The pregnancy check comes first so that -1 signals "no baby age yet". Otherwise the
        // stored birthday string is parsed and counted in whole months up to endTime by
        // getMonthsByTime.
        if (ProfileUtil.isPregnant(BaseApplication.getContext())) {
            return -1;
        }
        return getMonthsByTime(APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday()), endTime);
    }

    /**
     * 两个时间相差的整年数
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static int getBabyYear(long startTime, long endTime) {
        // Counts whole years by subtracting the fields, then borrowing. A day-of-month that has
        // not been reached costs one month. A month still negative after that costs one year.
        Calendar calendarStart = Calendar.getInstance(Locale.getDefault());
        calendarStart.setTimeInMillis(startTime);
        int startYear = calendarStart.get(Calendar.YEAR);
        int startMonth = calendarStart.get(Calendar.MONTH);
        int startDay = calendarStart.get(Calendar.DAY_OF_MONTH);

        Calendar calendarEnd = Calendar.getInstance(Locale.getDefault());
        calendarEnd.setTimeInMillis(endTime);
        int endYear = calendarEnd.get(Calendar.YEAR);
        int endMonth = calendarEnd.get(Calendar.MONTH);

        // Example: start May 20, end May 19 three years later. dayNow is -1, so monthNow becomes 0
        // - 1 = -1, and the result is 3 - 1 = 2.
        int dayNow = calendarEnd.get(Calendar.DAY_OF_MONTH) - startDay;
        int monthNow = endMonth - startMonth;
        int yearNow = endYear - startYear;
        if (dayNow < 0) {
            monthNow -= 1;
        }
        return monthNow < 0 ? yearNow - 1 : yearNow;
    }

    /**
     * 出生天数 从1开始
     *
     * @param birthTime
     * @return
     */
    public static int getBornDays(long birthTime) {

        // The birth day itself counts as day 1. Any later day returns the difference of epoch-day
        // numbers, taken on UTC day boundaries rather than local ones. A birth time in the future
        // returns 0.
        Calendar calendarBirth = Calendar.getInstance();
        calendarBirth.setTimeInMillis(birthTime);
        int birthYear = calendarBirth.get(Calendar.YEAR);
        int birthMonth = calendarBirth.get(Calendar.MONTH);
        int birthDay = calendarBirth.get(Calendar.DAY_OF_MONTH);

        long now = System.currentTimeMillis();
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTimeInMillis(now);
        int nowYear = calendarNow.get(Calendar.YEAR);
        int nowMonth = calendarNow.get(Calendar.MONTH);
        int nowDay = calendarNow.get(Calendar.DAY_OF_MONTH);

        if (birthYear == nowYear && birthMonth == nowMonth && birthDay == nowDay) {
            return 1;
        } else if (birthTime < now) {
            // Each timestamp is divided separately, so only the day numbers matter, not the hours.
            // A birth exactly 3 days before now gives 3.
            return (int) ((now / 86400000L) - (birthTime / 86400000L));
        }
        return 0;
    }

    // 校正月份
    public static int getAdjustMonths() {
        return getAdjustMonths(System.currentTimeMillis());
    }

    // 校正月份
    public static int getAdjustMonths(long endTime) {
        // Corrected age counts full months from the expected date instead of the birthday. It
        // stays -1 when endTime is not after the parsed expected-date timestamp.
        int currMonths = -1;
        String babyExpectedDate = UserInforUtil.getExpectedDate();
        long startTime = DateTimeUtil.getTimestamp(babyExpectedDate);
        if (endTime > startTime) {
            currMonths = getMonthsByTime(startTime, endTime);
        }
        return currMonths;
    }

    /**
     * 考虑大小月逻辑
     *
     * @param currMonths
     * @return
     */
    public static int getBabyMonth(int currMonths) {
        // Values up to 11 pass through unchanged. Above that, the actual age since birth is
        // shifted by how far currMonths differs from the corrected age. All three branches equal
        // babyRealMonth + currMonths - babyAdjustMonths. Example: real age 14, corrected 12,
        // currMonths 13 gives 14 + 1 = 15.
        int month = 0;
        if (currMonths <= 11) { // 出生后一年以内，直接使用填入的月份
            LogUtil.i(TAG, "less than 1 year old currMonths [" + currMonths + "]  ");
            month = currMonths;
        } else {
            int babyAdjustMonths = getAdjustMonths();
            // 出生到当前的实际月份
            int babyRealMonth = -1;
            long birthTimestamp = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());
            long currentTimeMillis = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            calendar.setTimeInMillis(currentTimeMillis);

            babyRealMonth = getMonthsByTime(birthTimestamp, calendar.getTimeInMillis());
            LogUtil.i(TAG, "babyRealMonth [" + babyRealMonth + "]  babyAdjustMonths [" + babyAdjustMonths + "]  currMonths [" + currMonths + "]");
            if (currMonths > babyAdjustMonths) { // 填入的月份 > 校正月份
                month = babyRealMonth + (currMonths - babyAdjustMonths);
            } else if (currMonths < babyAdjustMonths) { // 填入的月份 < 校正月份
                month = babyRealMonth - (babyAdjustMonths - currMonths);
            } else { // 填入的月份 == 校正月份
                month = babyRealMonth;
            }
        }
        return month;
    }

    /**
     * 获取宝宝月份
     *
     * @return
     */
    public static int getMonth() {
        // Returns full months since birth, capped at 11 once more than 365 days have passed. A
        // birth on a later local day returns 0.
        long birthTimestamp = APIUtils.getTimeByFormat(UserInforUtil.getBabyBirthday());
        long currentTimeMillis = System.currentTimeMillis();

        Calendar calendarBirth = Calendar.getInstance(Locale.getDefault());
        calendarBirth.setTimeInMillis(birthTimestamp);
        int birthYear = calendarBirth.get(Calendar.YEAR);
        int birthMonth = calendarBirth.get(Calendar.MONTH);
        int birthDay = calendarBirth.get(Calendar.DAY_OF_MONTH);

        Calendar calendarNow = Calendar.getInstance(Locale.getDefault());
        calendarNow.setTimeInMillis(currentTimeMillis);
        int nowYear = calendarNow.get(Calendar.YEAR);
        int nowMonth = calendarNow.get(Calendar.MONTH);
        int nowDay = calendarNow.get(Calendar.DAY_OF_MONTH);

        // A birth time on a day after today gives 0.
        if (getDayStartTime(birthTimestamp) > currentTimeMillis) {
            return 0;
        }
        // This value is an elapsed day count, not a month count. Because of the cap, any date
        // reaching the branches below is at most one calendar year after the birth year.
        long month2=(currentTimeMillis - birthTimestamp) / 86400000L;;
        if (month2 >365) {
            return 11;
        }

        int month = 0;
        // Example for the same year: birth Mar 15, now Jun 10 gives 3 - 1 = 2, because the 15th
        // has not yet come round.
        if (birthYear == nowYear) {
            month = (nowMonth - birthMonth) + (birthDay > nowDay ? -1 : 0);
        } else {
            // Cross-year month count. Example: birth Mar 15, now Feb 10 of the next year gives (11
            // - 2) + 2 - 1 = 10 full months.
            month = (11 - birthMonth) + (nowMonth + 1) + (birthDay > nowDay ? -1 : 0);
        }

        return month;
    }

    // 获取宝宝生日具体年月，XXX岁X个月XXX天
    public static String getCenterBabyBirthday(long startTime, long endTime) {

        // An end day before the start day is read as a pregnancy date. startTime is then treated
        // as the due date and a pregnancy label is returned instead of an age.
        if (getDayStartTime(endTime) < getDayStartTime(startTime)) {
            return getPregnantWeek(getDayStartTime(startTime), getDayStartTime(endTime));
        }

        Calendar calendarTemp1 = Calendar.getInstance(Locale.getDefault());
        calendarTemp1.setTimeInMillis(startTime);
        int startYear = calendarTemp1.get(Calendar.YEAR);
        int startMonth = calendarTemp1.get(Calendar.MONTH);
        int startDay = calendarTemp1.get(Calendar.DAY_OF_MONTH);

        Calendar calendarTemp2 = Calendar.getInstance(Locale.getDefault());
        calendarTemp2.setTimeInMillis(endTime);
        int endYear = calendarTemp2.get(Calendar.YEAR);
        int endMonth = calendarTemp2.get(Calendar.MONTH);
        int endDay = calendarTemp2.get(Calendar.DAY_OF_MONTH);

        // The start day counts as day 1, matching the +1 applied further down.
        if (startYear == endYear && startDay == endDay && startMonth == endMonth) {
            return "1天";
        }

        int yearNow = endYear - startYear;
        int monthNow = endMonth - startMonth;
        int dayNow = endDay - startDay;
        // The day part is short, so one month is borrowed and the days are rebuilt from month
        // lengths rather than from a plain subtraction.
        if (dayNow < 0) {
            monthNow -= 1;
            int currMaxOfMonth = calendarTemp1.getActualMaximum(Calendar.DATE);
            Calendar calendarPreMonth = Calendar.getInstance();
            calendarPreMonth.setTimeInMillis(endTime);
            calendarPreMonth.add(Calendar.MONTH, -1);
            int preMaxOfMonth = calendarPreMonth.getActualMaximum(Calendar.DATE);
            // 上月天数小于出生日期时，取出生月全部天数
            int daysOfTwoMonth = (preMaxOfMonth >= startDay ? preMaxOfMonth : currMaxOfMonth) - startDay + endDay;
            int currentMaxOfMonth = calendarTemp2.getActualMaximum(Calendar.DATE);
            if (preMaxOfMonth >= startDay) { // 上月大于等于选择的日期
                // When the end date is the last day of its month and the rebuilt days fill that
                // month, a whole month is counted instead. Example: start Jan 31, end Apr 30 gives
                // 31 - 31 + 30 = 30 ≥ 30. monthNow becomes 3 and dayNow 0, and the label is
                // "3个月1天".
                if (endDay == currentMaxOfMonth && daysOfTwoMonth >= currentMaxOfMonth) { //若当前月为最后一天，且两个月天数大于当前月最后一天
                    monthNow += 1;
                    dayNow = 0;
                } else {
                    dayNow = daysOfTwoMonth;
                }
            } else {
                // The previous month is shorter than the start day, so only endDay is used.
                // Example: start Jan 31, end Mar 5 in a 28-day February gives 1 month and 5 days,
                // shown as "1个月6天".
                dayNow = endDay;
            }
        }
        // A negative month wraps into the previous year. Example: start Nov 10, end Feb 15 of the
        // next year gives -9 + 12 = 3 months and year 0.
        if (monthNow < 0) {
            monthNow = monthNow + 12;
            monthNow = monthNow % 12;
            yearNow -= 1;
        }
        // The count includes the start day. Zero elapsed days therefore shows as 1天, in line with
        // the same-day case above.
        dayNow += 1;
        if (yearNow == 0 && monthNow == 0) {
            return dayNow + "天";
        } else if (yearNow == 0) {
            if (dayNow != 0) {
                return monthNow + "个月" + dayNow + "天";
            } else {
                return monthNow + "个月";
            }
        } else if (monthNow == 0) {
            if (dayNow == 0) {
                return yearNow + "岁";
            } else {
                return yearNow + "岁" + dayNow + "天";
            }
        } else {
            if (dayNow == 0) {
                return yearNow + "岁" + monthNow + "个月";
            } else {
                return yearNow + "岁" + monthNow + "个月" + dayNow + "天";
            }
        }
    }

    /**
     * 获取两个时间相差的月份
     *
     * @param startTime
     * @param endTime
     * @return
     */
    private static int getMonthsByTime(long startTime, long endTime) {

        // Counts full calendar months from startTime to endTime. It returns 0 for the same day,
        // for an end before the start, and for less than a month.
        Calendar calendarTemp1 = Calendar.getInstance(Locale.getDefault());
        calendarTemp1.setTimeInMillis(startTime);
        int startYear = calendarTemp1.get(Calendar.YEAR);
        int startMonth = calendarTemp1.get(Calendar.MONTH);
        int startDay = calendarTemp1.get(Calendar.DAY_OF_MONTH);

        Calendar calendarTemp2 = Calendar.getInstance(Locale.getDefault());
        calendarTemp2.setTimeInMillis(endTime);
        int endYear = calendarTemp2.get(Calendar.YEAR);
        int endMonth = calendarTemp2.get(Calendar.MONTH);
        int endDay = calendarTemp2.get(Calendar.DAY_OF_MONTH);

        if (startYear == endYear && startDay == endDay && startMonth == endMonth) {
            return 0;
        }

        // Calendar.add clamps to the end of a shorter month. A start on Jan 31 therefore counts 1
        // month on Feb 28 or 29, where the day-field rule below would give 0.
        Calendar calendarStartRecord = Calendar.getInstance();
        calendarStartRecord.setTimeInMillis(startTime);
        calendarStartRecord.add(Calendar.MONTH, 1);

        if (DateTimeUtil.isSameDay(calendarStartRecord.getTimeInMillis(), calendarTemp2.getTimeInMillis())) {
            return 1;
        }

        if (calendarTemp1.getTimeInMillis() > calendarTemp2.getTimeInMillis()) {
            return 0;
        }

        int yearNow = endYear - startYear;
        int monthNow = endMonth - startMonth;
        int dayNow = endDay - startDay;

        // An unreached day-of-month drops one month. Example: start Mar 15, end Jun 10 two years
        // later gives 2 years and 2 months, which is 26.
        if (dayNow < 0) {
            monthNow -= 1;
            calendarTemp2.add(Calendar.MONTH, -1);
        }
        if (monthNow < 0) {
            monthNow = monthNow + 12;
            monthNow = monthNow % 12;
            yearNow -= 1;
        }

        if (yearNow == 0 && monthNow == 0) {
            return 0;
        } else if (yearNow < 0) {
            return 0;
        }
        int months = yearNow * 12 + monthNow;
        return months;
    }

    /**
     * 距预产期相差的天数
     *
     * @return
     */
    public static int getDaysToExpectDate() {
        // Prefers the profile's pre-birthday when it is positive, otherwise the stored baby
        // birthday. Both sides are local midnights, so the difference counts local days. The
        // result is clamped to 0..280, so a past date gives 0.
        long prebirth = ProfileUtil.getPreBirthday();
        long babyBirthdayTimestamp = prebirth > 0 ? prebirth : UserInforUtil.getBabyBirthdayTimestamp();
        long babyExpectedDateTime = getDayStartTime(babyBirthdayTimestamp);
        long nowDate = getDayStartTime(System.currentTimeMillis());
        int days = (int) ((babyExpectedDateTime / 86400000L) - (nowDate / 86400000L));
        days = days < 0 ? 0 : days;
        days = days > 280 ? 280 : days;
        return days;
    }

    // 从当前时间开始，X周X天
    public static String getPreMonthsDay(int days) {
        // Formats a day count as weeks and days. Zero or negative gives "1天", and more than 44
        // weeks gives "孕期". Examples: 5 gives "5天", 14 gives "2周", 23 gives "3周2天".
        if (days <= 0) {
            return "1天";
        }
        int week = days / 7;
        int day = days % 7;
        if (week > 44 || (week == 44 && day > 0)) {
            return "孕期";
        }

        if (week == 0) {
            return day + "天";
        }
        if (day == 0) {
            return week + "周";
        }
        return week + "周" + day + "天";
    }

    /**
     * 获取孕周，仅显示周数
     */
    public static String getPregnantOnlyWeek(long babyBirthdayTimestamp, long nowDate) {
        // Days pregnant are 280 minus the days left to the due date. A due date 40 days ahead
        // gives 240, shown as "孕34周". More than 280 days ahead gives a value of 0 or less, which
        // shows "备孕中".
        long nowDay = nowDate / 86400000L;
        int days = 280 - (int) (babyBirthdayTimestamp / 86400000L - nowDay);
        if (days <= 0) {
            return "备孕中";
        }
        return "孕" + days / 7 + "周";
    }

    /**
     * 获取孕周以及天数
     */
    public static String getPregnantWeek(long babyBirthdayTimestamp, long nowDate) {
        // Uses the same 280-day rule as the weeks-only variant, but keeps the remainder. 240 days
        // shows "孕34周2天" and 280 shows "孕40周". Anything beyond 44 weeks (308 days) shows "孕期".
        long nowDay = nowDate / 86400000L;
        int days = 280 - (int) (babyBirthdayTimestamp / 86400000L - nowDay);
        if (days <= 0) {
            return "备孕中";
        }
        int week = days / 7;
        int day = days % 7;
        if (week > 44 || (week == 44 && day > 0)) {
            return "孕期";
        }
        if (day == 0) {
            return week == 0 ? "孕0天" : "孕" + week + "周";
        }
        if (week == 0) {
            return "孕" + day + "天";
        }
        return "孕" + week + "周" + day + "天";
    }

    /**
     * 获取某一天对应的孕周
     */
    public static int getPregnantWeek(long time) {
        // Whole weeks of getPregnantDays, so day 240 is week 34.
        return getPregnantDays(time) / 7;
    }

    /**
     * 记录日期对应的孕周或宝宝年龄
     */
    public static String getRecordDateStr(long time) {
        // Labels a record date as a pregnancy week before birth or as an age from the birthday
        // after it. The expected date falls back to the birthday when no positive expected-date
        // timestamp is stored.
        boolean isPregnant = UserInforUtil.isPregnant();
        long recordDate = getDayStartTime(time);
        long recordDay = recordDate / 86400000L;
        long birthDate = getDayStartTime(UserInforUtil.getBabyBirthdayTimestamp());
        long birthDay = birthDate / 86400000L;
        long expectedDateTimestamp = UserInforUtil.getExpectedDateTimestamp();
        long expectedDate;
        long expectedDay;
        if (expectedDateTimestamp <= 0) {
            expectedDate = birthDate;
            expectedDay = birthDay;
        } else {
            expectedDate = getDayStartTime(expectedDateTimestamp);
            expectedDay = expectedDate / 86400000L;
        }
        // While pregnant, the label is always relative to the expected date, whatever the record
        // date is.
        if (isPregnant) {
            return getPregnantWeek(expectedDate, recordDate);
        }
        // For a baby born early, the pregnancy day of a record before birth is 280 minus the days
        // born early minus the days before birth. Example: 14 days early, record 10 days before
        // birth gives 256, shown as "孕36周4天".
        if (expectedDay > birthDay) {
            long earlyDays = expectedDay - birthDay;
            if (recordDay < birthDay) {
                return getWeekByDays((int) (280L - earlyDays - (birthDay - recordDay)));
            }
            return getCenterBabyBirthday(birthDate, recordDate);
        }
        // The baby was born on or after the expected date, so the pregnancy day comes straight
        // from the expected date. Example: born 3 days late, record 5 days before birth gives 280
        // - 2 = 278, shown as "孕39周5天".
        if (recordDay < birthDay) {
            return getWeekByDays((int) (recordDay - expectedDay + 280L));
        }
        return getCenterBabyBirthday(birthDate, recordDate);
    }

    /**
     * 获取较准日期的真实值
     */
    public static String getCorrectionMonths(long nowDate) {
        // On or after the expected date, age is counted from the expected date as corrected age.
        // Before it, a pregnancy-style label is built from 280 minus the day difference that
        // DateTimeUtil.getDiffDay reports.
        long correctDateTime = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        if (nowDate >= correctDateTime) {
            return getCenterBabyBirthday(correctDateTime, nowDate);
        } else {
            return getPreMonthsDay(280 - (int) DateTimeUtil.getDiffDay(correctDateTime, nowDate));
        }
    }

    public static String getCorrectionMonths() {
        long now = System.currentTimeMillis();
        return getCorrectionMonths(now);
    }

    /**
     * 判断是否为较准日期之后的
     */
    public static boolean isCorrectionMonth(long time) {
        // True from the parsed expected-date timestamp onward, so the expected date itself counts.
        long correctionDateTimestamp = DateTimeUtil.getTimestamp(UserInforUtil.getExpectedDate());
        return time >= correctionDateTimestamp;
    }

    public static boolean isCorrectionMonth() {
        long now = System.currentTimeMillis();
        return isCorrectionMonth(now);
    }

    /**
     * 生日早于预产期超过21天
     *
     * @return 是否早产儿
     */
    public static boolean isPretermInfant() {
        // Preterm means the birth local day precedes the expected local day and the epoch-day gap
        // is above 21. A gap of 22 days returns true and 21 returns false.
        String babyExpectedDate = UserInforUtil.getExpectedDate();
        long babyExpectedDateTime = DateTimeUtil.getTimestamp(babyExpectedDate);
        long babyBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();

        long babyBirthDate = getDayStartTime(babyBirthdayTimestamp);
        long birthDate = getDayStartTime(babyExpectedDateTime);

        boolean isPre = (babyBirthDate < birthDate)
                && (babyExpectedDateTime / 86400000L) - (babyBirthdayTimestamp / 86400000L) > 21;
        return isPre;
    }

    /**
     * 某天从00:00开始的时间戳
     *
     * @return
     */
    public static long getDayStartTime(long time) {
        // Local midnight in the default time zone. Callers divide this by 86400000 on both sides
        // of a subtraction. The differences then count local days, except across a change in the
        // zone offset.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 今天23:59:59时间戳
     *
     * @return
     */
    private static long getTodayEndTime() {
        // Last millisecond of today in local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    // 某天时间
    public static String getDateByDays(int days) {
        long now = System.currentTimeMillis();
        // days is promoted to long by the multiplication with 86400000L, so large offsets do not
        // overflow int. A negative value moves back in time.
        String momthDate = APIUtils.getDaylogTimeFormat(now + days * 86400000L);
        return momthDate;
    }

    // 以预产期为准计算第几周以及 0-6天
    public static String getWeek() {
        // Gestational age at birth is 280 minus the gap between the expected date and the
        // birthday, as DateTimeUtil.getDiffDay reports it. The result is shown with the 20–43 week
        // clamp of getWeekByDays2.
        String babyBirthday = UserInforUtil.getBabyBirthday();
        long birthTimestamp = DateTimeUtil.getTimestampSimple(babyBirthday);
        String expectedDate = UserInforUtil.getExpectedDate();
        long expectTimestamp = DateTimeUtil.getTimestampSimple(expectedDate);
        int days = (int) (280L - DateTimeUtil.getDiffDay(expectTimestamp, birthTimestamp));
        return getWeekByDays2(days);
    }

    // 第几周以及 0-6天
    public static String getWeekByDays2(int days) {
        // Keeps the label within 20 to 43 weeks. Anything under 20 weeks shows "20周", and anything
        // past week 43 shows "43周6天". Example: 150 days shows "21周3天" and 310 days shows "43周6天".
        if (days <= 0) {
            return "20周";
        } else {
            int week = days / 7;
            if (week < 20) { // 20周以前的取值20周
                return "20周";
            }
            if (week > 43) { // 43周以后取值43周
                return "43周6天";
            }
            int day = days % 7;
            if (day == 0) {
                return week + "周";
            }
            return week + "周" + day + "天";
        }
    }

    // 第几周以及 0-6天
    public static String getWeekByDays(int days) {
        // Uses the same thresholds as getPregnantWeek(long, long). Zero or fewer days shows "备孕中"
        // and more than 308 days shows "孕期". Example: 256 shows "孕36周4天".
        if (days <= 0) {
            return "备孕中";
        } else {
            int week = days / 7;
            int day = days % 7;
            if (week > 44 || (week == 44 && day > 0)) {
                return "孕期";
            }
            if (week == 0) {
                return "孕" + day + "天";
            }
            if (day == 0) {
                return "孕" + week + "周";
            }

            return "孕" + week + "周" + day + "天";
        }
    }

    public static boolean isBabyBirthday(long time) {
        // Only month and day are compared, so any year matches. A Feb 29 time matches only on Feb
        // 29. Any Throwable leaves the result false.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        boolean isBabyBirthday = false;
        try {
            String currentBirth = simpleDateFormat.format(new Date(DateTimeUtil.getCurrentTimestamp()));
            String targetBirth = simpleDateFormat.format(new Date(time));
            isBabyBirthday = currentBirth.equals(targetBirth);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isBabyBirthday;
    }

    public static int getPregnantDays() {
        return getPregnantDays(System.currentTimeMillis());
    }

    /**
     * 返回怀孕天数
     */
    public static int getPregnantDays(long now) {
        // Prefers the expected date and falls back to the birthday. Before the due day the result
        // is 280 minus the days remaining; from the due day on it is 280 plus the days past.
        // Example: 10 days ahead gives 270, and 3 days past gives 283.
        long nowDate = getDayStartTime(now);
        long expectedDateTimestamp = UserInforUtil.getExpectedDateTimestamp();
        long birthday = getDayStartTime(expectedDateTimestamp > 0 ? expectedDateTimestamp : UserInforUtil.getBabyBirthdayTimestamp());
        if (birthday > nowDate && !ConsultDateTimeUtil.isSameDay(birthday)) {
            return 280 - (int) ((birthday - nowDate) / 86400000L);
        } else {
            return 280 + (int) ((nowDate - birthday) / 86400000L);
        }
    }

    /**
     * 获取当前孕周
     */
    public static int getPregnantWeek() {
        // The +1 shifts this count by one day from getPregnantDays. Example: a due date 40 days
        // ahead gives days 41, then 239, which is week 34. On the due day the result is 279, which
        // is week 39. More than 279 days ahead returns 0.
        long preBirthday = ProfileUtil.getPreBirthday();
        long babyBirthdayTimestamp = preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp();
        long babyBirthDate = getDayStartTime(babyBirthdayTimestamp) / 86400000L;
        long nowDate = getDayStartTime(System.currentTimeMillis()) / 86400000L;

        int days = (int) (babyBirthDate - nowDate) + 1;
        if (days > 280) {
            return 0;
        } else {
            days = 280 - days;
            return days / 7;
        }
    }

    // 特殊日子：百天、出生、周岁、满月
    public static String getSpecialDay(long time) {
        // Returns null while pregnant and "" when no special day matches. Checks run in this
        // order: 100th day, birth day, yearly birthday, first month.
        if (ProfileUtil.isPregnant(BaseApplication.getContext())) {
            return null;
        }

        long babyBirthdayTimestamp = UserInforUtil.getBabyBirthdayTimestamp();
        // Raw millisecond difference in whole days. 99 elapsed days is the 100th day when the
        // birth day counts as day 1.
        if (99 == (time - babyBirthdayTimestamp) / 86400000L) {
            return "百天";
        }

        Calendar calendarRecord1 = Calendar.getInstance();
        calendarRecord1.setTimeInMillis(babyBirthdayTimestamp);
        int birthYear = calendarRecord1.get(Calendar.YEAR);
        int birthMonth = calendarRecord1.get(Calendar.MONTH);
        int birthDay = calendarRecord1.get(Calendar.DAY_OF_MONTH);

        Calendar calendarRecord2 = Calendar.getInstance();
        calendarRecord2.setTimeInMillis(time);
        int recordYear = calendarRecord2.get(Calendar.YEAR);
        int recordMonth = calendarRecord2.get(Calendar.MONTH);
        int recordDay = calendarRecord2.get(Calendar.DAY_OF_MONTH);

        if (birthYear == recordYear && birthDay == recordDay && birthMonth == recordMonth) {
            return "出生";
        } else if (birthYear < recordYear && birthDay == recordDay && birthMonth == recordMonth) {
            return recordYear - birthYear + "岁";
        } else {
            // The one-month mark uses Calendar.add, so a birth on Jan 31 reaches "满月" on the last
            // day of February.
            calendarRecord1.add(Calendar.MONTH, 1);
            if (DateTimeUtil.isSameDay(calendarRecord1.getTimeInMillis(), calendarRecord2.getTimeInMillis())) {
                return "满月";
            }
        }
        return "";
    }

    public static boolean isOverPregnantWeeks() {
        long now = System.currentTimeMillis();

        long preBirthday = ProfileUtil.getPreBirthday();
        long babyBirthdayTimestamp = preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp();
        long babyBirthDate = getDayStartTime(babyBirthdayTimestamp) / 86400000L;
        long nowDate = getDayStartTime(now) / 86400000L;

        // True only while pregnant and more than 7 days past the due date. 8 days past gives 288,
        // which is true; 7 days past gives 287, which is false.
        if (babyBirthDate < nowDate && ProfileUtil.isPregnant(BaseApplication.getContext())) {
            long days = nowDate - babyBirthDate;
            int pregnantDays = 280 + (int) days;
            if (pregnantDays > 287) {
                return true;
            }
        }

        return false;
    }

    public static boolean isGreaterThanWeeks() {
        return isGreaterWeeks(true);
    }

    /**
     * 孕期是否达到259天
     *
     * @param checkIsSame 为true时不包含第259天
     * @return
     */
    public static boolean isGreaterWeeks(boolean checkIsSame) {
        // Converts days past the due date into the pregnancy day, for example 21 days before the
        // due date gives 259, which is 37 full weeks. With checkIsSame true, day 259 itself is
        // excluded and day 260 onward counts.
        long preBirthday = ProfileUtil.getPreBirthday();
        long babyBirthdayTimestamp = preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp();
        long babyBirthDate = getDayStartTime(babyBirthdayTimestamp) / 86400000L;
        long nowDate = getDayStartTime(System.currentTimeMillis()) / 86400000L;

        if (ProfileUtil.isPregnant(BaseApplication.getContext())) {
            int days = (int) (nowDate - babyBirthDate);
            days = 280 + days;
            if (checkIsSame ? days > 259 : days >= 259) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPregnantWeeksIsFourOne() {
        long preBirthday = ProfileUtil.getPreBirthday();
        long babyBirthdayTimestamp = preBirthday > 0 ? preBirthday : UserInforUtil.getBabyBirthdayTimestamp();
        long babyBirthDate = getDayStartTime(babyBirthdayTimestamp) / 86400000L;
        long nowDate = getDayStartTime(System.currentTimeMillis()) / 86400000L;

        // Only day 281 matches, meaning exactly one day past the due date while pregnant.
        if (ProfileUtil.isPregnant(BaseApplication.getContext())) {
            int days = (int) (nowDate - babyBirthDate);
            days = 280 + days;
            LogUtil.i(TAG, "isPregnantWeeksIsFourOne    days : " + days);
            if (days == 281) {
                return true;
            }
        }

        return false;
    }

    /**
     * 当天该类型的记录是否尚未展示过
     */
    public static boolean isRecordShow(Context context, long timestamp, int sourceId) {
        // Returns false once an entry exists for this user and sourceId with a timestamp on the
        // same day as timestamp. These are the entries saveRecordShowData writes. A missing or
        // empty cache returns true.
        boolean bool = true;
        WeekCacheResponseData becauseRobResponseData = getWeekCache(context);
        if (null != becauseRobResponseData && Util.getCount(becauseRobResponseData
                .getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            for (int i = 0; i < becauseRobResponseData.getUserWeeks().size(); i++) {
                if (sourceId == becauseRobResponseData.getUserWeeks().get(i).getType()
                        && becauseRobResponseData.getUserWeeks().get(i).getId() == id
                        && DateTimeUtil.isSameDay(becauseRobResponseData.getUserWeeks().get(i).getTimestamp(), timestamp)) {
                    bool = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + bool);
        return bool;

    }

    public static void saveWeekData(Context context, int type) {
        // Stores kid as -1, so isCloseFoodTab only matches these entries when asked with kid -1.
        saveWeekData(context, -1, type);
    }

    /**
     * 保存周的展示信息
     */
    public static void saveWeekData(Context context, int kid, int sourceId) {
        // The entry is tagged with the user id and the current getPregnantWeek, which isAddView
        // later matches; no timestamp is set. No duplicate check is made here. The whole list is
        // rewritten on each call, so it only grows.
        UserWeek weekdata = new UserWeek();
        weekdata.setId(UserInforUtil.getUserId());
        weekdata.setWeek(BabyDateUtil.getPregnantWeek());
        weekdata.setType(sourceId);
        weekdata.setKid(kid);

        WeekCacheResponseData weekCacheResponseData = getWeekCache(context);
        if (null != weekCacheResponseData && Util.getCount(weekCacheResponseData.getUserWeeks()) > 0) {
            weekCacheResponseData.getUserWeeks().add(weekdata);
        } else {
            List<UserWeek> weekList = new ArrayList<UserWeek>();
            weekList.add(weekdata);
            weekCacheResponseData = new WeekCacheResponseData();
            weekCacheResponseData.setUserWeeks(weekList);
        }
        saveWeekCacheFile(context, weekCacheResponseData);
    }

    public static void saveRecordShowData(Context context, long timestamp, int sourceId) {
        // Same as saveWeekData, but kid is fixed to -1 and the timestamp is stored, which gives
        // the per-day match that isRecordShow checks.
        UserWeek weekdata = new UserWeek();
        weekdata.setId(UserInforUtil.getUserId());
        weekdata.setWeek(BabyDateUtil.getPregnantWeek());
        weekdata.setType(sourceId);
        weekdata.setKid(-1);
        weekdata.setTimestamp(timestamp);

        WeekCacheResponseData weekCacheResponseData = getWeekCache(context);
        if (null != weekCacheResponseData && Util.getCount(weekCacheResponseData.getUserWeeks()) > 0) {
            weekCacheResponseData.getUserWeeks().add(weekdata);
        } else {
            List<UserWeek> weekList = new ArrayList<UserWeek>();
            weekList.add(weekdata);
            weekCacheResponseData = new WeekCacheResponseData();
            weekCacheResponseData.setUserWeeks(weekList);
        }
        saveWeekCacheFile(context, weekCacheResponseData);
    }

    /**
     * 保存周信息缓存
     */
    private static void saveWeekCacheFile(Context context, Object response) {
        LogUtil.debug("set data");
        // All writes and reads share this single cache key, so every entry type and every user
        // live in one list.
        Util.saveCache(context, "home_nutrition_week_cache", response);
    }

    /**
     * 从缓存中读取周的信息
     */
    private static WeekCacheResponseData getWeekCache(Context context) {
        WeekCacheResponseData weekCacheResponseData = Util.getCache(context, "home_nutrition_week_cache", WeekCacheResponseData.class);
        return weekCacheResponseData;
    }

    public static boolean isValidDate(long time) {
        // Rejects only times after now and shows a toast in that case. The current moment itself
        // is valid.
        if (time > System.currentTimeMillis()) {
            ToastUtil.show(BaseApplication.getContext(), ":(, 不能保存未来的记录哦");
            return false;
        }
        return true;
    }

    public static boolean isValidSleepTime(long sleepStartTime, long sleepEndTime) {
        // Rejects future times, an end before the start, and spans over 24 hours. Exactly 24 hours
        // is accepted. Example: 22:00 to 06:00 the next day is 8 hours and passes.
        if (sleepStartTime > System.currentTimeMillis() || sleepEndTime > System.currentTimeMillis()) {
            ToastUtil.show(BaseApplication.getContext(), ":(, 不能保存未来的记录哦");
            return false;
        }

        if (sleepStartTime > sleepEndTime) {
            ToastUtil.show(BaseApplication.getContext(), ":(，结束时间早于开始时间了，再检查一下吧");
            return false;
        } else if (sleepEndTime - sleepStartTime > 86400000L) {
            ToastUtil.show(BaseApplication.getContext(), ":(，睡眠时间超过24小时了，再检查一下吧");
            return false;
        }

        return true;
    }

    /**
     * 本周该类型是否尚无缓存记录
     */
    public static boolean isAddView(Context context, int type) {
        // False once this user already has an entry with this type for the current pregnancy week.
        // A new week therefore makes it true again.
        boolean bool = true;
        WeekCacheResponseData becauseRobResponseData = getWeekCache(context);
        if (null != becauseRobResponseData && Util.getCount(becauseRobResponseData
                .getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            int week = getPregnantWeek();
            for (int i = 0; i < becauseRobResponseData.getUserWeeks().size(); i++) {
                if (id == becauseRobResponseData.getUserWeeks().get(i).getId()
                        && week == becauseRobResponseData.getUserWeeks().get(i).getWeek()
                        && type == becauseRobResponseData.getUserWeeks().get(i).getType()) {
                    bool = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + bool);
        return bool;
    }

    /**
     * 该类型和kid是否尚无缓存记录
     *
     * @return
     */
    public static boolean isCloseFoodTab(Context context, int type, int kid) {
        // Matches on type, user and kid, with no week or date. Once such an entry is saved, this
        // stays false for good.
        boolean bool = true;
        WeekCacheResponseData becauseRobResponseData = getWeekCache(context);
        if (null != becauseRobResponseData && Util.getCount(becauseRobResponseData
                .getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            for (int i = 0; i < becauseRobResponseData.getUserWeeks().size(); i++) {
                if (type == becauseRobResponseData.getUserWeeks().get(i).getType()
                        && becauseRobResponseData.getUserWeeks().get(i).getId() == id
                        && kid == becauseRobResponseData.getUserWeeks().get(i).getKid()) {
                    bool = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + bool);
        return bool;
    }

    /**
     * 该类型是否尚无缓存记录
     *
     * @return
     */
    public static boolean isCloseView(Context context, int type) {
        // Matches on type and user only, so an entry for any kid, week or day makes it false.
        boolean bool = true;
        WeekCacheResponseData becauseRobResponseData = getWeekCache(context);
        if (null != becauseRobResponseData && Util.getCount(becauseRobResponseData
                .getUserWeeks()) > 0) {
            int id = UserInforUtil.getUserId();
            for (int i = 0; i < becauseRobResponseData.getUserWeeks().size(); i++) {
                if (type == becauseRobResponseData.getUserWeeks().get(i).getType()
                        && becauseRobResponseData.getUserWeeks().get(i).getId() == id) {
                    bool = false;
                    break;
                }
            }
        }
        LogUtil.debug("get" + bool);
        return bool;
    }

    // 当前时间偏移若干天
    public static long updateTime(int daysOffset) {
        // Adds calendar days to now in local time. Calendar.add with DATE keeps the wall-clock
        // time across a change in the zone offset.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, daysOffset);
        return calendar.getTimeInMillis();
    }
}
