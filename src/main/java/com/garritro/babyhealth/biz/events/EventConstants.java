/*
 * Holds the analytics event names used across the app as string constants and picks between paired
 * variants at run time. Public constants are used directly; private ones come in baby and mom
 * pairs and are reached only through the getters, which choose a member of each pair either from
 * UserInforUtil.isBabyStatus(), read on every call, or from a flag the caller supplies.
 * getCategoryStatistic maps a numeric record category to a label from one of two string-array
 * resources. The class keeps no state, so its methods can be called in any order.
 */
package com.garritro.babyhealth.biz.events;

import android.content.Context;

import com.garritro.babyhealth.R;
import com.garritro.lib.util.UserInforUtil;

public class EventConstants {

    /**
     * Tab keys returned by getTabKey: the baby one when isBabyStatus() is true, the mom one
     * otherwise.
     */
    public static final String BABY_TAB = "baby_tab";
    /**
     * Constants are interleaved with no grouping by feature, and values mix Chinese labels,
     * snake_case keys and camelCase keys, so search by constant name rather than by position in
     * the list.
     */
    public static final String MEALS_LIST_CLICK = "三餐-列表点击";
    public static final String DOCTOR_DETAIL_PV = "医生详情页pv";
    /**
     * Private: only getTabVisitPv returns this or its MOM_TAB_VISIT_PV partner, so callers never
     * pick the variant themselves.
     */
    private static final String BABY_TAB_VISIT_PV = "宝宝tab访问pv";
    public static final String ANTENATAL_ITEM_CLICK = "产检-单条点击";
    public static final String CONSULT_HOME_DOCTOR_LIST_CLICK = "咨询首页医生列表点击";
    private static final String MONTHLY_REPORT_CLICK = "月报点击";
    public static final String ANTENATAL_SCHEDULE_CLICK = "产检-时间表点击";
    public static final String COHOSPITAL_LIST = "cohospital_list";
    /**
     * Reached only through getChangeClickEvent(true); unlike the tab getters, its pair is chosen
     * by the caller's flag, not by the stored status.
     */
    private static final String BABY_CHANGE_CLICK = "宝宝变化点击";
    public static final String ANTENATAL_B_ULTRASOUND_ENTRY_CLICK = "产检-B超单解读入口点击";
    public static final String COHOSPITAL_DETAIL = "cohospital_detail";
    private static final String BABY_KEYWORD_CLICK = "宝宝关键词点击";
    public static final String ANTENATAL_REPORT_ARCHIVE_ENTRY_CLICK = "产检-检查单存档入口点击";
    public static final String COHOSPITAL_DISCOUNT_CLICK = "cohospital_discount_click";
    public static final String STATISTIC_CLICK = "统计点击";
    public static final String SWITCH_TO_PARENTING = "切换到育儿期";
    private static final String BABY_TAB_DEVELOP_VISIT_PV = "宝宝tab发育访问pv";
    public static final String SECOND_TAB = "second_tab";
    private static final String BABY_TAB_RECORD_VISIT_PV = "宝宝tab记录访问pv";
    public static final String BECOME_VIP = "becomeVIP";
    private static final String BABY_TAB_PHOTO_VISIT_PV = "宝宝tab照片访问pv";
    public static final String MEALS_SHARED_RECIPE_ENTRY_CLICK = "三餐-大家的食谱入口点击";
    public static final String MOM_TAB = "mom_tab";
    public static final String MEALS_CAN_EAT_ENTRY_CLICK = "三餐-能不能吃入口点击";
    /**
     * Each of the six private MOM_ constants pairs with a private BABY_ constant through one
     * getter, so adding a status-dependent event means adding both constants and a getter.
     */
    private static final String MOM_TAB_VISIT_PV = "准妈妈tab访问pv";
    public static final String ANTENATAL_CONTRACTION_TIMER_ENTRY_CLICK = "产检-宫缩计时器入口点击";
    private static final String WEEKLY_REPORT_CLICK = "周报点击";
    public static final String DR_CUI_KNOWLEDGE_GET_SUCCESS = "drCuiKnowledge_getSuccess";
    private static final String MOM_CHANGE_CLICK = "准妈妈变化点击";
    public static final String DRCUI_KNOWLEDGE_SHOW = "drcuiKnowledge_show";
    private static final String MOM_KEYWORD_CLICK = "准妈妈关键词点击";
    public static final String NO_GET_RETURN_DIALOGUE_SHOW = "noGet_returndialogue_show";
    private static final String MOM_TAB_DEVELOP_VISIT_PV = "准妈妈tab发育访问pv";
    public static final String NO_GET_RETURN_DIALOGUE_CLICK = "noGet_returndialogue_click";
    private static final String MOM_TAB_RECORD_VISIT_PV = "准妈妈tab记录访问pv";
    public static final String GET_FAIL_RETURN_DIALOGUE_SHOW = "getFail_returndialogue_show";
    private static final String MOM_TAB_PHOTO_VISIT_PV = "准妈妈tab照片访问pv";
    public static final String GET_FAIL_RETURN_DIALOGUE_CLICK = "getFail_returndialogue_click";
    public static final String RECENT_RECORD_EXPAND_CLICK = "最近记录展开区点击";
    public static final String DRCUI_KNOWLEDGE_SHARE_CLICK = "drcuiKnowledgeShare_click";
    /**
     * Lowercase keys like this sit beside Chinese labels in the same class, and nothing here stops
     * two constants from sharing a value, so check existing values before adding one.
     */
    public static final String BABY_SONG = "babysong";
    public static final String DRCUI_KNOWLEDGE_SHARE_VIDEO_SHOW = "drcuiKnowledgeShare_videoshow";
    public static final String RECENT_PLAY_CLICK_PLAY = "最近播放点击播放";
    public static final String DRCUI_KNOWLEDGE_VIP_CLICK = "drcuiKnowledge_VIP_click";
    public static final String BANNER_TOTAL_CLICK = "banner总点击";
    public static final String BASIC_COURSE = "basic_course";
    public static final String VIEW_TODAY_PV = "查看今天pv";
    public static final String COURSE_RECEIVE_SUCCESS = "课程领取成功";
    public static final String VIEW_OTHER_DAY_PV = "查看其他天pv";
    public static final String COURSE_PAGE_VISIT_PV = "课程页访问pv";
    public static final String OLD_RECORD_ENTRY_CLICK = "旧版记录入口点击";
    public static final String SHARE_BUTTON_CLICK = "分享按钮点击";
    public static final String PAST_RECORD_ADD_CLICK = "往日记录-补记点击";
    public static final String COURSE_PAGE_BECOME_VIP_CLICK = "课程页成为会员点击";
    public static final String PAST_RECORD_STATISTIC_CLICK = "往日记录-统计点击";
    public static final String NOT_RECEIVED_RETURN_DIALOG_GIVE_UP_CLICK = "未领取返回弹窗放弃福利点击";

