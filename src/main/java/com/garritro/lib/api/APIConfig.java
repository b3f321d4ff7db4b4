/*
 * Builds the backend's address strings once, as static final fields, when the class is first used.
 * host() asks setting() for net_base, and setting() reads Util.getPropertyValue and then a
 * "garritro.api.<key>" system property, trimming trailing slashes from whatever it finds. Each
 * service base either takes its own key through hostOf() or is HOST plus a fixed path, and each
 * endpoint or page string is one base plus a path. The fields are initialized in textual order at
 * class load, so HOST must be declared before anything that reads it. A setting changed after the
 * class has loaded does not affect values already built.
 */
package com.garritro.lib.api;

import android.text.TextUtils;

import com.garritro.lib.util.Util;

/**
 * Addresses of the app's backend. Every host comes from the app's own host setting: the keys that the
 * test switch screen edits (net_base, im_base, coup_base, ...) read through Util.getPropertyValue
 * (assets/app.properties, or a local override file). A key that is not set falls back to the Java
 * system property "garritro.api.&lt;key&gt;", then to "garritro.api.host", then to net_base. Nothing
 * here names a real host: without a setting the addresses stay relative to "http://localhost".
 * Endpoint paths are their base plus "/" and the constant's name in lowerCamel form
 * (e.g. DO_LIKE = BASE + "/doLike").
 */
public class APIConfig {

    /**
     * Looks up one key in two places and returns null when neither has a non-empty value, so
     * callers can test for null instead of for both null and "". Util.getPropertyValue is asked
     * first; the system property is asked only when that gave null or "". For key "coup_base" the
     * second lookup is the system property "garritro.api.coup_base".
     */
    private static String setting(String key) {
        String v = null;
        // The catch takes any Throwable, errors included, so a failing property lookup never stops
        // class initialization. In that case the value comes only from the system property. Since
        // the results are static finals, a fallback picked during an early load stays in place for
        // the life of the process.
        try {
            v = Util.getPropertyValue(key);
        } catch (Throwable ignored) {
            // Util may not be ready (no application context yet): fall through to the properties.
        }
        // TextUtils.isEmpty is true for both null and "", so a key that is missing and a key that
        // is set to an empty value are handled the same way.
        if (TextUtils.isEmpty(v)) {
            v = System.getProperty("garritro.api." + key);
        }
        // The emptiness test runs before trimming. A value made only of slashes, such as "/",
        // therefore passes the test and comes back as "" rather than null.
        return TextUtils.isEmpty(v) ? null : trimSlash(v);
    }

