/*
 * Uploads files in two stages. A config request first returns a storage key, URL and platform
 * flag, and then the bytes go through the Qiniu, OSS or Yxy path chosen by that flag. uploadFile
 * handles one file, and uploadBatch fetches config for a whole list and waits on a latch until
 * every item reports through its SingleUploadListener. uploadVideoAsync starts a worker thread
 * that uploads a cover image and the video side by side and blocks until both have called the
 * three-argument complete. Results reach callers through UploadResultListener or
 * VideoUploadResultListener.
 */
package com.garritro.biz.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.lib.api.APIBase;
import com.garritro.lib.api.APIBaseRequest;
import com.garritro.lib.api.ResponseErrorNotifier;
import com.garritro.lib.api.storage.GetBatchUploadConfig;
import com.garritro.lib.api.storage.GetUploadConfig;
import com.garritro.lib.api.storage.SingleUploadListener;
import com.garritro.lib.api.storage.UnifyUploadFile;
import com.garritro.lib.api.storage.UploadMediaInfo;
import com.garritro.lib.json.JsonUtil;
import com.garritro.lib.third.ali.oss.OssUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.ImageUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.StatisticsUtil;
import com.garritro.lib.util.Util;
import com.qiniu.android.utils.QiniuUploadUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 上传工具
 * 
 */
public class UploadUtil {
	private static final String TAG = "UploadUtil";

	/**
	 * Turns byte counts into a 0 to 100 percentage. The guard skips a total of zero or less, which
	 * avoids division by zero, and a current above total, which avoids values over 100. Example:
	 * current 512 and total 2048 give 512*100*1.0f/2048 = 25.0, cast to 25.
	 */
	private static void reportProgress(UploadResultListener listener, long current, long total) {
		if(listener != null && current <= total && total > 0) {
			listener.updateProgress((int) (current * 100 * 1.0f / total));
		}
	}

	/**
	 * 异步上传视频，不回调进度
	 * 
	 * @param context
	 * @param filePath 视频文件路径
	 * @param duration 视频时长
	 * @param coverBizNo 视频封面图上传的业务编号
	 * @param fileBizNo 视频上传的业务编号
	 * @param listener 上传回调
	 */
	public static void uploadVideo(final Context context, final String filePath, final long duration,
								   final String coverBizNo, final String fileBizNo, final VideoUploadResultListener listener) {
		// Same as uploadVideoAsync with withProgress false, so the video's UploadMediaInfo is
		// marked as not reporting progress.
		uploadVideoAsync(context, filePath, duration, coverBizNo, fileBizNo, false, listener);
	}

	/**
	 * 异步上传视频
	 * 
	 * @param context
	 * @param filePath 视频文件路径
	 * @param duration 视频时长
	 * @param coverBizNo 视频封面图上传的业务编号
	 * @param fileBizNo 视频上传的业务编号
	 * @param withProgress 是否回调进度
	 * @param listener 上传回调
	 */
	public static void uploadVideoAsync(final Context context, final String filePath, final long duration,
										final String coverBizNo, final String fileBizNo, final boolean withProgress, final VideoUploadResultListener listener) {
		// The whole cover-plus-video sequence runs on a new thread because uploadVideoWithCover
		// blocks on a latch until both uploads report. The caller returns at once and hears back
		// only through the listener.
		Thread uploadThread = new Thread(() -> uploadVideoWithCover(filePath, listener, context, coverBizNo, duration , withProgress, fileBizNo));
		uploadThread.start();
	}