    /**
     * Numbered custom keys six through eleven; nothing here ties them to a feature, so look up
     * their callers before reusing one.
     */
    public static final String CUST_EVENT_6 = "__cust_event_6";
    public static final String TODAY_RECORD_FEEDING_STATISTIC_CLICK = "今日记录-喂奶统计点击";
    public static final String COUP_CREATE_VISIT = "coup_create_visit";
    public static final String CUST_EVENT_7 = "__cust_event_7";
    public static final String TODAY_RECORD_SLEEP_STATISTIC_CLICK = "今日记录-睡眠统计点击";
    public static final String COUP_CREATE_OPEN = "coup_create_open";
    public static final String CUST_EVENT_8 = "__cust_event_8";
    public static final String TODAY_RECORD_POOP_STATISTIC_CLICK = "今日记录-臭臭统计点击";
    public static final String COUP_CREATE_CLOSE = "coup_create_close";
    public static final String CUST_EVENT_9 = "__cust_event_9";
    public static final String TODAY_RECORD_SOLID_FOOD_STATISTIC_CLICK = "今日记录-辅食统计点击";
    public static final String VIPSOUND_SCREEN = "vipsound_screen";
    public static final String CUST_EVENT_10 = "__cust_event_10";
    public static final String TODAY_RECORD_FREE_NOTE_STATISTIC_CLICK = "今日记录-随意记统计点击";
    public static final String VIPSOUND_LISTVIP = "vipsound_listvip";
    public static final String CUST_EVENT_11 = "__cust_event_11";
    public static final String TODAY_RECORD_ILLNESS_MEDICINE_STATISTIC_CLICK = "今日记录-不适用药统计点击";
    public static final String VIPSOUND_NEXTVIP = "vipsound_nextvip";
    public static final String PREG_DATA = "preg_data";
    public static final String TASK_ITEM_CLICK = "任务-单条点击";
    public static final String VIPSOUND_TRYVIP = "vipsound_tryvip";
    public static final String ANTENATAL_DATA_REFERENCE_PV = "产检数据参考页pv";
    public static final String TASK_COMPLETION_CLICK = "任务-完成情况点击";
    public static final String VIPSOUND_TRYBUY = "vipsound_trybuy";
    public static final String SINGLE_ITEM_EXPLAIN_CLICK = "单个项目解释点击";
    public static final String GROWTH_FREE_CONTENT_CLICK = "成长-免费内容点击";
    public static final String VIPSOUND_BROADCAST = "vipsound_broadcast";
    public static final String PRENATAL_EDU = "prenatal_edu";
    public static final String GROWTH_PURCHASED_CONTENT_CLICK = "成长-已购内容点击";
    public static final String VIPSOUND_BROADCAST_OVER = "vipsound_broadcastover";
    public static final String PRENATAL_STORY_LIST_PV = "胎教故事列表pv";
    public static final String GROWTH_CUSTOM_GAME_CLICK = "成长-定制游戏点击";
    public static final String CEPING_BB_EDU_SHOW = "ceping_bb_edu_show";
    public static final String PRENATAL_MUSIC_LIST_PV = "胎教音乐列表pv";
    public static final String GROWTH_RECOMMEND_COURSE_CLICK = "成长-推荐课程点击";
    public static final String CEPING_BB_EDU_CLICK = "ceping_bb_edu_click";
    public static final String PRENATAL_STORY_DETAIL_PV = "胎教故事详情pv";
    public static final String GROWTH_EVALUATION_VIEW_RESULT = "成长测评看结果";
    public static final String ZAOJIAO_BB_EDU_SHOW = "zaojiao_bb_edu_show";
    public static final String PRENATAL_MUSIC_DETAIL_PV = "胎教音乐详情pv";
    public static final String GROWTH_EVALUATION_START = "成长测评去测评";
    public static final String ZAOJIAO_BB_EDU_CLICK = "zaojiao_bb_edu_click";
    public static final String PRENATAL_STORY_FINISH_COUNT = "胎教故事完成次数";
    public static final String SOLID_FOOD_ITEM_CLICK = "辅食-单条点击";
    public static final String QIMENG_BB_EDU_SHOW = "qimeng_bb_edu_show";
    public static final String PRENATAL_MUSIC_PLAY_COUNT = "胎教音乐播放次数";
    public static final String SOLID_FOOD_MORE_RECIPE_CLICK = "辅食-更多食谱点击";
    public static final String QIMENG_BB_EDU_CLICK = "qimeng_bb_edu_click";
    public static final String CANNOT_EAT = "cannoteat";//能不能吃
    public static final String POPULAR_EVALUATION_MORE_CLICK = "大家都在测-更多测评点击";
    public static final String QZKT_BB_EDU_SHOW = "qzkt_bb_edu_show";
    public static final String CAN_EAT_PV = "能不能吃pv";
    public static final String COURSE_ENTER_ANY = "课程-进入任意课程";
    public static final String QZKT_BB_EDU_SHOW_CLICK = "qzkt_bb_edu_show_click";
    public static final String SOLID_FOOD_STAGE_TABLE_PV = "辅食进阶表pv";
    public static final String COURSE_ADD_CLICK = "课程-添加课程点击";
    public static final String ZJZS_BB_EDU_SHOW = "zjzs_bb_edu_show";
    public static final String SEARCH_BOX_CLICK = "搜索框点击";
    public static final String READ_TOGETHER_ITEM_CLICK = "共读-单条点击";
    public static final String ZJZH_BB_EDU_CLICK = "zjzh_bb_edu_click";
    public static final String ALL_CATEGORY_TOTAL_CLICK = "所有分类总点击";
    public static final String READ_TOGETHER_PICTURE_BOOK_CLICK = "共读-绘本故事点击";
    public static final String DAILYQM_BB_EDU_SHOW = "dailyqm_bb_edu_show";
    public static final String FOOD_DETAIL_PV = "食材详情页pv";
    public static final String VACCINE_ITEM_CLICK = "疫苗-单条点击";
    public static final String DAILYQM_BB_EDU_CLICK = "dailyqm_bb_edu_click";
    public static final String DIET_TABOO_CLICK = "饮食禁忌点击";
    public static final String VACCINE_SCHEDULE_CLICK = "疫苗-接种表点击";
    public static final String CONSULTATION = "consultation";
    public static final String ACCEPTANCE_STATISTIC_PV = "接受度统计pv";
    public static final String PRENATAL_EDU_STORY_CLICK = "胎教-故事点击";
    public static final String COHOSPITAL_LIST_PV = "合作医院列表pv";
    public static final String RECORD_HOME = "record_home";
    public static final String PRENATAL_EDU_MUSIC_CLICK = "胎教-音乐点击";
    public static final String COHOSPITAL_DETAIL_PV = "合作医院详情页pv";
    public static final String KNOWLEDGE_COURSE_ADD = "knowledge_course_add";
    public static final String PRENATAL_EDU_LIST_CLICK = "胎教-列表点击";
    public static final String CONSULT_HOME_PV = "咨询首页pv";