    private static String trimSlash(String v) {
        // The loop ends at the empty string, because "".endsWith("/") is false. An input of only
        // slashes therefore ends as "" instead of failing on substring.
        while (v.endsWith("/")) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    private static String host() {
        String v = setting("net_base");
        // Null here means both net_base lookups were empty. A "" that setting returned for a
        // slashes-only value is not null, so in that case "garritro.api.host" is skipped and the
        // localhost default applies instead.
        if (v == null) {
            v = System.getProperty("garritro.api.host");
        }
        return TextUtils.isEmpty(v) ? "http://localhost" : trimSlash(v);
    }

    /**
     * A set key replaces the whole base, including its path. The fallback is used only when
     * setting() returns null. With coup_base unset, COUP_BASE is HOST + "/coup"; with coup_base
     * set to "X/", it is "X" and HOST plays no part.
     */
    private static String hostOf(String key, String fallback) {
        String v = setting(key);
        return v == null ? fallback : v;
    }

    /** Host of the main API (setting net_base). */
    public static final String HOST = host();
    /**
     * BASE is the same string as HOST and is the base that every endpoint constant below is built
     * on. These initializers run top to bottom at class load, so HOST has to stay above every line
     * that reads it.
     */
    public static final String BASE = HOST;
    /**
     * CONSULT_BASE and IM_BASE both read the im_base key. When im_base is set, the two bases are
     * the same string. When it is unset, they differ: HOST + "/consult" and HOST + "/im".
     */
    public static final String CONSULT_BASE = hostOf("im_base", HOST + "/consult");
    public static final String COUP_BASE = hostOf("coup_base", HOST + "/coup");
    public static final String COURSE_BASE = hostOf("course_base", HOST + "/course");
    public static final String EVALUATION_BASE = hostOf("evaluation_base", HOST + "/evaluation");
    public static final String FANS_BASE = hostOf("fans_base", HOST + "/fans");
    public static final String FEEDBACK_BASE = hostOf("feedback_base", HOST + "/feedback");
    /**
     * The setting key does not always match the constant's name. GOODS_DETAIL_BASE reads
     * "goods_detail", MALL_URL_BASE reads "ymall_url", and USER_INFOR_BASE reads "user_info_base".
     * Renaming a constant does not change which key it reads.
     */
    public static final String GOODS_DETAIL_BASE = hostOf("goods_detail", HOST + "/goodsDetail");
    public static final String IM_BASE = hostOf("im_base", HOST + "/im");
    public static final String LECTURE_BASE = hostOf("lecture_base", HOST + "/lecture");
    public static final String LOG_BASE = hostOf("log_base", HOST + "/log");
    /**
     * Bases written as HOST plus a fixed path, such as this one, have no setting of their own.
     * They move only when net_base or "garritro.api.host" changes the host.
     */
    public static final String MALL_GATEWAY = HOST + "/mallGateway";
    public static final String MALL_URL_BASE = hostOf("ymall_url", HOST + "/mallUrl");
    public static final String NEW_API_BASE = hostOf("new_api_base", HOST + "/newApi");
    public static final String NEW_UPLOAD_BASE = HOST + "/newUpload";
    /**
     * PREGNANCY_BASE, RECIPE_BASE, RECORD_BASE and RECORD_BASE_PREGNANCY follow HOST only. Note
     * that the pregnancy and record endpoints further down are built on BASE, not on these.
     */
    public static final String PREGNANCY_BASE = HOST + "/pregnancy";
    public static final String PUSH_BASE = hostOf("push_base", HOST + "/push");
    public static final String RECIPE_BASE = HOST + "/recipe";
    public static final String RECORD_BASE = HOST + "/record";
    public static final String RECORD_BASE_PREGNANCY = HOST + "/recordBasePregnancy";
    public static final String SNAPSHOOT_LECTURE_BASE = HOST + "/snapshootLecture";
    public static final String SNS_BASE = hostOf("sns_base", HOST + "/sns");
    /**
     * This base reads "user_info_base" even though the path fallback is "/userInfor", so the key
     * and the path spell the name differently.
     */
    public static final String USER_INFOR_BASE = hostOf("user_info_base", HOST + "/userInfor");
    public static final String VIPPURCHASE_BASE = HOST + "/vippurchase";
    public static final String VIP_BASE = hostOf("vip_base", HOST + "/vip");
    public static final String VIP_GATEWAY = HOST + "/vipGateway";
    public static final String VIP_OLD_BASE = HOST + "/vipOld";
    /**
     * WAP_BASE is the only service base that the constants in this class build on. The four page
     * addresses at the end append "/page/..." to it.
     */
    public static final String WAP_BASE = hostOf("wap_base", HOST + "/wap");
    public static final String WEBIM_BASE = hostOf("webim_base", HOST + "/webim");
    public static final String WEI_XIN_BASE = HOST + "/weiXin";
    public static final String YMALL_RECORD_BASE = HOST + "/ymallRecord";
    public static final String YMALL_TASK_BASE = HOST + "/ymallTask";

    // Endpoints and pages.
    public static final String ACCOUNT_YUANDOU_INDEX = BASE + "/accountYuandouIndex";
    public static final String ACCUSATION_AUDIO_COMMENT = BASE + "/accusationAudioComment";
    public static final String ADD_AUDIO_COMMENT = BASE + "/addAudioComment";
    public static final String ADD_COLLECTION = BASE + "/addCollection";
    public static final String ADD_COUP_SHARE = BASE + "/addCoupShare";
    public static final String ADD_NOTE_SHARE = BASE + "/addNoteShare";
    public static final String ADD_ONE_SECOND = BASE + "/addOneSecond";
    public static final String ADD_PILL = BASE + "/addPill";
    public static final String AUDIO_COMMENT_CANCEL_PRAISE = BASE + "/audioCommentCancelPraise";
    public static final String AUDIO_COMMENT_LIST = BASE + "/audioCommentList";
    public static final String AUDIO_COMMENT_PRAISE = BASE + "/audioCommentPraise";
    public static final String AUDIO_DETAIL = BASE + "/audioDetail";
    public static final String AUDIO_INVITE_SHARE_CALLBACK = BASE + "/audioInviteShareCallback";
    public static final String AUDIO_NEXT = BASE + "/audioNext";
    public static final String AUDIO_TOPIC_DETAIL = BASE + "/audioTopicDetail";
    public static final String BABY_CHANGE = BASE + "/babyChange";
    public static final String BABY_LOG = BASE + "/babyLog";
    public static final String BIND = BASE + "/bind";
    public static final String BOTTLE_ADD = BASE + "/bottleAdd";
    public static final String BOTTLE_DELETE = BASE + "/bottleDelete";
    public static final String BOTTLE_UPDATE = BASE + "/bottleUpdate";
    public static final String BREAST_RECORD_ADD = BASE + "/breastRecordAdd";
    public static final String BREAST_RECORD_DELETE = BASE + "/breastRecordDelete";
    public static final String BREAST_RECORD_QUERY = BASE + "/breastRecordQuery";
    public static final String BREAST_RECORD_UPDATE = BASE + "/breastRecordUpdate";
    public static final String CANCEL_COLLECTION = BASE + "/cancelCollection";
    public static final String CANCEL_COLLECT_NOTE = BASE + "/cancelCollectNote";
    public static final String CANCEL_GOODS_ORDER = BASE + "/cancelGoodsOrder";
    public static final String CANCEL_LIKE = BASE + "/cancelLike";
    public static final String CANCEL_NOTE_PRAISE = BASE + "/cancelNotePraise";
    public static final String CHAPTER_NOTE_LIST = BASE + "/chapterNoteList";
    public static final String CHATROBOT_CHAT_SEND_URL = BASE + "/chatrobotChatSendUrl";
    public static final String CHATROBOT_CHECKIN_URL = BASE + "/chatrobotCheckinUrl";
    public static final String CHATROBOT_EVALUATE_URL = BASE + "/chatrobotEvaluateUrl";
    public static final String CHATROBOT_HISTORY_URL = BASE + "/chatrobotHistoryUrl";
    public static final String CHATROBOT_SOLVED_URL = BASE + "/chatrobotSolvedUrl";
    public static final String CHECK_COUPON = BASE + "/checkCoupon";
    public static final String CHECK_PHONE_BIND = BASE + "/checkPhoneBind";
    public static final String COLLECTION_ADD_KNOWLEDGE = BASE + "/collectionAddKnowledge";
    public static final String COLLECTION_DELETE_KNOWLEDGE = BASE + "/collectionDeleteKnowledge";
    public static final String COLLECTION_QUERY_COUP = BASE + "/collectionQueryCoup";
    public static final String COLLECTION_QUERY_KNOWLEDGE = BASE + "/collectionQueryKnowledge";
    public static final String COLLECT_NOTE = BASE + "/collectNote";
    public static final String COLLECT_NOTE_LIST = BASE + "/collectNoteList";
    public static final String COMMENT_COUP_CANCEL_PRAISE = BASE + "/commentCoupCancelPraise";
    public static final String COMMENT_COUP_PRAISE = BASE + "/commentCoupPraise";
    public static final String CONFIG_VERSION = BASE + "/configVersion";
    public static final String CONSULT_HOT_KEYWORD = BASE + "/consultHotKeyword";
    /**
     * The coup endpoints hang off BASE, not COUP_BASE. Changing coup_base leaves COUP_ADD at HOST
     * + "/coupAdd".
     */
    public static final String COUP_ADD = BASE + "/coupAdd";
    public static final String COUP_DELETE = BASE + "/coupDelete";
    public static final String COUP_LIST_BY_KID = BASE + "/coupListByKid";
    public static final String COUP_MINE = BASE + "/coupMine";
    public static final String COUP_QUERY = BASE + "/coupQuery";
    public static final String COUP_SELF_RECOMMEND = BASE + "/coupSelfRecommend";
    public static final String COUP_TOPIC = BASE + "/coupTopic";
    public static final String COUP_UPDATE = BASE + "/coupUpdate";
    public static final String COURSE_ACTIVITY_UNLOCK = BASE + "/courseActivityUnlock";
    public static final String COURSE_CHECK_UNLOCK = BASE + "/courseCheckUnlock";
    public static final String COURSE_NOTE_LIST = BASE + "/courseNoteList";
    public static final String CREATE_GOODS_ORDER = BASE + "/createGoodsOrder";
    public static final String DAY_PUSH_MESSAGE_URL = BASE + "/dayPushMessageUrl";
    public static final String DEFECATE_ADD = BASE + "/defecateAdd";
    public static final String DEFECATE_DELETE = BASE + "/defecateDelete";
    public static final String DEFECATE_QUERY = BASE + "/defecateQuery";
    public static final String DEFECATE_UPDATE = BASE + "/defecateUpdate";
    public static final String DELETE_AUDIO_COMMENT = BASE + "/deleteAudioComment";
    public static final String DELETE_GOODS_ORDER_RECORD = BASE + "/deleteGoodsOrderRecord";
    public static final String DELETE_NOTE = BASE + "/deleteNote";
    public static final String DELETE_NOTE_COMMENT = BASE + "/deleteNoteComment";
    public static final String DELETE_PILL = BASE + "/deletePill";
    public static final String DEL_ONE_SECOND = BASE + "/delOneSecond";
    public static final String DOCUMENT_SERVICE_URL = BASE + "/documentServiceUrl";
    public static final String DO_LIKE = BASE + "/doLike";
    public static final String ENTRANCE_CONF_URL = BASE + "/entranceConfUrl";
    public static final String EXCHANGE_GOODS = BASE + "/exchangeGoods";
    public static final String EXPORT_ONESECOND_RECORD = BASE + "/exportOnesecondRecord";
    /**
     * FASTLOGIN and FAST_LOGIN are distinct strings whose paths differ only in letter case
     * ("/fastlogin" and "/fastLogin"). Code that compares URLs treats them as different endpoints.
     */
    public static final String FASTLOGIN = BASE + "/fastlogin";
    public static final String FAST_LOGIN = BASE + "/fastLogin";
    public static final String FAVORITE_RECIPE_LIST = BASE + "/favoriteRecipeList";
    public static final String FETAL_EDUCATION_STORY_LIST = BASE + "/fetalEducationStoryList";
    public static final String FIND_AUDIO_COMMENTS = BASE + "/findAudioComments";
    public static final String FIND_LECTURE_BY_CATEGORY = BASE + "/findLectureByCategory";
    public static final String FOLLOW_CHANGE_TIP = BASE + "/followChangeTip";
    public static final String FOLLOW_USER = BASE + "/followUser";
    public static final String FOOD_ADD = BASE + "/foodAdd";
    public static final String FOOD_DELETE = BASE + "/foodDelete";
    public static final String FOOD_DETAIL = BASE + "/foodDetail";
    public static final String FOOD_MATERIAL_SEARCH = BASE + "/foodMaterialSearch";
    public static final String FOOD_QUERY = BASE + "/foodQuery";
    public static final String FOOD_UPDATE = BASE + "/foodUpdate";
    public static final String GETS_AD = BASE + "/getsAd";
    public static final String GET_ADDED_COURSE = BASE + "/getAddedCourse";
    public static final String GET_ALI_PAY_ARGS = BASE + "/getAliPayArgs";
    public static final String GET_BABIES = BASE + "/getBabies";
    public static final String GET_BABY_HEALTH_RECORDS = BASE + "/getBabyHealthRecords";
    public static final String GET_BANNER = BASE + "/getBanner";
    public static final String GET_BORARD = BASE + "/getBorard";
    public static final String GET_CONFIRM_ORDER = BASE + "/getConfirmOrder";
    public static final String GET_COUPON_COUNT = BASE + "/getCouponCount";
    public static final String GET_COUPON_COUNT_FOR_PAY = BASE + "/getCouponCountForPay";
    public static final String GET_COUPON_LIST = BASE + "/getCouponList";
    public static final String GET_COUPON_LIST_FOR_PAY = BASE + "/getCouponListForPay";
    public static final String GET_COURSE_ACTIVITY_INFO = BASE + "/getCourseActivityInfo";
    public static final String GET_COURSE_INFO_LIST = BASE + "/getCourseInfoList";
    public static final String GET_COURSE_LESSON_INFO = BASE + "/getCourseLessonInfo";
    public static final String GET_DISCUSS_LIST = BASE + "/getDiscussList";
    public static final String GET_EARLY_COURSES_LIST = BASE + "/getEarlyCoursesList";
    public static final String GET_EXCHANGE_ORDERS = BASE + "/getExchangeOrders";
    public static final String GET_EXPORT_NOTICE = BASE + "/getExportNotice";
    public static final String GET_FOOD_MATERIAL_LIST = BASE + "/getFoodMaterialList";
    public static final String GET_GOODS_BTN = BASE + "/getGoodsBtn";
    public static final String GET_GOODS_ORDER = BASE + "/getGoodsOrder";
    public static final String GET_GUEST_BABIES = BASE + "/getGuestBabies";
    public static final String GET_HUAWEI_PAY_ARGS = BASE + "/getHuaweiPayArgs";
    public static final String GET_INTEREST_LIST = BASE + "/getInterestList";
    public static final String GET_INVITATION_CODES = BASE + "/getInvitationCodes";
    public static final String GET_KEYWORDS = BASE + "/getKeywords";
    public static final String GET_LATEST_RECIPE_LIST = BASE + "/getLatestRecipeList";
    public static final String GET_LECTURE_MSG = BASE + "/getLectureMsg";
    public static final String GET_LIST_COUP_BY_RESOURCE = BASE + "/getListCoupByResource";
    public static final String GET_MUSIC_DETAIL = BASE + "/getMusicDetail";
    public static final String GET_MUSIC_LIST = BASE + "/getMusicList";
    public static final String GET_NOTE_COMMENTS = BASE + "/getNoteComments";
    public static final String GET_NOTE_DETAIL = BASE + "/getNoteDetail";
    public static final String GET_PRAISE_COUP = BASE + "/getPraiseCoup";
    public static final String GET_PRE_ORDER_INFO = BASE + "/getPreOrderInfo";
    public static final String GET_QIUNIU_TOKEN = BASE + "/getQiuniuToken";
    public static final String GET_RECIPE_BOARD = BASE + "/getRecipeBoard";
    public static final String GET_RECORD_TIP_LIST = BASE + "/getRecordTipList";
    public static final String GET_RED_DOT = BASE + "/getRedDot";
    public static final String GET_SELF_USERINFOR = BASE + "/getSelfUserinfor";
    public static final String GET_SIGN_DATA = BASE + "/getSignData";
    public static final String GET_TABOO_INFO = BASE + "/getTabooInfo";
    public static final String GET_TABOO_LIST = BASE + "/getTabooList";
    public static final String GET_TOPIC_DETAIL = BASE + "/getTopicDetail";
    public static final String GET_USERINFOR = BASE + "/getUserinfor";
    public static final String GET_USER_COUP_RANK = BASE + "/getUserCoupRank";
    public static final String GET_VERIFY_CODE = BASE + "/getVerifyCode";
    public static final String GET_WIXIN_PAY_ARGS = BASE + "/getWixinPayArgs";
    public static final String GET_YUANDOU_DETAIL = BASE + "/getYuandouDetail";
    public static final String GROW_ADD = BASE + "/growAdd";
    public static final String GROW_DELETE = BASE + "/growDelete";
    public static final String GROW_QUERY = BASE + "/growQuery";
    public static final String GROW_UPDATE = BASE + "/growUpdate";
    public static final String HOME_INDEX = BASE + "/homeIndex";
    /**
     * IMAGE_UPLOAD ("/imageUpload"), UPLOAD_IMAGE ("/uploadImage") and UPLOAD_IMAGE_NO_DNS are
     * three separate paths. None of them uses NEW_UPLOAD_BASE.
     */
    public static final String IMAGE_UPLOAD = BASE + "/imageUpload";
    public static final String IMPLICIT_LOGIN = BASE + "/implicitLogin";
    public static final String INVITATION_CHECK = BASE + "/invitationCheck";
    public static final String INVITATION_CODE_CHECK = BASE + "/invitationCodeCheck";
    public static final String KNOWLEDGE_CATEGORY_LIST = BASE + "/knowledgeCategoryList";
    public static final String KNOWLEDGE_DAY_LIST = BASE + "/knowledgeDayList";
    public static final String KNOWLEDGE_DAY_URL = BASE + "/knowledgeDayUrl";
    public static final String KNOWLEDGE_DETAIL = BASE + "/knowledgeDetail";
    public static final String KNOWLEDGE_GROUP_PATH_URL = BASE + "/knowledgeGroupPathUrl";
    public static final String KNOWLEDGE_HOT_COUP_LIST = BASE + "/knowledgeHotCoupList";
    public static final String KNOWLEDGE_MIX_DETAIL = BASE + "/knowledgeMixDetail";
    public static final String KNOWLEDGE_MONTH_LIST = BASE + "/knowledgeMonthList";
    public static final String KNOWLEDGE_OTHER = BASE + "/knowledgeOther";
    public static final String LATEST_RECIPE_HOT_KEYWORD_CONFIG = BASE + "/latestRecipeHotKeywordConfig";
    public static final String LECTURE_DETAIL = BASE + "/lectureDetail";
    public static final String LECTURE_PLAYBACK_ADD = BASE + "/lecturePlaybackAdd";
    public static final String LECTURE_VIDEO_URL = BASE + "/lectureVideoUrl";
    public static final String LIST_COLLECTION = BASE + "/listCollection";
    public static final String LIVE_HISTORY_URL = BASE + "/liveHistoryUrl";
    public static final String LIVE_HOME_URL = BASE + "/liveHomeUrl";
    public static final String LIVE_LIVEAPPOINTMENT_URL = BASE + "/liveLiveappointmentUrl";
    /**
     * Login, registration and token-check paths all follow the main host. Pointing net_base
     * elsewhere moves them together with every other BASE endpoint.
     */
    public static final String LOGIN = BASE + "/login";
    public static final String LS_VIDEO = BASE + "/lsVideo";
    public static final String MESSAGE_FOLLOW_ME = BASE + "/messageFollowMe";
    public static final String MESSAGE_LIKE_ME = BASE + "/messageLikeMe";
    public static final String MESSAGE_LIST = BASE + "/messageList";
    public static final String MESSAGE_REPLY_TO_ME = BASE + "/messageReplyToMe";
    public static final String MESSAGE_UNREAD_COUNT = BASE + "/messageUnreadCount";
    public static final String MOBILE_CHECK = BASE + "/mobileCheck";
    public static final String MY_COUP_COMMENT = BASE + "/myCoupComment";
    public static final String MY_NOTE_COMMENT = BASE + "/myNoteComment";
    public static final String MY_NOTE_LIST = BASE + "/myNoteList";
    public static final String MY_PRAISED_NOTE_LIST = BASE + "/myPraisedNoteList";
    public static final String MY_RECIPE_COMMENT = BASE + "/myRecipeComment";
    public static final String NOTE_ACCUSATION = BASE + "/noteAccusation";
    public static final String NOTE_COMMENT = BASE + "/noteComment";
    public static final String NOTE_PRAISE = BASE + "/notePraise";
    public static final String OTHER_USER_INFOR = BASE + "/otherUserInfor";
    public static final String PAY_CANCEL = BASE + "/payCancel";
    public static final String PAY_COMMON = BASE + "/payCommon";
    public static final String PERFECT_USERINFOR = BASE + "/perfectUserinfor";
    public static final String PHOTOGRAPH_ADD = BASE + "/photographAdd";
    public static final String PHOTOGRAPH_DELETE = BASE + "/photographDelete";
    public static final String PHOTOGRAPH_QUERY = BASE + "/photographQuery";
    public static final String PHOTOGRAPH_UPDATE = BASE + "/photographUpdate";
    public static final String PRAISED_RECIPE_LIST = BASE + "/praisedRecipeList";
    public static final String PREGNANCY_ADD_BEAT = BASE + "/pregnancyAddBeat";
    public static final String PREGNANCY_ADD_GROW = BASE + "/pregnancyAddGrow";
    public static final String PREGNANCY_ADD_HW = BASE + "/pregnancyAddHw";
    public static final String PREGNANCY_ADD_MEDICINE = BASE + "/pregnancyAddMedicine";
    public static final String PREGNANCY_ADD_PHOTO = BASE + "/pregnancyAddPhoto";
    public static final String PREGNANCY_COUP = BASE + "/pregnancyCoup";
    public static final String PREGNANCY_DAY_KNOWLEDGE = BASE + "/pregnancyDayKnowledge";
    public static final String PREGNANCY_DELETE_BEAT = BASE + "/pregnancyDeleteBeat";
    public static final String PREGNANCY_DELETE_GROW = BASE + "/pregnancyDeleteGrow";
    public static final String PREGNANCY_DELETE_MEDICINE = BASE + "/pregnancyDeleteMedicine";
    public static final String PREGNANCY_DELETE_PHOTO = BASE + "/pregnancyDeletePhoto";
    public static final String PREGNANCY_GET_HW = BASE + "/pregnancyGetHw";
    public static final String PREGNANCY_KNOWLEDGES = BASE + "/pregnancyKnowledges";
    public static final String PREGNANCY_KNOWLEDGE_CATEGORY = BASE + "/pregnancyKnowledgeCategory";
    public static final String PREGNANCY_UPDATE_BEAT = BASE + "/pregnancyUpdateBeat";
    public static final String PREGNANCY_UPDATE_GROW = BASE + "/pregnancyUpdateGrow";
    public static final String PREGNANCY_UPDATE_MEDICINE = BASE + "/pregnancyUpdateMedicine";
    public static final String PREGNANCY_UPDATE_PHOTO = BASE + "/pregnancyUpdatePhoto";
    public static final String PRENATAL_EXAM_ADD_COMMENT = BASE + "/prenatalExamAddComment";
    public static final String PRENATAL_EXAM_ADD_RECORD = BASE + "/prenatalExamAddRecord";
    public static final String PRENATAL_EXAM_ADD_REPORT = BASE + "/prenatalExamAddReport";
    public static final String PRENATAL_EXAM_COMMENT_ADD_PRAISE = BASE + "/prenatalExamCommentAddPraise";
    public static final String PRENATAL_EXAM_COMMENT_DEL_PRAISE = BASE + "/prenatalExamCommentDelPraise";
    public static final String PRENATAL_EXAM_COMMENT_LIST = BASE + "/prenatalExamCommentList";
    public static final String PRENATAL_EXAM_DEL_COMMENT = BASE + "/prenatalExamDelComment";
    public static final String PRENATAL_EXAM_DEL_RECORD = BASE + "/prenatalExamDelRecord";
    public static final String PRENATAL_EXAM_DETAIL_BY_WEEK = BASE + "/prenatalExamDetailByWeek";
    public static final String PRENATAL_EXAM_RECORD_LIST = BASE + "/prenatalExamRecordList";
    public static final String PRE_EXCHANGE_GOODS = BASE + "/preExchangeGoods";
    public static final String PUBLISH_TOPIC = BASE + "/publishTopic";
    public static final String RECIPE_FAVORITE = BASE + "/recipeFavorite";
    public static final String RECIPE_PRAISE_ADD = BASE + "/recipePraiseAdd";
    public static final String RECIPE_PRAISE_CANCEL = BASE + "/recipePraiseCancel";
    /**
     * RECORD_PREGNANCY is BASE + "/recordPregnancy". It is a different string from
     * RECORD_BASE_PREGNANCY, which is HOST + "/recordBasePregnancy".
     */
    public static final String RECORD_PREGNANCY = BASE + "/recordPregnancy";
    public static final String REGISTER = BASE + "/register";
    public static final String RESET_PASSWORD = BASE + "/resetPassword";
    public static final String SEARCH_CONSULT = BASE + "/searchConsult";
    public static final String SEARCH_COUP = BASE + "/searchCoup";
    public static final String SEARCH_GETSSUGGEST = BASE + "/searchGetssuggest";
    public static final String SEARCH_LOG_COUP_CLICK = BASE + "/searchLogCoupClick";
    public static final String SEARCH_LOG_COUP_STAY = BASE + "/searchLogCoupStay";
    public static final String SEARCH_LOG_KNOWLEDGE_CLICK = BASE + "/searchLogKnowledgeClick";
    public static final String SEARCH_LOG_KNOWLEDGE_STAY = BASE + "/searchLogKnowledgeStay";
    public static final String SEARCH_LOG_RECIPE_CLICK = BASE + "/searchLogRecipeClick";
    public static final String SEARCH_LOG_RECIPE_STAY = BASE + "/searchLogRecipeStay";
    public static final String SEARCH_MORE_USERS = BASE + "/searchMoreUsers";
    public static final String SEARCH_RECIPE = BASE + "/searchRecipe";
    public static final String SEARCH_RECIPE_HOT_KEYWORD = BASE + "/searchRecipeHotKeyword";
    public static final String SEARCH_TOPIC = BASE + "/searchTopic";
    public static final String SEARCH_USER = BASE + "/searchUser";
    public static final String SIGN = BASE + "/sign";
    public static final String SLEEP_RECORD_ADD = BASE + "/sleepRecordAdd";
    public static final String SLEEP_RECORD_DELETE = BASE + "/sleepRecordDelete";
    public static final String SLEEP_RECORD_QUERY = BASE + "/sleepRecordQuery";
    public static final String SLEEP_RECORD_UPDATE = BASE + "/sleepRecordUpdate";
    public static final String SNS_FOLLOW_CONTENT_LIST = BASE + "/snsFollowContentList";
    public static final String TASK_COMPLETE_URL = BASE + "/taskCompleteUrl";
    public static final String TASK_DETAILS_LIST = BASE + "/taskDetailsList";
    public static final String TASK_LIST = BASE + "/taskList";
    public static final String TASK_PLAN_DETAILS_URL = BASE + "/taskPlanDetailsUrl";
    public static final String TASK_TOADY_DETAIL = BASE + "/taskToadyDetail";
    public static final String TOKEN_CHECK = BASE + "/tokenCheck";
    public static final String UNFOLLOW_USER = BASE + "/unfollowUser";
    public static final String UPDATE_BABYNAME = BASE + "/updateBabyname";
    public static final String UPDATE_BIRTHDAY = BASE + "/updateBirthday";
    public static final String UPDATE_HEADER_IMAGE = BASE + "/updateHeaderImage";
    public static final String UPDATE_NICKNAME = BASE + "/updateNickname";
    public static final String UPDATE_PILL = BASE + "/updatePill";
    public static final String UPDATE_SEX = BASE + "/updateSex";
    public static final String UPGRADE_USER_INFO = BASE + "/upgradeUserInfo";
    public static final String UPLOAD_AUDIO = BASE + "/uploadAudio";
    public static final String UPLOAD_IMAGE = BASE + "/uploadImage";
    public static final String UPLOAD_IMAGE_NO_DNS = BASE + "/uploadImageNoDns";
    public static final String USER_RECIPE_LIST = BASE + "/userRecipeList";
    public static final String USER_TASK = BASE + "/userTask";
    public static final String USE_COUPON = BASE + "/useCoupon";
    public static final String VERIFYCODE_CHECK = BASE + "/verifycodeCheck";
    /**
     * The VIP endpoints are built on BASE, not on VIP_BASE or VIP_GATEWAY. Setting vip_base does
     * not move them.
     */
    public static final String VIP_CENTER = BASE + "/vipCenter";
    public static final String VIP_CULULATIVE_SAVE_MONEY = BASE + "/vipCululativeSaveMoney";
    public static final String VIP_LECTURE_CATEGORY = BASE + "/vipLectureCategory";
    public static final String VIP_MARK = BASE + "/vipMark";
    public static final String VOTE_DETAIL = BASE + "/voteDetail";
    public static final String VOTE_SET_OPTS = BASE + "/voteSetOpts";
    public static final String YOU_ZAN_TOKEN = BASE + "/youZanToken";
    public static final String YXY_PRIVACY_POLICY = WAP_BASE + "/page/yxyPrivacyPolicy";
    public static final String YXY_THIRD_PARTY_SDK = WAP_BASE + "/page/yxyThirdPartySdk";
    public static final String YXY_USAGE_TERMS = WAP_BASE + "/page/yxyUsageTerms";
    /**
     * This line reads WAP_BASE, so it needs WAP_BASE to stay declared above it, just as the
     * service bases need HOST above them.
     */
    public static final String YXY_USER_INFO_COLLECTION = WAP_BASE + "/page/yxyUserInfoCollection";
}
