/*
 * Keeps, for each day and category, a flag saying whether the current child has any log, held in a
 * static in-memory map and mirrored in a local ORMLite table. loadDayHasData clears the map,
 * reloads the current child's rows, and when online calls fetchFromServer; SynTask then writes the
 * server result to the table and the map off the UI thread. markLogHasData, refreshLogDays and
 * updateDayFlags adjust single days as logs are added or edited. Each update path that completes
 * sends a broadcast so views can re-read the flags through hasGrow, hasMedicine,
 * hasPregnancyMedicine and hasRecord. Keys are the day text plus the type digit, prefixed by
 * "childId-" when a child id exists.
 */
package com.garritro.babyhealth.util;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.garritro.babyhealth.api.babylog.GetDayLog;
import com.garritro.babyhealth.api.record.GetHasRecords;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.db.UserProfileUtil;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.ui.BaseActivity;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// 日志类型: 7 生长, 12 用药, 51 孕期用药
// 记录类型: 1 生长, 2 其他记录, 3 用药, 4 孕期用药
public class DayHasDataUtil {

	private static final String logTag = "DayHasDataUtil";

	/**
	 * Only ever sets flags, never clears them; the day is the text before the first space of the
	 * event time, so "d 10:00" gives "d". Log type 7 maps to record type 1, 12 to 3, 51 to 4, and
	 * any other type to 2.
	 */
	public static void markLogHasData(BaseActivity activity, GetDayLog.DayLog dayLog) {

		if (activity != null && dayLog != null) {

			if (TextUtils.isEmpty(dayLog.getEventTime())) {
				return;
			}

			if (7 == dayLog.getType()) {
				ProfileUtil.setHasAddGrow(activity, true);
			} else if (12 == dayLog.getType()) {
				ProfileUtil.setHasAddMedicine(activity, true);
			} else if (51 == dayLog.getType()) {
				ProfileUtil.setHasAddPregnancyMedicine(activity, true);
			}

			List<GetHasRecords.RecordData> recordDatas = new ArrayList<GetHasRecords.RecordData>();

			GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
			recordData.setDay(dayLog.getEventTime().split(" ")[0]);
			if (7 == dayLog.getType()) {
				recordData.setType(1);
			} else if (12 == dayLog.getType()) {
				recordData.setType(3);
			} else if (51 == dayLog.getType()) {
				recordData.setType(4);
			} else {
				recordData.setType(2);
			}
			recordData.setHas(true);
			recordData.setKey(recordData.getDay() + String.valueOf(recordData.getType()));
			recordDatas.add(recordData);

			// 跨天的记录，结束那天也标记为有记录
			if (6 == dayLog.getType() && !TextUtils.isEmpty(dayLog.getEventEndTime())) {
				if (!DateTimeUtil.isSameDay(dayLog.getEventTime(), dayLog.getEventEndTime())) {
					recordData = new GetHasRecords.RecordData();
					recordData.setDay(dayLog.getEventEndTime().split(" ")[0]);
					recordData.setType(2);
					recordData.setHas(true);
					recordData.setKey(recordData.getDay() + String.valueOf(recordData.getType()));
					recordDatas.add(recordData);
				}
			}

			// saveRecords rewrites each key with the child-id prefix, so it must run before the
			// cache loop; the cache keys then match buildCacheKey.
			saveRecords(activity, recordDatas);
			for (GetHasRecords.RecordData data : recordDatas) {
				recordCache.put(data.getKey(), data);
			}

			BroadcastUtil.sendDayHasDataUpdate(activity);
		}
	}

	/**
	 * 根据当天的记录更新本地表dayHasRecords及缓存的数据
	 */
	private static void refreshDayFlags(Activity activity, String dayStr) {
		// Rebuilds all four flags from the day's stored logs, so a day whose last log of a type
		// was removed loses that flag. Types other than 7, 12 and 51 all count as "other record".
		List<GetDayLog.DayLog> dayLogs = DayLogUtil.getDayLogsByDate(activity, dayStr);

		boolean hasGrow = false;
		boolean hasRecord = false;
		boolean hasMedicine = false;
		boolean hasPregnancyMedicine = false;
		if (dayLogs != null && dayLogs.size() > 0) {
			for (GetDayLog.DayLog dayLog : dayLogs) {

				if (dayLog.getType() == 7) {
					hasGrow = true;
				} else if (dayLog.getType() == 12) {
					hasMedicine = true;
				} else if (dayLog.getType() == 51) {
					hasPregnancyMedicine = true;
				} else {
					hasRecord = true;
				}

				// Stops scanning once every flag is set, since later logs cannot change the
				// result.
				if (hasGrow && hasRecord && hasMedicine && hasPregnancyMedicine) {
					break;
				}
			}
		}

		updateDayFlags(activity, dayStr, hasRecord, hasGrow, hasMedicine,
				hasPregnancyMedicine);
	}

