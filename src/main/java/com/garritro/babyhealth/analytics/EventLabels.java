package com.garritro.babyhealth.analytics;

/**
 * Labels of the consult and discovery tab click events.
 */
public final class EventLabels {

    private EventLabels() {
    }

    public static String getMyConsultLabel() {
        return "我的咨询点击数";
    }

    public static String getCytAudioLabel() {
        return "会员音频点击数";
    }

    public static String getLectureLabel() {
        return "讲座点击数";
    }

    public static String getCoursesLabel() {
        return "课程点击数";
    }
}
