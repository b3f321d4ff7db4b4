/*
 * Fetches contraction records for the user's expected date and syncs them into UcTimerHelper's
 * local store, then tells one listener that the fetch is done. fetch posts a GetContractionRecord
 * request. On success a UcSynTask saves a non-empty server list with saveRecordsIfAbsent on a
 * worker thread, or removes every stored record when the list is empty. A plain failure, no
 * network, or a task that fails to start calls the listener at once, and release drops both the
 * listener and the instance.
 */
package com.garritro.babyhealth.biz.record.uitl;

import android.content.Context;
import android.os.AsyncTask;

import com.garritro.babyhealth.api.record.GetContractionRecord;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.util.UserInforUtil;
import com.garritro.lib.util.Util;

public class UcRecordApiTask {

	private static UcRecordApiTask instance;

	private UcSynTask synTask = null;

	/**
	 * Holds a single listener; setListener replaces the previous one.
	 */
	private UcRecordApiTaskListener listener;

	private GetContractionRecord request;

	private UcRecordApiTask() {

	}

	private void notifyListener() {
		if (null != listener) {
			listener.onFinish();
		}
	}

	public static UcRecordApiTask getInstance() {
		if (instance == null) {
			instance = new UcRecordApiTask();
		}
		return instance;
	}

	private void requestContractionRecord(final Context context) {
		// A new task is built on each call because an AsyncTask runs only once.
		synTask = new UcSynTask();
		if (Util.hasNetwork(context)) {
			request = new GetContractionRecord(UserInforUtil.getExpectedDateTimestamp());
			request.post(new APIBase.ResponseListener<GetContractionRecord.ContractionRecordResponse>() {

				@Override
				public void onFailure(int errorCode, String msg) {
					notifyListener();
				}

				@Override
				public void onFailureWithException(String url, Exception exception) {
					// Only reports the error; the listener is not called from this callback.
					ResponseErrorNotifier.notifyError(this, url, exception);
				}

				@Override
				public void onSuccess(GetContractionRecord.ContractionRecordResponse response, String code, String msg, String url, boolean success) {
					try {
						synTask.execute();
					} catch (Throwable thr) {
						notifyListener();
					}
				}
			});
		} else {
			notifyListener();
		}
	}

	private class UcSynTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... unused) {
			// A failed or empty response skips the sync, but the task still finishes and calls the
			// listener.
			if (request != null && request.getResponse() != null && request.getResponse().isSuccess() && request.getResponse().getData() != null) {

				if (Util.getCount(request.getResponse().getData().getInfoList()) > 0) {
					UcTimerHelper.saveRecordsIfAbsent(request.getResponse().getData().getInfoList());
				} else {
					// An empty list from the server clears all locally stored records.
					UcTimerHelper.removeRecords(UcTimerHelper.getRecords());
				}
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean hasNext) {
			super.onPostExecute(hasNext);
			notifyListener();
		}
	}

	public void release() {
		listener = null;
		instance = null;
	}

	public void setListener(UcRecordApiTaskListener listener) {
		this.listener = listener;
	}

	/**
	 * 获取宫缩记录
	 *
	 * @param context
	 */
	public void fetch(Context context) {
		// Each call starts its own request and task.
		requestContractionRecord(context);
	}

	/**
	 * 设置从网络获取服务器数据源的回调接口，
	 * 
	 */
	public interface UcRecordApiTaskListener {

		void onFinish();

	}

}
