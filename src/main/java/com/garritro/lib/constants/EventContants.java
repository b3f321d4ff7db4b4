/*
 * Turns statistics names into strings in two ways: most methods return a fixed text, and the rest
 * pass their arguments to the private join, which prints each argument as append(Object) does and
 * puts one underscore between neighbours. Nothing is stored or shared between calls, so any method
 * can be called from any thread in any order, and the same arguments always give the same text.
 * Two fields hold fixed texts directly instead of going through a method.
 */
package com.garritro.lib.constants;

/**
 * Names of the statistics events and labels the screens report. A method without arguments gives
 * its event id (the method name in snake case, e.g. getHomeEventId() = "home_event_id"); a
 * method with arguments gives its label built from them (joined with "_").
 */
public final class EventContants {

    /**
     * The constructor is private and empty, so code outside the class can reach it only through
     * its static members.
     */
    private EventContants() {
    }

    /**
     * Builds a label from its parts in the order given. With one part the result is that part's
     * text alone; with two it is the first, "_", then the second. For example, join(3, "share")
     * gives "3_share".
     */
    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            // The underscore is written only once the builder already holds text, so no separator
            // goes before the first part.
            if (sb.length() > 0) {
                sb.append('_');
            }
            // append(Object) writes the part's toString(), or the four letters null for a null
            // part, so join(null) gives "null" instead of throwing.
            sb.append(p);
        }
        return sb.toString();
    }

    /**
     * These two are compile-time constant fields, not methods. Code that reads them gets the text
     * copied in when that code is compiled, so a changed value reaches only callers that are
     * rebuilt.
     */
    public static final String COUP_COLLAPSE = "coup_collapse";

    public static final String COUP_COLLAPSE_EVENT = "coup_collapse_event";

    /**
     * Returns only the text of a0, for example A0(7) gives "7"; a one-argument method adds nothing
     * of its own to the label.
     */
    public static String A0(Object a0) {
        return join(a0);
    }

    /**
     * The returned id is lower case even though the method name is upper case.
     */
    public static String EVENT_ID_SECOND_EXPORT() {
        return "event_id_second_export";
    }

    public static String EVENT_ID_SECOND_PREVIEW() {
        return "event_id_second_preview";
    }

    /**
     * L0 and M0 return their own names lower-cased, "l0" and "m0", and take no argument.
     */
    public static String L0() {
        return "l0";
    }

    public static String M0() {
        return "m0";
    }

    public static String N0(Object a0) {
        return join(a0);
    }

    public static String R0(Object a0) {
        return join(a0);
    }

    /**
     * Two arguments are joined with one underscore, so U0("a", 2) gives "a_2".
     */
    public static String U0(Object a0, Object a1) {
        return join(a0, a1);
    }

    public static String V0(Object a0) {
        return join(a0);
    }

    public static String ax() {
        return "ax";
    }

    public static String buildLabel(Object a0) {
        return join(a0);
    }

    public static String c() {
        return "c";
    }

    public static String cancelPraiseEvent() {
        return "cancel_praise_event";
    }

    /**
     * The result holds only a0's text; the page name does not appear in it.
     */
    public static String childRhymePlayerPage(Object a0) {
        return join(a0);
    }

    public static String childRhymeToBeVip() {
        return "child_rhyme_to_be_vip";
    }

    public static String childSwitchEvent() {
        return "child_switch_event";
    }

    public static String clickVipInSeniority() {
        return "click_vip_in_seniority";
    }

    public static String collectKnowledgeEvent() {
        return "collect_knowledge_event";
    }

    public static String coupAuthorHeadClick() {
        return "coup_author_head_click";
    }

    public static String coupCancelPraiseSuccess() {
        return "coup_cancel_praise_success";
    }

    public static String coupCollectEvent() {
        return "coup_collect_event";
    }

    public static String coupComment() {
        return "coup_comment";
    }

    public static String coupCommentEvent() {
        return "coup_comment_event";
    }

    public static String coupDetailEvent() {
        return "coup_detail_event";
    }

    public static String coupDetailShow() {
        return "coup_detail_show";
    }

    public static String coupEvent(Object a0) {
        return join(a0);
    }

    public static String coupExpand() {
        return "coup_expand";
    }

    public static String coupExpandEvent() {
        return "coup_expand_event";
    }

    public static String coupFavorite() {
        return "coup_favorite";
    }

    public static String coupGiftSent() {
        return "coup_gift_sent";
    }

    public static String coupLike() {
        return "coup_like";
    }

    public static String coupLinkClick(Object a0) {
        return join(a0);
    }

    public static String coupPraise() {
        return "coup_praise";
    }

    /**
     * coupPraiseEvent() and getCoupPraiseEvent() return the same text, as do coupDetailEvent() and
     * getCoupDetailEvent(). If one method of a pair is changed without the other, callers of the
     * two report under different names.
     */
    public static String coupPraiseEvent() {
        return "coup_praise_event";
    }

    public static String coupPraiseSuccess() {
        return "coup_praise_success";
    }

    public static String coupUserDynamic() {
        return "coup_user_dynamic";
    }

    public static String coupUserEvent() {
        return "coup_user_event";
    }

    public static String couponClickEvent() {
        return "coupon_click_event";
    }

    public static String courseChargeClick() {
        return "course_charge_click";
    }

    public static String courseDetailView() {
        return "course_detail_view";
    }

    public static String educationCourseEvent(Object a0) {
        return join(a0);
    }

    /**
     * The get prefix is left out of the returned id: this gives "add_record_event", not
     * "get_add_record_event".
     */
    public static String getAddRecordEvent() {
        return "add_record_event";
    }

    public static String getAntenatalEventId() {
        return "antenatal_event_id";
    }

    public static String getBabyCardEventId() {
        return "baby_card_event_id";
    }

    public static String getClickContentEvent() {
        return "click_content_event";
    }

    public static String getClickUserEvent() {
        return "click_user_event";
    }

    /**
     * Returns the same text as coupDetailEvent().
     */
    public static String getCoupDetailEvent() {
        return "coup_detail_event";
    }

    /**
     * For the same argument this gives the same result as coupEvent, because both return only the
     * argument's text.
     */
    public static String getCoupEvent(Object a0) {
        return join(a0);
    }

    public static String getCoupLectureEvent(Object a0) {
        return join(a0);
    }

    public static String getCoupPraiseEvent() {
        return "coup_praise_event";
    }

    public static String getCoupTypeEvent() {
        return "coup_type_event";
    }

    /**
     * Returns a0's text alone; nothing is put in front of it.
     */
    public static String getDateEventPrefix(Object a0) {
        return join(a0);
    }

    public static String getDayEventPrefix() {
        return "day_event_prefix";
    }

    public static String getDetailLoadEvent() {
        return "detail_load_event";
    }

    public static String getDifStatusPrefix() {
        return "dif_status_prefix";
    }

    public static String getDyCardEventId() {
        return "dy_card_event_id";
    }

    public static String getEventLabel(Object a0) {
        return join(a0);
    }

    public static String getEventLabelSuffix() {
        return "event_label_suffix";
    }

    public static String getEventPrefix() {
        return "event_prefix";
    }

    public static String getEventSuffix() {
        return "event_suffix";
    }

    public static String getFeedEventId() {
        return "feed_event_id";
    }

    /**
     * getGioToolEventId and getGioToolEventName return identical text for identical arguments.
     */
    public static String getGioToolEventId(Object a0) {
        return join(a0);
    }

    public static String getGioToolEventName(Object a0) {
        return join(a0);
    }

    public static String getHomeEventId() {
        return "home_event_id";
    }

    public static String getHomeFeedEvent() {
        return "home_feed_event";
    }

    public static String getHomeGuideEventId() {
        return "home_guide_event_id";
    }

    public static String getKnowledgeEvent(Object a0) {
        return join(a0);
    }

    public static String getKnowledgeLectureEvent(Object a0) {
        return join(a0);
    }

    public static String getKnowledgeTypeEvent() {
        return "knowledge_type_event";
    }

    public static String getNextStepEvent() {
        return "next_step_event";
    }

    public static String getOneSecondDeleteEvent() {
        return "one_second_delete_event";
    }

    public static String getOneSecondEditEvent() {
        return "one_second_edit_event";
    }

    public static String getOneSecondEditLabel() {
        return "one_second_edit_label";
    }

    public static String getOneSecondHeaderClick() {
        return "one_second_header_click";
    }

    public static String getOneSecondPreviewEvent() {
        return "one_second_preview_event";
    }

    public static String getOneSecondRecordEvent() {
        return "one_second_record_event";
    }

    public static String getOneSecondVisit() {
        return "one_second_visit";
    }

    public static String getPageSourceLabel(Object a0) {
        return join(a0);
    }

    public static String getParentingEventId() {
        return "parenting_event_id";
    }

    public static String getPayEnterEvent() {
        return "pay_enter_event";
    }

    public static String getPayLabelSuffix() {
        return "pay_label_suffix";
    }

    public static String getPublishCoupEvent() {
        return "publish_coup_event";
    }

    public static String getRecipeEventId() {
        return "recipe_event_id";
    }

    public static String getRecommendItemClickEvent() {
        return "recommend_item_click_event";
    }

    public static String getRecommendListEvent() {
        return "recommend_list_event";
    }

    public static String getRecordEventId() {
        return "record_event_id";
    }

    public static String getRecordEventLabel(Object a0) {
        return join(a0);
    }

    public static String getRecordStatisticsEvent() {
        return "record_statistics_event";
    }

    public static String getSettingEventId() {
        return "setting_event_id";
    }

    public static String getShareEventLabel(Object a0) {
        return join(a0);
    }

    public static String getShareReferSuffix(Object a0) {
        return join(a0);
    }

    public static String getSignEventId() {
        return "sign_event_id";
    }

    public static String getStartUpEventSuffix() {
        return "start_up_event_suffix";
    }

    public static String getTabBarKey() {
        return "tab_bar_key";
    }

    public static String getTabMineLabel() {
        return "tab_mine_label";
    }

    public static String getTabRecordLabel() {
        return "tab_record_label";
    }

    public static String getTabVipLabel() {
        return "tab_vip_label";
    }

    public static String getTagClickEvent() {
        return "tag_click_event";
    }

    /**
     * The argument order is the order in the label, so getToolEventLabel("bath", 1) gives "bath_1"
     * and swapping the arguments gives "1_bath".
     */
    public static String getToolEventLabel(Object a0, Object a1) {
        return join(a0, a1);
    }

    public static String getToolEventSource(Object a0) {
        return join(a0);
    }

    public static String getToolEventType(Object a0) {
        return join(a0);
    }

    public static String getToolGioEvent(Object a0) {
        return join(a0);
    }

    public static String getTopicVideoPlayEvent() {
        return "topic_video_play_event";
    }

    public static String getVideoEventId() {
        return "video_event_id";
    }

    public static String getVipChoiceLabel(Object a0) {
        return join(a0);
    }

    public static String getVipEventLabel(Object a0) {
        return join(a0);
    }

    /**
     * Returns the same text as getHomeEventId(); homeFeedEvent() likewise matches
     * getHomeFeedEvent().
     */
    public static String homeEventId() {
        return "home_event_id";
    }

    public static String homeFeedEvent() {
        return "home_feed_event";
    }

    public static String homePage() {
        return "home_page";
    }

    public static String knowledgeEvent(Object a0) {
        return join(a0);
    }

    public static String knowledgeJumpClick() {
        return "knowledge_jump_click";
    }

    public static String knowledgeLinkClick(Object a0) {
        return join(a0);
    }

    public static String knowledgeUserDynamic() {
        return "knowledge_user_dynamic";
    }

    public static String nextStepClickEvent() {
        return "next_step_click_event";
    }

    /**
     * This text differs from that of EVENT_ID_SECOND_EXPORT(), so the two methods report under
     * separate names.
     */
    public static String oneSecondExportEvent() {
        return "one_second_export_event";
    }

    public static String oneSecondImageUploadFail() {
        return "one_second_image_upload_fail";
    }

    public static String oneSecondImageUploadSuccess() {
        return "one_second_image_upload_success";
    }

    /**
     * Returns the same text as getOneSecondPreviewEvent().
     */
    public static String oneSecondPreviewEvent() {
        return "one_second_preview_event";
    }

    public static String oneSecondSelectOtherDay() {
        return "one_second_select_other_day";
    }

    public static String oneSecondSelectToday() {
        return "one_second_select_today";
    }

    public static String oneSecondVideoUploadFail() {
        return "one_second_video_upload_fail";
    }

    public static String oneSecondVideoUploadSuccess() {
        return "one_second_video_upload_success";
    }

    public static String praiseEvent() {
        return "praise_event";
    }

    public static String publishClick() {
        return "publish_click";
    }

    /**
     * With no argument this overload gives the fixed event name. The one-argument overload below
     * returns only its argument, not this name joined with the argument.
     */
    public static String recommendCourseEvent() {
        return "recommend_course_event";
    }

    public static String recommendCourseEvent(Object a0) {
        return join(a0);
    }

    public static String sendGiftLabel() {
        return "send_gift_label";
    }

    /**
     * As with the other one-argument methods, sharePlatformEvent(2) gives "2" and a null argument
     * gives "null".
     */
    public static String sharePlatformEvent(Object a0) {
        return join(a0);
    }

    public static String songAlbumChargeEvent() {
        return "song_album_charge_event";
    }

    public static String switchBabyEventId() {
        return "switch_baby_event_id";
    }

    public static String vaccineEventId() {
        return "vaccine_event_id";
    }

    public static String vipBuyClick() {
        return "vip_buy_click";
    }

    public static String vipBuyPageOpen() {
        return "vip_buy_page_open";
    }

    /**
     * Only the argument's text comes back, with no "vip_sound" part.
     */
    public static String vipSoundEvent(Object a0) {
        return join(a0);
    }

    /**
     * Returns its own name as written, "z0".
     */
    public static String z0() {
        return "z0";
    }
}
