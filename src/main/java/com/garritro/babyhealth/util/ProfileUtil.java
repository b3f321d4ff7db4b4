/*
 * Keeps the app's settings, flags, counters, timestamps and cached values as key/value entries
 * through SharedPreferencesUtil. Each value sits behind a static getter and setter pair that fixes
 * its key string and the default returned when nothing is stored. Most methods reach storage
 * through BabyHealthApplication.getAppContext(), and the rest use a Context or BaseActivity passed
 * in by the caller. A few setters do more than write: they forward the value to BaseRequestData or
 * GrowingIoUtil, send a broadcast, or write on a background thread. Some keys are built at run
 * time from a prefix plus a user id, a version string or a caller's suffix, and logout removes a
 * fixed list of keys while leaving every other entry in place.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.SharedPreferencesUtil;

import android.content.Context;

import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.BaseRequestData;
import com.garritro.babyhealth.api.user.Login;
import com.garritro.babyhealth.biz.consult.ConsultDateChecker;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.garritro.babyhealth.ui.BaseActivity;
import com.google.gson.Gson;

/**
 * Holds no instance state, so every value lives in the preferences store under its key string. Any
 * code that uses the same string reads and writes the same entry, and changing a constant's string
 * value leaves data already written under the old string unreachable through this class.
 */
public class ProfileUtil {
    
    /**
     * Read by getUserId with default 0, written by setUserId, removed by logout, and also folded
     * into the per-user keys built by setKeyFlagSavedWithUserId and isKeyFlagSavedWithUserId.
     */
    private static final String USER_ID = "UserId";
    private static final String USER_NUMBER = "usernumber";
    private static final String SHOW_RECIPE_TIPS = "show_recipe_tips";
    private static final String HOME_DATA_TIMESTAMP="home_timestamp";
    private static final String INVITATION="invitation";
    private static final String COMMENT_DRAFT="CommentDraft";
    private static final String RECORD_INTRODUCE_INIT="record_introduce";
    private static final String SAVE_FOOD="savefood";
    private static final String SAVE_FOOD_NAME="savefoodname";
    private static final String PRAISE_SHARE="PraiseShare";
    private static final String SAVE_BABY_YUNYU="SaveBabyYinyu";
    private static final String SAVE_BABY_FENMIAN="SaveBabyFenmian";
    private static final String SAVE_BABY_NB="SaveBabyNB";
    private static final String PREGNANCY_HW="pregnancy_hw";
    private static final String PREGNANCY_ABDOMEN="pregnancy_abdomen";
    private static final String PREGNANCY_WEIGHT="pregnancy_weight";
    /**
     * Holds the counter kept by setBeatNoticeCount, while the key below holds the wall-clock stamp
     * written by setLastBeatNoticeTime.
     */
    private static final String PREGNANCY_BEAT_NOTICE_TIMES="pregnancy_beat_notice_time";
    private static final String LAST_PREGNANCY_BEAT_NOTICE_TIME="last_pregnancy_beat_notice_time";
    private static final String IS_VIP="IsVip";
    private static final String CHECKUPDATE="CheckUpdate";
    private static final String USER_STATUS="userStatus";
    private static final String PRE_BIRTHDAY="pre_birthday";
    private static final String LAST_SWITCH_NOTICE_TIEM="last_switch_notice_time";
    private static final String LAST_HEIGHT="last_height";
    private static final String LAST_WEIGHT="last_weight";
    private static final String LAST_HEAD="last_head";
    private static final String EVALUATION_POP="evaluation";
    private static final String DEVICE_ACTIVATION="DeviceActivation";
    private static final String REGISTER_NUMBER="register_number";
    private static final String REGISTER_PHONE_AREA_CODE="register_phoneAreaCode";
    private static final String REGISTER_USER_NUMBER="register_usernumber";
    private static final String VRRIFY_CODE="Verifycode";
    private static final String MINE_NIGHT_POP="mine_night";
    private static final String IS_PLAY="isPlay";
    private static final String CONFIG_UPDATE_TIME="config_last_update_time";
    private static final String IS_AB_TEST="IsAb";
    private static final String FOODTABLEID ="Food_table_id" ;
    private static final String CACHE_DAY="cacheDay";
    private static final String CACHE_FOOD="cachefood";
    private static final String CACHE_GROW="cacheGrow";
    private static final String CACHE_NUTRITION="cacheNutrition";
    private static final String CACHE_ANTENATAL="cacheAntenatal";
    private static final String CACHE_PREGNANCY_TODAY="cachePregnancyToday";
    /**
     * Read and written as a long by getLasVersionCode and setLastVersionCode, with 0 returned when
     * nothing has been stored yet.
     */
    private static final String LAST_VERSION_CODE="LastVersionCode";
    private static final String UPDATE_LIST="updateList";
    private static final String UPDATE_NOFREES_LIST="updateNoFreesList";
    private static final String SAVE_SIGN_TODAY="savesigntoday";
    private static final String VACCINE_ISABLE="vaccine_isable";
    private static final String VACCINE_POSITION="vaccine_position";
    private static final String SAVEISSIGN="issign";
    private static final String SHOW_UNKNOWNDIALOG="UnKnownDialog";
    private static final String SHOW_UPDATE_TIME="ShowUpdateTime";
    private static final String VERSION_SHOW_UPDATE_COUNT="VersionShowUpdateCount";

    private static final String FIRST_TIME_CHECK_NIGHT_MODE="FirstTimeCheckNightMode";

    /**
     * The protected keys are visible to subclasses and to classes in this package, so their string
     * values are used outside this class as well. The first three are notification switches that
     * default to true in their getters and are removed by logout.
     */
    protected static final String IS_SHOW_MESSAGE = "IsShowMessageV2";
    protected static final String IS_MESSAGE_SOUND_ALLOWED = "IsMessageSoundAllowedV2";
    protected static final String IS_MESSAGE_VIBRATE_ALLOWED = "IsMessageVibrateAllowedV2";
    protected static final String IS_SHOW_INTRODUCE = "IsShowIntroduceV26";
    protected static final String IS_SHOW_CHEERFUL = "IsShowCheerful";

