/*
 * Uploads one-second diary photos and videos, either one item per intent or a queue of unfinished
 * records loaded from the local database. Each item is either deleted on the server, saved
 * directly when its path is empty or already starts with "http", or uploaded first and then saved.
 * Upload, save and delete requests call back asynchronously, and upload results are posted to
 * mMsgHandler and then routed through handleMessages. In list mode every finished save, delete or
 * failed upload pulls the next entry from mUploadList, so the queue is walked one item at a time.
 * mIsSingle, mUploadList, mContext and mMsgHandler are shared by every callback, and the last two
 * are only set in onCreate.
 */
package com.garritro.babyhealth.biz.video.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.garritro.babyhealth.api.onesecond.DelOneSecondReq;
import com.garritro.babyhealth.api.onesecond.SaveOneSecondReq;
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.biz.upload.UploadResultListener;
import com.garritro.biz.upload.UploadResultNotifier;
import com.garritro.biz.upload.UploadUtil;
import com.garritro.biz.upload.VideoUploadResultListener;
import com.garritro.biz.upload.VideoUploadResultNotifier;
import com.garritro.biz.video.VideoUploadUtil;
import com.garritro.lib.annotation.Insert;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIEmptyResponseData;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.constants.EventContants;
import com.garritro.lib.db.table.MultimediaData;
import com.garritro.lib.util.BaseBroadcastUtil;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.Util;
import com.garritro.lib.util.WeakHandler;
import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

/**
 * 一秒日上传服务
 */
public class OneSecUploadService extends IntentService implements MediaUploadResultListener<PhotoVideoBean>, WeakHandler.MessageListener {

	/**
	 * 是否为单个上传
	 */
	private boolean mIsSingle = true;

	/**
	 * Intent extra that onHandleIntent copies into mDeleteWithList; startUploadFromRecords always
	 * sends false.
	 */
	private static final String DELETE_WITH_LIST_KEY = "delete_with_list";

	private boolean mDeleteWithList = false;

	/**
	 * Pending unfinished records in list mode. Entries are taken from the head by onHandleIntent
	 * and uploadNextInQueue; they are MultimediaData but are handed on as PhotoVideoBean.
	 */
	private LinkedList<MultimediaData> mUploadList;

	private List<SaveOneSecondReq.OneSecondItem> mUploadItems = null;

	private List<SaveOneSecondReq.OneSecondItem> mFailItems = null;

	/**
	 * Codes for mMsgHandler messages. MSG_UPLOAD_RESULT carries success in arg1 (1 or 0) and the
	 * bean in obj.
	 */
	private static final int MSG_SHOW_UPLOAD_FAILED = 100;

	private static final int MSG_DELETE_RECORD = 101;

	private static final int MSG_SAVE_RECORD = 102;

	private static final int MSG_UPLOAD_RESULT = 103;

	private Context mContext;

	/**
	 * Created in onCreate. While it is null, uploadItem and sendUploadResultMessage post nothing,
	 * so that item's result is never handled.
	 */
	private WeakHandler mMsgHandler = null;

	public OneSecUploadService() {
		super(OneSecUploadService.class.getSimpleName());
	}

