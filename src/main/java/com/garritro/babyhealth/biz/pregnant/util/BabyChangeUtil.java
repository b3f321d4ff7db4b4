/*
 * Maps a baby's age in months, or a mother's pregnancy week, to codes and indexes in fixed range
 * tables, and maps month codes back to the first month of their range. A month code is BASE_CODE
 * plus a range index. When the premature setting is on, codes shift up by one so that BASE_CODE
 * can stand for month -1, which matches MONTH_STARTS, whose first entry is -1. The premature
 * choice comes from the stored user setting or, through resolvePrematureFlag, from a caller's
 * flag.
 */
package com.garritro.babyhealth.biz.pregnant.util;

import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class BabyChangeUtil {

    private static String TAG = "BabyChangeUtil";

    /**
     * Codes are built as this value plus a range index; getMonthStart and getBabyRealMonth return
     * 0 for any code below it.
     */
    public static final int BASE_CODE = 0x26;
    public static final int CODE_OVER_36_MONTHS_NO_PREMATURE = 0x38;
    public static final int CODE_OVER_36_MONTHS = 0x39;
    // 月龄区间名称
    public static String[] RANGE_LABELS = {"0个月以下", "0-1个月", "1-2个月", "2-3个月", "3-4个月", "4-5个月",
            "5-6个月", "6-7个月", "7-8个月", "8-9个月", "9-10个月", "10-11个月", "11-12个月", "12-15个月",
            "15-18个月", "18-21个月", "21-24个月", "24-30个月", "30-36个月", "36个月以上"};

    // 宝宝月龄的开始月份
    private static int[] MONTH_STARTS = {-1, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 18, 21, 24, 30, 36};

    // 月龄的最小尺寸,最小月龄
    private static int[] MIN_SIZES = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 18, 21, 24, 30, 36};

    // 月龄的最大尺寸
    private static int[] MAX_SIZES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 15, 18, 21, 24, 30, 36, 500};

    // 妈妈孕周的最小尺寸
    public static int[] MOM_MIN_SIZES = {0, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17,
            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38,
            39, 40
    };

    // 妈妈孕周的最大尺寸
    public static int[] MOM_MAX_SIZES = {4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
            17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
            38, 39, 40, 500
    };

    /**
     * Uses the corrected age when the premature setting is on and the actual age otherwise. A
     * negative age gives BASE_CODE, and an age of 36 or more gives a fixed code without scanning
     * the table.
     */
    public static int getBabyMonthCode() {
        boolean isPremature = UserInforUtil.getPrematureOpen();
        int currMonth = isPremature ? BabyDateUtil.getAdjustMonths() : BabyDateUtil.getBabyMonth();

        if (currMonth < 0) {
            return BASE_CODE;
        }

        // 非早产时36个月以上的编码为56
        if (currMonth >= 36) {
            return isPremature ? CODE_OVER_36_MONTHS : 56;
        }

        int currMonthIndex = getMonthRangeCode(isPremature, currMonth);

        return currMonthIndex;
    }

    /**
     * Scans MIN_SIZES and MAX_SIZES as half-open ranges [min, max). Example: month 13 matches
     * index 12 (12 to 15), giving BASE_CODE+12, or BASE_CODE+13 when premature. Returns 0 when no
     * range matches, for example a negative month that is not -1 with the premature flag.
     */
    public static int getMonthRangeCode(boolean isPermature, int currMonth) {
        // 早产时月龄为-1,对应0个月以下
        if (isPermature && -1 == currMonth) {
            return BASE_CODE;
        }

        for (int i = 0; i < MIN_SIZES.length; i++) {
            LogUtil.i(TAG, "currMonth[" + currMonth + "] mMinSize[i] [" + MIN_SIZES[i] + "]  mMaxSize[i] [" + MAX_SIZES[i] + "]");
            if (currMonth >= MIN_SIZES[i] && currMonth < MAX_SIZES[i]) {
                int startIndex = isPermature ? BASE_CODE + 1 : BASE_CODE;
                return startIndex + i;
            }
        }

        return 0;

    }


    /**
     * Indexes MONTH_STARTS with code minus BASE_CODE, so the code must be no greater than
     * BASE_CODE+19 or the array index is out of bounds. Example: BASE_CODE+13 gives
     * MONTH_STARTS[13], which is 12.
     */
    public static int getMonthStart(int monthStartIndex) {
        if (monthStartIndex >= BASE_CODE) {
            return MONTH_STARTS[monthStartIndex - BASE_CODE];
        }

        return 0;
    }

    /**
     * 获取妈妈尺寸标尺的index
     */
    public static int getMomSizeIndex(int week) {
        // Same half-open scan over pregnancy weeks: weeks 0 to 3 give index 0, week 4 gives 1, and
        // weeks 40 to 499 give the last index, 37. A week outside every range also returns 0.
        for (int i = 0; i < MOM_MIN_SIZES.length; i++) {
            LogUtil.i(TAG, "mWeek[" + week + "] mMomMinSizeArray[i] [" + MOM_MIN_SIZES[i] + "]  mMaxSize[i] [" + MOM_MAX_SIZES[i] + "]");

            if (week >= MOM_MIN_SIZES[i] && week < MOM_MAX_SIZES[i]) {
                return i;
            }
        }
        return 0;
    }


    /**
     * A non-empty creation date means the caller's flag is used; otherwise the stored user setting
     * decides.
     */
    public static boolean resolvePrematureFlag(String creatBabyDate, boolean prematureFlag) {
        if (Util.isNotEmpty(creatBabyDate)) {
            return prematureFlag;
        }

        return UserInforUtil.getPrematureOpen();
    }

    /**
     * Non-premature codes sit one slot below their MONTH_STARTS entry, so one is added first.
     * Example: month 5 gives code BASE_CODE+5, and getMonthStart(BASE_CODE+6) returns
     * MONTH_STARTS[6], which is 5. Premature codes index MONTH_STARTS directly, and that start
     * month is passed to BabyDateUtil.getBabyMonth.
     */
    public static int getBabyRealMonth(boolean hasPremature, int currentMonth) {
        if (currentMonth >= BASE_CODE) {
            if (hasPremature) {
                int rightSize = BabyDateUtil.getBabyMonth(MONTH_STARTS[currentMonth - BASE_CODE]);

                LogUtil.i(TAG, "current babyRealMonth [" + rightSize + "]");
                return rightSize;
            }
            return getMonthStart(currentMonth + 1);
        }

        return 0;
    }

}
