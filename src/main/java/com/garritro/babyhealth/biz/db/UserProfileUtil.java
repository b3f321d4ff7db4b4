/*
 * Persists per-user settings and small caches through UserProfileTable under string keys built
 * from constant prefixes plus a draft, child or module suffix. It covers login phone and token,
 * consult drafts, per-module record and statistics timestamps, once-only dialog flags and refresh
 * timestamps. Consult draft images are stored as Gson JSON, and a draft saved as a single path
 * under the older key is converted on read. update runs version-gated migrations that move keys
 * out of SharedPreferencesUtil or delete them, then runs a one-time reset guarded by a saved flag.
 */
package com.garritro.babyhealth.biz.db;

import android.content.Context;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.photo.model.PosPhotoBean;
import com.garritro.babyhealth.biz.tool.widget.ToolUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.db.UserProfileTable;
import com.garritro.lib.sys.BaseApplication;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.SharedPreferencesUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;

public class UserProfileUtil {

	private static final String TAG = UserProfileUtil.class.getSimpleName();

	private static final String BAIYANG_LOGIN_PHONE = "BaiyangLoginPhone";

	private static final String BAIYANG_LOGIN_TOKEN = "BaiyangLoginToken";

	private static final String CONSULT_DRAFT_CONTENT = "ConsultDraftContent";

	public static final String SHOW_ONCE_DIALOG_TYPE_CORRECTIVE_GESTATIONAL_AGE_OVERTIME = "ShowCorrectiveGestationalAgeOverTime";

	private static final String CONSULT_DRAFT_TITLE = "ConsultDraftTitle";

	/**
	 * Older key that held a single image path as a plain string; getConsultDraftImage still reads
	 * it so drafts saved that way are not lost.
	 */
	private static final String CONSULT_DRAFT_IMAGE_OLD = "ConsultDraftImage";

	/**
	 * Current key that holds the whole image list as JSON of a ConsultDraftImage wrapper.
	 */
	private static final String CONSULT_DRAFT_IMAGE = "ConsultDraftImageV2";

	private static final String IS_SHOW_ONCE_DIALOG = "IsShowOnceDialog";

	private static final String CONSULT_MAIN_REFRESH_TIMESTAMP = "ConsultMainRefreshTimestamp";

	/**
	 * 最新的通知消息的列表时间戳
	 */
	private static final String MESSAGE_TIMESTAMP = "message_timestamp";

	/**
	 * 请求每日推送的时间戳
	 */
	private static final String REQUEST_DAY_PUSH_TIMESTAMP = "request_day_push_timestamp";

	/**
	 * 记录各模块最新统计的最新时间戳(创建于）
	 */
	private static final String STATIS_TS = "StatisTs_";

	/**
	 * 记录各模块删除统计的最新时间戳
	 */
	private static final String STATIS_DELETE_TS = "StatisDeleteTs_";

	/**
	 * The HasRecords and HasPregnancyRecords prefixes are joined directly to the caller's key with
	 * no separator, so the caller's key alone tells modules apart.
	 */
	private static final String HAS_RECORDS_TS_DG = "HasRecordsTsDG";

	private static final String HAS_RECORDS_TS_DO = "HasRecordsTsDO";

	private static final String HAS_RECORDS_TS_HG = "HasRecordsTsHG";

	private static final String HAS_RECORDS_TS_HO = "HasRecordsTsHO";

	private static final String HAS_RECORDS_TS_DP = "HasRecordsTsDP";

	private static final String HAS_RECORDS_TS_HP = "HasRecordsTsHP";

	private static final String HAS_PREGNANCY_RECORDS_TS_HP = "HasPregnancyRecordsTsHP";

	private static final String HAS_PREGNANCY_RECORDS_TS_DP = "HasPregnancyRecordsTsDP";

	/**
	 * Wrapper that Gson serializes. By default Gson names the JSON field after mList, so renaming
	 * that field would stop drafts already saved from being read back.
	 */
	private static class ConsultDraftImage{