	/**
	 * 记录更新的时候，根据最新的记录来更新本地缓存的数据
	 */
	public static void refreshLogDays(Activity activity, GetDayLog.DayLog dayLog) {

		if (activity != null && dayLog != null) {

			if (TextUtils.isEmpty(dayLog.getEventTime())) {
				return;
			}

			// A type 6 log ending on a different day text also has its end day recomputed; here
			// days are compared as plain strings.
			String day = dayLog.getEventTime().split(" ")[0];
			refreshDayFlags(activity, day);

			if (dayLog.getType() == 6 && !TextUtils.isEmpty(dayLog.getEventEndTime())) {
				String dayEnd = dayLog.getEventEndTime().split(" ")[0];
				if (!day.equals(dayEnd)) {
					refreshDayFlags(activity, dayEnd);
				}
			}
		}
	}

	/**
	 * Shared by the UI-thread methods and SynTask's background thread, hence the concurrent map;
	 * keys carry the child-id prefix.
	 */
	private static ConcurrentHashMap<String, GetHasRecords.RecordData> recordCache = new ConcurrentHashMap<String, GetHasRecords.RecordData>();

	private static String buildCacheKey(String key) {
		String babyId = UserInforUtil.getCurChildId();
		// With no current child the bare key is used, for example day "d" and type 3 gives "d3";
		// for child 42 it gives "42-d3".
		return babyId == null ? key : (babyId + "-" + key);
	}

	public static boolean hasGrow(String day) {
		return recordCache.containsKey(buildCacheKey(day + "1"));
	}

	public static boolean hasMedicine(String day) {
		return recordCache.containsKey(buildCacheKey(day + "3"));
	}

	public static boolean hasPregnancyMedicine(String day) {
		return recordCache.containsKey(buildCacheKey(day + "4"));
	}

	public static boolean hasRecord(String day) {
		return recordCache.containsKey(buildCacheKey(day + "2"));
	}

	public static void loadDayHasData(final BaseActivity activity) {

		try {
			// Cleared first so flags of a previously selected child do not linger.
			recordCache.clear();

			if (activity != null) {
				activity.initUserDatabase();
				UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
				if (dbHelper != null) {
					Dao<GetHasRecords.RecordData, Integer> dayHasRecordsDao = dbHelper.getDayHasRecordsDao();
					if (dayHasRecordsDao != null) {
						try {
							String babyId = UserInforUtil.getCurChildId();
							QueryBuilder<GetHasRecords.RecordData, Integer> queryBuilder = dayHasRecordsDao
									.queryBuilder();
							queryBuilder.where().eq("babyId",
									babyId);
							for (GetHasRecords.RecordData record : queryBuilder.query()) {
								recordCache.put(record.getKey(), record);
							}
							// Broadcasts right after the local load so views can refresh before
							// the server reply arrives.
							BroadcastUtil.sendDayHasDataUpdate(activity);
						} catch (Exception e) {
							LogUtil.e(logTag, "init e[" + e + "]");
						}
					}
				}
			}

			if (Util.hasNetwork(activity)) {
				fetchFromServer(activity);
			}

			LogUtil.i(logTag, "init size : " + recordCache.size());
		} catch (Throwable e) {
			LogUtil.e(logTag, "init e[" + e + "]");
		}
	}

	private static void saveRecords(BaseActivity activity, List<GetHasRecords.RecordData> records) {
		saveRecords(activity, records, UserInforUtil.getCurChildId());
	}

