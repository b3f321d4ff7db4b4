/*
 * Helps the recipe screens: maps a baby's age in months to one of the recipe age groups, picks
 * adjusted months for preterm babies, checks a day's food records and tracks, per child, whether a
 * group's tip dialog was shown.
 */
package com.garritro.babyhealth.util;

import com.garritro.babyhealth.api.babylog.GetFoodRecord;
import com.garritro.babyhealth.biz.recipe.view.RecipeHeaderFoodMaterialView;
import com.garritro.lib.util.BabyDateUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

import java.util.ArrayList;
import java.util.Map;

public class RecipeUtil {

    /**
     * Lower month bound of each group, index-aligned with ageGroupLabels; -1 stands for pregnancy.
     */
    public static int[] ageMonthBoundaries = new int[]{-1, 6, 7, 8, 10, 12, 18, 24, 36};

    public static final String[] ageGroupLabels = {"孕期", "6-7月龄", "7-8月龄", "8-10月龄", "10-12月龄", "12-18月龄", "18-24月龄", "2-3岁辅食", "3岁以上"};

    public static boolean hasFoodRecords(String day) {
        Map<String, ArrayList<GetFoodRecord.FoodRecord>> foodMap = RecipeHeaderFoodMaterialView.mMap;
        // True only when the map exists and Util.getCountGreaterThanZero accepts that day's list.
        return foodMap != null && Util.getCountGreaterThanZero(foodMap.get(day));
    }

    public static int getRecipeBabyMonth() {
        // 辅食时，早产宝宝用调整月龄
        boolean supplement = BabyDateUtil.isPretermInfant() && UserInforUtil.getPrematureOpen();

        return supplement ? BabyDateUtil.getAdjustMonths() : BabyDateUtil.getBabyMonth();
    }

    /**
     * Counts the bounds that month reaches, then steps back one. Month 9 reaches -1, 6, 7 and 8,
     * giving index 4 and group 3 "8-10月龄"; month 40 reaches all nine and returns 8; month 3 or 6
     * returns 1.
     */
    public static int getAgeGroupIndex(int month) {

        // 孕期
        if (month <= ageMonthBoundaries[0]) {
            return 0;
        }

        int index = 0;

        for (int i = 0; i < ageMonthBoundaries.length; ++i) {
            if (month >= ageMonthBoundaries[i]) {
                ++index;
            } else {
                break;
            }
        }

        if (index == ageMonthBoundaries.length) {
            return index - 1;
        }

        // 不满6个月的按第一个月龄段处理
        return month >= ageMonthBoundaries[1] ? index - 1 : 1;
    }

    private final static String tipDialogKeyPrefix = "child_recipe_tip_dialog";

    // 6个月弹框
    public static boolean shouldShowTipDialog(int index) {
        // The flag is stored per child under the prefix plus index, e.g.
        // "child_recipe_tip_dialog3", and the dialog needs the recipe month to be at least 6.
        return !ProfileUtil.isKeyFlagSavedWithChildId(tipDialogKeyPrefix + index) && getRecipeBabyMonth() >= 6;
    }

    public static void markTipDialogShown(int index) {
        ProfileUtil.setKeyFlagSavedWithChildId(tipDialogKeyPrefix + index);
    }
}