	private static void uploadVideoWithCover(String filePath, VideoUploadResultListener listener, Context context,
											 String coverBizNo, long duration, boolean withProgress, String fileBizNo) {
		CountDownLatch videoLatch;
		// The default cover name keeps the separator that lastIndexOf finds: /x/clip.mp4 gives
		// /clip.mp4.jpg, which is later appended to the cache dir path.
		String fileName = filePath.substring(filePath.lastIndexOf(File.separator)) + ".jpg";
		String tempFilePath = null;
		// A caller-supplied cover wins, but only when its path is non-empty and the file exists;
		// its own file name then replaces the default.
		String imagePath = listener == null ? null : listener.coverImagePath();
		boolean imageFileExist = false;
		if (!TextUtils.isEmpty(imagePath)) {
			if (new File(imagePath).exists()) {
				imageFileExist = true;
				tempFilePath = imagePath;
				fileName = new File(imagePath).getName();
			}
		}
		if (!imageFileExist) {
			// Otherwise a frame is taken from the video and written as a JPEG at quality 70 into
			// the cache dir. A null bitmap, or a write that returns false or throws, leaves
			// imageFileExist false, and no cover is uploaded.
			Bitmap bmp = ImageUtil.getVideoThumbnail(filePath);
			if (bmp != null) {
				tempFilePath = context.getCacheDir() + File.separator + fileName;
				try {
					imageFileExist = ImageUtil.writeBitmapToFile(bmp, tempFilePath, 70, Bitmap.CompressFormat.JPEG);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		if (imageFileExist) {
			// Two counts: one from the cover's three-argument complete and one from the video's.
			// With no cover the latch starts at one, so only the video is awaited.
			videoLatch = new CountDownLatch(2);
			String finalFileName = fileName;
			CountDownLatch finalVideoLatch = videoLatch;
			UploadMediaInfo mediaInfo = new UploadMediaInfo(tempFilePath);
			// The cover upload is started without waiting and the video upload follows at once, so
			// the two completions are not ordered relative to each other.
			uploadMedia(context, coverBizNo, mediaInfo, true, new UploadResultListener() {

				@Override
				public void updateProgress(int progress) {
					// These notifier calls have empty bodies, so cover progress, list completion
					// and the four-argument result go nowhere; only the three-argument complete
					// below acts.
					UploadResultNotifier.notifyProgress(this, progress);
				}

				@Override
				public void listComplete() {
					UploadResultNotifier.notifyListComplete(this);
				}

				@Override
				public void complete(boolean success, String message, String path, String url) {
					UploadResultNotifier.notifyCompleteWithKeys(this, success, message, path, url);
				}

				@Override
				public void complete(boolean success, String imagePath, String imageUrl) {
					// Deletion is asked for by file name only. It runs whether or not the upload
					// succeeded, and also when the cover came from coverImagePath.
					ImageUtil.deleteTempFile(context, finalFileName);

					// A failed cover is silent to the caller: coverUploadFinish is skipped, but
					// the latch still counts down, so allFinish still fires.
					if (success) {
						if (listener != null) {
							listener.coverUploadFinish(imageUrl);
						}
					}

					if (finalVideoLatch != null) {
						finalVideoLatch.countDown();
					}
				}
			});
		} else {
			videoLatch = new CountDownLatch(1);
			// The thumbnail failure is logged only when the caller gave no cover path. A given
			// path that did not exist, followed by a failed thumbnail, is not logged.
			if (TextUtils.isEmpty(imagePath)) {
				StatisticsUtil.onOurEvent(context, StatisticsUtil.LOG_TYPE_DEBUG, "uploadVideo", "getVideoThumbnail_fail");
			}
		}

		// 类型 1 表示视频
		UploadMediaInfo mediaInfo = new UploadMediaInfo(1, filePath, duration);
		mediaInfo.setWithProgress(withProgress);
		// The video goes through uploadFile with inThread true and withLoading false, issued from
		// this worker thread.
		uploadFile(context, fileBizNo, mediaInfo, true, new UploadResultListener() {

			@Override
			public void updateProgress(int progress) {
				if (listener != null) {
					// Video progress is forwarded straight to the caller, which cover progress
					// never is.
					listener.updateProgress(progress);
				}
			}

			@Override
			public void listComplete() {
				UploadResultNotifier.notifyListComplete(this);
			}

			@Override
			public void complete(boolean success, String message, String path, String url) {
				UploadResultNotifier.notifyCompleteWithKeys(this, success, message, path, url);
			}

			@Override
			public void complete(boolean success, String videoPath, String videoUrl) {
				if (listener != null) {
					// Failure is signalled to the caller by a null URL rather than by a flag.
					listener.videoUploadFinish(success ? videoUrl : null);
				}

				if (videoLatch != null) {
					videoLatch.countDown();
				}
			}
		}, false);

		try {
			// Blocks the worker until each counted upload has called its three-argument complete;
			// allFinish is reached only after that. An interrupt is printed and falls through to
			// allFinish.
			videoLatch.await();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		if (listener != null) {
			listener.allFinish();
		}
	}

	/**
	 * 上传多个文件
	 *
	 * @param context
	 * @param fileBizNo 业务编号
	 * @param mediaList 上传文件列表
	 * @param inThread 请求是否在线程中执行
	 * @param listener 上传回调
	 */
	public static void uploadBatch(final Context context, final String fileBizNo, final List<UploadMediaInfo> mediaList,
								   final boolean inThread, final UploadResultListener listener, final boolean withLoading) {
		// Paths are collected in mediaList order, because the server's key and URL lists are read
		// back by the same index.
		List<String> pathList = new ArrayList<>();
		for (UploadMediaInfo file : mediaList) {
			pathList.add(file.getPath());
		}
		APIBaseRequest<GetBatchUploadConfig.GetBatchUploadConfigRsp> getBatchFileInfoRequest = new GetBatchUploadConfig(fileBizNo, pathList);
		getBatchFileInfoRequest.setInThread(inThread);
		APIBase.ResponseListener<GetBatchUploadConfig.GetBatchUploadConfigRsp> responseListener = new APIBase.ResponseListener<GetBatchUploadConfig.GetBatchUploadConfigRsp>() {

			@Override
			public void onSuccess(GetBatchUploadConfig.GetBatchUploadConfigRsp data, String url, String json,
					String errorCode, boolean businessSuccess) {
				LogUtil.i(TAG, "upload isBusinessSuccess[" + businessSuccess + "] data[" + data + "]");
				// Item uploads run on a new thread because uploadBatchItems blocks on a latch.
				// Business failure or null data ends the batch at once with listComplete and no
				// per-item result.
				if (businessSuccess && data != null) {
					new Thread(() -> uploadBatchItems(mediaList, data, fileBizNo, context, listener)
					).start();
				} else {
					if (listener != null) {
						listener.listComplete();
					}
				}

			}

			private void uploadBatchItems(List<UploadMediaInfo> mediaUploadList,
										  GetBatchUploadConfig.GetBatchUploadConfigRsp data, String fileBizNo, Context context,
										  UploadResultListener listener) {
				int count = 0;
				// One count per item, released by that item's uploadFinish. An empty list gives a
				// latch of zero, so await returns at once and listComplete still fires.
				CountDownLatch countDownLatch = new CountDownLatch(mediaUploadList.size());
				// Read once for the whole batch; items are watermarked only for COUP_IMG and only
				// when this is true.
				boolean isSupportCoupWatermark = Util.isSupportCoupWatermark();
				for (UploadMediaInfo upload : mediaUploadList) {
					// The count-th key and URL go to the count-th item, so both lists must hold at
					// least mediaList.size() entries. count advances only after the URL read, so
					// both reads use the same index.
					upload.setKey(data.getFileKeyList().get(count));
					upload.setUrl(data.getUrlList().get(count++));
					upload.setWithWaterMark(UploadBizNo.COUP_IMG.equals(fileBizNo) && isSupportCoupWatermark);
					upload.setListener(new SingleUploadListener() {

						@Override
						public void uploadFinish(String path, boolean isSuccess) {
							LogUtil.i(TAG, "countDown uploadPath : " + path + ", success : " + isSuccess);
							countDownLatch.countDown();
						}
					});
				}
				// Every item is dispatched with the batch response's single platform flag.
				dispatchBatch(context, fileBizNo, mediaUploadList, data, listener);
				try {
					// listComplete is sent only after every item has reported through
					// uploadFinish; an interrupt skips it.
					countDownLatch.await();
					LogUtil.i(TAG, "countDown await finish");
					if (listener != null) {
						listener.listComplete();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMessage) {
				if (listener != null) {
					// Both complete overloads get the failure with null path and URL. listComplete
					// is not sent here, unlike in the business-failure branch.
					listener.complete(false, errorMessage, null, null);
					listener.complete(false, null, null);
				}
			}

			@Override
			public void onFailureWithException(String exceptionMsg, Exception e) {
				// Exceptions are handed to ResponseErrorNotifier with this listener instead of
				// being reported to the caller here.
				ResponseErrorNotifier.notifyError(this, exceptionMsg, e);
			}
		};
		// withLoading picks between the request variant that takes the context and
		// requestWithoutLoading.
		if (withLoading) {
			getBatchFileInfoRequest.request(context, false, false, true, responseListener);
		} else {
			getBatchFileInfoRequest.requestWithoutLoading(responseListener);
		}
	}

	/**
	 * 上传文件
	 * 
	 * @param context
	 * @param fileBizNo 业务编号
	 * @param imageFile 上传文件信息
	 * @param inThread 请求是否在线程中执行
	 * @param listener 上传回调
	 */
	public static boolean uploadMedia(final Context context, final String fileBizNo, final UploadMediaInfo imageFile,
                                      final boolean inThread, final UploadResultListener listener) {
		return uploadFile(context, fileBizNo, imageFile, inThread, listener, false);
	}

	/**
	 * 上传文件
	 *
	 * @param context
	 * @param fileBizNo 业务编号
	 * @param imageFile 上传文件信息
	 * @param inThread 请求是否在线程中执行
	 * @param listener 上传回调
	 * @param withLoading 是否显示loadingbar
	 */
	public static boolean uploadFile(final Context context, final String fileBizNo, final UploadMediaInfo imageFile,
									 final boolean inThread, final UploadResultListener listener, final boolean withLoading) {
		// Returns false only for these two argument checks, which report through the four-argument
		// complete alone. Once the config request is sent it returns true, and the real outcome
		// arrives later through the listener.
		if (TextUtils.isEmpty(fileBizNo)) {
			if (listener != null) {
				listener.complete(false, "业务编号为空", null, null);
			}
			return false;
		}
		String appFilePath = imageFile.getPath();
		if (TextUtils.isEmpty(appFilePath)) {
			if (listener != null) {
				listener.complete(false, "文件路径为空", appFilePath, null);
			}
			return false;
		}
		// Only the file name, not the full path, goes into the config request.
		String fileName = FileUtil.getFileName(imageFile.getPath());
		APIBaseRequest<GetUploadConfig.GetUploadConfigRsp> getFileInfoRequest = new GetUploadConfig(fileBizNo, fileName);
		getFileInfoRequest.setInThread(inThread);
		APIBase.ResponseListener<GetUploadConfig.GetUploadConfigRsp> responseListener = new APIBase.ResponseListener<GetUploadConfig.GetUploadConfigRsp>() {

			@Override
			public void onSuccess(GetUploadConfig.GetUploadConfigRsp data, String msg, String json, String code,
                                  boolean businessSuccess) {
				if (businessSuccess && data != null) {
					LogUtil.i(TAG, "upload isBusinessSuccess[" + businessSuccess + "] data[" + JsonUtil.toJson(data) + "]");
					// Key, URL and watermark flag are stored on the UploadMediaInfo before
					// dispatch, so the platform uploaders and later callbacks read them from
					// there.
					data.setWithLoading(withLoading);
					imageFile.setKey(data.getFileKey());
					imageFile.setUrl(data.getUrl());
					imageFile.setWithWaterMark(UploadBizNo.COUP_IMG.equals(fileBizNo) && Util.isSupportCoupWatermark());
					// Platform flags are checked in the order Qiniu, OSS, Yxy, and the first true
					// one wins. If none is set, both complete overloads report failure.
					if(data.isQiniu()) {
						uploadQiniu(context, imageFile, data, listener);
					} else if(data.isOss()) {
						uploadOss(context, imageFile, data, listener);
					} else if(data.isYxy()) {
						uploadFileByYxy(context, fileBizNo, imageFile, data, inThread, listener);
					} else {
						if(listener != null) {
							listener.complete(false, "不支持的存储平台", null, null);
							listener.complete(false, null, null);
						}
					}
				} else {
					LogUtil.i(TAG, "upload isBusinessSuccess[" + businessSuccess + "] data[" + data + "]");
					if (listener != null) {
						// A business failure carries the server's msg in the four-argument call;
						// the three-argument call gets nulls.
						listener.complete(false, msg, null, null);
						listener.complete(false, null, null);
					}
				}
			}

			@Override
			public void onFailure(int errorCode, String errorMessage) {
				if (listener != null) {
					listener.complete(false, errorMessage, null, null);
					listener.complete(false, null, null);
				}
			}

			@Override
			public void onFailureWithException(String exceptionMsg, Exception e) {
				ResponseErrorNotifier.notifyError(this, exceptionMsg, e);
			}
		};
		if (withLoading) {
			getFileInfoRequest.request(context, false, false, true, responseListener);
		} else {
			getFileInfoRequest.requestWithoutLoading(responseListener);
		}
		return true;
	}

	private static void uploadQiniu(Context context, UploadMediaInfo imageFile, GetUploadConfig.GetUploadConfigRsp data, UploadResultListener listener) {
		// The listener is passed to QiniuUploadUtil unchanged; any result reporting on this path
		// is done there.
		QiniuUploadUtil.uploadFileByQiniu(context, imageFile, data, listener);
	}

	private static void uploadOss(Context context, UploadMediaInfo imageFile, GetUploadConfig.GetUploadConfigRsp data, UploadResultListener listener) {
		OssUtil.uploadFileByOss(context, imageFile, data, listener);
	}

	/**
	 * Each item is sent separately with the batch's one config object; per-item keys and URLs are
	 * already set on the items. Yxy items always go with inThread true.
	 */
	private static void dispatchBatch(Context context, String fileBizNo, List<UploadMediaInfo> mediaUploadList, GetUploadConfig.GetUploadConfigRsp data, UploadResultListener listener) {
		if(data.isQiniu()) {
			for(UploadMediaInfo imageFile : mediaUploadList) {
				uploadQiniu(context, imageFile, data, listener);
			}
		} else if(data.isOss()) {
			for(UploadMediaInfo imageFile : mediaUploadList) {
				uploadOss(context, imageFile, data, listener);
			}
		} else if(data.isYxy()) {
			for(UploadMediaInfo imageFile : mediaUploadList) {
				uploadFileByYxy(context, fileBizNo, imageFile, data, true, listener);
			}
		} else {
			// Only the four-argument complete is sent, once for the whole batch, and each item's
			// SingleUploadListener is told that item failed.
			if(listener != null) {
				listener.complete(false, "不支持的存储平台", null, null);
			}
			for(UploadMediaInfo imageFile : mediaUploadList) {
				if(imageFile.getListener() != null) {
					imageFile.getListener().uploadFinish(imageFile.getPath(), false);
				}
			}
		}
	}

	private static void uploadFileByYxy(Context context, String fileBizNo, UploadMediaInfo imageFile,
                                        GetUploadConfig.GetUploadConfigRsp data, boolean inThread, UploadResultListener listener) {
		// A missing bizNo, path or config reports through the four-argument complete only. Neither
		// the three-argument complete nor the item's uploadFinish is called.
		if (TextUtils.isEmpty(fileBizNo) || TextUtils.isEmpty(imageFile.getPath()) || data == null) {
			if (listener != null) {
				listener.complete(false, "param invalid", null, null);
			}

			return;
		}

		// The path before any processing is kept, so every result reports the caller's own file
		// rather than the processed copy.
		final String originImagePath = imageFile.getPath();
		try {
			List<String> keyList = new ArrayList<>();
			keyList.add(imageFile.getKey());
			List<String> pathList = new ArrayList<>();
			String processImagePath = imageFile.getPath();
			boolean processed = false;
			if(imageFile.isImage()) {
				// Only images go through HybridImageVideoUtil, with the item's crop and watermark
				// flags. A returned path that differs means a new file was written; it is tracked
				// so it can be deleted after the post.
				processImagePath = HybridImageVideoUtil.processImageFile(context, processImagePath, imageFile.isCrop(), imageFile.isWithWaterMark());
				if(!processImagePath.equals(imageFile.getPath())) {
					processed = true;
					imageFile.setPath(processImagePath);
				}
			}
			pathList.add(processImagePath);
			LogUtil.i(TAG, "uploadFileByYxy bizNo[" + fileBizNo + "] path[" + processImagePath + "]");
			// Each call posts exactly one key and one path, even for batch items.
			APIBaseRequest<UnifyUploadFile.UnifyUploadFileRsp> request = new UnifyUploadFile(fileBizNo, keyList, pathList);
			request.setInThread(inThread);
			if (imageFile.isWithProgress()) {
				// Progress comes from the request's byte counts via reportProgress; without
				// withProgress the listener gets no updates.
				request.setProgressListener((current, total) -> reportProgress(listener, current, total));
			}
			boolean finalProcessed = processed;
			String finalProcessImagePath = processImagePath;
			request.postFiles(context, false, false, new APIBase.ResponseListener<UnifyUploadFile.UnifyUploadFileRsp>() {
				@Override
				public void onSuccess(UnifyUploadFile.UnifyUploadFileRsp data, String msg, String json, String code, boolean success) {
					// The processed copy is deleted on success and on failure. The item's path
					// still names it; uploadFinish and complete both get the original.
					if(finalProcessed) {
						FileUtil.deleteFile(finalProcessImagePath);
					}
					boolean isSuc = true;
					if(!success || data == null) {
						if (listener != null) {
							listener.complete(false, msg, originImagePath, null);
							// On this failure the three-argument call carries the key and URL,
							// whereas onFailure below passes nulls.
							listener.complete(false, imageFile.getKey(), imageFile.getUrl());
						}
						isSuc = false;
					} else {
						if (listener != null) {
							listener.complete(true, "success", originImagePath,
									imageFile.getUrl());
							listener.complete(true, imageFile.getKey(), imageFile.getUrl());
						} else {
							isSuc = false;
						}
					}
					if(imageFile.getListener() != null){
						imageFile.getListener().uploadFinish(originImagePath, isSuc);
					}
				}

				@Override
				public void onFailure(int errorCode, String errorMessage) {
					// The processed copy is removed here too, before the failure is reported with
					// the original path.
					if(finalProcessed) {
						FileUtil.deleteFile(finalProcessImagePath);
					}
					if (listener != null) {
						listener.complete(false, errorMessage, originImagePath, null);
						listener.complete(false, null, null);
					}

					if(imageFile.getListener() != null){
						imageFile.getListener().uploadFinish(originImagePath, false);
					}
				}

				@Override
				public void onFailureWithException(String exceptionMsg, Exception e) {
					ResponseErrorNotifier.notifyError(this, exceptionMsg, e);
				}
			});
		} catch (Throwable e) {
			// Anything thrown while processing or building the request is reported as a postFiles
			// failure on both overloads and to the item's uploadFinish, so a waiting batch latch
			// still counts down.
			e.printStackTrace();
			if (listener != null) {
				listener.complete(false, "postFiles fail", originImagePath, null);
				listener.complete(false, null, null);
			}
			if(imageFile.getListener() != null){
				imageFile.getListener().uploadFinish(originImagePath, false);
			}
		}
	}
}
