/*
 * Stores and reads user, account, child and UI state as key/value pairs through
 * SharedPreferencesUtil, mostly using the application context from BaseApplication. Each setting
 * is handled by a static getter/setter pair over one key constant, and the getter supplies a
 * default when nothing is stored. Some keys are scoped by adding the current child id, user id,
 * member id, account id or app version, so separate babies, accounts or releases keep separate
 * values. Several getters return live data from the current Child when one exists and fall back to
 * stored values otherwise. A few setters also notify StatisticsUtil or send a broadcast, and
 * logout removes a fixed list of keys while leaving every other key in place.
 */
package com.garritro.lib.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.user.Login;
import com.garritro.lib.model.user.Child;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.ui.BaseActivity;
import com.google.gson.Gson;

/**
 * 方法名前缀:
 * get:获取一个值
 * set:存储一个值
 * need:获取一个布尔值
 * is:判断是否满足某种条件
 *
 */
public class ProfileUtil {
    /**
     * Each constant is a preference key, and its string value is the name written to storage.
     * Changing a value therefore makes any data saved under the old name unreachable. The public
     * and protected keys can also be used from other classes, for example through the generic key
     * helpers further down.
     */
    public static final String ABTEST_TYPE = "AbTestTypeV2";
    private static final String ANTES_POSITION = "antes_position";
    public static final String BABY_QUIZ_ACHIEVEMENT_HINT = "BabyQuizAchievementHint";
    private static final String BREAST_BOTTLE_VALUE = "breast_bottle";
    private static final String BREAST_FEED_TIME = "breastfeed_time";
    private static final String CACHE_ANTENATAL = "cacheAntenatal";
    private static final String CACHE_DAY = "cacheDay";
    private static final String CACHE_FOOD = "cachefood";
    private static final String CACHE_GROW = "cacheGrow";
    private static final String CACHE_NUTRITION = "cacheNutrition";
    private static final String CACHE_PREGNANCY_TODAY = "cachePregnancyToday";
    private static final String CHAT_BG_KEY = "chat_bg_key";
    private static final String CHECKUPDATE = "CheckUpdate";
    private static final String COMMENT_DRAFT = "CommentDraft";
    private static final String CONFIG_UPDATE_TIME = "config_last_update_time";
    private static final String CONSULT_MAIN_HEAD_HINT = "ConsultMainHeadHint";
    private static final String CONSULT_MAIN_HEAD_IMAGE = "ConsultMainHeadImage";
    public static final String COUP_DETAIL_SHOW_FOLLOW_DIALOG = "CoupDetailShowFollowDialog";
    public static final String COUP_DETAIL_VIDEO_SHOW_INTRODUCTION = "CoupDetailVideoShowIntroduction";
    private static final String DISCOVERY_TIP = "discovery_tip";
    public static final String DY_V726_CARD_VIEW_MORE = "DyV726CardViewMore";
    private static final String EAT_NOTICE = "eat_notice";
    public static final String EVALUATION_DIALOG_3_KEY = "evaluation_dialog_3";
    public static final String EVALUATION_MORE_3_KEY = "evaluationMore_3";
    private static final String EVALUATION_POP = "evaluation";
    private static final String FIRST_RUN_TIME = "FirstRunTime";
    private static final String FIRST_TIME_CHECK_NIGHT_MODE = "FirstTimeCheckNightMode";
    private static final String FOLLOWER_DYNAMIC_FIRST_REQUEST_KEY = "follower_dynamic_first_request_key";
    public static final String FOLLOW_LAST_TIME = "follow_last_time";
    public static final String FOLLOW_LATEST_TIME = "follow_latest_time";
    public static final String FOLLOW_USER_STATUS = "follow_user_status";
    private static final String FOODTABLEID = "Food_table_id";
    private static final String FOOD_MATERIAL_SYNC_TIMESTAMP = "fm_sync_time";
    private static final String FORMULA_BOTTLE_VALUE = "formula_bottle";
    protected static final String GETUI_PUSH_BIND_TAG = "GetuiPushBindTagV3";
    protected static final String GETUI_PUSH_CLIENT_ID = "GetuiPushClientIdV3";
    /**
     * Index values accepted by getGrowInfor and setGrowInfor: height is 0, weight is 1 and head is
     * 2. Any other index maps to no key.
     */
    public static final int GROW_HEAD = 2;
    public static final int GROW_HEIGHT = 0;
    public static final int GROW_WEIGHT = 1;
    public static final String GUIDE_ONE_LOGIN_TIME = "guide_one_login_time";
    private static final String HAS_ADD_GROW = "HasAddGrow";
    private static final String HAS_ADD_MEDICINE = "HasAddMedicine";
    private static final String HAS_ADD_PREG_MEDICINE = "HasAddPregMedicine";
    private static final String HEADER_BG_URL = "headerBgUrl";
    private static final String HOME_BABY_CARD_UNFOLD_TS = "babyCardUnfold";
    private static final String HOME_DATA_TIMESTAMP = "home_timestamp";
    private static final String HOME_GROWTH_POP = "home_growth";
    public static final String HOME_RECORD_TIP = "homeRecordTip79000";
    private static final String HOME_SHOW_TIP = "homeShowTip";
    private static final String HOME_SWITCH = "homeSwitch";
    private static final String HOME_TODAY_TS = "homeToday";
    public static final String HOME_VIP_TIP = "HomeVipTip##7.8.1";
    public static final String HOT_KNOWLEDGE_STATUS = "hot_knowledge_status";
    protected static final String HUAWEI_PUSH_BIND_TAG = "HuaweiPushBindTagV3";
    protected static final String HUAWEI_PUSH_CLIENT_ID = "HuaweiPushClientIdV3";
    public static final String IM_TOKEN = "im_token";
    private static final String INVITATION = "invitation";
    private static final String IS_AB_TEST = "IsAb";
    public static final String IS_AGREE_CLAUSE = "is_agree_clause_new";
    public static final String IS_FIRST_MINE_TAB = "is_first_mine_tab";
    public static final String IS_HASH_ORDERING = "is_hash_ordering";
    protected static final String IS_MESSAGE_SOUND_ALLOWED = "IsMessageSoundAllowedV2";
    protected static final String IS_MESSAGE_VIBRATE_ALLOWED = "IsMessageVibrateAllowedV2";
    public static final String IS_MINI_PROGRAM_SHOW = "is_mini_program_show";
    public static final String IS_NEW_TOKEN_EXPIRED = "isNewTokenExpired";
    private static final String IS_NIGHT_MODE_AUTO = "IsNightModeAuto";
    private static final String IS_PLAY = "isPlay";
    protected static final String IS_SHOW_CHEERFUL = "IsShowCheerful";
    protected static final String IS_SHOW_INTRODUCE = "IsShowIntroduceV33";
    protected static final String IS_SHOW_MESSAGE = "IsShowMessageV2";
    public static final String IS_SHOW_NURSE = "is_show_nurse";
    protected static final String IS_SHOW_START_VIDEO = "IsShowStartVideo";
    public static final String IS_SHOW_YUANDOU_HINT = "is_show_yuandou_hint";
    private static final String IS_THIRD_PARTY_LOGIN = "IsThirdPartyLogin";
    private static final String IS_UPDATE_FROM_LOW_VERSION = "IsUpdateFromLowVersion";
    private static final String IS_UPDATE_FROM_LOW_VERSION_USER = "IsUpdateFromLowVersionUser";
    private static final String IS_V47_UPGRADE = "is_v47_upgrade";
    private static final String IS_VIP = "IsVip";
    protected static final String IS_VIP_CHOICE_NEED_NEW_MODULE = "vipchoiceneednewmodule";
    protected static final String IS_WATERMARK_STATUS = "watermark";
    private static final String IS_WEEK_NEW = "weekNew";
    public static final String JUST_ONCE_PULL = "justOncePull";
    public static final String KEY_COUPON_RED_DOT = "_coupon_red_dot";
    public static final String KEY_LECTURE_LINE_TIP = "_lecture_line_tip";
    public static final String KEY_MINE_RED_DOT = "_mine_red_dot";
    public static final String KEY_RECIPE_EVERYONE_LESS_THAN6 = "key_recipe_everyone_lessthan_six_month";
    public static final String KEY_RECIPE_EVERYONE_PRETERM = "key_recipe_everyone_preterm";
    private static final String KEY_RECOMMEND_COUP_SEARCH_POP_HINT = "key_recommend_coup_search_pop_hint";
    public static final String KICK_OFF = "kick_off";
    public static final String KNOWLEDGE_DETAIL_COLLECT_FIRST_TIME_SHOW_PUSH_HINT = "KnowledgeDetailCollectFirstTimeShowPushHint";
    public static final String KNOWLEDGE_DETAIL_SHOW_PUSH_HINT = "KnowledgeDetailShowPushHint";
    private static final String LAST_COUP_SHARE_WAY = "last_coup_share_way";
    private static final String LAST_HEAD = "last_head";
    private static final String LAST_HEIGHT = "last_height";
    private static final String LAST_PREGNANCY_BEAT_NOTICE_TIME = "last_pregnancy_beat_notice_time";
    private static final String LAST_SWITCH_NOTICE_TIEM = "last_switch_notice_time";
    private static final String LAST_VERSION_CODE = "LastVersionCode";
    private static final String LAST_WEIGHT = "last_weight";
    /**
     * This is only a prefix. getLocalPushTs and setLocalPushTs append the numeric id, so id 5
     * gives the key "LocalPushTs5".
     */
    private static final String LOCAL_PUSH_TS_PREFIX = "LocalPushTs";
    private static final String LOGIN_RESPONSE = "login_response";
    /**
     * One limit shared by the two recipe notice counters and the pull-down notice counter. Each
     * check returns true while its counter is below 3, so the check passes for counts 0, 1 and 2
     * and fails from 3 onward.
     */
    private static final int MAX_NOTICE_TIMES = 3;
    public static final String MINE_GROUP_GUIDE_DIALOG = "MineGroupGuideDialog";
    private static final String MINE_NIGHT_POP = "mine_night";
    public static final String MUSIC_PLAYER_MODE = "music_player_mode";
    public static final String OLD_FEEDBACK_DATA = "oldFeedbackData";
    private static final String OPEN_APP_TS = "OpenAppTs";
    protected static final String OPPO_PUSH_BIND_TAG = "OppoPushBindTagV1";
    protected static final String OPPO_PUSH_CLIENT_ID = "OppoPushClientIdV1";
    private static final String PHONE_AREA_CODE = "PhoneAreaCode";
    public static final String POP_TIP_ANALYSIS_ACTIVITY = "PopTipAnalysisActivity";
    public static final String POP_TIP_ANALYSIS_GROW_CORRECTIVE = "PopTipAnalysisGrowCorrective";
    public static final String POP_TIP_AUDIO_KNOWLEDGE = "PopTipAudioKnowledge";
    public static final String POP_TIP_BABIES = "PopTipBabies";
    public static final String POP_TIP_CONSULT_MAIN = "PopTipConsultMain";
    public static final String POP_TIP_HOME = "PopTipHome";
    public static final String POP_TIP_HOME_VIP_TAB = "PopTipHomeVipTab";
    public static final String POP_TIP_MAIN_ACTIVITY = "PopTipMainActivity";
    public static final String POP_TIP_MINE = "PopTipMine";
    public static final String POP_TIP_NEW_STATISTIC_CHANGE = "NewPopTipStatisticChange";
    public static final String POP_TIP_PREGNANCY_MEDICINE = "pop_pregnancy_medicine";
    public static final String POP_TIP_RECORD_MAIN = "PopTipRecordMain";
    public static final String POP_TIP_RECORD_MEDICINE = "PopTipMedicineMain";
    public static final String POP_TIP_RECORD_TAB = "PopTipRecordTab";
    public static final String POP_TIP_RECORD_TAB_SUB = "PopTipRecordTabSub";
    public static final String POP_TIP_SHARE_CHANGE = "PopTipShareChange";
    public static final String POP_TIP_STATISTIC_CHANGE = "PopTipStatisticChange";
    public static final String POP_TIP_USER_CENTER = "PopTipUserCenter";
    private static final String PRAISE_SHARE = "PraiseShare";
    private static final String PREGNANCY_ABDOMEN = "pregnancy_abdomen";
    private static final String PREGNANCY_BEAT_NOTICE_TIMES = "pregnancy_beat_notice_time";
    private static final String PREGNANCY_HW = "pregnancy_hw";
    private static final String PREGNANCY_WEIGHT = "pregnancy_weight";
    private static final String PRE_BIRTHDAY = "pre_birthday";
    private static final String PULL_DOWN_NOTICE_TIP = "notice_tip";
    private static final String RECIPE_LAST_NOTICE_TIME = "last_recipe_notice_time";
    private static final String RECIPE_NOTICE1_TIMES = "recipe1_notice_time";
    private static final String RECIPE_NOTICE2_TIMES = "recipe2_notice_time";
    private static final String RECORD_CACHE_DAY = "recordCacheDay";
    private static final String RECORD_INTRODUCE_INIT = "record_introduce";
    public static final String RECORD_ITEM_TIP = "recordTip";
    public static final String RECORD_KEY = "recordKey";
    public static final String RECORD_TASK_TIP = "taskTip";
    public static final String RECORD_TIME = "recordTime";
    private static final String REGISTER_NUMBER = "register_number";
    private static final String REGISTER_PHONE_AREA_CODE = "register_phoneAreaCode";
    private static final String REGISTER_USER_NUMBER = "register_usernumber";
    public static final String REPLY_FANS_STATUS = "reply_fans_status";
    public static final String RHYME_TIP_TIMESTAMP = "rhyme_tip_timestamp";
    private static final String SAVEISSIGN = "issign";
    private static final String SAVE_BABY_FENMIAN = "SaveBabyFenmian";
    private static final String SAVE_BABY_NB = "SaveBabyNB";
    private static final String SAVE_BABY_YUNYU = "SaveBabyYinyu";
    private static final String SAVE_FOOD = "savefood";
    private static final String SAVE_FOOD_NAME = "savefoodname";
    private static final String SAVE_SIGN_TODAY = "savesigntoday";
    private static final String SHOW_CHEERFUL_TIME = "ShowCheerfulTime";
    private static final String SHOW_MAIN_TAB_TIP_VIEW = "ShowMainTabTipView";
    private static final String SHOW_RECIPE_TIPS = "show_recipe_tips";
    private static final String SHOW_UNKNOWNDIALOG = "UnKnownDialog";
    private static final String SHOW_UPDATE_TIME = "ShowUpdateTime";
    public static final String SIGNREMIND = "signRemind";
    public static final String SIGN_SHOW_POP = "sign_show_pop";
    public static final String SIGN_SHOW_TOAST = "sign_show_toast";
    protected static final String SKIN_NAME = "SkinName";
    private static final String SLEEP_NOTICE = "sleep_notice";
    public static final String SLEEP_VOICE_LAST_SELECT = "sleep_voice_last_select";
    public static final String SLEEP_VOICE_TIMING = "sleep_voice_timing";
    public static final String SOUND_NAME_KEY = "soundName";
    public static final String SOUND_RESOURCE_INDEX = "soundResourceIndex";
    private static final String SPLASH_AD_CACHE_DAYS = "SplashAdCacheDays";
    public static final String STATS_SWITCH = "StatsSwitch";
    private static final String TEST_TIP = "is_test_tip_shown";
    public static final String THEME_GRAY = "ThemeGray";
    private static final String THEME_NAME = "ThemeName";
    private static final String THIRD_PARTY_TOKEN = "ThirdPartyToken";
    private static final String THIRD_PARTY_TYPE = "ThirdPartyType";
    private static final String THIRD_PARTY_UID = "ThirdPartyUid";
    private static final String TODAY_RUNNING_SIGN = "todayRunningSign";
    private final static String UC_TIMER_TS = "UcTimerTs";
    protected static final String UMENG_PUSH_BIND_TAG = "UmengPushBindTagV3";
    protected static final String UMENG_PUSH_CLIENT_ID = "UmengPushClientIdV3";
    private static final String UPDATE_LIST = "updateList";
    private static final String UPDATE_NOFREES_LIST = "updateNoFreesList";
    private static final String UPDATE_TOOL = "updateTool";
    public static final String UPGRADE_KEY = "upgrade";
    private static final String USER_ID = "UserId";
    private static final String USER_NUMBER = "usernumber";
    private static final String USER_STATUS = "userStatus";
    private static final String VACCINE_ISABLE = "vaccine_isable";
    private static final String VACCINE_POSITION = "vaccine_position";
    public static final String VERSIONCODE_LESS_THAN_70500 = "v70500";
    /**
     * The app version name is appended to this prefix at runtime, so each release keeps its own
     * first-run time.
     */
    private static final String VERSION_FIRST_RUN_TIME = "VersionFirstRunTime";
    private static final String VERSION_SHOW_CHEERFUL_COUNT = "VersionShowCheerfulCount";
    private static final String VERSION_SHOW_UPDATE_COUNT = "VersionShowUpdateCount";
    public static final String VIP_BENEFIT_TIP = "VipBenefitTipv7.20";
    public static final String VIP_CHOICENESS_BOTTOM_POP_AD_CLOSED = "VipChoicenessBottomPopAdClosed";
    public static final String VIP_CHOICENESS_TOP_TIP = "VipChoicenessTopTip";
    public static final String VIP_EXPERT_TIP = "VipExpertTipv7.20";
    public static final String VIP_TRIBE_TIP = "VipTribeTip";
    protected static final String VIVO_PUSH_BIND_TAG = "VivoPushBindTagV1";
    protected static final String VIVO_PUSH_CLIENT_ID = "VivoPushClientIdV1";
    private static final String VRRIFY_CODE = "Verifycode";
    public static final String WEBVIEW_IS_CACHE = "WebViewIsCache";
    protected static final String XIAOMI_PUSH_BIND_TAG = "XiaomiPushBindTagV3";
    protected static final String XIAOMI_PUSH_CLIENT_ID = "XiaomiPushClientIdV3";