    /**
     * Categories from 49 up index the prenatal array at category minus 49; lower ones index the
     * general record array directly. For example, 52 reads entry 3 of
     * record_prenatal_category_statistic and 10 reads entry 10 of record_category_statistic. A
     * negative category, or one past the end of the chosen array, makes the array access throw
     * ArrayIndexOutOfBoundsException, so callers must pass a category within the arrays' bounds.
     */
    public static String getCategoryStatistic(Context context, int category) {
        // The resource choice and the index use the same 49 test, so these two lines must change
        // together.
        int resId = category >= 49 ? R.array.record_prenatal_category_statistic : R.array.record_category_statistic;
        int index = category >= 49 ? category - 49 : category;
        // Loads the whole string array from resources on each call and returns one entry; the
        // arrays' lengths are set in the resource files, so the 49 split must match them.
        return context.getResources().getStringArray(resId)[index];
    }

    /**
     * @return 获取我是什么状态
     */
    public static String getTabKey() {
        // Nothing is cached: each call asks UserInforUtil again, so the key follows the current
        // status.
        return UserInforUtil.isBabyStatus() ? BABY_TAB : MOM_TAB;
    }

    /**
     * @return tab状态的访问pv
     */
    public static String getTabVisitPv() {
        // Same status test as getTabKey, giving the visit name that matches the key of the current
        // tab.
        return UserInforUtil.isBabyStatus() ? BABY_TAB_VISIT_PV : MOM_TAB_VISIT_PV;
    }