	/**
	 * Deletes the record on the server. On success the local row is removed and a delete broadcast
	 * is sent with 0; on failure the local row is kept and the broadcast carries 5. Both paths
	 * advance the queue in list mode.
	 */
	private void deleteRecord(long timestamp) {
		new DelOneSecondReq(timestamp).requestWithoutLoading(new APIBase.ResponseListener<APIEmptyResponseData>() {
			@Override
			public void onSuccess(APIEmptyResponseData data, String url, String tag, String responseJson, boolean cache) {
				OneSecondRecordUtil.deleteRecordByTime(mContext, timestamp);
				BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, timestamp, 0);
				if (!mIsSingle) {
					uploadNextInQueue();
				}
			}

			@Override
			public void onFailure(int statusCode, String result) {
				BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, timestamp, 5);
				if (!mIsSingle) {
					uploadNextInQueue();
				}
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/**
	 * 保存一秒日记录
	 */
	private void saveRecord(PhotoVideoBean photoVideoBean, boolean record) {
		// The local row and the request item are both built from the bean. For a video the cover
		// and the filtered file become coverPicUrl and localPath; for an image the path doubles as
		// the cover and the request item gets no cover.
		final MultimediaData data = new MultimediaData(photoVideoBean.getTimestamp(), photoVideoBean.getType(), photoVideoBean.getPath());
		SaveOneSecondReq.OneSecondItem item;
		if (HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType())) {
			data.setCoverPicUrl(photoVideoBean.getCover());
			data.setLocalPath(photoVideoBean.getFiltered());
			item = new SaveOneSecondReq.OneSecondItem(photoVideoBean.getTimestamp(), photoVideoBean.getType(), photoVideoBean.getPath(), photoVideoBean.getCover());
		} else {
			item = new SaveOneSecondReq.OneSecondItem(photoVideoBean.getTimestamp(), photoVideoBean.getType(), photoVideoBean.getPath(), null);
			data.setCoverPicUrl(photoVideoBean.getPath());
		}
		// Writes the new path to the local row before the request, so a later retry from
		// getUnfinishedRecords uses this path instead of the old local one.
		OneSecondRecordUtil.updateRecord(mContext, data);
		LogUtil.debug("SaveOneSecondReq : " + new Gson().toJson(item));
		new SaveOneSecondReq(item).request(mContext, false, new APIBase.ResponseListener<SaveOneSecondReq.SaveOneSecondRsp>() {
			@Override
			public void onSuccess(SaveOneSecondReq.SaveOneSecondRsp rsp, String url, String tag, String responseJson, boolean cache) {
				LogUtil.debug("onSuccess : " + url);
				// Status 0 marks the row finished, which takes it out of getUnfinishedRecords.
				data.setStatus(0);
				OneSecondRecordUtil.updateRecord(mContext, data);
				BaseBroadcastUtil.sendAddOneSecondRecordBroadcast(mContext, data);
				if (!mIsSingle) {
					uploadNextInQueue();
				}
				reportUploadEvent(data, photoVideoBean);
			}

			@Override
			public void onFailure(int statusCode, String result) {
				LogUtil.debug("onFailure code : " + statusCode + ", result " + (result == null ? "null" : result));
				data.setStatus(5);
				OneSecondRecordUtil.updateRecord(mContext, data);
				BaseBroadcastUtil.sendAddOneSecondRecordBroadcast(mContext, data);
				// Only single mode closes the loading dialog here; list mode just moves on to the
				// next queued record.
				if (mIsSingle) {
					DialogUtil.dismissLoadingDialog(mContext);
				} else {
					uploadNextInQueue();
				}
			}

			@Override
			public void onFailureWithException(String url, Exception exception) {
				ResponseErrorNotifier.notifyError(this, url, exception);
			}
		});
	}

	/**
	 * 发送上传结果消息
	 * @param result
	 * @param photoVideoBean
	 */
	private void sendUploadResultMessage(PhotoVideoBean photoVideoBean, boolean result) {
		// Passes the bean in obj and the result as arg1 (1 success, 0 failure), which
		// handleMessages turns back into a boolean.
		if (mMsgHandler != null) {
			Message message = mMsgHandler.obtainMessage(MSG_UPLOAD_RESULT, result ? 1 : 0, 0, photoVideoBean);
			mMsgHandler.sendMessage(message);
		}
	}

	/**
	 * Starts the service for one bean sent as the "content" extra; the extras class loader is set
	 * so the Parcelable can be read back in onHandleIntent.
	 */
	@Insert(replace = true, target = VideoUploadUtil.class)
	public static void startUpload(Context context, PhotoVideoBean photoVideoBean) {
		Intent intent = new Intent(context, OneSecUploadService.class);
		intent.putExtra("content", photoVideoBean);
		intent.setExtrasClassLoader(PhotoVideoBean.class.getClassLoader());
		Util.startService(context, intent);
	}

	/**
	 * 开始上传未完成的一秒日
	 * @param context
	 */
	public static void startUploadFromRecords(Context context) {
		// A true "type" extra switches onHandleIntent to list mode over the unfinished local
		// records.
		Intent intent = new Intent(context, OneSecUploadService.class);
		intent.putExtra("type", true);
		intent.putExtra(DELETE_WITH_LIST_KEY, false);
		Util.startService(context, intent);
	}

	public OneSecUploadService(String name) {
		super(name);
	}

	/**
	 * 上传失败后的处理
	 */
	@Override
	public void onUploadStarted(final PhotoVideoBean photoVideoBean) {
		// Called by handleUploadResult when an upload fails. Single mode only broadcasts a failed
		// record (status 5); list mode also tidies up and then moves to the next queued item.
		LogUtil.debug("failed mIsSingle : " + mIsSingle);
		if (mIsSingle) {
			saveFailedRecord(photoVideoBean);
		} else {
			// If the local file is gone, the upload can never be retried, so the local row is
			// dropped and a delete broadcast with 0 is sent.
			if (!FileUtil.isFileExit(photoVideoBean.getPath())) {
				OneSecondRecordUtil.deleteRecordByTime(mContext, photoVideoBean.getTimestamp());
				BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, photoVideoBean.getTimestamp(), 0);
			} else {
				// A record already marked for deletion is reported with delete code 5 instead of
				// being saved as failed.
				if (photoVideoBean.isDel()) {
					BaseBroadcastUtil.sendDeleteOneSecondRecordBroadcast(mContext, photoVideoBean.getTimestamp(), 5);
				} else {
					saveFailedRecord(photoVideoBean);
				}
			}
			uploadNextInQueue();
		}
	}

