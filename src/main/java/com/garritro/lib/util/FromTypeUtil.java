/*
 * Holds the "from" key and the labels that record which entry point opened a page; most labels are
 * display strings and three are int search types. getModule maps a label to the module it is
 * counted under. The three day or month knowledge sources fold into TYPE_KNOWLEDGE, and every
 * other label passes through unchanged.
 */
package com.garritro.lib.util;

public class FromTypeUtil {

    /**
     * Key under which one of the string labels below is passed.
     */
    public static final String FROM = "from";

    /**
     * Unlike most labels, these two are ASCII with different case, TYPE_PUSH upper and TYPE_BANNER
     * lower; comparisons are exact, so the case must match.
     */
    public static final String TYPE_PUSH = "PUSH";

    public static final String TYPE_BANNER = "banner";

    public static final String TYPE_DIALOG_OPERATION = "运营弹窗";

    public static final String TYPE_SPLASH = "开机屏";

    public static final String TYPE_MINE_SIGN = "我的-签到";

    public static final String TYPE_ACE_LECTURE_HALL = "王牌讲堂";

    public static final String TYPE_GRADUATION_SPEECH = "结业感言";

    public static final String TYPE_DR_CUI_CAREBABY = "王医生谈育儿";

    public static final String TYPE_KNOWLEDGE = "知识";

    public static final String TYPE_INSTITUTE_INOCULATION = "孕育学院";

    public static final String TYPE_KNOWLEDGE_LIB = "知识库";

    public static final String TYPE_KNOWLEDGE_MONTH = "月龄日知识";

    public static final String TYPE_NOTE = "笔记";

    public static final String TYPE_AUDIO_ALBUM = "语音专辑";

    public static final String TYPE_POP_UP = "弹框";

    public static final String TYPE_SHARE_SNAPSHOT = "截屏分享";

    public static final String TYPE_TOPIC = "话题";

    public static final String TYPE_RECIPE = "食谱";

    public static final String TYPE_COUP = "妙招";

    public static final String TYPE_USER = "用户";

    public static final String TYPE_CONSULT = "咨询";

    public static final String TYPE_MESSAGE = "消息";

    public static final String TYPE_SKIP_MODEL = "SkipModel";

    public static final String TYPE_SEARCH_RESULT = "搜索";

    public static final String TYPE_TASK = "任务";

    public static final String TYPE_KNOWLEDGE_HOTSPOT = "热点";

    public static final String TYPE_ENTER_PREVIOUS_LECTURE = "往期讲座进入";

    public static final String TYPE_MY_COLLECT = "我的收藏";

    /**
     * The three search types are the ints 1 to 3, a set separate from the string labels.
     */
    public static final int TYPE_SEARCH_EAT = 1;

    public static final int TYPE_SEARCH_MARK = 2;

    public static final int TYPE_SEARCH_RECIPE = 3;

    public static final String TYPE_PUBLISH_NOW = "马上发布";

    public static final String TYPE_HOME_INDEX = "首页";

    public static final String TYPE_HOME_RECOMMEND = "首页推荐";

    public static final String TYPE_HOME_SELECTION = "首页精选";

    public static final String TYPE_SELECTED_TOPS = "精选专题";

    public static final String TYPE_HOME_FOLLOW = "首页关注";

    public static final String TYPE_TODAY_AUDIO = "今日语音";

    public static final String TYPE_KNOWLEDGE_COUP_LIST = "知识下妙招列表";

    public static final String TYPE_INSET_AUDIO_DETAIL = "语音详情内嵌入";

    public static final String TYPE_RECOMMEND_IN_AUDIO_DETAIL = "语音详情内相关推荐";

    public static final String TYPE_KNOWLEDGE_BABY_DAILY = "小园宝日常";

    public static final String TYPE_HOME_FEED = "首页feed";

    public static final String TYPE_KNOWLEDGE_MORE_RECOMMEND = "知识下更多阅读";

    public static final String TYPE_INSET_COUP = "妙招内嵌入";

    public static final String TYPE_INSET_TWO_LEAF = "二叶草嵌入";

    public static final String TYPE_INSET_SPECIAL = "专题内嵌入";

    public static final String TYPE_ULTRASONIC_B_ANALYSIS = "产检B超数据解读";

    /**
     * An empty label; getModule returns it unchanged, since it matches none of the three knowledge
     * sources.
     */
    public static final String TYPE_EMPTY = "";

    public static final String TYPE_TIERRA_XT = "大家来讨论";

    public static final String TYPE_KNOWLEDGE_FIXATION_DAY = "固定日知识";

    public static final String TYPE_KNOWLEDGE_END = "知识尾部";

    public static final String TYPE_INSET_KNOWLEDGE_DETAIL_END = "知识详情内知识尾部嵌入";

    public static final String TYPE_INSET_AUDIO_DETAIL_END = "语音详情内知识尾部嵌入";

    public static final String TYPE_INSET_SUPPLEMENTARY_FOOD = "辅食推广位嵌入";

    public static final String TYPE_INSET_KNOWLEDGE = "知识内嵌";

    public static final String TYPE_LECTURE_PLAYBACK = "讲座回放banner";

    public static final String TYPE_LECTURE_LIVE_BANNER = "讲座直播banner";

    public static final String TYPE_LECTURE_LIVE_FLOAT = "小浮窗";

    public static final String TYPE_VIP_CHOICE = "精选页";

    public static final String TYPE_VIP_RECOMMEND = "会员推荐页";

    public static final String TYPE_VIPZONE_LIST = "会员专区列表页";

    public static final String TYPE_VIP_SURPRISE = "惊喜页";

    public static final String TYPE_ENVELOPE = "小信封";

    public static final String TYPE_USER_HOME = "个人主页" ;

    public static final String TYPE_MY_BEAN = "我的园豆";

    /**
     * Because equals is called on the argument, a null module throws NullPointerException.
     * Example: getModule(TYPE_KNOWLEDGE_MONTH) returns TYPE_KNOWLEDGE, while getModule(TYPE_NOTE)
     * returns TYPE_NOTE.
     */
    public static String getModule(String module) {
        if (module.equals(TYPE_KNOWLEDGE_BABY_DAILY)
                || module.equals(TYPE_KNOWLEDGE_MONTH)
                || module.equals(TYPE_KNOWLEDGE_FIXATION_DAY)) {
            // Matching is exact and case-sensitive, so a label that differs by one character falls
            // through to the plain return.
            return TYPE_KNOWLEDGE;
        }
        return module;
    }
}
