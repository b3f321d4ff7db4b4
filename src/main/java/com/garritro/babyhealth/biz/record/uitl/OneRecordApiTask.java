/*
 * Pulls record changes from the server page by page and applies them to the local MultimediaData
 * table, then tells registered listeners about them. fetchRecords starts a chain in which
 * requestRecordList posts a GetOneSecondRecordList request for the current cursor (recordKey plus
 * recordTime) and a SynTask then reads the shared request field on a worker thread. That task
 * saves the advanced cursor to ProfileUtil, writes the add and delete operations and calls
 * onRecordsUpdated. It then either requests the next page or clears loading and calls onFinish.
 * The single instance reloads the saved cursor when it is built, so a new instance resumes where
 * the last one stopped.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;
import android.os.AsyncTask;

import com.garritro.babyhealth.api.record.GetOneSecondRecordList;
import com.garritro.babyhealth.biz.db.UserDatabaseHelper;
import com.garritro.babyhealth.biz.record.DayLogUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.db.UserDatabaseUtil;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.DateTimeUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ProfileUtil;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OneRecordApiTask {

	private static OneRecordApiTask instance;

	private static final String TAG = "OneRecordApiTask";

	/**
	 * Operation codes compared with getOperateType in saveRecordsToDb; an entry with any other
	 * code is skipped.
	 */
	private static final int OPERATE_ADD = 0;

	private static final int OPERATE_DELETE = 1;

	private String recordKey = "START";

	private long recordTime = 0L;

	/**
	 * A new SynTask is built on every requestRecordList call because an AsyncTask instance can be
	 * executed only once.
	 */
	private SynTask synTask = null;

	private List<OneRecordApiTaskListener> listeners = new CopyOnWriteArrayList<>();

	/**
	 * Set by fetchRecords and cleared only when a chain ends, either in onPostExecute with no next
	 * page or when the task fails to start after a success.
	 */
	private boolean loading = false;

	/**
	 * The request the SynTask reads its response from; executeSynTask sets it to null so the task
	 * finds no response.
	 */
	private GetOneSecondRecordList request;
	
	private OneRecordApiTask() {
		loadProfile();
		LogUtil.i("TAG", "init or reset");
	}

	/**
	 * Because request is null here, doInBackground saves nothing and returns false, so
	 * onPostExecute ends the chain with onFinish; if the task fails to start, that is only logged.
	 */
	private void executeSynTask() {
		try {
			request = null;
			synTask.execute();
		} catch (Exception e) {
			LogUtil.d(TAG, "Task start error");
		}
	}

	/**
	 * Creates the instance lazily; after clearInstance or release, the next call builds a new one
	 * that reloads the cursor in its constructor.
	 */
	public static OneRecordApiTask getInstance() {
		if (instance == null) {
			instance = new OneRecordApiTask();
		} else {
			LogUtil.i("TAG", "no reset");
		}
		return instance;
	}

	public static void clearInstance() {
		instance = null;
	}

	private void requestRecordList(final Context context) {
		synTask = new SynTask(context);
		if (Util.hasNetwork(context)) {
			// Asks for a page of 20 operations after the stored cursor.
			request = new GetOneSecondRecordList(20, recordTime, recordKey);
			request.post(new APIBase.ResponseListener<GetOneSecondRecordList.GetOneSecondRecordListResponse>() {

				@Override
				public void onFailure(int errorCode, String msg) {
					executeSynTask();
				}

				@Override
				public void onFailureWithException(String url, Exception exception) {
					// Only reports the error; no SynTask is started from this callback.
					ResponseErrorNotifier.notifyError(this, url, exception);
				}

				@Override
				public void onSuccess(GetOneSecondRecordList.GetOneSecondRecordListResponse response, String code, String msg, String url, boolean success) {
					// If the task cannot start, loading is reset and onFinish is fired here
					// instead of in onPostExecute.
					try {
						synTask.execute();
					} catch (Throwable thr) {
						LogUtil.i(TAG, "Task start error");
						loading = false;
						if (listeners != null) {
							LogUtil.i(TAG, "GetOneSecondRecordList size[" + listeners.size() + "]");
							for (OneRecordApiTaskListener listener : listeners) {
								if (listener != null) {
									listener.onFinish();
								}
							}
						}
					}
				}
			});
		} else {
			executeSynTask();
		}
	}

	private class SynTask extends AsyncTask<Void, Void, Boolean> {

		private Context context;

		SynTask(Context context) {
			this.context = context;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... unused) {
			// Every link is checked before data is read; a failed or empty response skips the
			// cursor update and the database write.
			if (request != null && request.getResponse() != null && request.getResponse().isSuccess() && request.getResponse().getData() != null) {
				// The cursor is saved before the batch is written, so the next request starts
				// after this page even when saveRecordsToDb returns false.
				recordKey = request.getResponse().getData().getKey();
				recordTime = request.getResponse().getData().getServerTime();
				saveProfile();
				// Listeners hear about a page only when it has entries and every entry was written
				// without error.
				if (Util.getCount(request.getResponse().getData().getOneSecondRecordOptList()) > 0) {
					// 持久化数据库

					if (saveRecordsToDb(context, request.getResponse().getData().getOneSecondRecordOptList())) {
						if (listeners != null) {
							LogUtil.i(TAG, "doInBackground size[" + listeners.size() + "]");
							// This runs on the worker thread, and each listener's exception is
							// caught so the rest are still called.
							for (OneRecordApiTaskListener listener : listeners) {
								if (listener != null && request != null && request.getResponse() != null) {
									try {
										listener.onRecordsUpdated(request.getResponse().getData().getOneSecondRecordOptList());
									} catch (Throwable thr) {
										thr.printStackTrace();
									}
								}
							}
						}
					}
				}
			}
			// hasNext is honoured only for a successful response, whose cursor was advanced above.
			return (request != null && request.getResponse() != null &&
					request.getResponse().isSuccess() &&
					request.getResponse().getData() != null
					&& request.getResponse().getData().isHasNext());
		}

		@Override
		protected void onPostExecute(Boolean hasNext) {
			super.onPostExecute(hasNext);
			// With more pages pending, the next request reuses this task's context and loading
			// stays true.
			if (hasNext) {
				requestRecordList(context);
			} else {
				loading = false;
				context = null;
				if (listeners != null) {
					LogUtil.i(TAG, "doInBackground size[" + listeners.size() + "]");
					for (OneRecordApiTaskListener listener : listeners) {
						if (listener != null) {
							listener.onFinish();
						}
					}
				}
			}

		}
	}

	private void saveProfile() {
		ProfileUtil.setRecodKey(recordKey);
		ProfileUtil.setRecodTime(recordTime);
	}

	/**
	 * Overwrites only these five columns on rows that match itemTime and the current baby filter;
	 * other columns keep their values.
	 */
	private void updateMultimediaData(UpdateBuilder<MultimediaData, Integer> updateBuilder, MultimediaData data) throws SQLException {
		Where<MultimediaData, Integer> where = updateBuilder.where();
		updateBuilder.updateColumnValue("coverPicUrl", data.getCoverPicUrl());
		updateBuilder.updateColumnValue("resourceType", data.getResourceType());
		updateBuilder.updateColumnValue("url", data.getUrl());
		updateBuilder.updateColumnValue("isLocal", data.isLocal());
		updateBuilder.updateColumnValue("isUploadSuccess", data.isUploadSuccess());
		where.eq("itemTime", data.getItemTime());
		DayLogUtil.addBabyIdFilter(where);
		updateBuilder.update();
	}

	public void addListener(OneRecordApiTaskListener listener) {
		LogUtil.i(TAG, "addListener listener[" + listener + "]");
		try {
			// A listener added twice is called twice; the copy-on-write list lets the notify loops
			// iterate while listeners change.
			listeners.add(listener);
		} catch (Throwable thr) {
			thr.printStackTrace();
		}
	}

	/**
	 * The list is cleared and set to null only when it has entries, which is why each notify loop
	 * checks listeners for null.
	 */
	public void release() {
		if (Util.getCount(listeners) > 0) {
			listeners.clear();
			listeners = null;
		}
		instance = null;
	}

	public void removeListener(OneRecordApiTaskListener listener) {
		LogUtil.i(TAG, "removeListener listener[" + listener + "]");
		try {
			if (null != listener)
				listeners.remove(listener);
		} catch (Throwable thr) {
			thr.printStackTrace();
		}
	}

	public void loadProfile() {
		recordKey = ProfileUtil.getRecodKey();
		recordTime = ProfileUtil.getRecodTime();
	}

	/**
	 * Returns true only when the helper and the DAO exist and every entry is handled without an
	 * exception; writes made before an exception are not undone here.
	 */
	protected boolean saveRecordsToDb(Context context, List<GetOneSecondRecordList.OneSecondRecordOptList> list) {
		try {
			UserDatabaseHelper helper = (UserDatabaseHelper) UserDatabaseUtil.getHelper();
			if (helper != null) {
				Dao<MultimediaData, Integer> multimediaDataDao = helper.getMultimediaDao();
				if (multimediaDataDao != null) {
					for (GetOneSecondRecordList.OneSecondRecordOptList optList : list) {
						if (optList != null) {
							MultimediaData multimediaData = optList.getData();
							// Each row is tied to the current child, and itemTime is derived from
							// dateKey; itemTime plus the baby filter is the key that update and
							// delete match on.
							multimediaData.setBabyId(UserInforUtil.getCurChildId());
							multimediaData.setItemTime(DateTimeUtil.strToDateFormat(String.valueOf(multimediaData.getDateKey())));
							if (optList.getOperateType() == OPERATE_ADD) {
								QueryBuilder<MultimediaData, Integer> queryBuilder = multimediaDataDao.queryBuilder();
								Where<MultimediaData, Integer> where = queryBuilder.where();
								where.eq("itemTime", multimediaData.getItemTime());
								DayLogUtil.addBabyIdFilter(where);
								List<MultimediaData> dataList = queryBuilder.query();
								// An existing row for that time and baby is updated in place;
								// otherwise createOrUpdate inserts it.
								if (Util.getCount(dataList) > 0) {
									UpdateBuilder<MultimediaData, Integer> updateBuilder = multimediaDataDao.updateBuilder();
									updateMultimediaData(updateBuilder, multimediaData);
									LogUtil.i(TAG, "db Update data");
								} else {
									multimediaDataDao.createOrUpdate(multimediaData);
									LogUtil.i(TAG, "db add data");
								}
							} else if (optList.getOperateType() == OPERATE_DELETE) {
								// Deletes every row for that time and baby; no row matching is not
								// an error.
								DeleteBuilder<MultimediaData, Integer> deleteBuilder = multimediaDataDao.deleteBuilder();
								Where<MultimediaData, Integer> where = deleteBuilder.where();
								where.eq("itemTime", multimediaData.getItemTime());
								DayLogUtil.addBabyIdFilter(where);
								deleteBuilder.delete();
								LogUtil.i(TAG, "db dell data");
							}
						}
					}
					return true;
				}
			}
		} catch (Throwable thr) {
			thr.printStackTrace();
			LogUtil.i(TAG, "db  error" + thr.toString());
		}

		return false;
	}

	/**
	 * 获取记录数据
	 * 
	 * @param context
	 */
	public void fetchRecords(Context context) {
		// A call made while a chain is running is ignored.
		if (!loading) {
			loading = true;
			requestRecordList(context);
		}
	}

	/**
	 * 设置从网络获取服务器数据源的回调接口，
	 * 
	 */
	public interface OneRecordApiTaskListener {
		/**
		 * 记录拉取结束
		 *
		 */
		 void onFinish();

		/**
		 * 拉取到最新的记录数据
		 */
		 void onRecordsUpdated(List<GetOneSecondRecordList.OneSecondRecordOptList> list);
	}

}
