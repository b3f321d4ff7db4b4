/*
 * Stores per-user settings, draft text and timestamps as key/value entries in UserProfileTable,
 * through static getters and setters over fixed key strings. Some keys are built by appending a
 * type id or a dialog type to a prefix. update moves older values from SharedPreferences into that
 * table, or clears the statistics tables for very old versions, so it must run before the getters
 * if migrated values are to be found. Draft images are stored as Gson JSON, and an older
 * single-path format is converted on read.
 */
package com.garritro.babyhealth.util;

import com.garritro.lib.util.SharedPreferencesUtil;

import com.garritro.lib.util.LogUtil;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.db.UserDatabaseUtil;
import com.garritro.babyhealth.db.UserProfileTable;
import com.garritro.babyhealth.sys.BabyHealthApplication;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UserProfileUtil {

    private static final String TAG = UserProfileUtil.class.getSimpleName();

    private static final String MESSAGE_TIMESTAMP = "message_timestamp";    // 消息时间戳
    private static final String CONSULT_DRAFT_TITLE = "ConsultDraftTitle";
    private static final String CONSULT_DRAFT_CONTENT = "ConsultDraftContent";
    private static final String CONSULT_DRAFT_IMAGE_OLD = "ConsultDraftImage";  // 本地存储问题上传的图片（旧格式）
    private static final String CONSULT_DRAFT_IMAGE = "ConsultDraftImageV2";  // 本地存储问题上传的图片
    private static final String CONSULT_MAIN_REFRESH_TIMESTAMP = "ConsultMainRefreshTimestamp";
    private static final String BAIYANG_LOGIN_TOKEN = "BaiyangLoginToken";
    private static final String BAIYANG_LOGIN_PHONE = "BaiyangLoginPhone";

    private static final String STATIS_TS = "StatisTs_"; // 统计的时间戳
    private static final String STATIS_DELETE_TS = "StatisDeleteTs_"; // 标示删除动作发生的时间戳
    private static final String HAS_RECORDS_TS_DG = "HasRecordsTsDG";
    private static final String HAS_RECORDS_TS_DO = "HasRecordsTsDO";
    private static final String HAS_RECORDS_TS_HG = "HasRecordsTsHG";
    private static final String HAS_RECORDS_TS_DP = "HasRecordsTsDP";
    private static final String HAS_RECORDS_TS_HP = "HasRecordsTsHP";
    private static final String HAS_RECORDS_TS_HO = "HasRecordsTsHO";
    private static final String HAS_PREGNANCY_RECORDS_TS_HP = "HasPregnancyRecordsTsHP";
    private static final String HAS_PREGNANCY_RECORDS_TS_DP = "HasPregnancyRecordsTsDP";

    /**
     * Prefix joined with a dialog type to form one boolean key per dialog. With the constant on
     * the next line the key is "IsShowOnceDialogShowCorrectiveGestationalAgeOverTime".
     */
    private static final String IS_SHOW_ONCE_DIALOG = "IsShowOnceDialog";
    public static final String SHOW_ONCE_DIALOG_TYPE_CORRECTIVE_GESTATIONAL_AGE_OVERTIME = "ShowCorrectiveGestationalAgeOverTime";

    /**
     * Runs one-time data moves for an install upgrading from oldVersion; an oldVersion of 1000 or
     * more does nothing. Below 900 the statistics and day-records databases are cleared and the
     * statistics prefs keys are not copied. From 900 to 999 those keys are copied into
     * UserProfileTable instead. Both branches then move the consult draft keys, so 950 copies both
     * key sets while 850 clears and copies only the drafts.
     */
    public static void update(Context context, long oldVersion) {
        LogUtil.i(TAG, "update oldVersion[" + oldVersion + "]");
        if(oldVersion < 1000) {
            if(oldVersion < 900) {
                UserDatabaseUtil.clearStatisDb(context);
                UserDatabaseUtil.clearDayHasRecordsDb(context);
            } else {
                // 从SharedPreferences迁移到用户数据表
                String[] keys = new String[]{
                        STATIS_TS + 1,
                        STATIS_TS + 2,
                        STATIS_TS + 3,
                        STATIS_TS + 4,
                        STATIS_TS + 5,
                        STATIS_TS + 6,
                        STATIS_TS + 52,
                        STATIS_TS + 50,
                        STATIS_DELETE_TS + 1,
                        STATIS_DELETE_TS + 2,
                        STATIS_DELETE_TS + 3,
                        STATIS_DELETE_TS + 4,
                        STATIS_DELETE_TS + 5,
                        STATIS_DELETE_TS + 6,
                        STATIS_DELETE_TS + 52,
                        STATIS_DELETE_TS + 50,
                        HAS_RECORDS_TS_DG,
                        HAS_RECORDS_TS_DO,
                        HAS_RECORDS_TS_HG,
                        HAS_RECORDS_TS_HO,
                        HAS_RECORDS_TS_DP,
                        HAS_RECORDS_TS_HP,
                        HAS_PREGNANCY_RECORDS_TS_HP,
                        HAS_PREGNANCY_RECORDS_TS_DP
                };

                // Only non-empty values are copied, so a key with no prefs value falls back to the
                // table getter's default. The copy must finish before the removal below or the
                // values would be lost.
                for(String key : keys) {
                    String value = SharedPreferencesUtil.getStringValue(context, key);
                    if(!TextUtils.isEmpty(value)) {
                        UserProfileTable.setValue(context, key, value);
                    }
                }

                // Every listed key is removed from SharedPreferences, including those skipped as
                // empty.
                SharedPreferencesUtil.removeKeyArray(context, keys);
            }

            // Only the V2 image key is moved here. getConsultDraftImageOld reads the old key from
            // UserProfileTable, not from SharedPreferences.
            String[] keys = new String[]{
                    CONSULT_DRAFT_TITLE,
                    CONSULT_DRAFT_CONTENT,
                    CONSULT_DRAFT_IMAGE
            };

            for(String key : keys) {
                String value = SharedPreferencesUtil.getStringValue(context, key);
                if(!TextUtils.isEmpty(value)) {
                    UserProfileTable.setValue(context, key, value);
                }
            }

            SharedPreferencesUtil.removeKeyArray(context, keys);

        }
    }

    /**
     * The key is the prefix plus the type number, so type 3 reads "StatisTs_3", with 0 as the
     * fallback. The migration in update covers types 1 to 6, 50 and 52. This uses the application
     * context rather than a caller's Context.
     */
    public static long getStatisTs(int type) {
        return UserProfileTable.getLongValue(BabyHealthApplication.getAppContext(), STATIS_TS + type, 0l);
    }

    public static void setStatisTs(int type, long ts) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), STATIS_TS + type, ts);
    }

    /**
     * Same key scheme with the delete prefix, so type 3 reads "StatisDeleteTs_3", with fallback 0.
     */
    public static long getStatisDeleteTs(int type) {
        return UserProfileTable.getLongValue(BabyHealthApplication.getAppContext(), STATIS_DELETE_TS + type, 0l);
    }

    public static void setStatisDeleteTs(int type, long ts) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), STATIS_DELETE_TS + type, ts);
    }

    /**
     * Each record-timestamp getter below reads one fixed key with 0 as the fallback, and its
     * paired setter overwrites that same key.
     */
    public static long getHasRecordsTsDG(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DG, 0L);
    }

    public static void setHasRecordsTsDG(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_DG, ts);
    }

    public static long getHasRecordsTsDO(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DO, 0L);
    }

    public static void setHasRecordsTsDO(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_DO, ts);
    }

    public static long getHasRecordsTsHG(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HG, 0L);
    }

    public static void setHasRecordsTsHG(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_HG, ts);
    }

    public static long getHasRecordsTsDP(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DP, 0L);
    }

    public static void setHasRecordsTsDP(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_DP, ts);
    }

    public static long getHasRecordsTsHP(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HP, 0L);
    }

    public static void setHasRecordsTsHP(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_HP, ts);
    }

    public static long getHasRecordsTsHO(Context context) {
        return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HO, 0L);
    }

    public static void setHasRecordsTsHO(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_RECORDS_TS_HO, ts);
    }

    /**
     * The pregnancy variants use their own keys, separate from HAS_RECORDS_TS_HP and
     * HAS_RECORDS_TS_DP.
     */
    public static long getPregnancyHasRecordsTsHP(Context context) {
        return UserProfileTable.getLongValue(context, HAS_PREGNANCY_RECORDS_TS_HP, 0L);
    }

    public static void setPregnancyHasRecordsTsHP(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_PREGNANCY_RECORDS_TS_HP, ts);
    }

    public static long getPregnancyHasRecordsTsDP(Context context) {
        return UserProfileTable.getLongValue(context, HAS_PREGNANCY_RECORDS_TS_DP, 0L);
    }

    public static void setPregnancyHasRecordsTsDP(Context context, long ts) {
        UserProfileTable.setValue(context, HAS_PREGNANCY_RECORDS_TS_DP, ts);
    }

    public static String getConsultDraftTitle(Context context) {
        return UserProfileTable.getStringValue(context, CONSULT_DRAFT_TITLE, "");
    }

    public static void setConsultDraftTitle(Context context, String value) {
        UserProfileTable.setValue(context, CONSULT_DRAFT_TITLE, value);
    }

    /**
     * Clearing stores "" rather than removing the key. Because the getter's fallback is also "", a
     * cleared title and a never-set title read the same.
     */
    public static void clearConsultDraftTitle(Context context) {
        setConsultDraftTitle(context, "");
    }

    public static String getConsultDraftContent(Context context) {
        return UserProfileTable.getStringValue(context, CONSULT_DRAFT_CONTENT, "");
    }

    public static void setConsultDraftContent(Context context, String value) {
        UserProfileTable.setValue(context, CONSULT_DRAFT_CONTENT, value);
    }

    /**
     * Same as the title: "" is written, and a read cannot tell it apart from a missing value.
     */
    public static void clearConsultDraftContent(Context context) {
        setConsultDraftContent(context, "");
    }

    /**
     * The old format holds a single path string. It is private because only getConsultDraftImage
     * reads it.
     */
    private static String getConsultDraftImageOld(Context context) {
        return UserProfileTable.getStringValue(context, CONSULT_DRAFT_IMAGE_OLD, "");
    }

    private static void clearConsultDraftImageOld(Context context) {
        UserProfileTable.removeKey(context, CONSULT_DRAFT_IMAGE_OLD);
    }


    /**
     * Never returns null, because every branch ends with either a new list or the decoded mList. A
     * non-empty old-format value takes precedence, and in that case the V2 key is not read.
     */
    public static ArrayList<PosPhotoBean> getConsultDraftImage(Context context) {
        ArrayList<PosPhotoBean> imageList = null;
        String oldImage = getConsultDraftImageOld(context);
        if(TextUtils.isEmpty(oldImage)) {
            String draftImages = UserProfileTable.getStringValue(context, CONSULT_DRAFT_IMAGE, "");
            if(TextUtils.isEmpty(draftImages)) {
                imageList = new ArrayList<>();
            } else {
                // Gson fills mList from JSON shaped like {"mList":[...]}. A parse exception is not
                // caught here, unlike in the setter.
                ConsultDraftImage images = new Gson().fromJson(draftImages, ConsultDraftImage.class);
                if(images != null && images.mList != null) {
                    imageList = images.mList;
                } else {
                    imageList = new ArrayList<>();
                }
            }
        } else {
            // 旧格式只保存了一张图片，转换为列表后清除
            clearConsultDraftImageOld(context);
            // The old key was removed just above, so the next call falls through to the V2 key.
            // The single stored path becomes one PosPhotoBean in a one-element list.
            imageList = new ArrayList<>();
            PosPhotoBean bean = new PosPhotoBean();
            bean.setPath(oldImage);
            imageList.add(bean);
        }
        return imageList;
    }

    /**
     * A list with entries is wrapped and saved as JSON. An empty list removes the key, so the
     * getter then returns an empty list.
     */
    public static void setConsultDraftImage(Context context, ArrayList<PosPhotoBean> value) {
        // Any Throwable from counting, serializing or writing is printed and swallowed. If toJson
        // fails, setValue is never reached and the previously stored draft stays as it was.
        try {
            if(Util.getCount(value) > 0) {
                ConsultDraftImage images = new ConsultDraftImage(value);
                UserProfileTable.setValue(context, CONSULT_DRAFT_IMAGE, new Gson().toJson(images));
            } else {
                UserProfileTable.removeKey(context, CONSULT_DRAFT_IMAGE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the application context, with 0 as the fallback when nothing is stored.
     */
    public static long getMessageTimestamp() {
        return UserProfileTable.getLongValue(BabyHealthApplication.getAppContext(), MESSAGE_TIMESTAMP, 0L);
    }

    public static void setMessageTimestamp(long timestamp) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), MESSAGE_TIMESTAMP, timestamp);
    }

    public static long getConsultMainRefreshTimestamp() {
        return UserProfileTable.getLongValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_REFRESH_TIMESTAMP, 0L);
    }

    public static void setConsultMainRefreshTimestamp(long timestamp) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), CONSULT_MAIN_REFRESH_TIMESTAMP, timestamp);
    }

    /**
     * Returns "" when no value is stored.
     */
    public static String getBaiyangLoginToken() {
        return UserProfileTable.getStringValue(BabyHealthApplication.getAppContext(), BAIYANG_LOGIN_TOKEN, "");
    }

    public static void setBaiyangLoginToken(String message) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), BAIYANG_LOGIN_TOKEN, message);
    }

    public static String getBaiyangLoginPhone() {
        return UserProfileTable.getStringValue(BabyHealthApplication.getAppContext(), BAIYANG_LOGIN_PHONE, "");
    }

    public static void setBaiyangLoginPhone(String message) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), BAIYANG_LOGIN_PHONE, message);
    }

    /**
     * Returns true when nothing is stored for this type, so the dialog counts as showable until
     * setIsShowOnceDialog(type, false) is called.
     */
    public static boolean isShowOnceDialog(String type) {
        return UserProfileTable.getBooleanValue(BabyHealthApplication.getAppContext(), IS_SHOW_ONCE_DIALOG + type, true);
    }

    public static void setIsShowOnceDialog(String type, boolean show) {
        UserProfileTable.setValue(BabyHealthApplication.getAppContext(), IS_SHOW_ONCE_DIALOG + type, show);
    }

    /**
     * Wrapper that gives the stored JSON an object root with a single mList field, which the
     * getter and setter share.
     */
    private static class ConsultDraftImage {
        ArrayList<PosPhotoBean> mList;

        ConsultDraftImage(ArrayList<PosPhotoBean> list) {
            this.mList = list;
        }
    }
}
