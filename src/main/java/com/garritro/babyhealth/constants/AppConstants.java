/*
 * Event ids are constants, and labels come from small static methods. Several methods are aliases
 * that return the same value, for example getHomeEventId, homeEventId and getEventCategory.
 * Methods that build a label from caller text turn null into empty text, so a label never contains
 * "null". The version name is read from the build configuration.
 */
package com.garritro.babyhealth.constants;

import com.garritro.babyhealth.BuildConfig;

/**
 * Event ids and labels that the home, discovery, knowledge and pay screens report to
 * StatisticsUtil.onEvent, and the app's version name. One class for the names that callers import
 * as app/config/common/constant/event/statistics.AppConstants as well.
 */
public final class AppConstants {

    /** Event id of the home (baby) tab. */
    public static final String EVENT_HOME = "baby_tab";
    /** Event id of the pregnancy home tab. */
    public static final String EVENT_PREGNANCY_HOME = "preg_home";
    /** Event id of the parenting (mother) tab. */
    public static final String EVENT_PARENTING = "mom_tab";
    public static final String EVENT_KNOWLEDGE = "knowledge";
    public static final String EVENT_NUTRITION = "recipe";
    public static final String EVENT_MESSAGE = "message_center";
    public static final String EVENT_SUBJECT = "subject";

    private AppConstants() {
    }

    // ---- home / parenting / antenatal ----

    public static String getHomeEventId() {
        return EVENT_HOME;
    }

    public static String homeEventId() {
        return EVENT_HOME;
    }

    /**
     * Despite its name, this returns the home tab event id, so a caller using it as a category
     * reports under the home tab.
     */
    public static String getEventCategory() {
        return EVENT_HOME;
    }

    public static String getParentingEventId() {
        return EVENT_PARENTING;
    }

    public static String parentingEventId() {
        return EVENT_PARENTING;
    }

    /**
     * Antenatal screens report under the pregnancy home tab id, not a separate one.
     */
    public static String getAntenatalEventId() {
        return EVENT_PREGNANCY_HOME;
    }

    public static String knowledgeEventId() {
        return EVENT_KNOWLEDGE;
    }

    public static String nutritionEvent() {
        return EVENT_NUTRITION;
    }

    /**
     * The nutrition topic shares the recipe event id with nutritionEvent, so both are counted as
     * one event.
     */
    public static String getNutritionTopicEventId() {
        return EVENT_NUTRITION;
    }

    public static String messageEvent() {
        return EVENT_MESSAGE;
    }

    /** Prefix of the home page labels ("首页-"). */
    public static String getPagePrefix() {
        return "首页-";
    }

    public static String homeLabelPrefix() {
        return getPagePrefix();
    }

    public static String getHomeEventPrefix() {
        return getPagePrefix();
    }

    /** Prefix of labels reported from web pages that the server marked as special. */
    public static String getStatisticsPrefix() {
        return "活动-";
    }

    public static String getSubjectEventLabel() {
        return "首页专题点击数";
    }

    public static String getSubjectValue() {
        return getSubjectEventLabel();
    }

    /**
     * Null becomes an empty string, and any other label passes through unchanged.
     */
    public static String buildEventLabel(String label) {
        return label == null ? "" : label;
    }

    public static String eventLabel(String label) {
        return buildEventLabel(label);
    }

    /**
     * position is zero-based, but the label is one-based. Position 0 gives "第1个点击数" and position 4
     * gives "第5个点击数".
     */
    public static String getPositionLabel(int position) {
        return "第" + (position + 1) + "个点击数";
    }

    /**
     * A null food gives just "点击数", and "苹果" gives "苹果点击数".
     */
    public static String foodEventLabel(String food) {
        return (food == null ? "" : food) + "点击数";
    }

    public static String searchEventLabel() {
        return "搜索点击数";
    }

    public static String knowledgeClickLabel() {
        return "知识点击数";
    }

    public static String coupClickLabel() {
        return "妙招点击数";
    }

    public static String voteClickLabel() {
        return "投票点击数";
    }

    public static String taskClickLabel() {
        return "任务点击数";
    }

    // ---- knowledge / coup ----

    public static String getKnowledgeLabel(String suffix) {
        // The suffix is appended to the fixed prefix. A null suffix gives the bare prefix.
        return "知识详情" + (suffix == null ? "" : suffix);
    }

    public static String getCoupLabel(String suffix) {
        return "妙招详情" + (suffix == null ? "" : suffix);
    }

    public static String getCoupCommentLabel() {
        return "妙招详情评论数";
    }

    /**
     * Returns a fixed label string, not a page object, whatever the name suggests.
     */
    public static String getStatisticsPage() {
        return "妙招详情页pv";
    }

    // ---- discovery tab ----

    public static String getDiscussEvent() {
        return "讨论点击数";
    }

    public static String getDailyEvent() {
        return "每日精选点击数";
    }

    public static String getTalentsEvent() {
        return "达人点击数";
    }

    public static String getVipZoneEvent() {
        return "会员专区点击数";
    }

    public static String getSameAgeEvent() {
        return "同龄点击数";
    }

    public static String getSameCityEvent() {
        return "同城点击数";
    }

    public static String getHotEvent() {
        return "热门点击数";
    }

    public static String getDiscussMoreEvent() {
        return "讨论更多点击数";
    }

    public static String getDailyMoreEvent() {
        return "每日精选更多点击数";
    }

    // ---- pay / vip ----

    public static String pageEnterEvent() {
        return "页面进入数";
    }

    /**
     * Uses the same text as pageEnterEvent, so both names report under one label.
     */
    public static String getPayPageShowLabel() {
        return pageEnterEvent();
    }

    public static String nextStepEvent() {
        return "下一步点击数";
    }

    public static String getPayClickLabel() {
        return "支付点击数";
    }

    public static String vipPhoneBindShowEvent() {
        return "会员绑定手机页展示数";
    }

    /**
     * true picks the success label and false picks the failure label. There is no third outcome.
     */
    public static String vipPhoneBindResultEvent(boolean bound) {
        return bound ? "会员绑定手机成功数" : "会员绑定手机失败数";
    }

    // ---- app ----

    public static String getVersionName() {
        // The value is fixed at build time, so it changes only with a new build.
        return BuildConfig.VERSION_NAME;
    }
}
