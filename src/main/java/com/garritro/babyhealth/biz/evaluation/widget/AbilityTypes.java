package com.garritro.babyhealth.biz.evaluation.widget;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.BabyDateUtil;

/**
 * The abilities the growth evaluation measures and the age stages it uses. Before 3 months the
 * evaluation is an "early stage" one, from 36 months on it uses the three-year set of abilities
 * (the "alternate" layout of the radar chart).
 */
public final class AbilityTypes {

    /** First month of the three-year evaluation. */
    public static final int THREE_YEAR_MONTH = 36;
    /** Months before this are the early stage. */
    public static final int EARLY_STAGE_END_MONTH = 3;
    /** The evaluation runs up to this month. */
    public static final int MAX_MONTH = 72;

    public static final String[] ABILITY_NAMES = {"大运动", "精细动作", "语言", "社会交往", "认知"};
    public static final String[] EARLY_ABILITY_NAMES = {"抬头翻身", "抓握", "发音", "互动", "感知"};
    public static final String[] TITLES = {"大运动能力", "精细动作能力", "语言能力", "社会交往能力", "认知能力"};
    public static final String[] ALTERNATE_TITLES = {"运动能力", "动手能力", "表达能力", "社交能力", "思维能力"};

    /** Icons of the radar chart items, in ability order. */
    public static final int[] abilityIds = {R.drawable.radar_chart_gross_motor, R.drawable.radar_chart_fine_motor,
            R.drawable.radar_chart_language, R.drawable.radar_chart_social, R.drawable.radar_chart_congnition};
    public static final int[] ALTERNATE_LAYOUT = abilityIds;
    public static final int[] EARLY_CHART_LABELS = abilityIds;

    private AbilityTypes() {
    }

    /** The ability type id the server uses for chart item index. */
    public static int typeOf(int index) {
        return index + 1;
    }

    public static boolean isEarlyStage(int startMonth) {
        return startMonth < EARLY_STAGE_END_MONTH;
    }

    /** Early months are judged by fixed ratios only. */
    public static boolean isEarlyMonth(int startMonth) {
        return isEarlyStage(startMonth);
    }

    /** True for the three-year stage (alternate chart layout and titles). */
    public static boolean isAlternate(int startMonth) {
        return startMonth >= THREE_YEAR_MONTH;
    }

    public static boolean isInMonthRange(int startMonth) {
        return isAlternate(startMonth);
    }

    /** Evaluations from three years on go by stage (wording "本阶段"); younger ones by month range ("本月龄段"). */
    public static boolean isAbilityStage(int startMonth) {
        return startMonth >= THREE_YEAR_MONTH;
    }

    /** The current baby is in the three-year stage. */
    public static boolean isThreeYearMode() {
        return BabyDateUtil.getBabyMonth() >= THREE_YEAR_MONTH;
    }

    /** The current baby can take later evaluations. */
    public static boolean hasMoreStages() {
        return BabyDateUtil.getBabyMonth() < MAX_MONTH;
    }

    public static String getMonthRangeText(int startMonth, int endMonth) {
        return startMonth + "-" + endMonth + "个月";
    }

    public static String getMonthRangeTitle(int startMonth, int endMonth) {
        return getMonthRangeText(startMonth, endMonth);
    }

    public static String formatMonthRange(int startMonth, int endMonth) {
        return getMonthRangeText(startMonth, endMonth) + "测评";
    }
}