    /**
     * 清除密码、登录凭证
     *
     * @param c
     */
    public static void logout(Context c) {
        // Removes exactly the keys listed here in one call, passing each bare constant. Keys that
        // are not listed survive logout, for example the push client ids, the bind tags of the
        // other push channels, the theme and skin names, and the night-mode and first-run
        // settings. Keys built at runtime are different strings from the bare constants, so those
        // entries remain too. For example, setHomeTodayTs writes accountId + HOME_TODAY_TS +
        // profile, and the pregnancy values get a child suffix. The final literal is the same
        // string as IS_SHOW_NURSE.
        SharedPreferencesUtil.removeKeyArray(c, USER_ID, LOGIN_RESPONSE, IS_THIRD_PARTY_LOGIN, THIRD_PARTY_UID, THIRD_PARTY_TYPE, THIRD_PARTY_TOKEN,
                IS_MESSAGE_SOUND_ALLOWED, IS_MESSAGE_VIBRATE_ALLOWED, GETUI_PUSH_BIND_TAG, UMENG_PUSH_BIND_TAG, PRAISE_SHARE,
                SAVE_BABY_YUNYU, SAVE_BABY_FENMIAN, SAVE_BABY_NB, PREGNANCY_HW, PREGNANCY_ABDOMEN, PREGNANCY_WEIGHT,
                USER_STATUS, LAST_SWITCH_NOTICE_TIEM, PRE_BIRTHDAY,
                SAVE_SIGN_TODAY, VACCINE_ISABLE, VACCINE_ISABLE, UPDATE_NOFREES_LIST, UPDATE_LIST, EVALUATION_POP, SHOW_UNKNOWNDIALOG,
                FOLLOW_LAST_TIME, FOLLOW_LATEST_TIME, REGISTER_NUMBER, IS_VIP, IS_AB_TEST, CACHE_DAY, FOODTABLEID,
                CACHE_FOOD, CACHE_GROW, CACHE_PREGNANCY_TODAY, CACHE_NUTRITION, CACHE_ANTENATAL, EVALUATION_MORE_3_KEY, EVALUATION_DIALOG_3_KEY,
                RECORD_TIME, RECORD_KEY, JUST_ONCE_PULL, RECORD_CACHE_DAY, ProfileUtil.SOUND_NAME_KEY, ProfileUtil.SOUND_RESOURCE_INDEX,
                OLD_FEEDBACK_DATA, HEADER_BG_URL, SAVEISSIGN, UPDATE_TOOL, HOME_TODAY_TS, "is_show_nurse");
    }