	@Override
	public void onUploadSuccess(final PhotoVideoBean photoVideoBean, MediaUploadSuccessRsp rsp) {
		// handleUploadResult calls this with rsp null, so in that path the server URL comes from
		// getServerImageUrl.
		if (photoVideoBean != null) {
			// Local image files are removed once the upload is done; when the filtered file and
			// the original path are the same file it is deleted only once.
			if (HybridImageVideoUtil.isTypeImage(photoVideoBean.getType()) && !TextUtils.isEmpty(photoVideoBean.getFiltered())) {
				if (photoVideoBean.getFiltered().equals(photoVideoBean.getPath())) {
					FileUtil.deleteFile(photoVideoBean.getFiltered());
				} else {
					FileUtil.deleteFile(photoVideoBean.getFiltered());
					FileUtil.deleteFile(photoVideoBean.getPath());
				}
			}
			// With a response, the new path and video cover are built by putting a fixed URL
			// prefix in front of the returned key and cover value; images reuse the new path as
			// the cover.
			if (rsp != null) {
				photoVideoBean.setPath("http://video.media.example/" + rsp.getKey());
				if (HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType())) {
					photoVideoBean.setCover("http://video.media.example/" + rsp.getCoverPicUrl());
				} else {
					photoVideoBean.setCover(photoVideoBean.getPath());
				}
			} else if (!TextUtils.isEmpty(photoVideoBean.getServerImageUrl())) {
				photoVideoBean.setPath(photoVideoBean.getServerImageUrl());
			}
			// Once the path points at the server copy, saveRecord stores the record on the server
			// and updates the local row.
			saveRecord(photoVideoBean, true);
		}
	}

	@Override
	public void onUploadComplete(boolean allFinish) {
		MediaUploadListeners.notifyFlagChanged(this, allFinish);
	}

	@Override
	public void onUploadError(String err) {
		MediaUploadListeners.notifyMessage(this, err);
	}

	@Override
	public void updateProgress(int progress) {
		
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Application context is kept because the request callbacks and broadcasts run after
		// onHandleIntent has returned.
		mContext = getApplicationContext();
		mMsgHandler = new WeakHandler(mContext, this);
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		if (intent != null) {
			// mDeleteWithList is overwritten by every intent; a single intent keeps list mode while
			// queued records remain.
			boolean isList = intent.getBooleanExtra("type", false);
			mDeleteWithList = intent.getBooleanExtra(DELETE_WITH_LIST_KEY, false);
			// In list mode the loaded records are copied into a fresh queue and only the first one
			// is started; its completion callbacks start the rest.
			if (isList) {
				List<MultimediaData> list = OneSecondRecordUtil.getUnfinishedRecords();
				mIsSingle = false;
				if (Util.getCount(list) > 0) {
					mUploadList = new LinkedList<>();
					mUploadList.addAll(list);
					uploadItem(mUploadList.removeFirst());
				}
			} else {
				// Single mode is chosen only when no queued records remain. If a list run is still
				// in progress, this item is uploaded but the queue keeps advancing after it.
				mIsSingle = Util.getCount(mUploadList) == 0;
				PhotoVideoBean photoVideoBean = intent.getParcelableExtra("content");
				if (photoVideoBean != null) {
					// 先插入本地数据，这样未完成的可以上传成功
					OneSecondRecordUtil.addRecord(mContext, photoVideoBean);
					// The bean goes through the same decision in uploadItem as queued records:
					// delete, direct save or upload.
					uploadItem(photoVideoBean);
				}
			}
		}
	}

	/**
	 * 上传项
	 * @param photoVideoBean
	 */
	private void uploadItem(final PhotoVideoBean photoVideoBean) {
		if (photoVideoBean != null) {
			// Records flagged for deletion skip any upload; only the timestamp, as a boxed Long,
			// is posted for deleteRecord.
			if (photoVideoBean.isDel()) {
				if (mMsgHandler != null) {
					mMsgHandler.sendMessage(mMsgHandler.obtainMessage(MSG_DELETE_RECORD, 0, 0, photoVideoBean.getTimestamp()));
				}
			} else {
				String imageUrl = photoVideoBean.getPath();
				// True only for a non-empty path that does not start with "http". Otherwise only a
				// save message is posted and nothing is uploaded.
				boolean urlExist = !TextUtils.isEmpty(imageUrl) && !imageUrl.startsWith("http");
				// Example: a path starting with "http" is already on the server, so it goes
				// straight to saveRecord; a local path such as one under the app files directory
				// is uploaded first.
				if (!urlExist) {
					if (mMsgHandler != null) {
						mMsgHandler.sendMessage(mMsgHandler.obtainMessage(MSG_SAVE_RECORD, photoVideoBean));
					}
				} else if (HybridImageVideoUtil.isTypeImage(photoVideoBean.getType())) {
					// Images go through the generic media upload; on success the returned URL is
					// kept as the server image URL before the result is posted.
					UploadUtil.uploadMedia(mContext, "app_onesecond_img", new UploadMediaInfo(0, photoVideoBean.getPath()), true, new UploadResultListener() {
						@Override
						public void complete(boolean result, String key, String url) {
							if (result) {
								photoVideoBean.setServerImageUrl(url);
							}
							sendUploadResultMessage(photoVideoBean, result);
						}

						@Override
						public void complete(boolean status, String url, String key, String responseJson) {
							UploadResultNotifier.notifyCompleteWithKeys(this, status, url, key, responseJson);
						}

						@Override
						public void listComplete() {
							UploadResultNotifier.notifyListComplete(this);
						}

						@Override
						public void updateProgress(int progress) {
							UploadResultNotifier.notifyProgress(this, progress);
						}
					});
				} else {
					// Videos upload file and cover separately. Each finish callback stores its URL
					// on the bean, and allFinish treats the upload as successful only if a video
					// URL was set.
					UploadUtil.uploadVideo(mContext, photoVideoBean.getPath(), photoVideoBean.getDuration(), "app_onesecond_img", "app_onesecond_video", new VideoUploadResultListener() {
						@Override
						public void videoUploadFinish(String url) {
							photoVideoBean.setServerImageUrl(url);
						}

						@Override
						public void coverUploadFinish(String url) {
							photoVideoBean.setCover(url);
						}

						@Override
						public void allFinish() {
							sendUploadResultMessage(photoVideoBean, !TextUtils.isEmpty(photoVideoBean.getServerImageUrl()));
						}

						@Override
						public String coverImagePath() {
							return VideoUploadResultNotifier.getCoverImagePath(this);
						}

						@Override
						public void updateProgress(int progress) {

						}
					});
				}
			}
		}
	}

	/**
	 * 上传下一个
	 */
	private void uploadNextInQueue() {
		// Does nothing once the queue is empty, which ends a list run.
		int size = Util.getCount(mUploadList);
		if (size > 0) {
			LogUtil.debug("uploadBySequence count : " + size);
			PhotoVideoBean photoVideoBean = mUploadList.removeFirst();
			uploadItem(photoVideoBean);
		}
	}

	/**
	 * 处理上传结果
	 * @param result
	 */
	private void handleUploadResult(boolean result, PhotoVideoBean photoVideoBean) {
		// A successful upload goes to onUploadSuccess without a response object, and a failed one
		// goes to onUploadStarted, which holds the failure handling.
		if (result) {
			onUploadSuccess(photoVideoBean, null);
		} else {
			onUploadStarted(photoVideoBean);
		}
	}

	/**
	 * 广播上传失败的一秒日记录
	 * @param photoVideoBean
	 */
	private void saveFailedRecord(PhotoVideoBean photoVideoBean) {
		// Builds a failed-status (5) copy of the record only for the broadcast; the local database
		// row is not written here.
		final MultimediaData multimediaData = new MultimediaData(photoVideoBean.getTimestamp(), photoVideoBean.getType(), photoVideoBean.getPath());
		if (HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType())) {
			multimediaData.setCoverPicUrl(photoVideoBean.getCover());
		} else {
			multimediaData.setCoverPicUrl(photoVideoBean.getPath());
		}
		// itemTime is formatted from the timestamp the same way as in
		// OneSecondRecordUtil.addRecord, so listeners can match this broadcast to the stored row.
		multimediaData.setItemTime(APIUtils.getDaylogTimeFormat(photoVideoBean.getTimestamp()));

		if (!TextUtils.isEmpty(photoVideoBean.getKey())) {
			multimediaData.setMeta(photoVideoBean.getKey());
		}
		multimediaData.setStatus(5);
		BaseBroadcastUtil.sendAddOneSecondRecordBroadcast(mContext, multimediaData);
	}

	/**
	 * 上传相关的事件上报
	 * @param multimediaData
	 */
	private void reportUploadEvent(MultimediaData multimediaData, PhotoVideoBean photoVideoBean) {
		if (multimediaData != null && photoVideoBean != null) {
			String resultStr = null;
			if (multimediaData.getStatus() == 0) {
				// Only positive timestamps are sent to the second statistics call; the event name
				// below is chosen from status and resource type either way.
				if (photoVideoBean.getTimestamp() > 0) {
					StatisticsUtil.onGioOnesecondUpload(photoVideoBean.getType(), photoVideoBean.getTimestamp());
				}
				resultStr = HybridImageVideoUtil.isTypeVideo(multimediaData.getResourceType()) ? EventContants.oneSecondVideoUploadSuccess() : EventContants.oneSecondImageUploadSuccess();
			} else {
				resultStr = HybridImageVideoUtil.isTypeVideo(multimediaData.getResourceType()) ? EventContants.oneSecondVideoUploadFail() : EventContants.oneSecondImageUploadFail();
			}
			StatisticsUtil.onEvent(mContext, "onesecond", resultStr);
		}
	}

	@Override
	public void handleMessages(Message msg) {
		if (msg != null) {
			switch (msg.what) {
				case MSG_UPLOAD_RESULT:
					// arg1 was set to 1 for success by sendUploadResultMessage.
					handleUploadResult(msg.arg1 == 1, (PhotoVideoBean) msg.obj);
					break;
				case MSG_SAVE_RECORD:
					saveRecord((PhotoVideoBean) msg.obj, false);
					break;
				case MSG_DELETE_RECORD:
					// obj was boxed from the long timestamp in uploadItem.
					deleteRecord((Long) msg.obj);
					break;
				case MSG_SHOW_UPLOAD_FAILED:
					ToastUtil.show(mContext, "上传失败");
					break;
				default:
					break;
			}
		}
	}
}