	/**
	 * Rows flagged as present are created or updated and the others deleted; babyId is stored on
	 * each row and used in the key, so synced data stays under the child it was fetched for. A
	 * failure on one row is logged and the rest still proceed.
	 */
	private static void saveRecords(BaseActivity activity, List<GetHasRecords.RecordData> records, String babyId) {
		if (activity != null && records != null && records.size() > 0) {

			activity.initUserDatabase();
			UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
			if (dbHelper != null) {
				Dao<GetHasRecords.RecordData, Integer> dayHasRecordsDao = dbHelper.getDayHasRecordsDao();
				if (dayHasRecordsDao != null) {
					String babyIdPrefix = (babyId == null ? "" : (babyId + "-"));
					for (GetHasRecords.RecordData record : records) {
						try {
							record.setBabyId(babyId);
							record.setKey(babyIdPrefix + record.getDay() + String.valueOf(record.getType()));
							if (record.getHas()) {
								dayHasRecordsDao.createOrUpdate(record);
							} else {
								dayHasRecordsDao.delete(record);
							}
						} catch (Throwable e) {
							LogUtil.e(logTag, "insertDatas e[" + e + "]");
						}
					}
				}
			}
		}
	}

	/**
	 * For each of the four categories, true writes a row and a cache entry with key prefix + type
	 * digit, and false queues a key-only row for deletion.
	 */
	public static void updateDayFlags(Activity activity, String day, boolean hasRecord, boolean hasGrow, boolean hasMedicine, boolean hasPregnancyMedicine) {

		LogUtil.i(logTag, "setDayHasData activity[" + activity + "] date[" + day + "] hasRecord[" + hasRecord + "] hasGrow[" + hasGrow + "]");

		if (activity != null) {
			UserDatabaseHelper dbHelper = (UserDatabaseHelper) BaseActivity.getHelper();
			if (dbHelper != null) {
				Dao<GetHasRecords.RecordData, Integer> dayHasRecordsDao = dbHelper.getDayHasRecordsDao();
				if (dayHasRecordsDao != null) {
					String babyId = UserInforUtil.getCurChildId();
					String keyPrexfix = babyId == null ? day : (babyId + "-" + day);

					List<GetHasRecords.RecordData> deleteRecords = new ArrayList<GetHasRecords.RecordData>();

					if (hasRecord) {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setDay(day);
						recordData.setType(2);
						recordData.setHas(true);
						recordData.setKey(keyPrexfix + "2");
						recordData.setBabyId(babyId);
						try {
							dayHasRecordsDao.createOrUpdate(recordData);
						} catch (Throwable e) {
							LogUtil.e(logTag, "setDayHasData e[" + e + "]");
						}

						recordCache.put(recordData.getKey(), recordData);
					} else {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setKey(keyPrexfix + "2");
						recordData.setBabyId(babyId);
						deleteRecords.add(recordData);
					}

					if (hasMedicine) {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setDay(day);
						recordData.setType(3);
						recordData.setHas(true);
						recordData.setKey(keyPrexfix + "3");
						recordData.setBabyId(babyId);
						try {
							dayHasRecordsDao.createOrUpdate(recordData);
						} catch (Throwable e) {
							LogUtil.e(logTag, "setDayHasData e[" + e + "]");
						}

						recordCache.put(recordData.getKey(), recordData);
					} else {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setKey(keyPrexfix + "3");
						recordData.setBabyId(babyId);
						deleteRecords.add(recordData);
					}

					if (hasGrow) {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setDay(day);
						recordData.setType(1);
						recordData.setHas(true);
						recordData.setKey(keyPrexfix + "1");
						recordData.setBabyId(babyId);
						try {
							dayHasRecordsDao.createOrUpdate(recordData);
						} catch (Throwable e) {
							LogUtil.e(logTag, "setDayHasData e[" + e + "]");
						}
						recordCache.put(recordData.getKey(), recordData);
					} else {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setKey(keyPrexfix + "1");
						recordData.setBabyId(babyId);
						deleteRecords.add(recordData);
					}

					if (hasPregnancyMedicine) {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setDay(day);
						recordData.setType(4);
						recordData.setHas(true);
						recordData.setKey(keyPrexfix + "4");
						recordData.setBabyId(babyId);
						try {
							dayHasRecordsDao.createOrUpdate(recordData);
						} catch (Throwable e) {
							LogUtil.e(logTag, "setDayHasData e[" + e + "]");
						}

						recordCache.put(recordData.getKey(), recordData);
					} else {
						GetHasRecords.RecordData recordData = new GetHasRecords.RecordData();
						recordData.setKey(keyPrexfix + "4");
						recordData.setBabyId(babyId);
						deleteRecords.add(recordData);
					}

					// Cache entries are removed even if the batch delete throws, because the
					// removal loop sits outside the try.
					if (deleteRecords.size() > 0) {
						try {
							dayHasRecordsDao.delete(deleteRecords);
						} catch (Throwable e) {
							LogUtil.e(logTag, "setDayHasData e[" + e + "]");
						}

						for (GetHasRecords.RecordData recordData : deleteRecords) {
							recordCache.remove(recordData.getKey());
						}
					}

					BroadcastUtil.sendDayHasDataUpdate(activity);
				}
			}
		}
	}