    public static long getConfigUpdateTime(){
        // Returns 0 when no config update time has been saved. saveConfigUpdateTime writes on a
        // background thread, so a read made right after a save can still see the previous value.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), CONFIG_UPDATE_TIME, 0L);
    }

    public static void saveConfigUpdateTime(final long lastupdatetime) {
        // The write runs on a new thread named saveConfigUpdateTime, so this method returns before
        // the value is stored. The parameter is final so the anonymous Runnable can capture it.
        // Every call starts a separate thread.
        new Thread(new Runnable() {
            public void run() {
                SharedPreferencesUtil.setValue(BaseApplication.getContext(), CONFIG_UPDATE_TIME, lastupdatetime);
            }
        },"saveConfigUpdateTime").start();
    }

    public static void saveLoginResponseInfor(Login.LoginResponseData loginData) {
        // Serializes the whole login response with a default Gson instance and stores it as one
        // JSON string under LOGIN_RESPONSE. getLoginResponseInfo parses it back, and logout
        // removes it.
        Gson gson = new Gson();
        String json = gson.toJson(loginData);
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), LOGIN_RESPONSE, json);
    }

    public static Login.LoginResponseData getLoginResponseInfo() {
        String pref = SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), LOGIN_RESPONSE);
        // Only a non-null stored string is parsed. In every other case the method returns null, so
        // callers must handle null.
        if (null != pref) {
            // Parses the JSON into LoginResponseData through Util.parseJsonWithExclusion, passing
            // "isRegister" as the exclusion argument.
            return Util.parseJsonWithExclusion(pref, Login.LoginResponseData.class, "isRegister");
        }
        return null;
    }

    public static int getUserId(Context c) {

        // Returns 0 when no user id is stored. In that case every user-scoped flag key below is
        // built with the prefix "user_id_tag_0".
        return SharedPreferencesUtil.getIntValue(c, USER_ID, 0);
    }

    public static void setUserId(int userId) {
        // Sets the id that getUserId returns and that every "user_id_tag_" key depends on. logout
        // removes this key, which sends those keys back to id 0.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), USER_ID, userId);
    }

    public static boolean isThirdPartyLogin() {
        // Returns false by default. logout clears this flag together with the third-party uid,
        // type and token.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_THIRD_PARTY_LOGIN, false);
    }

    public static void setIsThirdPartyLogin(boolean thirdPartylogin) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_THIRD_PARTY_LOGIN, thirdPartylogin);
    }

    public static void setThirdPartyUid(String uid) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), THIRD_PARTY_UID, uid);
    }

    public static String getThirdPartyUid() {
        // Returns an empty string when no third-party uid is stored. getThirdPartyToken uses the
        // same default.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), THIRD_PARTY_UID, "");
    }

    public static void setThirdPartyToken(String token) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), THIRD_PARTY_TOKEN, token);
    }

    public static String getThirdPartyToken() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), THIRD_PARTY_TOKEN, "");
    }

    public static void setThirdPartyType(int type) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), THIRD_PARTY_TYPE, type);
    }

    public static int getThirdPartyType() {
        // Returns 0 when no third-party login type is stored.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), THIRD_PARTY_TYPE, 0);
    }

    public static boolean isMessageSoundAllowed(Context c) {
        // Message sound and message vibration both default to allowed (true). logout removes both
        // keys, so they read true again for the next user.
        return SharedPreferencesUtil.getBooleanValue(c, IS_MESSAGE_SOUND_ALLOWED, true);
    }

    public static void setIsMessageSoundAllowed(Context c, boolean isAllowed) {
        SharedPreferencesUtil.setValue(c, IS_MESSAGE_SOUND_ALLOWED, isAllowed);
    }

    public static boolean isMessageVibrateAllowed(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_MESSAGE_VIBRATE_ALLOWED, true);
    }

    public static void setIsMessageVibrateAllowed(Context c, boolean vibrate) {
        SharedPreferencesUtil.setValue(c, IS_MESSAGE_VIBRATE_ALLOWED, vibrate);
    }

    public static boolean isWebViewCache() {
        // WebView caching defaults to on. This key is not in logout's list, so the choice stays
        // after logout.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), WEBVIEW_IS_CACHE, true);
    }

    public static void setIsWebViewCache(boolean isAllowed) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), WEBVIEW_IS_CACHE, isAllowed);
    }

    public static int getAbTestType() {
        // Returns -1 when no A/B test type has been stored, so any stored type can be told apart
        // from "unset".
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), ABTEST_TYPE, -1);
    }

    public static void setAbTestType(int abTestType) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), ABTEST_TYPE, abTestType);
    }

    /**
     * The generic helpers store any key the caller chooses, using the application context. Java
     * picks the overload from the static type of value, so 5L goes to the long setter and 5 goes
     * to the int setter.
     */
    public static void setKeyValue(String key, String value) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, value);
    }

    public static String getKeyValue(String key) {
        // Returns an empty string when the key is absent.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), key, "");
    }

    public static void setKeyValue(String key, long value) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, value);
    }

    public static long getKeyValueLong(String key) {
        // Returns 0 when the key is absent. getHomeRefreshTime depends on this default to report
        // "never".
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), key, 0L);
    }

    public static void setKeyValue(String key, int value) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, value);
    }

    public static int getKeyValueInt(String key) {
        // Returns 0 when the key is absent. Use the overload with defaultValue when 0 is a
        // meaningful stored value.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), key, 0);
    }

    public static int getKeyValueInt(String key, int defaultValue) {
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), key, defaultValue);
    }

    /**
     * Builds key + "_" + child id, or returns the bare key when there is no child id. For example,
     * "pregnancy_hw" with child "42" becomes "pregnancy_hw_42", and with no current child it stays
     * "pregnancy_hw".
     */
    private static String getKeyWithBabyIdSuffix(String key) {
        String babyId = UserInforUtil.getCurChildId();
        // Null is turned into an empty string first, so the single emptiness test below covers
        // both the null and the empty case.
        if (null == babyId) {
            babyId = "";
        }
        if (TextUtils.isEmpty(babyId)) {
            return key;
        } else {
            return key + "_" + babyId;
        }
    }

    /**
     * 获取与宝宝Id关联的key
     *
     * @param key
     * @return
     */
    public static String getSavedValueWithChildId(String key) {
        // Puts "child_id_tag_" and the current child id directly in front of key, with no
        // separator: child "42" and key "Hint" give "child_id_tag_42Hint". Unlike
        // getKeyWithBabyIdSuffix, a null child id is not replaced, so string concatenation inserts
        // the text "null".
        return getKeyValue("child_id_tag_" + UserInforUtil.getCurChildId() + key);
    }

    public static void saveWithChildId(String key, String pregnantBirthday) {
        // Writes under the same child-scoped key that getSavedValueWithChildId reads. Whatever the
        // parameter name suggests, any string can be stored.
        setKeyValue("child_id_tag_" + UserInforUtil.getCurChildId() + key, pregnantBirthday);
    }

    public static int getSavedWithChildId(String key) {
        // Int version of the child-scoped lookup. Returns 0 when the key is absent.
        return getKeyValueInt("child_id_tag_" + UserInforUtil.getCurChildId() + key);
    }

    public static void setSaveWithChildId(String key, int result) {
        setKeyValue("child_id_tag_" + UserInforUtil.getCurChildId() + key, result);
    }

    public static void setKeyFlagSavedWithChildId(String key) {
        // Stores true under the child-scoped key. isKeyFlagSavedWithChildId reads that same key
        // with a default of false.
        setKeyFlagSaved("child_id_tag_" + UserInforUtil.getCurChildId() + key);
    }

    public static boolean isKeyFlagSavedWithChildId(String key) {
        return isKeyFlagSaved("child_id_tag_" + UserInforUtil.getCurChildId() + key);
    }

    /**
     * 通过UserId获得该Key对应的Flag值，内部使用"user_id_tag_" + id + key 来保存
     *
     * @param key
     * @return
     */
    public static boolean isKeyFlagSavedWithUserId(String key) {
        // The user id is read from storage on every call, so the key follows whichever user is
        // saved at that moment. With no saved user it is 0.
        int userId = getUserId(BaseApplication.getContext());
        return isKeyFlagSaved("user_id_tag_" + userId + key);
    }

    /**
     * 通过UserId设置该Key对应的Flag值，内部使用"user_id_tag_" + id + key 来保存
     *
     * @param key
     */
    public static void setKeyFlagSavedWithUserId(String key) {
        // Call this while the intended user id is stored. Flags written before a later setUserId
        // stay under the earlier user's key and are not visible to the new user.
        int userId = getUserId(BaseApplication.getContext());
        setKeyFlagSaved("user_id_tag_" + userId + key);
    }

    /**
     * 设置Key对应的Flag值
     *
     * @param key
     */
    public static void setKeyFlagSaved(String key) {
        // Shorthand that stores true. Use the two-argument overload to store false.
        setKeyFlagSaved(key, true);
    }

    /**
     * 设置Key对应的Flag值
     *
     * @param key
     */
    public static void setKeyFlagSavedWithUserId(String key, boolean value) {
        // Uses the same user-scoped key as the one-argument version but writes the given value, so
        // passing false clears the flag.
        int userId = getUserId(BaseApplication.getContext());
        setKeyFlagSaved("user_id_tag_" + userId + key, value);
    }

    /**
     * 获得Key对应的Flag值
     *
     * @param key
     * @return
     */
    public static boolean isKeyFlagSaved(String key) {
        // A flag that was never written reads as false.
        return isKeyFlagSaved(key, false);
    }

    /**
     * 获得Key对应的Flag值
     *
     * @param key
     * @param defaultValue
     * @return
     */
    public static boolean isKeyFlagSaved(String key, boolean defaultValue) {
        // Returns defaultValue when the key has never been written. Every flag helper above ends
        // here or in the matching setter.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), key, defaultValue);
    }

    /**
     * 设置Key对应的Flag值
     *
     * @param key
     * @param value
     */
    public static void setKeyFlagSaved(String key, boolean value) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, value);
    }

    public static float getGrowInfor(int i) {
        String key;
        // Maps the GROW_* index to its stored key. An index outside 0..2 returns -1 without
        // reading storage; for example, getGrowInfor(3) gives -1.
        switch (i) {
            case GROW_HEIGHT:
                key = LAST_HEIGHT;
                break;
            case GROW_WEIGHT:
                key = LAST_WEIGHT;
                break;
            case GROW_HEAD:
                key = LAST_HEAD;
                break;
            default:
                return -1;
        }
        // No default is passed here, so an unset measurement comes back as SharedPreferencesUtil's
        // own float default. The -1 sentinel applies only to bad indices.
        float value = SharedPreferencesUtil.getFloatValue(BaseApplication.getContext(), key);

        return value;
    }

    public static void setGrowInfor(int i, float value) {
        String key;
        // Uses the same index mapping as getGrowInfor. An unknown index returns early and nothing
        // is stored.
        switch (i) {
            case GROW_HEIGHT:
                key = LAST_HEIGHT;
                break;
            case GROW_WEIGHT:
                key = LAST_WEIGHT;
                break;
            case GROW_HEAD:
                key = LAST_HEAD;
                break;
            default:
                return;
        }
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, value);

    }

    public static void setBabyYunyu(BaseActivity c, String s) {
        // Writes through the activity context that is passed in, while getBabyYunyu reads through
        // the application context.
        SharedPreferencesUtil.setValue(c, SAVE_BABY_YUNYU, s);
    }

    public static String getBabyYunyu() {
        // The current child's gestation week takes precedence. The stored string is used only when
        // no child is selected, so a value saved with setBabyYunyu is not returned while a child
        // exists.
        Child child = UserInforUtil.getCurChild();
        if (null != child) {
            return child.getGestationWeek2();
        }
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), SAVE_BABY_YUNYU, "");
    }

    public static void setBabyFenmian(BaseActivity c, int result) {
        SharedPreferencesUtil.setValue(c, SAVE_BABY_FENMIAN, result);
    }

    public static int getBabyFenmian(BaseActivity c) {
        // Returns 0 when unset. logout removes this key.
        return SharedPreferencesUtil.getIntValue(c, SAVE_BABY_FENMIAN, 0);
    }

    public static String getPregnancyHW() {
        // The key is scoped by getKeyWithBabyIdSuffix, so selecting another child changes which
        // stored value is read.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_HW));
    }

    public static void setPregnancyHW(String hw) {
        // The value is written before the broadcast is sent, so a receiver that calls
        // getPregnancyHW afterwards reads the new value.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_HW), hw);
        BaseBroadcastUtil.sendPregnantWeightHeightChangeBroadcast(BaseApplication.getContext());
    }

    public static String getPregnancyAbdomen() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_ABDOMEN));
    }

    public static void setPregnancyAbdomen(String hw) {
        // Unlike setPregnancyHW, changing the abdomen or weight value sends no broadcast. Both
        // still use child-scoped keys.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_ABDOMEN), hw);
    }

    public static String getPregnancyWeight() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_WEIGHT));
    }

    public static void setPregnancyWeight(String hw) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), getKeyWithBabyIdSuffix(PREGNANCY_WEIGHT), hw);
    }

    public static void setBabyNb(BaseActivity c, String s) {
        SharedPreferencesUtil.setValue(c, SAVE_BABY_NB, s);
    }

    public static String getBabyNb(BaseActivity c) {
        return SharedPreferencesUtil.getStringValue(c, SAVE_BABY_NB, "");
    }

    public static boolean isPregnant(Context c) {
        // Only status 1 counts as pregnant. The -1 fallback from getUserStatus and every other
        // value give false.
        return (getUserStatus(c) == 1);
    }

    public static int getUserStatus(Context c) {
        // The current child's gestation status takes precedence. USER_STATUS, with a default of
        // -1, is read only when there is no current child.
        Child child = UserInforUtil.getCurChild();
        if (null != child) {
            return child.getGestationStatus();
        }
        return SharedPreferencesUtil.getIntValue(c, USER_STATUS, -1);
    }

    public static void setFirstRunTime(Context c, long runTime) {
        SharedPreferencesUtil.setValue(c, FIRST_RUN_TIME, runTime);
    }

    public static long getFirstRunTime(Context c) {
        // Returns 0 when no first-run time was ever recorded. This key is not in logout's list.
        return SharedPreferencesUtil.getLongValue(c, FIRST_RUN_TIME, 0L);
    }

    public static void setVersionFirstRunTime(Context c, long runTime) {
        // The key ends with the app version name; for example, version "7.2.0" gives
        // "VersionFirstRunTime7.2.0". After an update the getter reads a new key and returns 0
        // until this setter is called.
        SharedPreferencesUtil.setValue(c, VERSION_FIRST_RUN_TIME + Util.getAppVersionName(c), runTime);
    }

    public static long getVersionFirstRunTime(Context c) {
        return SharedPreferencesUtil.getLongValue(c, VERSION_FIRST_RUN_TIME + Util.getAppVersionName(c), 0L);
    }

    public static void setHasAddMedicine(Context c, boolean hasAdd) {
        // The three has-added flags (medicine, growth and pregnancy medicine) are plain booleans
        // that default to false. None of them is in logout's list.
        SharedPreferencesUtil.setValue(c, HAS_ADD_MEDICINE, hasAdd);
    }

    public static boolean getHasAddMedicine(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, HAS_ADD_MEDICINE, false);
    }

    public static void setHasAddGrow(Context c, boolean hasAdd) {
        SharedPreferencesUtil.setValue(c, HAS_ADD_GROW, hasAdd);
    }

    public static boolean getHasAddGrow(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, HAS_ADD_GROW, false);
    }

    public static void setHasAddPregnancyMedicine(Context c, boolean hasAdd) {
        SharedPreferencesUtil.setValue(c, HAS_ADD_PREG_MEDICINE, hasAdd);
    }

    public static boolean getHasAddPregnancyMedicine(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, HAS_ADD_PREG_MEDICINE, false);
    }

    public static void setSaveFood(BaseActivity c, String s) {
        // Stored through the activity context given. SAVE_FOOD and SAVE_FOOD_NAME read as empty
        // strings when unset.
        SharedPreferencesUtil.setValue(c, SAVE_FOOD, s);
    }

    public static String getSaveFood(BaseActivity c) {
        return SharedPreferencesUtil.getStringValue(c, SAVE_FOOD, "");
    }

    public static void setSaveFoodName(BaseActivity c, String s) {
        SharedPreferencesUtil.setValue(c, SAVE_FOOD_NAME, s);
    }

    public static String getSaveFoodName(BaseActivity c) {
        return SharedPreferencesUtil.getStringValue(c, SAVE_FOOD_NAME, "");
    }

    public static void setIsUpdate(Context c, boolean isupdate) {
        // Defaults to false when unset.
        SharedPreferencesUtil.setValue(c, CHECKUPDATE, isupdate);
    }

    public static boolean getIsUpdate(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, CHECKUPDATE, false);
    }

    public static void setIsUpdateFromLowVersionUser(Context c, boolean isUpdateFromLowVersionUser) {
        SharedPreferencesUtil.setValue(c, IS_UPDATE_FROM_LOW_VERSION_USER, isUpdateFromLowVersionUser);
    }

    public static boolean isUpdateFromLowVersionUser(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_UPDATE_FROM_LOW_VERSION_USER, false);
    }

    public static void setIsUpdateFromLowVersion(Context c, boolean isUpdateFromLowVersion) {
        SharedPreferencesUtil.setValue(c, IS_UPDATE_FROM_LOW_VERSION, isUpdateFromLowVersion);
    }

    public static boolean isUpdateFromLowVersion(Context c) {
        // isShowHomeRecordTipShow reads this flag, and that tip appears only when this flag is
        // true.
        return SharedPreferencesUtil.getBooleanValue(c, IS_UPDATE_FROM_LOW_VERSION, false);
    }

    public static void setIsSign(Boolean issign) {
        // issign must not be null, because booleanValue() unboxes it and a null reference throws
        // NullPointerException.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SAVEISSIGN, issign.booleanValue());
    }

    public static Boolean getIsSign() {
        // The primitive result, which defaults to false, is boxed into a Boolean on return, so
        // this never returns null.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SAVEISSIGN, false);
    }

    public static void setSignToday(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SAVE_SIGN_TODAY, time);
    }

    public static long getSignToday() {
        // No default is passed, so an unset value comes from SharedPreferencesUtil's own long
        // default.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), SAVE_SIGN_TODAY);
    }

    /**
     * 保存更新弹框上次弹框时间
     *
     * @param c
     * @param time
     */
    public static void setShowUpdateTs(Context c, long time,int versionCode) {
        // The key is SHOW_UPDATE_TIME followed by the version code; for example, code 80100 gives
        // "ShowUpdateTime80100". The last-shown time is therefore tracked separately for each
        // version code passed in.
        SharedPreferencesUtil.setValue(c, SHOW_UPDATE_TIME+ versionCode, time);
    }

    /**
     * 获取存储的更新上次弹框时间
     *
     * @param c 上下文
     * @return 上次弹框时间
     */
    public static long getShowUpdateTs(Context c,int versionCode) {
        return SharedPreferencesUtil.getLongValue(c, SHOW_UPDATE_TIME+versionCode, 0L);
    }

    public static void setHomeTodayTs(int profile, long zsTime) {
        // The key joins the account id, the HOME_TODAY_TS name and the profile number with no
        // separators; for example, account "9" and profile 2 give "9homeToday2". logout lists only
        // the bare HOME_TODAY_TS, so it does not remove these keys.
        String key = UserInforUtil.getAccountId() + HOME_TODAY_TS + profile;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, zsTime);
    }

    public static long getHomeTodayTs(int profile) {
        String key = UserInforUtil.getAccountId() + HOME_TODAY_TS + profile;
        // Returns 0 when nothing is stored for that account and profile.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), key, 0L);
    }

    public static void setUcTimerTs(long zsTime) {
        // The child id is a prefix here, so child "42" gives the key "42UcTimerTs".
        String key = UserInforUtil.getCurChildId() + UC_TIMER_TS;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), key, zsTime);
    }

    public static long getUcTimerTs() {
        String key = UserInforUtil.getCurChildId() + UC_TIMER_TS;
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), key, 0L);
    }

    public static int getVersionShowUpdateCount(Context c,int versionCode) {
        // A show counter scoped by version code. Returns 0 until set.
        return SharedPreferencesUtil.getIntValue(c, VERSION_SHOW_UPDATE_COUNT + versionCode, 0);
    }

    public static void setVersionShowUpdateCount(Context c, int count,int versionCode) {
        SharedPreferencesUtil.setValue(c, VERSION_SHOW_UPDATE_COUNT + versionCode, count);
    }

    public static long getShowCheerfulTs(Context c) {
        return SharedPreferencesUtil.getLongValue(c, SHOW_CHEERFUL_TIME, 0L);
    }

    public static void setShowCheerfulTs(Context c, long time) {
        SharedPreferencesUtil.setValue(c, SHOW_CHEERFUL_TIME, time);
    }

    public static int getVersionShowCheerfulCount(Context c) {
        // The count is scoped by version name, so it reads 0 again after the version name changes.
        return SharedPreferencesUtil.getIntValue(c, VERSION_SHOW_CHEERFUL_COUNT + Util.getAppVersionName(c), 0);
    }

    public static void setVersionShowCheerfulCount(Context c, int count) {
        SharedPreferencesUtil.setValue(c, VERSION_SHOW_CHEERFUL_COUNT + Util.getAppVersionName(c), count);
    }

    public static void setIsShowCheerful(Context c, boolean isShowCheerful) {
        SharedPreferencesUtil.setValue(c, IS_SHOW_CHEERFUL + Util.getAppVersionName(c), isShowCheerful);
    }

    public static boolean isShowCheerful(Context c) {
        // Defaults to true for each version name, so after a version change it reads true until
        // setIsShowCheerful stores false.
        return SharedPreferencesUtil.getBooleanValue(c, IS_SHOW_CHEERFUL + Util.getAppVersionName(c), true);
    }

    @Deprecated
    public static void setPreBirthday(String pBirthday) {
        // Parses the date string with APIUtils.getTimeByFormat and stores the resulting long.
        // getPreBirthday uses this stored value only when there is no current child.
        long tepm = APIUtils.getTimeByFormat(pBirthday);
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), PRE_BIRTHDAY, tepm);
    }

    public static long getPreBirthday() {
        Child child = UserInforUtil.getCurChild();
        // The child's expected date takes precedence over the stored PRE_BIRTHDAY value.
        if (null != child) {
            return child.getExpectedDate();
        }
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), PRE_BIRTHDAY);
    }

    public static void setLastSwitchNoticeTime() {
        // Stores the current time in milliseconds at the moment of the call, not a time supplied
        // by the caller.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), LAST_SWITCH_NOTICE_TIEM, System.currentTimeMillis());
    }

    public static long getLastSwitchNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), LAST_SWITCH_NOTICE_TIEM, 0L);
    }

    public static void setRecipeNoticeTime() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), RECIPE_LAST_NOTICE_TIME, System.currentTimeMillis());
    }

    public static long getRecipeNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), RECIPE_LAST_NOTICE_TIME);
    }

    public static void setRecipeTipsFlag() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SHOW_RECIPE_TIPS, true);
    }

    public static boolean isRecipeTipsShowed() {
        // No default is passed, so SharedPreferencesUtil's own boolean default applies until
        // setRecipeTipsFlag stores true.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SHOW_RECIPE_TIPS);
    }

    public static void setBeatNoticeCount() {
        // Reads the count, adds one and writes it back as three separate steps; a stored 2 becomes
        // 3.
        int count = getBeatNoticeCount();
        count = count + 1;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), PREGNANCY_BEAT_NOTICE_TIMES, count);
    }

    public static int getBeatNoticeCount() {
        // Returns 0 when nothing has been counted yet.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), PREGNANCY_BEAT_NOTICE_TIMES, 0);
    }

    public static void setLastBeatNoticeTime() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), LAST_PREGNANCY_BEAT_NOTICE_TIME, System.currentTimeMillis());
    }

    public static long getLastBeatNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), LAST_PREGNANCY_BEAT_NOTICE_TIME);
    }

    public static int getAntesPosition() {
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), ANTES_POSITION, 0);
    }

    public static void setAntesPosition(int position) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), ANTES_POSITION, position);
    }

    public static void setVaccineVaccineIsAble(int isPel) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), VACCINE_ISABLE, isPel);
    }

    public static int getVaccineIsAble() {
        // Returns 1, not 0, when unset.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), VACCINE_ISABLE, 1);
    }

    public static void setVaccinePosition(String position) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), VACCINE_POSITION, position);
    }

    public static String getVaccinePosition() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), VACCINE_POSITION);
    }

    public static void setUpdateList(boolean isUpdate) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), UPDATE_LIST, isUpdate);
    }

    public static boolean getUpdateList() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), UPDATE_LIST);
    }

    public static void setUpdateNoFreesList(boolean isUpdate) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), UPDATE_NOFREES_LIST, isUpdate);
    }

    public static boolean getUpdateNoFreesList() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), UPDATE_NOFREES_LIST);
    }

    public static void setUpdateToolTs(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), UPDATE_TOOL, time);
    }

    public static long getUpdateToolTs() {
        // Returns 0 when the tool update time was never recorded. logout clears UPDATE_TOOL.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), UPDATE_TOOL, 0L);
    }

    public static void setEvaluation(boolean evaluation) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), EVALUATION_POP, evaluation);
    }

    public static boolean getEvaluation() {
        // Returns false by default. logout removes EVALUATION_POP, EVALUATION_DIALOG_3_KEY and
        // SHOW_UNKNOWNDIALOG, so these read false again after logout.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), EVALUATION_POP, false);
    }

    public static void setEvaluationDialog(boolean showDialog) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), EVALUATION_DIALOG_3_KEY, showDialog);
    }

    public static boolean getEvaluationDialog() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), EVALUATION_DIALOG_3_KEY, false);
    }

    public static void setUnKnownDialog(boolean pop) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SHOW_UNKNOWNDIALOG, pop);
    }

    public static boolean getUnKnownDialog() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SHOW_UNKNOWNDIALOG, false);
    }

    public static void setFollowLastTime(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), FOLLOW_LAST_TIME, time);
    }

    public static long getFollowLastTime() {
        // The follow timestamps default to 0, and logout removes both FOLLOW_LAST_TIME and
        // FOLLOW_LATEST_TIME.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), FOLLOW_LAST_TIME, 0L);
    }

    public static void setFollowLatestTime(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), FOLLOW_LATEST_TIME, time);
    }

    public static long getFollowLatestTime() {
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), FOLLOW_LATEST_TIME, 0L);
    }

    public static void setRegisterNumber(String usernum) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), REGISTER_NUMBER, usernum);
    }

    public static String getRegisterNumber() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), REGISTER_NUMBER);
    }

    public static void setIsPlay(boolean isplay) {
        // The flag is written first and StatisticsUtil.setHomeAbTest runs afterwards. setWeekNew
        // and setIsAbTest follow the same order.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_PLAY, isplay);
        StatisticsUtil.setHomeAbTest();
    }

    public static boolean getIsPlay() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_PLAY, false);
    }

    public static void setIsVip(Context c, boolean isVip) {
        // Stores the flag and passes the same value to StatisticsUtil.setIsVIP. The flag defaults
        // to false and logout removes it.
        SharedPreferencesUtil.setValue(c, IS_VIP, isVip);
        StatisticsUtil.setIsVIP(isVip);
    }

    public static boolean getIsVip(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_VIP, false);
    }

    public static void updateCodeAndMobile(String usernumber, String code) {
        // Each argument is written only when it is non-null, so a caller can update just the area
        // code or just the number by passing null for the other.
        if (code != null) {
            SharedPreferencesUtil.setValue(BaseApplication.getContext(), PHONE_AREA_CODE, code);
        }
        if (usernumber != null) {
            SharedPreferencesUtil.setValue(BaseApplication.getContext(), USER_NUMBER, usernumber);
        }
    }

    public static void setPhoneAreaCode(Context c, String code) {
        SharedPreferencesUtil.setValue(c, PHONE_AREA_CODE, code);
    }

    public static String getPhoneAreaCode(Context c) {
        // Returns "+86" when no area code has been stored.
        return SharedPreferencesUtil.getStringValue(c, PHONE_AREA_CODE, "+86");
    }

    public static void setUserNumber(BaseActivity c, String number) {
        SharedPreferencesUtil.setValue(c, USER_NUMBER, number);
    }

    public static String getUserNumber(BaseActivity c) {
        return SharedPreferencesUtil.getStringValue(c, USER_NUMBER, "");
    }

    public static long getLastVersionCode(Context c) {
        // Returns 0 when no version code was stored. The code is kept as a long.
        return SharedPreferencesUtil.getLongValue(c, LAST_VERSION_CODE, 0L);
    }

    public static void setLastVersionCode(Context c, long versionCode) {
        SharedPreferencesUtil.setValue(c, LAST_VERSION_CODE, versionCode);
    }

    public static void setSignShowPop(boolean showPop) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SIGN_SHOW_POP, showPop);
    }

    public static boolean getSignShowPop() {
        // The sign pop, toast and remind flags all default to false.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SIGN_SHOW_POP, false);
    }

    public static void setSignShowToast(boolean showToast) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SIGN_SHOW_TOAST, showToast);
    }

    public static boolean getSignShowToast() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SIGN_SHOW_TOAST, false);
    }

    public static void setSignRemind(boolean signRemind) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SIGNREMIND, signRemind);
    }

    public static boolean getSignRemind() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SIGNREMIND, false);
    }

    public static long getOpenAppTs(Context context) {
        // Defaults to the current time rather than 0, so an app with no saved open time looks as
        // if it opened just now. isTodayLaunched depends on this default.
        return SharedPreferencesUtil.getLongValue(context, OPEN_APP_TS, System.currentTimeMillis());
    }

    public static void setOpenAppTs(Context context, long runTime) {
        SharedPreferencesUtil.setValue(context, OPEN_APP_TS, runTime);
    }

    /**
     * 收到飞行消息时，弹框是否需要确认该用户为新模板
     *
     * @param context
     * @param isNeed
     */
    public static void setNeedVipChoiceNew(Context context, boolean isNeed) {
        // The key is the member string id followed by the name, written through the context given.
        SharedPreferencesUtil.setValue(context, UserInforUtil.getMemberStrId() + IS_VIP_CHOICE_NEED_NEW_MODULE, isNeed);
    }

    /**
     * 收到飞行消息时，弹框是否需要确认该用户为新模板
     * @return
     */
    public static boolean isNeedVipChoiceNew(Context context) {
        // Reads through the application context whatever context is passed in. The default is
        // true.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), UserInforUtil.getMemberStrId() + IS_VIP_CHOICE_NEED_NEW_MODULE, true);
    }

    public static void setWatermark(Context context, boolean hasWm) {
        // The context argument is not used. The flag is scoped to the stored user id through
        // setKeyFlagSavedWithUserId.
        setKeyFlagSavedWithUserId(IS_WATERMARK_STATUS, hasWm);
    }

    public static boolean isWatermark(Context context) {
        // Defaults to false through isKeyFlagSaved.
        return isKeyFlagSavedWithUserId(IS_WATERMARK_STATUS);
    }

    public static void setIsFirstTimeCheckNightMode(Context c, boolean isFirst) {
        SharedPreferencesUtil.setValue(c, FIRST_TIME_CHECK_NIGHT_MODE, isFirst);
    }

    public static boolean isFirstTimeCheckNightMode(Context c) {
        // Defaults to true until setIsFirstTimeCheckNightMode stores false.
        return SharedPreferencesUtil.getBooleanValue(c, FIRST_TIME_CHECK_NIGHT_MODE, true);
    }

    public static void setIsNightModeAuto(Context c, boolean isAuto) {
        SharedPreferencesUtil.setValue(c, IS_NIGHT_MODE_AUTO, isAuto);
    }

    public static boolean isNightModeAuto(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_NIGHT_MODE_AUTO, false);
    }

    public static long getLocalPushTs(Context c, int id) {
        // The key is LOCAL_PUSH_TS_PREFIX plus the id. Returns 0 when unset.
        return SharedPreferencesUtil.getLongValue(c, LOCAL_PUSH_TS_PREFIX + id, 0L);
    }

    public static void setLocalPushTs(Context c, int id, long value) {
        SharedPreferencesUtil.setValue(c, LOCAL_PUSH_TS_PREFIX + id, value);
    }

    public static void setPraiseShare(Context c, long timeStame) {
        SharedPreferencesUtil.setValue(c, PRAISE_SHARE, timeStame);
    }

    public static long getPraiseShare(Context c) {
        // Returns 0 when unset. logout removes PRAISE_SHARE.
        return SharedPreferencesUtil.getLongValue(c, PRAISE_SHARE, 0L);
    }

    public static void setVerifycode(String value) {
        // Writes through the application context, while getVerifycode reads through the context
        // the caller passes.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), VRRIFY_CODE, value);
    }

    public static String getVerifycode(Context context) {
        return SharedPreferencesUtil.getStringValue(context, VRRIFY_CODE);
    }

    public static boolean isCoupDetailShowFollowDialog(@Nullable Context c){
        // Reads the stamp through the given context, which may be null, with no default, so
        // SharedPreferencesUtil's own default applies when unset.
        long coupDetailShowFollowStamp = SharedPreferencesUtil.getLongValue(c, COUP_DETAIL_SHOW_FOLLOW_DIALOG);
        long curTime = System.currentTimeMillis();
        // Returns false only when DateTimeUtil.isSameDay finds the stored stamp and now on the
        // same day. For example, a stamp saved at 09:00 and checked at 18:00 that day gives false,
        // and the same check the next day gives true.
        if (DateTimeUtil.isSameDay(curTime, coupDetailShowFollowStamp)){
            return false;
        }
        return true;
    }

    public static void setCoupDetailShowFollowDialog() {
        // Records the current time, so isCoupDetailShowFollowDialog returns false for the rest of
        // that day.
        long curTime = System.currentTimeMillis();
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), COUP_DETAIL_SHOW_FOLLOW_DIALOG, curTime);
    }

    public static boolean isEatNoticed(){
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), EAT_NOTICE, false);
    }

    public static void setEatNoticed(boolean isNoticed){
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), EAT_NOTICE, isNoticed);
    }

    public static boolean isSleepNoticed(){
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), SLEEP_NOTICE, false);
    }

    public static void setSleepNoticed(boolean isNoticed){
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SLEEP_NOTICE, isNoticed);
    }

    public static boolean isBabyQuizAchievementHint(@Nullable Context c) {
        // The key has the current child id as a prefix, and the default is true, so each child
        // starts with the hint switched on.
        return SharedPreferencesUtil.getBooleanValue(c, UserInforUtil.getCurChildId() + BABY_QUIZ_ACHIEVEMENT_HINT, true);
    }

    public static void setBabyQuizAchievementHint(boolean flag) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), UserInforUtil.getCurChildId() + BABY_QUIZ_ACHIEVEMENT_HINT, flag);
    }

    public static boolean getKnowledgeDetailCollectFirstTimeShowPushHint() {
        // Defaults to true until setKnowledgeDetailCollectFirstTimeShowPushHint stores false.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), KNOWLEDGE_DETAIL_COLLECT_FIRST_TIME_SHOW_PUSH_HINT, true);
    }

    public static void setKnowledgeDetailCollectFirstTimeShowPushHint(boolean flag) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), KNOWLEDGE_DETAIL_COLLECT_FIRST_TIME_SHOW_PUSH_HINT, flag);
    }

    public static String getCommentDraft(Context context) {
        return SharedPreferencesUtil.getStringValue(context, COMMENT_DRAFT, "");
    }

    public static void setCommentDraft(Context context, String content) {
        SharedPreferencesUtil.setValue(context, COMMENT_DRAFT, content);
    }

    public static void clearCommentDraft(Context context) {
        // Writes an empty string instead of removing the key, so getCommentDraft returns "" both
        // after clearing and when nothing was ever saved.
        setCommentDraft(context, "");
    }

    public static String getSoundNameKey() {
        // Falls back to a fixed track title when unset. logout removes this key and
        // SOUND_RESOURCE_INDEX together.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), SOUND_NAME_KEY, "Remember (Original Mix)");
    }

    public static void setSoundNameKey(String key) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SOUND_NAME_KEY, key);
    }

    public static int getSoundIndex() {
        // The index defaults to 1, not 0.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), SOUND_RESOURCE_INDEX, 1);
    }

    public static void setSoundIndex(int index) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SOUND_RESOURCE_INDEX, index);
    }

    public static boolean getKnowledgeDetailShowPushHint() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), KNOWLEDGE_DETAIL_SHOW_PUSH_HINT, true);
    }

    public static void setKnowledgeDetailShowPushHint(boolean flag) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), KNOWLEDGE_DETAIL_SHOW_PUSH_HINT, flag);
    }

    public static int getFormulaBottleValue(){
        // No default is passed for the bottle and feed-time ints, so SharedPreferencesUtil's own
        // int default applies.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), FORMULA_BOTTLE_VALUE);
    }

    public static void setFormulaBottleValue(int value){
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), FORMULA_BOTTLE_VALUE, value);
    }

    public static int getBreastBottleValue(){
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), BREAST_BOTTLE_VALUE);
    }

    public static void setBreastBottleValue(int value){
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), BREAST_BOTTLE_VALUE, value);
    }

    public static int getBreastFeedTime(){
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), BREAST_FEED_TIME);
    }

    public static void setBreastFeedTime(int value){
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), BREAST_FEED_TIME, value);
    }

    public static boolean isRecordIntroduceInit(){
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), RECORD_INTRODUCE_INIT, false);
    }

    public static void setRecordIntroduceInit(){
        // This setter only ever stores true, and this class has no method that resets the flag.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), RECORD_INTRODUCE_INIT, true);
    }

    public static int getLastCoupShareWay(){
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext() , LAST_COUP_SHARE_WAY , 0);
    }

    public static void setLastCoupShareWay(int way){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , LAST_COUP_SHARE_WAY , way);
    }

    public static String getRegisterPhoneAreaCode(Context c) {
        // Registration keeps its own area code key, separate from PHONE_AREA_CODE, and also
        // defaults to "+86".
        return SharedPreferencesUtil.getStringValue(c, REGISTER_PHONE_AREA_CODE, "+86");
    }

    public static void setRegisterPhoneAreaCode(String code) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), REGISTER_PHONE_AREA_CODE, code);
    }

    public static String getRegisterUserNumber(Context c) {
        return SharedPreferencesUtil.getStringValue(c, REGISTER_USER_NUMBER, "");
    }

    public static void setRegisterUserNumber(String userNumber) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), REGISTER_USER_NUMBER, userNumber);
    }

    public static int getReplyFansStatus() {
        // Returns 1 when unset.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), REPLY_FANS_STATUS, 1);
    }

    public static void setReplyFansStatus(int replyFansStatus) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), REPLY_FANS_STATUS, replyFansStatus);
    }

    public static int getFollowUserStatus(){
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext() , FOLLOW_USER_STATUS , 0);
    }

    public static void setFollowUserStatus(int status){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , FOLLOW_USER_STATUS , status);
    }

    public static void setFoodTableId(String tableId){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , FOODTABLEID , tableId);
    }

    public static String getFoodTableId(Context cons){
        // Reads through the given context and writes through the application context. Returns an
        // empty string by default, and logout removes this key.
        return SharedPreferencesUtil.getStringValue(cons , FOODTABLEID , "");
    }

    public static long getCacheToday() {
        // The cache timestamps (day, food, growth, pregnancy today, nutrition and antenatal) are
        // read with no default, and logout removes all of them.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_DAY);
    }

    public static void setCacheToday(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_DAY , time);
    }

    public static long getCacheFood(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_FOOD);
    }

    public static void setCacheFood(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_FOOD , time);
    }

    public static long getCacheGrowth(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_GROW);
    }

    public static void setCacheGrowth(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_GROW , time);
    }


    public static void setCachePregnancyToday(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_PREGNANCY_TODAY , time);
    }

    public static long getCachePregnancyToday(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_PREGNANCY_TODAY);
    }

    public static void setCacheNutrition(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_NUTRITION , time);
    }

    public static long getCacheNutrition(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_NUTRITION);
    }

    public static void setCacheAntenatal(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , CACHE_ANTENATAL , time);
    }

    public static long getCacheAntenatal(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , CACHE_ANTENATAL);
    }

    /**
     * 拉取录音关键字
     * @param recordKey
     */
    public static void setRecodKey(String recordKey){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , RECORD_KEY, recordKey);
    }

    public static String getRecodKey(){
        // Returns "START" when no record key is stored.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext() , RECORD_KEY , "START");
    }

    public static void setRecodTime(long time){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , RECORD_TIME  , time);
    }

    public static long getRecodTime(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , RECORD_TIME , 0L);
    }

    public static void setJustOncePull(boolean isJust){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , JUST_ONCE_PULL , isJust);
    }

    public static boolean getJustOncePull(){
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext() , JUST_ONCE_PULL , false);
    }

    public static void setRecordCacheDay(long time ){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , RECORD_CACHE_DAY , time);
    }

    public static boolean isRunningSignAnimator(){
        // The member string id prefix gives each member a separate running-sign flag, which
        // defaults to false.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext() , UserInforUtil.getMemberStrId() + TODAY_RUNNING_SIGN , false);
    }

    public static void setRunningSignAnimator(boolean isRunning){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , UserInforUtil.getMemberStrId() + TODAY_RUNNING_SIGN , isRunning);
    }

    public static long getRecordCacheDay(){
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext() , RECORD_CACHE_DAY);
    }

    public static int getRecipeNotice1Time() {
        // Both recipe counters default to 0, and setRecipeNotice1Time and setRecipeNotice2Time add
        // one to them.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), RECIPE_NOTICE1_TIMES, 0);
    }

    public static int getRecipeNotice2Time() {
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), RECIPE_NOTICE2_TIMES, 0);
    }

    public static String getGetuiPushBindTag(Context c) {
        // Each push channel has a bind tag and a client id, read through the caller's context with
        // "" as the default. Only two of the bind tags are in logout's list, and no client id is.
        return SharedPreferencesUtil.getStringValue(c, GETUI_PUSH_BIND_TAG, "");
    }

    public static void setGetuiPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, GETUI_PUSH_BIND_TAG, tag);
    }

    public static String getGetuiPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, GETUI_PUSH_CLIENT_ID, "");
    }

    public static void setGetuiPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, GETUI_PUSH_CLIENT_ID, clientId);
    }

    public static String getUmengPushBindTag(Context c) {
        return SharedPreferencesUtil.getStringValue(c, UMENG_PUSH_BIND_TAG, "");
    }

    public static void setUmengPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, UMENG_PUSH_BIND_TAG, tag);
    }

    public static String getUmengPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, UMENG_PUSH_CLIENT_ID, "");
    }

    public static void setUmengPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, UMENG_PUSH_CLIENT_ID, clientId);
    }

    public static String getHuaweiPushBindTag(Context c) {
        return SharedPreferencesUtil.getStringValue(c, HUAWEI_PUSH_BIND_TAG, "");
    }

    public static void setHuaweiPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, HUAWEI_PUSH_BIND_TAG, tag);
    }

    public static String getHuaweiPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, HUAWEI_PUSH_CLIENT_ID, "");
    }

    public static void setHuaweiPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, HUAWEI_PUSH_CLIENT_ID, clientId);
    }

    public static String getXiaomiPushBindTag(Context c) {
        return SharedPreferencesUtil.getStringValue(c, XIAOMI_PUSH_BIND_TAG, "");
    }

    public static void setXiaomiPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, XIAOMI_PUSH_BIND_TAG, tag);
    }

    public static String getXiaomiPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, XIAOMI_PUSH_CLIENT_ID, "");
    }

    public static void setXiaomiPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, XIAOMI_PUSH_CLIENT_ID, clientId);
    }

    public static String getOppoPushBindTag(Context c) {
        return SharedPreferencesUtil.getStringValue(c, OPPO_PUSH_BIND_TAG, "");
    }

    public static void setOppoPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, OPPO_PUSH_BIND_TAG, tag);
    }

    public static String getOppoPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, OPPO_PUSH_CLIENT_ID, "");
    }

    public static void setOppoPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, OPPO_PUSH_CLIENT_ID, clientId);
    }

    public static String getVivoPushBindTag(Context c) {
        return SharedPreferencesUtil.getStringValue(c, VIVO_PUSH_BIND_TAG, "");
    }

    public static void setVivoPushBindTag(Context c, String tag) {
        SharedPreferencesUtil.setValue(c, VIVO_PUSH_BIND_TAG, tag);
    }

    public static String getVivoPushClientId(Context c) {
        return SharedPreferencesUtil.getStringValue(c, VIVO_PUSH_CLIENT_ID, "");
    }

    public static void setVivoPushClientId(Context c, String clientId) {
        SharedPreferencesUtil.setValue(c, VIVO_PUSH_CLIENT_ID, clientId);
    }

    public static void setRecipeNotice1Time() {
        // For example, a stored 2 becomes 3, after which isNeedShowRecipeNotice1 returns false
        // because 3 is not below MAX_NOTICE_TIMES.
        int count = getRecipeNotice1Time();
        count = count + 1;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), RECIPE_NOTICE1_TIMES, count);
    }

    public static void setRecipeNotice2Time() {
        int count = getRecipeNotice2Time();
        count = count + 1;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), RECIPE_NOTICE2_TIMES, count);
    }

    public static boolean isNeedShowRecipeNotice1() {
        // Returns true for counts 0, 1 and 2.
        return getRecipeNotice1Time() < MAX_NOTICE_TIMES;
    }

    public static boolean isNeedShowRecipeNotice2() {
        return getRecipeNotice2Time() < MAX_NOTICE_TIMES;
    }

    public static void setInvitationCode(boolean status) {
        // Whatever the name suggests, this stores a boolean. isNeedInvitation reads it back with a
        // default of false.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), INVITATION, status);
    }

    public static boolean isNeedInvitation() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), INVITATION, false);
    }

    public static void setPulldownNoticeCount() {
        // Reads the count with a default of 0, adds one and writes it back.
        int count = SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), PULL_DOWN_NOTICE_TIP, 0);
        count = count + 1;
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), PULL_DOWN_NOTICE_TIP, count);
    }

    public static boolean isShowPulldownNotice() {
        // Returns true while fewer than MAX_NOTICE_TIMES increments have been recorded.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), PULL_DOWN_NOTICE_TIP, 0) < MAX_NOTICE_TIMES;
    }

    public static void setShowVipChoicenessTopTip() {
        // The key ends with UserInforUtil.getUserId(), not this class's getUserId, and the value
        // stored is the current time.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(),
                VIP_CHOICENESS_TOP_TIP + UserInforUtil.getUserId(), System.currentTimeMillis());
    }

    public static boolean isShowVipChoicenessTopTip(Context context) {
        long dayStamp = SharedPreferencesUtil.getLongValue(context,
                VIP_CHOICENESS_TOP_TIP  + UserInforUtil.getUserId());
        long curTime = System.currentTimeMillis();
        // Returns false when the stored stamp is on the same day as now, and true otherwise.
        if (DateTimeUtil.isSameDay(curTime, dayStamp)) {
            return false;
        }
        return true;
    }

    public static void setVipChoicenessBottomPopAdClosed() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(),
                VIP_CHOICENESS_BOTTOM_POP_AD_CLOSED + UserInforUtil.getUserId(), System.currentTimeMillis());
    }
    public static boolean isVipChoicenessBottomPopAdClosed() {
        long dayStamp = SharedPreferencesUtil.getLongValue(BaseApplication.getContext(),
                VIP_CHOICENESS_BOTTOM_POP_AD_CLOSED  + UserInforUtil.getUserId());
        long curTime = System.currentTimeMillis();
        // The result is the reverse of the other day checks: it is true only when the ad was
        // closed earlier the same day, so it reads false again from the next day.
        if (DateTimeUtil.isSameDay(curTime, dayStamp)) {
            return true;
        }
        return false;
    }

    /**
     * 是否显示六宫格
     */
    public static void setHomeShowTip(boolean showTip) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOME_SHOW_TIP, showTip);
    }
    public static boolean getHomeShowTip() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), HOME_SHOW_TIP, false);
    }

    public static int getStatsSwitch() {
        // Returns 0 when unset.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), STATS_SWITCH, 0);
    }

    public static void setStatsSwitch(int switchVal) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), STATS_SWITCH, switchVal);
    }

    /**
     * 是否显示主题灰色
     */
    public static void setThemeGray(boolean themeGray) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), THEME_GRAY, themeGray);
    }

    public static boolean isThemeGray(@Nullable Context context) {
        // The context may be null and is passed through unchanged.
        return SharedPreferencesUtil.getBooleanValue(context, THEME_GRAY, false);
    }

    public static void setThemeName(String themeName) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), THEME_NAME, themeName);
    }

    public static String getThemeName() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), THEME_NAME, "");
    }

    public static void setDyV726CardViewMore() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), DY_V726_CARD_VIEW_MORE + UserInforUtil.getUserId(), System.currentTimeMillis());
    }

    public static boolean isDyV726CardViewMore(@Nullable Context context) {
        // Uses the same per-user, once-per-day rule as the VIP top tip: false on the day
        // setDyV726CardViewMore was called.
        long dayStamp = SharedPreferencesUtil.getLongValue(context, DY_V726_CARD_VIEW_MORE + UserInforUtil.getUserId());
        long curTime = System.currentTimeMillis();
        if (DateTimeUtil.isSameDay(curTime, dayStamp)) {
            return false;
        }
        return true;
    }

    public static long getFMSyncTime() {
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), FOOD_MATERIAL_SYNC_TIMESTAMP);
    }

    public static void setFMSyncTime(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , FOOD_MATERIAL_SYNC_TIMESTAMP , time);
    }

    public static String getHomeDataTimestamp() {
        // Kept as a string rather than a long, unlike the other timestamps here.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), HOME_DATA_TIMESTAMP);
    }

    public static void setHomeDataTimestamp(String homeTimestamp) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOME_DATA_TIMESTAMP, homeTimestamp);
    }

    public static String getFollowerDynamicFirstRequestKey() {
        // The key is the member string id, an underscore, then the name; member "m1" gives
        // "m1_follower_dynamic_first_request_key".
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), UserInforUtil.getMemberStrId() + "_" + FOLLOWER_DYNAMIC_FIRST_REQUEST_KEY, "");
    }

    public static void setFollowerDynamicFirstRequestKey(String key) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), UserInforUtil.getMemberStrId() + "_" + FOLLOWER_DYNAMIC_FIRST_REQUEST_KEY, key);
    }

    public static void setFoodNotice(String day, String time) {
        // The key is day and time joined together; "0612" with "08" gives "061208". Only true is
        // ever stored.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), day + time, true);
    }

    public static boolean getFoodNotice(String day, String time) {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), day + time, false);
    }

    public static Boolean getHomeSwitch() {
        // The primitive result, false by default, is boxed on return.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), HOME_SWITCH, false);
    }

    public static void setHomeSwitch(Boolean show) {
        // show is unboxed, so it must not be null.
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOME_SWITCH, show.booleanValue());
    }

    public static void setUpgrade(boolean isUpgrade) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_V47_UPGRADE, isUpgrade);
    }

    public static boolean isUpgrade() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_V47_UPGRADE, false);
    }

    public static boolean isShowHomeRecordTipShow(Context context){

        // Reads the tip flag through the application context but the upgrade flag through the
        // context passed in.
        boolean isShow = SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext() , HOME_RECORD_TIP , false);
        boolean isUpdate = isUpdateFromLowVersion(context);
        // Returns true only when the tip has not been marked and the low-version upgrade flag is
        // set. For example, an unmarked tip with the upgrade flag true gives true.
        return !isShow && isUpdate;
    }

    public static void setHomeRecordTipShow(){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , HOME_RECORD_TIP , true);
    }

    public static void setIsShowMessage(Context c, boolean isVideo) {
        SharedPreferencesUtil.setValue(c, IS_SHOW_MESSAGE, isVideo);
    }

    public static boolean isShowMessage(Context c) {
        // Defaults to true, while the introduce and start-video flags below default to false.
        return SharedPreferencesUtil.getBooleanValue(c, IS_SHOW_MESSAGE, true);
    }

    public static void setIsShowIntroduce(Context c, boolean isShow) {
        SharedPreferencesUtil.setValue(c, IS_SHOW_INTRODUCE, isShow);
    }

    public static boolean isShowIntroduce(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_SHOW_INTRODUCE, false);
    }

    public static void setIsShowStartVideo(Context c, boolean isShow) {
        SharedPreferencesUtil.setValue(c, IS_SHOW_START_VIDEO, isShow);
    }

    public static boolean isShowStartVideo(Context c) {
        return SharedPreferencesUtil.getBooleanValue(c, IS_SHOW_START_VIDEO, false);
    }

    public static void setWeekNew(boolean isWeekNew) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_WEEK_NEW, isWeekNew);
        // Uses the same write-then-notify order as setIsPlay.
        StatisticsUtil.setHomeAbTest();
    }

    public static boolean getIsWeekNew() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_WEEK_NEW, false);
    }

    /** When the home feed was last refreshed (ms); 0 if never. */
    public static long getHomeRefreshTime() {
        return getKeyValueLong("home_refresh_time");
    }

    public static void setHomeRefreshTime(long time) {
        // Shares the "home_refresh_time" key with getHomeRefreshTime through the generic long
        // helpers.
        setKeyValue("home_refresh_time", time);
    }

    public static long getBabyCardUnfoldTs() {
        // The key is the name, an underscore and the current child id, for example
        // "babyCardUnfold_42". Returns 0 when unset.
        return SharedPreferencesUtil.getLongValue(BaseApplication.getContext(), HOME_BABY_CARD_UNFOLD_TS + "_" + UserInforUtil.getCurChildId(), 0L);
    }

    public static void setBabyCardUnfoldTs(long time) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOME_BABY_CARD_UNFOLD_TS + "_" + UserInforUtil.getCurChildId(), time);
    }

    public static boolean isShowSplashAd(){
        // Returns true while the cache days are positive. With the default of 7, the ad shows
        // until a value of 0 or less is stored.
        return getSplashAdCacheDays() > 0;
    }

    public static int getSplashAdCacheDays() {
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), SPLASH_AD_CACHE_DAYS, 7);
    }

    public static void setSplashAdCacheDays(int splashAdCacheDays) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), SPLASH_AD_CACHE_DAYS, splashAdCacheDays);
    }

    /**
     * 是否显示播放器iov介绍返回提示
     * @param isShow
     */
    public static void setCoupDetailVideoShowIntroduction(boolean isShow) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), ProfileUtil.COUP_DETAIL_VIDEO_SHOW_INTRODUCTION, isShow);
    }

    public static boolean isCoupDetailVideoShowIntroduction(@Nullable Context c) {
        // Defaults to true.
        return SharedPreferencesUtil.getBooleanValue(c, ProfileUtil.COUP_DETAIL_VIDEO_SHOW_INTRODUCTION, true);
    }

    /**
     * 发现页小助手提示
     */
    public static boolean isDiscoveryTipShown() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), DISCOVERY_TIP, false);
    }

    public static void setDiscoveryTipShow() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), DISCOVERY_TIP, true);
    }

    /**
     * 我的答疑室公众号二维码
     */
    public static String getConsultMainHeadHint() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), CONSULT_MAIN_HEAD_HINT);
    }

    public static void setConsultMainHeadHint(String consultMainHeadHint) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), CONSULT_MAIN_HEAD_HINT, consultMainHeadHint);
    }

    /**
     * 我的答疑室公众号主图片
     */
    public static String getConsultMainHeadImage() {
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), CONSULT_MAIN_HEAD_IMAGE);
    }

    public static void setConsultMainHeadImage(String consultMainHeadImage) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), CONSULT_MAIN_HEAD_IMAGE, consultMainHeadImage);
    }

    public static boolean isTestTipShown() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), TEST_TIP, false);
    }

    public static void setTestTipShown(boolean shown) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), TEST_TIP, shown);
    }

    public static boolean isRunOldFeedbackData(){
       return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext()  , OLD_FEEDBACK_DATA , false);
    }

    public static void setOldFeedbackData(boolean isRun){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , OLD_FEEDBACK_DATA , isRun);
    }

    public static String getHeaderBgUrl(){
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext() , HEADER_BG_URL);
    }

    public static void setHeaderBgUrl(String path){
        SharedPreferencesUtil.setValue(BaseApplication.getContext() , HEADER_BG_URL , path);
    }

    public static String getChatBgUrl() {
        // Returns an empty string when unset. This key is not in logout's list.
        return SharedPreferencesUtil.getStringValue(BaseApplication.getContext(), CHAT_BG_KEY, "");
    }

    public static void setChatBgUrl(String url) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), CHAT_BG_KEY, url);
    }

    public static void setSkinName( Context context , String skinName){
        SharedPreferencesUtil.setValue(context , SKIN_NAME  , skinName);
    }

    public static String getSkinName(Context context){
        // Returns an empty string when unset, and the skin name stays after logout.
        return SharedPreferencesUtil.getStringValue(context , SKIN_NAME , "");
    }

    public static boolean isShowRecommendCoupSearchPopHint(Context context) {
        long searchPopHintStamp = SharedPreferencesUtil.getLongValue(context, KEY_RECOMMEND_COUP_SEARCH_POP_HINT);
        // Returns true when the last marked time is not on today's date.
        return !DateTimeUtil.isSameDay(System.currentTimeMillis(), searchPopHintStamp);
    }

    public static void setShowRecommendCoupSearchPopHint() {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), KEY_RECOMMEND_COUP_SEARCH_POP_HINT, System.currentTimeMillis());
    }

    public static int getHotKnowledgeStatus() {
        // Returns 1 when unset.
        return SharedPreferencesUtil.getIntValue(BaseApplication.getContext(), HOT_KNOWLEDGE_STATUS, 1);
    }

    public static void setHotKnowledgeStatus(int status) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOT_KNOWLEDGE_STATUS, status);
    }

    public static void setHomeGrowth(boolean isShown) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), HOME_GROWTH_POP, isShown);
    }

    public static boolean getHomeGrowth() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), HOME_GROWTH_POP, false);
    }

    public static void setMineNight(boolean isNight) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), MINE_NIGHT_POP, isNight);
    }

    public static boolean getMineNight() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), MINE_NIGHT_POP, false);
    }

    public static boolean isMineGroupGuideDialog(@Nullable Context c){
        long mineGroupGuideDialogStamp = SharedPreferencesUtil.getLongValue(c, MINE_GROUP_GUIDE_DIALOG);
        long curTime = System.currentTimeMillis();
        // Uses the same once-per-day rule: false only if setMineGroupGuideDialog was called
        // earlier the same day.
        if (DateTimeUtil.isSameDay(curTime, mineGroupGuideDialogStamp)){
            return false;
        }
        return true;
    }

    public static void setMineGroupGuideDialog() {
        long curTime = System.currentTimeMillis();
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), MINE_GROUP_GUIDE_DIALOG, curTime);
    }

    public static boolean isShowMainTabTipView(int index) {
        // The key is SHOW_MAIN_TAB_TIP_VIEW plus the index, then scoped by child. For example,
        // child "42" and index 1 give "child_id_tag_42ShowMainTabTipView1". Returns the saved
        // flag, which defaults to false.
        return isKeyFlagSavedWithChildId(SHOW_MAIN_TAB_TIP_VIEW + index);
    }

    public static void setShowMainTabTipView(int index) {
        // Stores true under the same child-scoped key.
        setKeyFlagSavedWithChildId(SHOW_MAIN_TAB_TIP_VIEW + index);
    }

    public static void setIsAbTest(boolean isAbTest) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_AB_TEST, isAbTest);
        StatisticsUtil.setHomeAbTest();
    }

    public static boolean getIsAbTest() {
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_AB_TEST, false);
    }

    public static boolean isTodayLaunched() {
        // Compares the stored open time with today using ConsultDateTimeUtil.isSameDay. When
        // nothing is stored, getOpenAppTs supplies the current time instead.
        return ConsultDateTimeUtil.isSameDay(getOpenAppTs(BaseApplication.getContext()));
    }

    public static boolean getNewTokenExpired() {
        // Returns false when unset.
        return SharedPreferencesUtil.getBooleanValue(BaseApplication.getContext(), IS_NEW_TOKEN_EXPIRED, false);
    }

    public static void setNewTokenExpired(boolean isExpired) {
        SharedPreferencesUtil.setValue(BaseApplication.getContext(), IS_NEW_TOKEN_EXPIRED, isExpired);
    }
}