    private static final String FOOD_MATERIAL_SYNC_TIMESTAMP="fm_sync_time";
    private static final String BREAST_FEED_TIME="breastfeed_time";
    private static final String BREAST_BOTTLE_VALUE="breast_bottle";
    private static final String FORMULA_BOTTLE_VALUE="formula_bottle";
    private static final String SLEEP_NOTICE="sleep_notice";
    private static final String PULL_DOWN_NOTICE_TIP="notice_tip";
    private static final String EAT_NOTICE="eat_notice";
    /**
     * Upper bound used only by isShowPulldownNotice: the stored counter at 0, 1 or 2 still gives
     * true, and at 3 or more it gives false.
     */
    private static final int MAX_NOTICE_TIMES = 3;
    private static final String SEND_PUSH_SWITCH_TS="SendPushSwitchTs";
    private static final String OPEN_APP_TS="OpenAppTs";
    /**
     * A prefix rather than a full key: getLocalPushTs and setLocalPushTs append the numeric id, so
     * id 7 is stored under "LocalPushTs7" and each id keeps its own timestamp.
     */
    private static final String LOCAL_PUSH_TS_PREFIX="LocalPushTs";
    private static final String FIRST_RUN_TIME="FirstRunTime";
    /**
     * A prefix completed with the string from Util.getAppVersionName. Each distinct version string
     * gets its own entry, and a new string starts from the getter's default of 0.
     */
    private static final String VERSION_FIRST_RUN_TIME="VersionFirstRunTime";
    private static final String SHOW_CHEERFUL_TIME="ShowCheerfulTime";
    /**
     * Used with the same version suffix as VERSION_FIRST_RUN_TIME, so the cheerful count restarts
     * at 0 whenever that suffix changes. SHOW_CHEERFUL_TIME is not suffixed and carries over.
     */
    private static final String VERSION_SHOW_CHEERFUL_COUNT="VersionShowCheerfulCount";
    private static final String LAST_COUP_SHARE_WAY="last_coup_share_way";
    private static final String HAS_ADD_GROW="HasAddGrow";
    private static final String HAS_ADD_MEDICINE="HasAddMedicine";
    private static final String HAS_ADD_PREG_MEDICINE ="HasAddPregMedicine";
    private static final String ANTES_POSITION="antes_position";
    private static final String RECIPE_LAST_NOTICE_TIME="last_recipe_notice_time";
    private static final String RECIPE_NOTICE1_TIMES="recipe1_notice_time";
    private static final String RECIPE_NOTICE2_TIMES="recipe2_notice_time";
    private static final String THEME_NAME="ThemeName";
    private static final String LOGIN_RESPONSE = "login_response";
    protected static final String SKIN_NAME = "SkinName";
    protected static final String GETUI_PUSH_BIND_TAG = "GetuiPushBindTagV3";
    protected static final String GETUI_PUSH_CLIENT_ID = "GetuiPushClientIdV3";
    private static final String IS_WEEK_NEW = "weekNew";
    private static final String HOME_GROWTH_POP = "home_growth";
    protected static final String UMENG_PUSH_BIND_TAG = "UmengPushBindTagV3";
    protected static final String UMENG_PUSH_CLIENT_ID = "UmengPushClientIdV3";
    protected static final String XIAOMI_PUSH_BIND_TAG = "XiaomiPushBindTagV3";
    protected static final String XIAOMI_PUSH_CLIENT_ID = "XiaomiPushClientIdV3";
    protected static final String HUAWEI_PUSH_BIND_TAG = "HuaweiPushBindTagV3";
    protected static final String HUAWEI_PUSH_CLIENT_ID = "HuaweiPushClientIdV3";
    /**
     * These keys are public so that other classes can use them directly, for example with
     * isKeyFlagSaved or getKeyValue. EVALUATION_MORE_3_KEY and EVALUATION_DIALOG_3_KEY are also in
     * the logout list.
     */
    public static final String UPGRADE_KEY = "upgrade";
    public static final String SIGNREMIND = "signRemind";
    private static final String PHONE_AREA_CODE = "PhoneAreaCode";
    public static final String EVALUATION_MORE_3_KEY = "evaluationMore_3";
    public static final String EVALUATION_DIALOG_3_KEY = "evaluation_dialog_3";
    public static final String SIGN_SHOW_POP = "sign_show_pop";
    public static final String SIGN_SHOW_TOAST = "sign_show_toast";
    public static final String FOLLOW_LAST_TIME = "follow_last_time";
    public static final String FOLLOW_LATEST_TIME = "follow_latest_time";
    public static final String POP_TIP_ANALYSIS_GROW_CORRECTIVE = "PopTipAnalysisGrowCorrective";
    public static final String POP_TIP_ANALYSIS_ACTIVITY = "PopTipAnalysisActivity";
    public static final String POP_TIP_CONSULT_MAIN = "PopTipConsultMain";
    public static final String POP_TIP_MAIN_ACTIVITY = "PopTipMainActivity";
    public static final String POP_TIP_RECORD_MAIN = "PopTipRecordMain";
    public static final String POP_TIP_SHARE_CHANGE = "PopTipShareChange";
    public static final String POP_TIP_STATISTIC_CHANGE = "PopTipStatisticChange";
    public static final String POP_TIP_NEW_STATISTIC_CHANGE = "NewPopTipStatisticChange";
    public static final String POP_TIP_USER_CENTER = "PopTipUserCenter";
    public static final String POP_TIP_RECORD_MEDICINE = "PopTipMedicineMain";
    public static final String POP_TIP_PREGNANCY_MEDICINE = "pop_pregnancy_medicine";
    public static final String IS_LOGIN = "is_login";

    /**
     * Each of these ends in an underscore so that, when one is passed as the prefix to
     * setFoodNotice or getFoodNotice, the caller's suffix is appended after it, giving a separate
     * boolean for every prefix and suffix pair.
     */
    public static final String RECIPE_NOTICE_PREGNANT="food_pregnant_";
    public static final String RECIPE_NOTICE_LESS_THAN6MONTH="food_less_than6M_";
    public static final String MUSIC_PLAYER_MODE="music_player_mode";

    public static final String PRETERM_INFANT_RECIPE_NOTICE_LESS_THAN6MONTH="preterm_infant_food_less_than6M_";
    public static final String PRETERM_INFANT_RECIPE_NOTICE_LESS_THAN6MONTH1="preterm_infant_food_less_than6M1_";

    // 身高 体重 头围
    public static final int GROW_HEIGHT = 0;
    /**
     * The three codes pick the key in setGrowInfor and getGrowInfor: 0 maps to LAST_HEIGHT, 1 to
     * LAST_WEIGHT and 2 to LAST_HEAD. Any other int is ignored by the setter and gives -1 from the
     * getter.
     */
    public static final int GROW_WEIGHT = 1;
    public static final int GROW_HEAD = 2;

    private static final String IS_V47_UPGRADE = "is_v47_upgrade";
    /**
     * All four third-party login keys are in the logout list, so after logout isThirdPartyLogin
     * falls back to false, the uid and token getters to "", and the type getter to 0.
     */
    private static final String IS_THIRD_PARTY_LOGIN = "IsThirdPartyLogin";
    private static final String THIRD_PARTY_UID = "ThirdPartyUid";
    private static final String THIRD_PARTY_TOKEN = "ThirdPartyToken";
    private static final String THIRD_PARTY_TYPE = "ThirdPartyType";

    /**
     * Removes every key in the list below in a single removeKeyArray call. Only the listed keys
     * are affected, so entries such as the push client ids, IS_LOGIN, USER_NUMBER,
     * VACCINE_POSITION, FIRST_RUN_TIME and the one-way tip flags keep their values across logout.
     * A new account-bound key must be added to this list if it should not outlive the session.
     */
    public static void logout(Context context){
        /**
         * 软退出虽然秀了但是数据并没有清空缓存还在 所以在清除这些缓存
         * **/
        SharedPreferencesUtil.removeKeyArray(context,
                USER_ID,  LOGIN_RESPONSE, IS_THIRD_PARTY_LOGIN, THIRD_PARTY_UID, THIRD_PARTY_TOKEN, THIRD_PARTY_TYPE, IS_SHOW_MESSAGE, IS_MESSAGE_SOUND_ALLOWED,
                IS_MESSAGE_VIBRATE_ALLOWED, GETUI_PUSH_BIND_TAG, UMENG_PUSH_BIND_TAG, PRAISE_SHARE, SAVE_BABY_YUNYU,
                SAVE_BABY_FENMIAN, SAVE_BABY_NB, PREGNANCY_HW, PREGNANCY_ABDOMEN, PREGNANCY_WEIGHT,
        USER_STATUS, LAST_SWITCH_NOTICE_TIEM, PRE_BIRTHDAY,SAVE_SIGN_TODAY,VACCINE_ISABLE,VACCINE_ISABLE,
                UPDATE_NOFREES_LIST,UPDATE_LIST,EVALUATION_POP,SHOW_UNKNOWNDIALOG ,FOLLOW_LAST_TIME,FOLLOW_LATEST_TIME,REGISTER_NUMBER,
                IS_VIP,IS_AB_TEST,CACHE_DAY,FOODTABLEID,CACHE_FOOD,CACHE_GROW,CACHE_PREGNANCY_TODAY,CACHE_NUTRITION,CACHE_ANTENATAL
                ,EVALUATION_MORE_3_KEY,EVALUATION_DIALOG_3_KEY);
    }