	/**
	 * Lets only one server fetch run at a time; fetchFromServer sets it, and the failure callbacks
	 * or SynTask's onPostExecute clear it.
	 */
	private static boolean syncInProgress = false;

	/**
	 * Applies a server response in the background, using the child id captured when the request
	 * was sent rather than the current one.
	 */
	private static class SynTask extends AsyncTask<Void, Void, Void> {

		private BaseActivity                          activity;
		private GetHasRecords.GetHasRecordsResponse   response;
		private String                                babyId;

		public SynTask(BaseActivity activity, GetHasRecords.GetHasRecordsResponse response, String babyId) {
			this.activity = activity;
			this.response = response;
			this.babyId = babyId;
		}

		@Override
		protected Void doInBackground(Void... params) {

			if (response != null) {
				List<GetHasRecords.RecordData> recordDatas = response.getRs();
				saveRecords(activity, recordDatas, babyId);

				// Stores each category's sync timestamp from the response in the profile, keyed by
				// child.
				UserProfileUtil.setHasRecordsTsDG(activity, response.getDgts(), babyId);
				UserProfileUtil.setHasRecordsTsDO(activity, response.getDots(), babyId);
				UserProfileUtil.setHasRecordsTsHG(activity, response.getHgts(), babyId);
				UserProfileUtil.setHasRecordsTsHO(activity, response.getHots(), babyId);
				UserProfileUtil.setHasRecordsTsDP(activity, response.getDpts(), babyId);
				UserProfileUtil.setHasRecordsTsHP(activity, response.getHpts(), babyId);
				
				UserProfileUtil.setPregnancyHasRecordsTsHP(activity, response.getPregnancyHptsg(), babyId);
				UserProfileUtil.setPregnancyHasRecordsTsDP(activity, response.getPregnancyDptsg(), babyId);
				
				// Runs after saveRecords has rewritten the keys with the child prefix, so present
				// entries are added and absent ones removed under the same keys the query methods
				// build.
				if (recordDatas != null) {
					for (GetHasRecords.RecordData recordData : recordDatas) {
						if (recordData.getHas()) {
							getRecordCache().put(recordData.getKey(), recordData);
						} else {
							getRecordCache().remove(recordData.getKey());
						}
					}
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			setSyncInProgress(false);
			BroadcastUtil.sendDayHasDataUpdate(activity);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * Guests never sync. The child id is read before posting so a later child switch does not
	 * change where the reply is stored.
	 */
	public static void fetchFromServer(final BaseActivity activity) {

		if (UserInforUtil.isGuest()) {
			return;
		}

		if (!syncInProgress) {
			syncInProgress = true;

			final String babyId = UserInforUtil.getCurChildId();

			new GetHasRecords(activity).post(new APIBase.ResponseListener<GetHasRecords.GetHasRecordsResponse>() {
				@Override
				public void onSuccess(GetHasRecords.GetHasRecordsResponse response, String url, String cacheKey, String cacheDuration, boolean success) {
					if (success) {
						try {
							new SynTask(activity, response, babyId).execute();
						} catch (Throwable e) {
							e.printStackTrace();
						}
					} else {
						setSyncInProgress(false);
					}
				}

				@Override
				public void onFailure(int errorCode, String errorMsg) {
					setSyncInProgress(false);
				}

				@Override
				public void onFailureWithException(String url, Exception e) {
					ResponseErrorNotifier.notifyError(this, url, e);
				}
			});
		}

	}

	/**
	 * Package-level accessors for the shared cache, the sync flag and record saving.
	 */
	static ConcurrentHashMap<String, GetHasRecords.RecordData> getRecordCache() {
		return recordCache;
	}

	static void setSyncInProgress(boolean syncInProgress) {
		DayHasDataUtil.syncInProgress = syncInProgress;
	}

    /**
     * Unlike SynTask, this saves under whichever child is current at call time.
     */
    static void saveSyncedRecords(BaseActivity activity, List<GetHasRecords.RecordData> recordDatas) {
        saveRecords(activity, recordDatas);
    }

}
