package com.garritro.babyhealth.biz.evaluation.widget;

import android.content.Context;

import com.garritro.lib.util.StatisticsUtil;

/**
 * Statistics of the growth evaluation pages: the labels reported when an ability (chart item,
 * label, picture) is chosen, and the click and event reports.
 */
public final class AbilityImages {

    private static final String EVENT_ID = "assess";

    public static final String[] IMAGES = {"能力详情-大运动", "能力详情-精细动作", "能力详情-语言", "能力详情-社会交往", "能力详情-认知"};
    public static final String[] ALTERNATE_IMAGES = {"能力详情-运动", "能力详情-动手", "能力详情-表达", "能力详情-社交", "能力详情-思维"};
    public static final String[] CHART_ITEMS = {"测评报告-大运动点击", "测评报告-精细动作点击", "测评报告-语言点击", "测评报告-社会交往点击", "测评报告-认知点击"};
    public static final String[] EARLY_CHART_ITEMS = {"测评报告-抬头翻身点击", "测评报告-抓握点击", "测评报告-发音点击", "测评报告-互动点击", "测评报告-感知点击"};
    public static final String[] LABEL_ITEMS = {"测评报告-大运动标签", "测评报告-精细动作标签", "测评报告-语言标签", "测评报告-社会交往标签", "测评报告-认知标签"};
    public static final String[] EARLY_LABEL_ITEMS = {"测评报告-抬头翻身标签", "测评报告-抓握标签", "测评报告-发音标签", "测评报告-互动标签", "测评报告-感知标签"};

    private AbilityImages() {
    }

    public static void onEvent(Context context, String label) {
        if (context != null) {
            StatisticsUtil.onEvent(context, EVENT_ID, label);
        }
    }

    public static void recordClick(Context context, String label) {
        onEvent(context, label);
    }

    /** An ability was chosen in a report. */
    public static void onItemSelected(Context context, String label) {
        onEvent(context, label);
    }

    /** An ability's detail was shown. */
    public static void setImage(Context context, String label) {
        onEvent(context, label);
    }
}