    /**
     * Stores the timestamp the caller passes in. It is not stamped here, and logout removes it
     * together with FOLLOW_LATEST_TIME.
     */
    public static void setFollowLastTime(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), FOLLOW_LAST_TIME, time);
    }

    /**
     * Returns 0 when no value has been stored or after logout has removed the key, so callers can
     * treat 0 as "never set".
     */
    public static long getFollowLastTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), FOLLOW_LAST_TIME, 0l);
    }

    public static void setFollowLatestTime(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), FOLLOW_LATEST_TIME, time);
    }

    public static long getFollowLatestTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), FOLLOW_LATEST_TIME, 0l);
    }

    /**
     * Defaults to false, so an install that has never called setUpgrade reads as not upgraded.
     * IS_V47_UPGRADE is not in the logout list.
     */
    public static boolean isUpgrade() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_V47_UPGRADE, false);
    }

    public static void setUpgrade(boolean upgrade) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_V47_UPGRADE, upgrade);
    }

    // Test展示提示
    private static final String TEST_TIP = "is_test_tip_shown";

    public static boolean isTestTipShown() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), TEST_TIP, false);
    }

    /**
     * Unlike setDiscoveryTipShow, this setter takes the value, so the flag can be reset to false
     * as well as set.
     */
    public static void setTestTipShown(boolean shown) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), TEST_TIP, shown);
    }

    // 发现提示
    private static final String DISCOVERY_TIP = "discovery_tip";

    public static boolean isDiscoveryTipShown() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), DISCOVERY_TIP, false);
    }

    /**
     * Writes only true, and nothing in this class clears DISCOVERY_TIP, so once the flag is set
     * isDiscoveryTipShown stays true for the install.
     */
    public static void setDiscoveryTipShow() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), DISCOVERY_TIP, true);
    }

    public static boolean isRecordIntroduceInit() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), RECORD_INTRODUCE_INIT, false);
    }
    /**
     * One-way like setDiscoveryTipShow: it only ever stores true, and RECORD_INTRODUCE_INIT is not
     * removed at logout.
     */
    public static void setRecordIntroduceInit() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), RECORD_INTRODUCE_INIT, true);
    }

    /**
     * Passes the stored open-app stamp to ConsultDateChecker.isToday. Because getOpenAppTs returns
     * System.currentTimeMillis() when nothing is stored, a fresh install is checked against the
     * current time rather than against 0.
     */
    public static boolean isTodayLaunched() {
        return ConsultDateChecker.isToday(getOpenAppTs(BabyHealthApplication.getAppContext()));
    }

    /**
     * Stamps the current wall-clock time in milliseconds instead of taking a value from the
     * caller. Logout removes this key.
     */
    public static void setLastSwitchNoticeTime() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), LAST_SWITCH_NOTICE_TIEM, System.currentTimeMillis());
    }

    /**
     * Returns 0 until setLastSwitchNoticeTime has run, so any elapsed-time check against this
     * value treats that case as a very long time ago.
     */
    public static long getLastSwitchNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), LAST_SWITCH_NOTICE_TIEM, Long.valueOf(0));
    }

    /**
     * Maps the grow code to its key before writing. An unknown code returns early and writes
     * nothing, so no stray key is created.
     */
    public static void setGrowInfor(int type, float grow) {
        String lastKey = "";
        switch (type) {
            case GROW_HEAD:
                lastKey = LAST_HEAD;
                break;
            case GROW_WEIGHT:
                lastKey = LAST_WEIGHT;
                break;
            case GROW_HEIGHT:
                lastKey = LAST_HEIGHT;
                break;
            // Reached for any code other than the three GROW_ values. The method returns without a
            // write, and the caller gets no signal.
            default:
                return;
        }
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), lastKey, grow);
    }

    /**
     * Looks up the last stored height, weight or head value by the same code mapping as
     * setGrowInfor. For example, a code of 1 reads LAST_WEIGHT.
     */
    public static float getGrowInfor(int type) {
        String lastKey = "";
        switch (type) {
            case GROW_HEAD:
                lastKey = LAST_HEAD;
                break;
            case GROW_WEIGHT:
                lastKey = LAST_WEIGHT;
                break;
            case GROW_HEIGHT:
                lastKey = LAST_HEIGHT;
                break;
            default:
                // -1 marks an invalid code, which lets callers tell it apart from a stored
                // measurement only if they never store -1 themselves.
                return -1;
        }
        // Uses the getFloatValue overload without a default, so when nothing is stored the result
        // is whatever SharedPreferencesUtil returns for a missing float.
        return SharedPreferencesUtil.getFloatValue(BabyHealthApplication.getAppContext(), lastKey);
    }

    /**
     * Returns 0 when no user has been stored or after logout. Note that the setter below always
     * writes through the application context while this getter uses the context it is given.
     */
    public static int getUserId(Context context) {
        return SharedPreferencesUtil.getIntValue(context, USER_ID, 0);
    }

    public static void setUserId(int id) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), USER_ID, id);
    }
    public static long getConfigUpdateTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CONFIG_UPDATE_TIME, Long.valueOf(0));
    }

    /**
     * Runs the write on a new thread named "saveConfigUpdateTime" and returns at once. A
     * getConfigUpdateTime call made right after this one may still see the old value, because
     * nothing here waits for the thread.
     */
    public static void saveConfigUpdateTime(final long lastupdatetime){
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CONFIG_UPDATE_TIME, lastupdatetime);

            }
        },"saveConfigUpdateTime").start();

    }

    public static void setBreastFeedTime(int time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), BREAST_FEED_TIME, time);
    }

    /**
     * This getter and the two bottle getters below use the getIntValue overload without a default,
     * so when nothing is stored they return whatever SharedPreferencesUtil gives for a missing
     * int.
     */
    public static int getBreastFeedTime() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), BREAST_FEED_TIME);
    }

    public static void setBreastBottleValue(int value) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), BREAST_BOTTLE_VALUE, value);
    }

    public static int getBreastBottleValue() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), BREAST_BOTTLE_VALUE);
    }

    /**
     * The parameter is named time but is stored as the formula bottle value under
     * FORMULA_BOTTLE_VALUE.
     */
    public static void setFormulaBottleValue(int time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), FORMULA_BOTTLE_VALUE, time);
    }

    public static int getFormulaBottleValue() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), FORMULA_BOTTLE_VALUE);
    }

    /**
     * The sleep and eat noticed flags default to false and are not in the logout list, so they
     * persist across accounts.
     */
    public static void setSleepNoticed(boolean noticed) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), SLEEP_NOTICE, noticed);
    }

    public static boolean isSleepNoticed() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), SLEEP_NOTICE, false);
    }

    public static void setEatNoticed(boolean noticed) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), EAT_NOTICE, noticed);
    }

    public static boolean isEatNoticed() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), EAT_NOTICE, false);
    }


    /**
     * Increments by reading the stored count with default 0, adding 1 and writing it back.
     * Starting from nothing, the first call stores 1 and the third stores 3, after which
     * isShowPulldownNotice returns false.
     */
    public static void setPulldownNoticeCount() {
        int noticeCount = SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(),PULL_DOWN_NOTICE_TIP,0)+1;
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),PULL_DOWN_NOTICE_TIP,noticeCount);
    }

    /**
     * Gives true while fewer than MAX_NOTICE_TIMES increments have been recorded. Nothing in this
     * class resets PULL_DOWN_NOTICE_TIP, so once the count reaches 3 the result stays false.
     */
    public static boolean isShowPulldownNotice() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(),PULL_DOWN_NOTICE_TIP,0)< MAX_NOTICE_TIMES;
    }

    public static void setFMSyncTime(long timestamp) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), FOOD_MATERIAL_SYNC_TIMESTAMP , timestamp);
    }

    /**
     * Uses the getLongValue overload without a default, so the value for a missing key comes from
     * SharedPreferencesUtil.
     */
    public static long getFMSyncTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), FOOD_MATERIAL_SYNC_TIMESTAMP);
    }

    /**
     * One-way: it only stores true. isRecipeTipsShowed reads the key without an explicit default.
     */
    public static void setRecipeTipsFlag() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), SHOW_RECIPE_TIPS , true);
    }

    public static boolean isRecipeTipsShowed() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), SHOW_RECIPE_TIPS );
    }

    /**
     * Despite the name, this stores a boolean under INVITATION, and isNeedInvitation reads that
     * same boolean back with default false.
     */
    public static void setInvitationCode(boolean invitation){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),INVITATION,invitation);
    }

    public static boolean isNeedInvitation(){return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(),INVITATION,false);}

    /**
     * The timestamp is kept as a String, not a long, and getHomeDataTimestamp reads it with no
     * explicit default.
     */
    public static void setHomeDataTimestamp(String timestamp) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), HOME_DATA_TIMESTAMP , timestamp);
    }

    public static String  getHomeDataTimestamp() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), HOME_DATA_TIMESTAMP);
    }

    /**
     * Serializes the whole response object to JSON with Gson and stores it as a single string.
     * getLoginResponseInfor reverses this, and logout removes the entry.
     */
    public static void saveLoginResponseInfor(Login.LoginResponseData loginResponseInfor) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), LOGIN_RESPONSE, new Gson().toJson(loginResponseInfor));
    }

    /**
     * Rebuilds the login data by wrapping the stored JSON in an outer object and parsing that as
     * Login.CacheResponseData. For example, a stored {...} becomes {"data":{...}}, and getData()
     * returns the inner object.
     */
    public static Login.LoginResponseData getLoginResponseInfor() {
        String responseString = SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), LOGIN_RESPONSE);
        // Parses only when a non-null string comes back. Otherwise control falls through to the
        // final return null.
        if (responseString != null) {
            StringBuilder strBuild = new StringBuilder();
            // The wrapper is assembled by hand, so the stored text must itself be a valid JSON
            // value for the combined string to parse.
            strBuild.append("{\"data\"");
            strBuild.append(":");
            strBuild.append(responseString);
            strBuild.append("}");
            try {
                // Each call creates a new Gson instance, and nothing is cached here, so every read
                // parses the stored string again.
                return new Gson().fromJson(strBuild.toString(), Login.CacheResponseData.class).getData();
            }catch(Exception e){
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    public static boolean isThirdPartyLogin() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_THIRD_PARTY_LOGIN, false);
    }

    public static void setIsThirdPartyLogin(boolean isThirdPartyLogin) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_THIRD_PARTY_LOGIN, isThirdPartyLogin);
    }

    /**
     * Returns "" rather than null when no uid is stored or after logout. The token getter below
     * does the same.
     */
    public static String getThirdPartyUid() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_UID, "");
    }

    public static void setThirdPartyUid(String thirdPartyUid) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_UID, thirdPartyUid);
    }

    public static String getThirdPartyToken() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_TOKEN, "");
    }

    public static void setThirdPartyToken(String thirdPartyToken) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_TOKEN, thirdPartyToken);
    }

    /**
     * 0 is the value returned when no type is stored, and also after logout.
     */
    public static int getThirdPartyType() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_TYPE, 0);
    }

    public static void setThirdPartyType(int thirdPartyType) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), THIRD_PARTY_TYPE, thirdPartyType);
    }

    /**
     * Every push bind tag and client id getter returns "" when nothing is stored. Of these keys,
     * logout removes only GETUI_PUSH_BIND_TAG and UMENG_PUSH_BIND_TAG.
     */
    public static String getGetuiPushBindTag(Context context){
        return SharedPreferencesUtil.getStringValue(context, GETUI_PUSH_BIND_TAG, "");
    }

    public static void setGetuiPushBindTag(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, GETUI_PUSH_BIND_TAG, bindTag);
    }

    public static String getGetuiPushClientId(Context context){
        return SharedPreferencesUtil.getStringValue(context, GETUI_PUSH_CLIENT_ID, "");
    }

    /**
     * The parameter is named bindTag but is written under the client id key. The client id setters
     * below follow the same pattern.
     */
    public static void setGetuiPushClientId(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, GETUI_PUSH_CLIENT_ID, bindTag);
    }

    public static String getUmengPushBindTag(Context context){
        return SharedPreferencesUtil.getStringValue(context, UMENG_PUSH_BIND_TAG, "");
    }

    public static void setUmengPushBindTag(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, UMENG_PUSH_BIND_TAG, bindTag);
    }

    public static String getUmengPushClientId(Context context){
        return SharedPreferencesUtil.getStringValue(context, UMENG_PUSH_CLIENT_ID, "");
    }

    public static void setUmengPushClientId(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, UMENG_PUSH_CLIENT_ID, bindTag);
    }

    public static String getXiaomiPushBindTag(Context context){
        return SharedPreferencesUtil.getStringValue(context, XIAOMI_PUSH_BIND_TAG, "");
    }

    public static void setXiaomiPushBindTag(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, XIAOMI_PUSH_BIND_TAG, bindTag);
    }

    public static String getXiaomiPushClientId(Context context){
        return SharedPreferencesUtil.getStringValue(context, XIAOMI_PUSH_CLIENT_ID, "");
    }

    public static void setXiaomiPushClientId(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, XIAOMI_PUSH_CLIENT_ID, bindTag);
    }

    public static String getHuaweiPushBindTag(Context context){
        return SharedPreferencesUtil.getStringValue(context, HUAWEI_PUSH_BIND_TAG, "");
    }

    public static void setHuaweiPushBindTag(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, HUAWEI_PUSH_BIND_TAG, bindTag);
    }

    public static String getHuaweiPushClientId(Context context){
        return SharedPreferencesUtil.getStringValue(context, HUAWEI_PUSH_CLIENT_ID, "");
    }

    public static void setHuaweiPushClientId(Context context, String bindTag) {
        SharedPreferencesUtil.setValue(context, HUAWEI_PUSH_CLIENT_ID, bindTag);
    }

    /**
     * Defaults to true, so messages count as enabled until the user turns them off. Logout removes
     * the key, which brings the default back.
     */
    public static boolean isShowMessage(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_SHOW_MESSAGE, true);
    }

    public static void setIsShowMessage(Context context, boolean isShowMessage) {
        SharedPreferencesUtil.setValue(context, IS_SHOW_MESSAGE, isShowMessage);
    }

    /**
     * Defaults to true, like the message switch, and is also removed at logout.
     */
    public static boolean isMessageSoundAllowed(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_MESSAGE_SOUND_ALLOWED, true);
    }

    public static void setIsMessageSoundAllowed(Context context, boolean isShowMessage) {
        SharedPreferencesUtil.setValue(context, IS_MESSAGE_SOUND_ALLOWED, isShowMessage);
    }

    public static boolean isMessageVibrateAllowed(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_MESSAGE_VIBRATE_ALLOWED, true);
    }

    public static void setIsMessageVibrateAllowed(Context context, boolean isShowMessage) {
        SharedPreferencesUtil.setValue(context, IS_MESSAGE_VIBRATE_ALLOWED, isShowMessage);
    }

    /**
     * Defaults to true. IS_SHOW_INTRODUCE is not in the logout list, so once set to false it stays
     * false across accounts.
     */
    public static boolean isShowIntroduce(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_SHOW_INTRODUCE, true);
    }

    public static void setIsShowIntroduce(Context context, boolean isShowIntroduce) {
        SharedPreferencesUtil.setValue(context, IS_SHOW_INTRODUCE, isShowIntroduce);
    }

    /**
     * The default is the current time, not 0, so an unset stamp reads as "opened just now".
     * isTodayLaunched relies on this value.
     */
    public static long getOpenAppTs(Context context) {
        return SharedPreferencesUtil.getLongValue(context, OPEN_APP_TS, Long.valueOf(System.currentTimeMillis()));
    }

    public static void setOpenAppTs(Context context, long ts) {
        SharedPreferencesUtil.setValue(context, OPEN_APP_TS, ts);
    }

    /**
     * Builds the key from the prefix and the id, for example id 3 gives "LocalPushTs3". A value of
     * 0 means no timestamp has been stored for that id.
     */
    public static long getLocalPushTs(Context context, int id) {
        return SharedPreferencesUtil.getLongValue(context, LOCAL_PUSH_TS_PREFIX + id, Long.valueOf(0));
    }

    public static void setLocalPushTs(Context context, int id, long timestamp) {
        SharedPreferencesUtil.setValue(context, LOCAL_PUSH_TS_PREFIX + id, timestamp);
    }

    /**
     * Returns 0 until setFirstRunTime has been called. FIRST_RUN_TIME is not removed at logout, so
     * it persists across accounts.
     */
    public static long getFirstRunTime(Context context) {
        return SharedPreferencesUtil.getLongValue(context, FIRST_RUN_TIME, Long.valueOf(0));
    }

    public static void setFirstRunTime(Context context, long ts) {
        SharedPreferencesUtil.setValue(context, FIRST_RUN_TIME, ts);
    }

    /**
     * Appends the current version string to the key. A value stored under one version string is
     * not found under another, so each version starts at 0.
     */
    public static long getVersionFirstRunTime(Context context) {
        return SharedPreferencesUtil.getLongValue(context, VERSION_FIRST_RUN_TIME + Util.getAppVersionName(context), Long.valueOf(0));
    }

    public static void setVersionFirstRunTime(Context context, long ts) {
        SharedPreferencesUtil.setValue(context, VERSION_FIRST_RUN_TIME + Util.getAppVersionName(context), ts);
    }

    /**
     * The default of 0 lets callers treat a missing value as "no earlier version recorded".
     */
    public static long getLasVersionCode(Context context) {
        return SharedPreferencesUtil.getLongValue(context, LAST_VERSION_CODE, Long.valueOf(0));
    }

    public static void setLastVersionCode(Context context, long versionCode) {
        SharedPreferencesUtil.setValue(context, LAST_VERSION_CODE, versionCode);
    }


    /**
     * Defaults to true. The setter's parameter is named isShowIntroduce, but it writes
     * IS_SHOW_CHEERFUL.
     */
    public static boolean isShowCheerful(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_SHOW_CHEERFUL, true);
    }

    public static void setIsShowCheerful(Context context, boolean isShowIntroduce) {
        SharedPreferencesUtil.setValue(context, IS_SHOW_CHEERFUL, isShowIntroduce);
    }

    /**
     * A per-version counter under the same versioned-key scheme as getVersionFirstRunTime, with 0
     * when this version has none stored.
     */
    public static int  getVersionShowCheerfulCount(Context context) {
        return SharedPreferencesUtil.getIntValue(context, VERSION_SHOW_CHEERFUL_COUNT + Util.getAppVersionName(context), 0);
    }

    /**
     * The parameter is named timestamp but is stored as the int count that
     * getVersionShowCheerfulCount returns.
     */
    public static void setVersionShowCheerfulCount(Context context, int timestamp) {
        SharedPreferencesUtil.setValue(context, VERSION_SHOW_CHEERFUL_COUNT + Util.getAppVersionName(context), timestamp);
    }

    /**
     * Unlike the count, this timestamp key has no version suffix, so it carries over from one
     * version to the next.
     */
    public static long getShowCheerfulTs(Context context) {
        return SharedPreferencesUtil.getLongValue(context,SHOW_CHEERFUL_TIME,Long.valueOf(0));

    }

    public static void setShowCheerfulTs(Context context,long time) {
        SharedPreferencesUtil.setValue(context,SHOW_CHEERFUL_TIME,time);
    }

    /**
     * A per-version count under a versioned key, with 0 when none is stored.
     * setVersionShowUpdateCount writes an int despite its parameter name.
     */
    public static int getVersionShowUpdateCount(Context context) {
        return SharedPreferencesUtil.getIntValue(context,VERSION_SHOW_UPDATE_COUNT+Util.getAppVersionName(context),0);
    }

    public static void setVersionShowUpdateCount(Context context,int timestamp) {
        SharedPreferencesUtil.setValue(context,VERSION_SHOW_UPDATE_COUNT+Util.getAppVersionName(context),timestamp);
    }

    /**
     * Not version-scoped, so the last update-prompt stamp survives a version change. It defaults
     * to 0.
     */
    public static long getShowUpdateTs(Context context) {
        return SharedPreferencesUtil.getLongValue(context,SHOW_UPDATE_TIME,Long.valueOf(0));
    }

    public static void setShowUpdateTs(Context context,long time) {
        SharedPreferencesUtil.setValue(context,SHOW_UPDATE_TIME,time);
    }

    /**
     * These has-added flags default to false and are not in the logout list.
     */
    public static boolean getHasAddGrow(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, HAS_ADD_GROW, false);
    }

    public static void setHasAddGrow(Context context, boolean hasAdd) {
        SharedPreferencesUtil.setValue(context, HAS_ADD_GROW, hasAdd);
    }

    public static boolean getHasAddPregnancyMedicine(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, HAS_ADD_PREG_MEDICINE, false);
    }

    public static void setHasAddPregnancyMedicine(Context context, boolean hasAdd) {
        SharedPreferencesUtil.setValue(context, HAS_ADD_PREG_MEDICINE, hasAdd);
    }

    public static boolean getHasAddMedicine(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, HAS_ADD_MEDICINE, false);
    }

    public static void setHasAddMedicine(Context context, boolean hasAdd) {
        SharedPreferencesUtil.setValue(context, HAS_ADD_MEDICINE, hasAdd);
    }

    /**
     * Requires a BaseActivity rather than a plain Context, so code without an activity cannot call
     * this. It returns "" when nothing is stored.
     */
    public static String getUserNumber(BaseActivity context) {
        return SharedPreferencesUtil.getStringValue(context, USER_NUMBER,"");
    }

    public static void setUserNumber(BaseActivity context,String userNumber) {
        SharedPreferencesUtil.setValue(context, USER_NUMBER,userNumber);
    }

    /**
     * Falls back to "+86" when no area code is stored. USER_NUMBER and PHONE_AREA_CODE are both
     * kept at logout.
     */
    public static String getPhoneAreaCode(Context context) {
        return SharedPreferencesUtil.getStringValue(context, PHONE_AREA_CODE,"+86");
    }

    public static void setPhoneAreaCode(Context context,String phoneAreaCode) {
        SharedPreferencesUtil.setValue(context, PHONE_AREA_CODE,phoneAreaCode);
    }

    /**
     * Stamps the current time in milliseconds. getRecipeNoticeTime reads it with no explicit
     * default.
     */
    public static void setRecipeNoticeTime() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), RECIPE_LAST_NOTICE_TIME, System.currentTimeMillis());
    }

    public static long getRecipeNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), RECIPE_LAST_NOTICE_TIME);
    }

    /**
     * Read-then-write increment of the first recipe notice counter. Starting from 0, three calls
     * bring it to 3, which turns isNeedShowRecipeNotice1 false.
     */
    public static void setRecipeNotice1Time() {
        int prefTime = getRecipeNotice1Time();
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), RECIPE_NOTICE1_TIMES,prefTime+1);
    }

    public static int getRecipeNotice1Time() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), RECIPE_NOTICE1_TIMES,0);
    }

    /**
     * Uses a literal 3 rather than MAX_NOTICE_TIMES, so changing that constant does not affect
     * this limit.
     */
    public static boolean isNeedShowRecipeNotice1() {
        return getRecipeNotice1Time()<3;
    }

    /**
     * The same increment pattern as setRecipeNotice1Time, on a separate key, so the two notices
     * keep independent counts.
     */
    public static void setRecipeNotice2Time() {
        int prefTime = getRecipeNotice2Time();
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), RECIPE_NOTICE2_TIMES,prefTime+1);
    }

    public static int getRecipeNotice2Time() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), RECIPE_NOTICE2_TIMES,0);
    }

    public static boolean isNeedShowRecipeNotice2() {
        return getRecipeNotice2Time()<3;
    }

    /**
     * The key is prefix + suffix with no separator added here. For example, the prefix
     * "food_pregnant_" and a suffix "8" give "food_pregnant_8", so any separator must come from
     * the prefix itself.
     */
    public static void setFoodNotice(String prefix,String suffix) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), prefix+suffix,true);
    }

    /**
     * Returns false for any prefix and suffix pair that setFoodNotice has never set. There is no
     * way to clear a pair in this class.
     */
    public static boolean getFoodNotice(String prefix,String suffix) {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), prefix+suffix,false);
    }

    /**
     * The saved food id and name both default to "" and need a BaseActivity. Neither key is
     * cleared at logout.
     */
    public static String getSaveFood(BaseActivity context){
        return SharedPreferencesUtil.getStringValue(context, SAVE_FOOD,"");
    }

    public static void setSaveFood(BaseActivity context,String foodId){
        SharedPreferencesUtil.setValue(context,SAVE_FOOD,foodId);
    }

    public static String getSaveFoodName(BaseActivity context){
        return SharedPreferencesUtil.getStringValue(context,SAVE_FOOD_NAME,"");
    }

    public static void setSaveFoodName(BaseActivity context,String foodname){
        SharedPreferencesUtil.setValue(context,SAVE_FOOD_NAME,foodname);
    }
    public static String getCommentDraft(Context context) {
      return SharedPreferencesUtil.getStringValue(context,COMMENT_DRAFT,"");
    }

    /**
     * Stores the draft text as given. The empty string written by clearCommentDraft looks the same
     * as "no draft" to getCommentDraft.
     */
    public static void setCommentDraft(Context context, String commentDraft) {
        SharedPreferencesUtil.setValue(context, COMMENT_DRAFT, commentDraft);
    }

    /**
     * Clears by writing "" rather than removing the key, which works because getCommentDraft also
     * defaults to "".
     */
    public static void clearCommentDraft(Context context){
        setCommentDraft(context,"");
    }
    /**
     * Stored as a long with 0 when absent, and removed by logout.
     */
    public static long getPraiseShare(Context context) {
        return SharedPreferencesUtil.getLongValue(context, PRAISE_SHARE, Long.valueOf(0));
    }

    public static void setPraiseShare(Context context, long share) {
        SharedPreferencesUtil.setValue(context, PRAISE_SHARE, share);
    }

    /**
     * Each of these three baby values needs a BaseActivity and is removed at logout. The getters
     * then return "" or 0 again.
     */
    public static String getBabyYunyu(BaseActivity context) {
        return SharedPreferencesUtil.getStringValue(context, SAVE_BABY_YUNYU, "");
    }

    public static void setBabyYunyu(BaseActivity context, String yunyu) {
        SharedPreferencesUtil.setValue(context, SAVE_BABY_YUNYU, yunyu);
    }

    public static int getBabyFenmian(BaseActivity context) {
        return SharedPreferencesUtil.getIntValue(context, SAVE_BABY_FENMIAN, 0);
    }

    public static void setBabyFenmian(BaseActivity context, int fenmian) {
        SharedPreferencesUtil.setValue(context, SAVE_BABY_FENMIAN, fenmian);
    }

    public static String getBabyNb(BaseActivity context) {
        return SharedPreferencesUtil.getStringValue(context, SAVE_BABY_NB, "");
    }

    public static void setBabyNb(BaseActivity context, String code) {
        SharedPreferencesUtil.setValue(context, SAVE_BABY_NB, code);
    }

    /**
     * Writes the value and then sends the pregnant weight and height change broadcast through the
     * application context, so the broadcast always follows the write.
     */
    public static void setPregnancyHW(String  hw) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), PREGNANCY_HW, hw);
        BroadcastUtil.sendPregnantWeightHeightChangeBroadcast(BabyHealthApplication.getAppContext());
    }

    public static String getPregnancyHW() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), PREGNANCY_HW);
    }

    /**
     * Unlike setPregnancyHW, this setter sends no broadcast. Weight and abdomen changes are only
     * stored.
     */
    public static void setPregnancyWeight(String weight) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), PREGNANCY_WEIGHT, weight);
    }

    public static String getPregnancyWeight() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), PREGNANCY_WEIGHT);
    }


    public static void setPregnancyAbdomen(String hw) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), PREGNANCY_ABDOMEN, hw);
    }

    public static String getPregnancyAbdomen() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), PREGNANCY_ABDOMEN);
    }

    /**
     * Stamps the current time. It pairs with setBeatNoticeCount, which counts how many beat
     * notices have been recorded.
     */
    public static void setLastBeatNoticeTime() {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), LAST_PREGNANCY_BEAT_NOTICE_TIME, System.currentTimeMillis());
    }

    public static long getLastBeatNoticeTime() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), LAST_PREGNANCY_BEAT_NOTICE_TIME);
    }

    /**
     * Adds 1 to the stored count, which starts from 0. Nothing here caps the count or resets it.
     */
    public static void setBeatNoticeCount() {
        int prefTime = getBeatNoticeCount();
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), PREGNANCY_BEAT_NOTICE_TIMES,prefTime+1);
    }

    public static int getBeatNoticeCount() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), PREGNANCY_BEAT_NOTICE_TIMES,0);
    }

    /**
     * -1 is returned when no status is stored or after logout, which keeps it apart from the
     * status values callers store.
     */
    public static int getUserStatus(Context context) {
        return SharedPreferencesUtil.getIntValue(context, USER_STATUS, -1);
    }

    /**
     * Stores the status and then hands the same int to
     * BaseRequestData.getInstance().setHgestation. Because logout removes the key without calling
     * this method, whatever BaseRequestData holds is not reset by logout.
     */
    public static void setUserStatus(Context context,int userStatus) {
        SharedPreferencesUtil.setValue(context, USER_STATUS, userStatus);
        BaseRequestData.getInstance().setHgestation(userStatus);
    }

    /**
     * Only a stored status of exactly 1 counts as pregnant. The default of -1 and any other value
     * give false.
     */
    public static boolean isPregnant(Context context) {
        return getUserStatus(context) == 1;
    }

    /**
     * Converts the date string with APIUtils.getTimeByFormat before storing, so what is kept is
     * that method's result rather than the string itself. getPreBirthday reads it as a long.
     */
    public static void setPreBirthday(String birthday) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), PRE_BIRTHDAY, APIUtils.getTimeByFormat(birthday));
    }

    public static long getPreBirthday() {
        return  SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), PRE_BIRTHDAY);
    }

    /**
     * Reads CHECKUPDATE with default false. The key is separate from UPGRADE_KEY and
     * IS_V47_UPGRADE.
     */
    public static boolean getIsUpdate(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, CHECKUPDATE ,false);
    }

    public static void setIsUpdate(Context context,boolean isUpdate){
        SharedPreferencesUtil.setValue(context, CHECKUPDATE, isUpdate);
    }

    private static final String CONSULT_MAIN_HEAD_IMAGE="ConsultMainHeadImage";

    /**
     * The consult header image and hint are stored as strings, and their getters pass no explicit
     * default.
     */
    public static void setConsultMainHeadImage(String headImage) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_HEAD_IMAGE, headImage);
    }

    public static String getConsultMainHeadImage() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_HEAD_IMAGE);
    }

    private static final String CONSULT_MAIN_HEAD_HINT="ConsultMainHeadHint";

    public static void setConsultMainHeadHint(String headHint) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_HEAD_HINT, headHint);
    }

    public static String getConsultMainHeadHint() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_HEAD_HINT);
    }

    /**
     * Returns 0 when no share way has been stored.
     */
    public static int getLastCoupShareWay() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), LAST_COUP_SHARE_WAY, 0);
    }

    public static void setLastCoupShareWay(int shareWay) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), LAST_COUP_SHARE_WAY, shareWay);
    }

    /**
     * The two list-update flags are read with the getBooleanValue overload that takes no default.
     * Logout removes both.
     */
    public static void setUpdateList(boolean updateList){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),UPDATE_LIST,updateList);
    }

    public static boolean getUpdateList(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(),UPDATE_LIST);
    }
    public static void setUpdateNoFreesList(boolean updateNoFreesList){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),UPDATE_NOFREES_LIST,updateNoFreesList);
    }

    public static boolean getUpdateNoFreesList(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(),UPDATE_NOFREES_LIST);
    }
    /**
     * Read with no explicit default. Logout removes SAVE_SIGN_TODAY, while SAVEISSIGN further down
     * is kept.
     */
    public static long getSignToday() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), SAVE_SIGN_TODAY);
    }

    public static void setSignToday(long time) {

        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), SAVE_SIGN_TODAY,time);
    }

    /**
     * The position is kept as a String here, while getAntesPosition stores an int.
     */
    public static String getVaccinePosition() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), VACCINE_POSITION);
    }

    public static void setVaccinePosition(String position){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),VACCINE_POSITION,position);
    }

    /**
     * Defaults to 1, so before any call to setVaccineVaccineIsAble, and again after logout removes
     * the key, the value reads as 1.
     */
    public static int getVaccineIsAble() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), VACCINE_ISABLE,1);
    }

    public static void setVaccineVaccineIsAble(int isAble){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),VACCINE_ISABLE,isAble);
    }

    public static int getAntesPosition() {
        return SharedPreferencesUtil.getIntValue(BabyHealthApplication.getAppContext(), ANTES_POSITION,0);
    }

    public static void setAntesPosition(int position){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),ANTES_POSITION,position);
    }

    /**
     * Defaults to false. EVALUATION_POP is removed at logout.
     */
    public static boolean getEvaluation(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), EVALUATION_POP,false);
    }
    public static void setEvaluation(boolean evaluation){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),EVALUATION_POP,evaluation);
    }

    public static boolean getUnKnownDialog(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(),SHOW_UNKNOWNDIALOG,false);
    }

    public static void setUnKnownDialog(boolean isShow){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),SHOW_UNKNOWNDIALOG,isShow);
    }

    /**
     * Returns a boxed Boolean built from a primitive read with default false.
     */
    public static Boolean getIsSign(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(),SAVEISSIGN,false);
    }
    /**
     * Unboxes the argument with booleanValue(), so passing null throws a NullPointerException
     * before anything is written.
     */
    public static void setIsSign(Boolean isSign){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),SAVEISSIGN,isSign.booleanValue());
    }

    /**
     * A device-level flag that defaults to false and is not removed at logout.
     */
    public static boolean getDeviceActivation(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, DEVICE_ACTIVATION, false);
    }

    public static void setDeviceActivation(Context context, boolean deviceActivation) {
        SharedPreferencesUtil.setValue(context, DEVICE_ACTIVATION, deviceActivation);
    }

    /**
     * Read with no explicit default and removed by logout, unlike REGISTER_USER_NUMBER and
     * REGISTER_PHONE_AREA_CODE.
     */
    public static String getRegisterNumber() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), REGISTER_NUMBER);
    }

    public static void setRegisterNumber(String number) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), REGISTER_NUMBER, number);
    }

    /**
     * Returns "" when no skin name is stored. getThemeName uses the same empty default for its own
     * key.
     */
    public static String getSkinName(Context context) {
        return SharedPreferencesUtil.getStringValue(context, SKIN_NAME, "");
    }

    public static void setSkinName(Context context, String name) {
        SharedPreferencesUtil.setValue(context, SKIN_NAME, name);
    }

    private static final String IS_NIGHT_MODE_AUTO = "IsNightModeAuto";

    /**
     * Defaults to false.
     */
    public static boolean isNightModeAuto(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_NIGHT_MODE_AUTO,false);
    }

    public static void setIsNightModeAuto(Context context, boolean isNightModeChecked) {
        SharedPreferencesUtil.setValue(context, IS_NIGHT_MODE_AUTO, isNightModeChecked);
    }

    /**
     * Defaults to true, so the first read on a new install reports a first check until
     * setIsFirstTimeCheckNightMode stores false.
     */
    public static boolean isFirstTimeCheckNightMode(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, FIRST_TIME_CHECK_NIGHT_MODE, true);
    }

    public static void setIsFirstTimeCheckNightMode(Context context, boolean isFirstTimeCheckNightMode) {
        SharedPreferencesUtil.setValue(context, FIRST_TIME_CHECK_NIGHT_MODE, isFirstTimeCheckNightMode);
    }

    public static void setThemeName(String themeName) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), THEME_NAME, themeName);
    }

    public static String getThemeName() {
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), THEME_NAME, "");
    }

    public static boolean getMineNight() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), MINE_NIGHT_POP,false);
    }

    /**
     * The parameter is named isNightMode but is written to MINE_NIGHT_POP, which getMineNight
     * reads with default false.
     */
    public static void setMineNight(boolean isNightMode) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), MINE_NIGHT_POP,isNightMode);
    }

    public static boolean getIsVip(Context context) {
        return SharedPreferencesUtil.getBooleanValue(context, IS_VIP,false);
    }

    /**
     * Writes the flag and then passes the same value to GrowingIoUtil.setIsVIP, so the stored and
     * forwarded values match after each call.
     */
    public static void setIsVip(Context context, boolean vip) {
        SharedPreferencesUtil.setValue(context, IS_VIP, vip);
        GrowingIoUtil.setIsVIP(vip);
    }

    public static boolean getIsAbTest() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_AB_TEST,false);
    }

    /**
     * After the write, this calls GrowingIoUtil.setHomeAbTest() with no arguments. setIsPlay and
     * setWeekNew make the same call after their own writes.
     */
    public static void setIsAbTest(boolean isAbTest) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_AB_TEST,isAbTest);
        GrowingIoUtil.setHomeAbTest();
    }

    /**
     * Defaults to 0.
     */
    public static long getSendPushSwitchTs() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(),SEND_PUSH_SWITCH_TS,Long.valueOf(0));
    }

    public static void setSendPushSwitchTs(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),SEND_PUSH_SWITCH_TS,time);
    }

    public static boolean getIsPlay() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_PLAY,false);
    }

    /**
     * Besides storing IS_PLAY, this calls GrowingIoUtil.setHomeAbTest(), the same call made by
     * setIsAbTest and setWeekNew.
     */
    public static void setIsPlay(boolean isPlay) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_PLAY,isPlay);
        GrowingIoUtil.setHomeAbTest();
    }

    /**
     * Reads with the caller's context and no explicit default, while setVerifycode always writes
     * through the application context.
     */
    public static String getVerifycode(Context context) {
        return SharedPreferencesUtil.getStringValue(context, VRRIFY_CODE);
    }

    public static void setVerifycode(String verifyCode) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), VRRIFY_CODE, verifyCode);
    }

    /**
     * Both register getters take a Context, while their setters use the application context. The
     * area code falls back to "+86", like getPhoneAreaCode.
     */
    public static String getRegisterUserNumber(Context context) {
        return SharedPreferencesUtil.getStringValue(context, REGISTER_USER_NUMBER,"");
    }

    public static void setRegisterUserNumber(String registerUserNumber) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), REGISTER_USER_NUMBER ,registerUserNumber);
    }

    public static String getRegisterPhoneAreaCode(Context context) {
        return SharedPreferencesUtil.getStringValue(context, REGISTER_PHONE_AREA_CODE,"+86");
    }

    public static void setRegisterPhoneAreaCode(String registerPhoneAreaCode) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), REGISTER_PHONE_AREA_CODE ,registerPhoneAreaCode);
    }

    /**
     * Returns "" when no id is stored. FOODTABLEID is removed by logout.
     */
    public static String getFoodTableId(Context context) {
        return SharedPreferencesUtil.getStringValue(context, FOODTABLEID,"");
    }

    public static void setFoodTableId(String foodTableId) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), FOODTABLEID,foodTableId);
    }

    /**
     * Each cache timestamp getter uses the getLongValue overload without a default. All six cache
     * keys are removed by logout, so each cache's stamp returns to that unset state.
     */
    public static long getCacheToday() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_DAY);
    }

    public static void setCacheToday(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_DAY,time);
    }

    public static long getCacheFood() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_FOOD);
    }

    public static void setCacheFood(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_FOOD,time);
    }

    public static long getCacheGrowth() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_GROW);
    }

    public static void setCacheGrowth(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_GROW,time);
    }

    //怀孕客户端首页
    public static long getCachePregnancyToday() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_PREGNANCY_TODAY);
    }

    public static void setCachePregnancyToday(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_PREGNANCY_TODAY,time);
    }


    public static long getCacheNutrition() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_NUTRITION);
    }

    public static void setCacheNutrition(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_NUTRITION,time);
    }

    public static long getCacheAntenatal() {
        return SharedPreferencesUtil.getLongValue(BabyHealthApplication.getAppContext(), CACHE_ANTENATAL);
    }

    public static void setCacheAntenatal(long time) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), CACHE_ANTENATAL,time);
    }


    /**
     * A generic boolean setter that writes true under any key the caller supplies. isKeyFlagSaved
     * reads it back with default false.
     */
    public static void setKeyFlagSaved(String key) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), key, true);
    }

    public static boolean isKeyFlagSaved(String key) {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), key, false);
    }

    /**
     * A generic string store under a caller-chosen key. getKeyValue returns "" when the key has
     * never been written.
     */
    public static void setKeyValue(String key, String value){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), key, value);
    }
    public static String getKeyValue(String key){
        return SharedPreferencesUtil.getStringValue(BabyHealthApplication.getAppContext(), key,"");
    }

    public static boolean getIsWeekNew() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_WEEK_NEW,false);
    }

    /**
     * Writes IS_WEEK_NEW and then calls GrowingIoUtil.setHomeAbTest(), in the same order as
     * setIsAbTest and setIsPlay.
     */
    public static void setWeekNew(boolean weekNew) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_WEEK_NEW,weekNew);
        GrowingIoUtil.setHomeAbTest();
    }

    public static boolean getHomeGrowth() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), HOME_GROWTH_POP,false);
    }

    /**
     * The parameter is named isNightMode but is stored under HOME_GROWTH_POP, which getHomeGrowth
     * reads with default false.
     */
    public static void setHomeGrowth(boolean isNightMode) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), HOME_GROWTH_POP,isNightMode);
    }

    /**
     * Reads EVALUATION_DIALOG_3_KEY, which logout removes, so the flag is back to false after
     * logout.
     */
    public static boolean getEvaluationDialog(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), EVALUATION_DIALOG_3_KEY,false);
    }

    public static void setEvaluationDialog(boolean evaluationDialog){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),EVALUATION_DIALOG_3_KEY,evaluationDialog);
    }


    public static boolean getSignRemind(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), SIGNREMIND,false);
    }

    public static void setSignRemind(boolean signRemind){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),SIGNREMIND,signRemind);
    }

    public static boolean getSignShowToast() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), SIGN_SHOW_TOAST,false);
    }

    public static void setSignShowToast(boolean signShowToast) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), SIGN_SHOW_TOAST,signShowToast);
    }

    /**
     * Makes the key "user_id_tag_" + current user id + key. For example, user 42 and the key "X"
     * give "user_id_tag_42X". With no stored user id, getUserId returns 0, so the flags fall under
     * "user_id_tag_0". Logout does not remove these keys.
     */
    public static void setKeyFlagSavedWithUserId(String key) {
        setKeyFlagSaved("user_id_tag_" + getUserId(BabyHealthApplication.getAppContext()) + key);
    }

    /**
     * Must build the key from the same parts as setKeyFlagSavedWithUserId, and it reads the user
     * id again on each call, so a user change between set and check looks at a different key.
     */
    public static boolean isKeyFlagSavedWithUserId(String key) {
        return isKeyFlagSaved("user_id_tag_" + getUserId(BabyHealthApplication.getAppContext()) + key);
    }

    public static boolean getSignShowPop(){
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), SIGN_SHOW_POP,false);
    }

    public static void setSignShowPop(boolean signShowPop){
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(),SIGN_SHOW_POP,signShowPop);
    }

    /**
     * Defaults to false. IS_LOGIN is not in the logout list, so logout leaves this flag as it was.
     */
    public static boolean getIsLogin() {
        return SharedPreferencesUtil.getBooleanValue(BabyHealthApplication.getAppContext(), IS_LOGIN,false);
    }

    public static void setIsLogin(boolean isLogin) {
        SharedPreferencesUtil.setValue(BabyHealthApplication.getAppContext(), IS_LOGIN,isLogin);
    }
}