		ArrayList<PosPhotoBean> mList;

		ConsultDraftImage(ArrayList<PosPhotoBean> list){
			mList = list;
		}

	}

	@Insert(replace = true, target = com.garritro.lib.util.UserProfileUtil.class)
	public static String getBaiyangLoginPhone(){
		return UserProfileTable.getStringValue(BaseApplication.getContext(), BAIYANG_LOGIN_PHONE, "");
	}

	@Insert(replace = true, target = com.garritro.lib.util.UserProfileUtil.class)
	public static String getBaiyangLoginToken(){
		return UserProfileTable.getStringValue(BaseApplication.getContext(), BAIYANG_LOGIN_TOKEN, "");
	}

	public static String getConsultDraftContent(Context context, String groupIdAndChildIdKey){
		// The key is the prefix, an underscore and the caller's key, so a key of "12_34" is stored
		// as "ConsultDraftContent_12_34"; an unset draft reads as "".
		return UserProfileTable.getStringValue(context, CONSULT_DRAFT_CONTENT + "_" + groupIdAndChildIdKey, "");
	}

	public static void clearConsultDraftContent(Context context, String groupIdAndChildIdKey){
		// Clearing writes an empty string instead of removing the key, which
		// getConsultDraftContent reads back the same as a missing draft.
		setConsultDraftContent(context, groupIdAndChildIdKey, "");
	}

	private static String getConsultDraftImageOld(Context context, String groupIdAndChildIdKey){
		return UserProfileTable.getStringValue(context, CONSULT_DRAFT_IMAGE_OLD + "_" + groupIdAndChildIdKey, "");
	}

	private static void clearConsultDraftImageOld(Context context, String groupIdAndChildIdKey){
		UserProfileTable.removeKey(context, CONSULT_DRAFT_IMAGE_OLD + "_" + groupIdAndChildIdKey);
	}

	/**
	 * Never returns null: a missing or empty draft gives an empty list.
	 */
	public static ArrayList<PosPhotoBean> getConsultDraftImage(Context context, String groupIdAndChildIdKey){
		String imageUrl = getConsultDraftImageOld(context, groupIdAndChildIdKey);
		// The older key is checked first, so a draft that still exists under it wins over any JSON
		// list under the current key.
		if(TextUtils.isEmpty(imageUrl)){
			String consultDraftImageString = UserProfileTable.getStringValue(context, CONSULT_DRAFT_IMAGE + "_" + groupIdAndChildIdKey, "");
			if(TextUtils.isEmpty(consultDraftImageString)){
				return new ArrayList<>();
			}
			ConsultDraftImage consultDraftImage = new Gson().fromJson(consultDraftImageString, ConsultDraftImage.class);
			// Guards against Gson yielding null or a wrapper whose list field is absent from the
			// stored JSON.
			if(consultDraftImage != null && consultDraftImage.mList != null){
				return consultDraftImage.mList;
			}
			return new ArrayList<>();
		}else{
			// The old key is removed before the path is wrapped, and the converted one-item list
			// is not written under the current key here, so it is kept only if the caller saves it
			// back with setConsultDraftImage.
			clearConsultDraftImageOld(context, groupIdAndChildIdKey);
			ArrayList<PosPhotoBean> result = new ArrayList<>();
			PosPhotoBean consultDraftImage = new PosPhotoBean();
			consultDraftImage.setPath(imageUrl);
			result.add(consultDraftImage);
			return result;
		}
	}