    /**
     * @return 月报 还是 周报
     */
    public static String getReportClickEvent() {
        // Baby status gives the monthly report name, any other status the weekly one.
        return UserInforUtil.isBabyStatus() ? MONTHLY_REPORT_CLICK : WEEKLY_REPORT_CLICK;
    }

    /**
     * @return 宝宝发育页访问pv
     */
    public static String getDevelopVisitEvent() {
        // Returns the develop-page name for whichever tab the current status selects.
        return UserInforUtil.isBabyStatus() ? BABY_TAB_DEVELOP_VISIT_PV : MOM_TAB_DEVELOP_VISIT_PV;
    }

    /**
     * @return 宝宝发照片访问pv
     */
    public static String getPhotoVisitEvent() {
        // Picks the baby or mom photo-page visit name by the current status.
        return UserInforUtil.isBabyStatus() ? BABY_TAB_PHOTO_VISIT_PV : MOM_TAB_PHOTO_VISIT_PV;
    }

    /**
     * @return 宝宝记录访问pv
     */
    public static String getRecordVisitEvent() {
        // Picks the baby or mom record-page visit name by the current status.
        return UserInforUtil.isBabyStatus() ? BABY_TAB_RECORD_VISIT_PV : MOM_TAB_RECORD_VISIT_PV;
    }

    /**
     * Chooses by the caller's isBaby flag rather than by isBabyStatus(), so a caller can report
     * the baby variant even while the stored status is the mom one.
     */
    public static String getChangeClickEvent(boolean isBaby) {
        return isBaby ? BABY_CHANGE_CLICK : MOM_CHANGE_CLICK;
    }

    /**
     * Same flag rule as getChangeClickEvent: true gives the baby keyword name, false the mom one.
     */
    public static String getKeywordClickEvent(boolean isBaby) {
        return isBaby ? BABY_KEYWORD_CLICK : MOM_KEYWORD_CLICK;
    }

}