	public static long getHasRecordsTsDG(Context context, String key){
		// Each of these getters returns 0 when nothing has been stored for that prefix and key.
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DG + key, 0L);
	}

	public static long getHasRecordsTsDO(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DO + key, 0L);
	}

	public static long getHasRecordsTsHG(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HG + key, 0L);
	}

	public static long getHasRecordsTsHO(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HO + key, 0L);
	}

	public static long getHasRecordsTsDP(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_DP + key, 0L);
	}

	public static long getHasRecordsTsHP(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_RECORDS_TS_HP + key, 0L);
	}

	public static void setHasRecordsTsDG(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_DG + key, ts);
	}

	public static void setHasRecordsTsDO(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_DO + key, ts);
	}

	public static void setHasRecordsTsHG(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_HG + key, ts);
	}

	public static void setHasRecordsTsHO(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_HO + key, ts);
	}

	public static void setHasRecordsTsDP(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_DP + key, ts);
	}

	public static void setHasRecordsTsHP(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_RECORDS_TS_HP + key, ts);
	}

	/**
	 * Pregnancy variants use their own prefixes, so their timestamps never overwrite the DP and HP
	 * values above.
	 */
	public static void setPregnancyHasRecordsTsDP(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_PREGNANCY_RECORDS_TS_DP + key, ts);
	}

	public static void setPregnancyHasRecordsTsHP(Context context, long ts, String key){
		UserProfileTable.setValue(context, HAS_PREGNANCY_RECORDS_TS_HP + key, ts);
	}

	public static long getPregnancyHasRecordsTsDP(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_PREGNANCY_RECORDS_TS_DP + key, 0L);
	}

	public static long getPregnancyHasRecordsTsHP(Context context, String key){
		return UserProfileTable.getLongValue(context, HAS_PREGNANCY_RECORDS_TS_HP + key, 0L);
	}

	public static void setConsultDraftContent(Context context, String groupIdAndChildIdKey, String s){
		UserProfileTable.setValue(context, CONSULT_DRAFT_CONTENT + "_" + groupIdAndChildIdKey, s);
	}

	public static void clearConsultDraftTitle(Context context, String groupIdAndChildIdKey){
		setConsultDraftTitle(context, groupIdAndChildIdKey, "");
	}

	public static String getConsultDraftTitle(Context context, String groupIdAndChildIdKey){
		return UserProfileTable.getStringValue(context, CONSULT_DRAFT_TITLE + "_" + groupIdAndChildIdKey, "");
	}

	public static void setConsultDraftTitle(Context context, String groupIdAndChildIdKey, String s){
		UserProfileTable.setValue(context, CONSULT_DRAFT_TITLE + "_" + groupIdAndChildIdKey, s);
	}

	public static void setConsultDraftImage(Context context, String groupIdAndChildIdKey, ArrayList<PosPhotoBean> imageUrls){
		try {
			// A list with at least one item is saved as JSON, while an empty list removes the key,
			// so getConsultDraftImage then returns an empty list.
			if(Util.getCount(imageUrls) > 0) {
				UserProfileTable.setValue(context, CONSULT_DRAFT_IMAGE + "_" + groupIdAndChildIdKey, new Gson().toJson(new ConsultDraftImage(imageUrls)));
			}else{
				UserProfileTable.removeKey(context, CONSULT_DRAFT_IMAGE + "_" + groupIdAndChildIdKey);
			}
		} catch (Throwable t) {
			// Any failure while serializing or writing is only printed, leaving whatever value was
			// stored before unchanged.
			t.printStackTrace();
		}
	}

	@Insert(replace = true, target = com.garritro.lib.util.UserProfileUtil.class)
	public static void setBaiyangLoginPhone(String phone){
		UserProfileTable.setValue(BaseApplication.getContext(), BAIYANG_LOGIN_PHONE, phone);
	}

	@Insert(replace = true, target = com.garritro.lib.util.UserProfileUtil.class)
	public static void setBaiyangLoginToken(String token){
		UserProfileTable.setValue(BaseApplication.getContext(), BAIYANG_LOGIN_TOKEN, token);
	}

	@Insert(replace = true, target = com.garritro.lib.util.UserProfileUtil.class)
	public static void update(Context context, long oldVersionCode) {
		LogUtil.i(TAG, "update oldVersion[" + oldVersionCode + "]");
		// Moves three draft keys from SharedPreferencesUtil into UserProfileTable under their
		// plain names without a suffix. Empty values are not copied, but all three keys are
		// removed from SharedPreferencesUtil either way.
		if (oldVersionCode < 1000) {
			String oldProfileName = "ConsultDraftTitle";
			String oldProfileContent = "ConsultDraftContent";
			String oldProfileImage = "ConsultDraftImageV2";
			String[] oldProfileKeys = new String[] { oldProfileName, oldProfileContent, oldProfileImage};
			for (String key : oldProfileKeys) {
				String value = SharedPreferencesUtil.getStringValue(context, key);
				if (!TextUtils.isEmpty(value)) {
					UserProfileTable.setValue(context, key, value);
				}
			}
			SharedPreferencesUtil.removeKeyArray(context, oldProfileKeys);
		}

		// Removes the unsuffixed statistics and record-timestamp keys from both stores, then calls
		// removeStatistcTs, for upgrades from any version below 70201.
		if (oldVersionCode < 70201) {
			UserProfileTable.removeKeyArray(context, new String[] {
					"StatisTs_1",
					"StatisTs_2",
					"StatisTs_3",
					"StatisTs_4",
					"StatisTs_5",
					"StatisTs_6",
					"StatisTs_52",
					"StatisTs_50",
					"StatisDeleteTs_1",
					"StatisDeleteTs_2",
					"StatisDeleteTs_3",
					"StatisDeleteTs_4",
					"StatisDeleteTs_5",
					"StatisDeleteTs_6",
					"StatisDeleteTs_52",
					"StatisDeleteTs_50",
					"HasRecordsTsDG",
					"HasRecordsTsDO",
					"HasRecordsTsHG",
					"HasRecordsTsHO",
					"HasRecordsTsDP",
					"HasRecordsTsHP",
					"HasPregnancyRecordsTsHP",
					"HasPregnancyRecordsTsDP",
			});
			SharedPreferencesUtil.removeKeyArray(context, new String[] {
					"StatisTs_1",
					"StatisTs_2",
					"StatisTs_3",
					"StatisTs_4",
					"StatisTs_5",
					"StatisTs_6",
					"StatisTs_52",
					"StatisTs_50",
					"StatisDeleteTs_1",
					"StatisDeleteTs_2",
					"StatisDeleteTs_3",
					"StatisDeleteTs_4",
					"StatisDeleteTs_5",
					"StatisDeleteTs_6",
					"StatisDeleteTs_52",
					"StatisDeleteTs_50",
					"HasRecordsTsDG",
					"HasRecordsTsDO",
					"HasRecordsTsHG",
					"HasRecordsTsHO",
					"HasRecordsTsDP",
					"HasRecordsTsHP",
					"HasPregnancyRecordsTsHP",
					"HasPregnancyRecordsTsDP",
			});
			UserProfileTable.removeStatistcTs();
		}
		// The version check is inside removeMinutesRecord, so this call is made for every version.
		removeMinutesRecord(oldVersionCode);

		ToolUtil.migrateToolCache(context,oldVersionCode);

		// Not tied to a version: the flag is saved only after the delete, so the delete runs on
		// each update call until the flag is stored, and only once after that.
		if (!ProfileUtil.isKeyFlagSaved("resetHasRecordTs")) {
			// The two LIKE patterns match every key that begins with HasPregnancy or HasRecord,
			// which covers all eight record-timestamp prefixes for every suffix.
			UserProfileTable.removeLikeKeys("where key like 'HasPregnancy%' or key like 'HasRecord%'");
			ProfileUtil.setKeyFlagSaved("resetHasRecordTs");
		}
	}

	/**
	 * 从旧版本升级时重置记录时间、记录key和单次拉取标记
	 */
	private static void removeMinutesRecord(long oldVersionCode) {
		// Upgrading from 70150 resets the record time to 0, the key to "START" and the pull flag
		// to false, while upgrading from 70200 or later skips all three. Errors are logged and not
		// thrown, so update goes on with its later steps.
		if (oldVersionCode < 70200) {
			try {
				ProfileUtil.setRecodTime(0l);
				ProfileUtil.setRecodKey("START");
				ProfileUtil.setJustOncePull(false);
			} catch (Throwable e) {
				LogUtil.e(TAG, "removeMinutesRecord e[" + e + "]");
			}
		}
	}

	public static boolean isShowOnceDialog(String dialogKey){
		// Defaults to true, so a dialog counts as not yet shown until setIsShowOnceDialog stores
		// false for its key.
		return UserProfileTable.getBooleanValue(BaseApplication.getContext(), IS_SHOW_ONCE_DIALOG + dialogKey, true);
	}

	public static void setIsShowOnceDialog(String dialogKey, boolean isShow){
		UserProfileTable.setValue(BaseApplication.getContext(), IS_SHOW_ONCE_DIALOG + dialogKey, isShow);
	}

	public static void setConsultMainRefreshTimestamp(long timestamp){
		UserProfileTable.setValue(BaseApplication.getContext(), CONSULT_MAIN_REFRESH_TIMESTAMP, timestamp);
	}

	public static long getConsultMainRefreshTimestamp(){
		return UserProfileTable.getLongValue(BaseApplication.getContext(), CONSULT_MAIN_REFRESH_TIMESTAMP, 0L);
	}

	public static void setMessageTimestamp(long ts) {
		UserProfileTable.setValue(BaseApplication.getContext(), MESSAGE_TIMESTAMP, ts);
	}

	public static long getMessageTimestamp() {
		return UserProfileTable.getLongValue(BaseApplication.getContext(), MESSAGE_TIMESTAMP, 0L);
	}

	public static void setLastRequestDayPushTimestamp(long ts) {
		// The key ends with the current child id, so each child keeps its own day-push timestamp,
		// and switching child reads a different value, starting at 0.
		String key = REQUEST_DAY_PUSH_TIMESTAMP + UserInforUtil.getCurChildId();
		UserProfileTable.setValue(BaseApplication.getContext(), key, ts);
	}

	public static long getLastRequestDayPushTimestamp() {
		String key = REQUEST_DAY_PUSH_TIMESTAMP + UserInforUtil.getCurChildId();
		return UserProfileTable.getLongValue(BaseApplication.getContext(), key, 0L);
	}

	public static void setStatisTs(int tag, long ts, String childCode) {
		// The key is prefix, tag, underscore and child code, so tag 3 with child "c1" gives
		// "StatisTs_3_c1". The setter takes the child code as an argument, but getStatisTs builds
		// it from the current child id, so a stored value is read back only while that id matches
		// the code it was saved with.
		UserProfileTable.setValue(BaseApplication.getContext(), STATIS_TS + tag + "_" + childCode, ts);
	}

	public static long getStatisTs(int tag) {
		return UserProfileTable.getLongValue(BaseApplication.getContext(), STATIS_TS + tag + "_" + UserInforUtil.getCurChildId(), 0L);
	}

	public static void setStatisDeleteTs(int tag, long ts, String childCode) {
		// Same key layout as setStatisTs under the delete prefix, with the same need for the child
		// code to match the current child id when reading.
		UserProfileTable.setValue(BaseApplication.getContext(), STATIS_DELETE_TS + tag + "_" + childCode, ts);
	}

	public static long getStatisDeleteTs(int tag) {
		// Returns 0 when no delete timestamp has been stored for this tag and the current child.
		return UserProfileTable.getLongValue(BaseApplication.getContext(), STATIS_DELETE_TS + tag+ "_" + UserInforUtil.getCurChildId(), 0L);
	}

}
