/*
 * Prepares short videos and images and uploads them with the Qiniu short-video SDK. Trimming
 * writes a time range of the source video to a file named after that range in the app directory,
 * then hands the bean to OneSecUploadService. A filter save can replace the trimmed file before
 * the same hand-off. uploadFile builds a storage key, reads an upload token from shared
 * preferences, and reports progress, success or failure through QiNiuUploadResultListener. A
 * missing or rejected token triggers one refresh through QiniuTokenHandler, coordinated by the
 * static tokenUpdateFlag, after which the upload runs once more. The shared loading dialog is
 * state too: each job swaps in its own cancel listener, and the dialog's visibility decides
 * whether a finished save still counts.
 */
package com.garritro.babyhealth.biz.video.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.google.gson.Gson;
import com.qiniu.android.utils.QiNiuTokenUtil;
import com.qiniu.android.utils.QiniuSharedPreferencesUtil;
import com.qiniu.android.utils.QiniuTokenHandler;
import com.qiniu.android.utils.QiniuTokenHandler.OnTokenUpdate;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFilterListener;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;
import java.util.UUID;

import org.json.JSONObject;

/**
 * All members are static, so jobs share only the loading dialog and tokenUpdateFlag.
 */
public class QiNiuShortVideoUtil {

    private static final boolean disabledFlagOne = false;
    private static final boolean disabledFlagTwo = false;

    /**
     * Status that, together with -4, sends a failed upload through a token refresh.
     */
    private static final int TOKEN_EXPIRED_CODE = 401;

    public static final String APP_DIR_NAME = "OneSecond";
    public static final String VIDEO_DIR_NAME = "videoworks";
    private static final String VIDEO_REMOTE_DIR = "video/1Second";
    private static final String IMAGE_REMOTE_DIR = "img/1Second";

    private static final String JPG_SUFFIX = ".jpg";
    private static final String MP4_SUFFIX = ".mp4";
    private static final String TRIMMED_SUFFIX = "_trimmed";
    private static final String FILTERED_SUFFIX = "_filtered";
    private static final String TRANSCODED_SUFFIX = "_transcoded";
    private static final String HAPPY_FILTER_NAME = "happy";
    private static final String HTTP_PREFIX = "http";
    /**
     * Both directories sit under the external storage root. APP_DIR_PATH receives trim outputs,
     * composed clips and last frames, and VIDEO_DIR_PATH receives the paths from genVideoPath.
     */
    private static final String APP_DIR_PATH = Environment.getExternalStorageDirectory() + "/" + APP_DIR_NAME;
    private static final String VIDEO_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + VIDEO_DIR_NAME;

    /**
     * Bitrate values from 500,000 to 8,000,000, indexed by level 0 to 8. getBitrate clamps levels
     * past the end, and index 7 (4,000,000) is both the threshold and the target in
     * transcodeVideo.
     */
    private static final int BITRATE_LEVELS[] = {
            500 * 1000,
            800 * 1000,
            1000 * 1000,
            1200 * 1000,
            1600 * 1000,
            2000 * 1000,
            2500 * 1000,
            4000 * 1000,
            8000 * 1000,
    };
    private static final int[] ROTATION_ANGLES = {0, 90, 180, 270};

    /**
     * Seventeen encoding sizes ordered by the resolution in their names, indexed by getSizeLevel.
     */
    private static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL SIZE_LEVELS[] = {
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_240P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_352P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_360P_3,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_480P_3,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_544P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_2,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_1,
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2,
    };

    /**
     * Raised when a token refresh has just finished. uploadFile reads it to tell the post-refresh
     * retry from a first attempt, then clears it, so a second empty token or a second token error
     * ends in onFailure rather than another refresh. It is volatile so writes from callback
     * threads are seen by later calls.
     */
    private static volatile boolean tokenUpdateFlag = false;


    /**
     * Shows the loading dialog and hands the bean to OneSecUploadService; only the context and
     * bean are passed on.
     */
    public static void uploadBean(Context context, PhotoVideoBean photoVideoBean, Bitmap bitmap, String editType) {
        DialogUtil.showLoadingDialog(context);
        OneSecUploadService.startUpload(context, photoVideoBean);
    }

    /**
     * Re-encodes at 4,000,000 only when the source bitrate is at least that value. Below it, the
     * && short-circuits, nothing is encoded and false is returned. The output appends _transcoded
     * after the whole name, so a.mp4 becomes a.mp4_transcoded, and it keeps the source width and
     * height with rotation 0.
     */
    private static boolean transcodeVideo(Context context, String path, PLVideoSaveListener listener) {

        String outPath = path + TRANSCODED_SUFFIX;

        PLShortVideoTranscoder transcoder = new PLShortVideoTranscoder(context, path, outPath);
        PLMediaFile file = new PLMediaFile(path);
        int bitrate = file.getVideoBitrate();
        LogUtil.debug("bitrate : " + bitrate);
        return bitrate >= BITRATE_LEVELS[7] && transcoder.transcode(file.getVideoWidth(), file.getVideoHeight(), BITRATE_LEVELS[7], ROTATION_ANGLES[0], false, listener);
    }

    private static void startUploadService(Context context, PhotoVideoBean photoVideoBean) {
        OneSecUploadService.startUpload(context, photoVideoBean);
    }

    /**
     * Delegates to trimVideoWithMode in accurate mode, passing null for the edit setting and
     * editor, so no filter is set and the trimmed file goes straight to upload.
     */
    public static void trimVideo(@NonNull final Context context, @NonNull final PhotoVideoBean photoVideoBean, PLVideoEditSetting videoEditSetting, PLShortVideoEditor videoEditor, final String filterName, long trimBegin, long trimEnd) {
        trimVideoWithMode(context, photoVideoBean, null, null, filterName, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, trimBegin, trimEnd);
    }

    /**
     * Trims trimBegin to trimEnd, in the milliseconds of the source duration, into the app
     * directory, then starts the upload service. Nothing happens unless context is an Activity and
     * the bean has a path, since the callbacks cast context to post UI work. The bean's trimmed
     * and filtered paths are set before trimming, and on success its path and filtered path both
     * point at the trimmed file.
     */
    public static void trimVideoWithMode(@NonNull final Context context, @NonNull final PhotoVideoBean photoVideoBean, PLVideoEditSetting videoEditSetting, PLShortVideoEditor videoEditor, final String filterName, PLShortVideoTrimmer.TRIM_MODE trimMode, long trimBegin, long trimEnd) {
        if (context instanceof Activity && !TextUtils.isEmpty(photoVideoBean.getPath())) {
            createAppDir();

            final String inputPath = photoVideoBean.getPath();
            File f = new File(inputPath);
            // A missing source closes the loading dialog the caller opened and shows a
            // file-not-found toast.
            if (!f.exists()) {
                DialogUtil.dismissLoadingDialog(context);
                ToastUtil.show(context, "视频文件不存在");
                return;
            }
            String fileName = f.getName();
            final String outputPath;
            final String filteredPath;

            // When the name has an extension, the range and suffix go before it.
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                String suffix = fileName.substring(index);
                LogUtil.debug("trimVideo file " + fileName + ", suffix : " + suffix);
                // For clip.mp4 trimmed from 1000 to 5000, this gives
                // APP_DIR_PATH/clip1000_5000_trimmed.mp4, and filteredPath is the same name with
                // _filtered.
                outputPath = APP_DIR_PATH + File.separator + fileName.substring(0, index) + buildTrimSuffix(trimBegin, trimEnd, TRIMMED_SUFFIX) + suffix;
                filteredPath = APP_DIR_PATH + File.separator + fileName.substring(0, index) + buildTrimSuffix(trimBegin, trimEnd, FILTERED_SUFFIX) + suffix;
            } else {
                // Without a dot, the range and suffix are appended, e.g. clip1000_5000_trimmed.
                outputPath = APP_DIR_PATH + File.separator + fileName + buildTrimSuffix(trimBegin, trimEnd, TRIMMED_SUFFIX);
                filteredPath = APP_DIR_PATH + File.separator + fileName + buildTrimSuffix(trimBegin, trimEnd, FILTERED_SUFFIX);
            }

            photoVideoBean.setTrimmed(outputPath);
            photoVideoBean.setFiltered(filteredPath);
            // When given, the edit setting reads the trimmed file and writes the filtered file, so
            // a later filter save chains onto this trim.
            if (videoEditSetting != null) {
                videoEditSetting.setSourceFilepath(outputPath);
                videoEditSetting.setDestFilepath(filteredPath);
            }
            if (!TextUtils.isEmpty(filterName) && videoEditor != null) {
                videoEditor.setBuiltinFilter(filterName);
            }

            // An output with this name already exists for the same file name and range, so it is
            // reused and uploaded without trimming again.
            if (FileUtil.isFileExit(outputPath)) {
                photoVideoBean.setPath(outputPath);
                photoVideoBean.setFiltered(outputPath);
                startUploadService(context, photoVideoBean);
                return;
            }

            final PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(context, inputPath, outputPath);
            long videoFileDuration = trimmer.getSrcDurationMs();
            // Requires 0 <= begin < end <= duration. Any other range releases the trimmer, closes
            // the loading dialog and shows a toast without trimming.
            if (!(0 <= trimBegin
                    && trimBegin < videoFileDuration
                    && trimBegin < trimEnd
                    && trimEnd <= videoFileDuration)) {
                releaseResources(trimmer, null);
                DialogUtil.dismissLoadingDialog(context);
                ToastUtil.show(context, "裁剪失败");
                return;
            }
            // Cancelling the loading dialog cancels the running trim.
            OnCancelListener loadingCancelListener = new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    trimmer.cancelTrim();
                }
            };

            setLoadingCancelListener(loadingCancelListener);

            LogUtil.debug("trimVideo begin : " + trimBegin + " end : " + trimEnd + " mode : " + trimMode);

            trimmer.trim(trimBegin, trimEnd, trimMode, new PLVideoSaveListener() {
                @Override
                public void onSaveVideoSuccess(final String path) {
                    // A closed or hidden loading dialog means the job was dismissed, so the
                    // finished output is deleted rather than uploaded.
                    if (DialogUtil.mLoadingDialog == null || !DialogUtil.mLoadingDialog.isShowing()) {
                        setLoadingCancelListener((OnCancelListener) null);
                        releaseResources(trimmer, null);
                        FileUtil.deleteFile(photoVideoBean.getTrimmed());
                        return;
                    }

                    LogUtil.debug("trim onSaveVideoSuccess path : " + path);

                    // The cancel hook is cleared before the trimmer is destroyed, so a later
                    // dialog cancel can't reach a destroyed trimmer.
                    setLoadingCancelListener((OnCancelListener) null);
                    releaseResources(trimmer, null);

                    // Even after a reported success, the file is checked before the bean is
                    // pointed at it.
                    if (FileUtil.isFileExit(path)) {
                        photoVideoBean.setPath(path);
                        photoVideoBean.setFiltered(path);
                        startUploadService(context, photoVideoBean);
                    } else {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.dismissLoadingDialog(context);
                                ToastUtil.show(context, "裁剪失败");
                            }
                        });
                    }
                }

                @Override
                public void onSaveVideoFailed(final int errorCode) {
                    LogUtil.debug("onSaveVideoFailed : errorCode[" + errorCode + "]");
                    // Failure clears the dialog cancel hook, frees the trimmer and deletes any
                    // partial trimmed file before the UI is told.
                    setLoadingCancelListener((OnCancelListener) null);
                    releaseResources(trimmer, null);
                    FileUtil.deleteFile(photoVideoBean.getTrimmed());
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.dismissLoadingDialog(context);
                            String message = "errorCode : " + errorCode;
                            // Error code 18 gets a format-not-supported message; every other code
                            // is shown as its number.
                            if (errorCode == 18) {
                                message = "视频格式不支持";
                            }
                            ToastUtil.show(context, message);
                        }
                    });
                }

                @Override
                public void onSaveVideoCanceled() {
                    LogUtil.debug("onSaveVideoCanceled");
                    // Cancel only frees the trimmer; cancelling the dialog has already closed it.
                    releaseResources(trimmer, null);
                }

                @Override
                public void onProgressUpdate(float percentage) {
                    LogUtil.debug("onProgressUpdate : percentage[" + percentage + "]");
                }
            });
        }
    }

    /**
     * The playback stop is wrapped so an editor error can't escape a save callback.
     */
    private static void stopEditorPlayback(PLShortVideoEditor editor) {
        try {
            editor.stopPlayback();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Starts editor playback, then saves with the editor's configured filter and paths. On success
     * it uploads the filtered file, or the trimmed file if no filtered file was written. Playback
     * is stopped on success, failure and cancel, and a null editor makes this a no-op.
     */
    private static void editWithFilter(@NonNull final Context context, @NonNull final PhotoVideoBean photoVideoBean, final PLShortVideoEditor editor) {
        if (editor == null) {
            return;
        }

        editor.startPlayback();

        final PLVideoSaveListener listener = new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                // As in the trim path, a closed dialog means the job was cancelled; only the
                // trimmed input is deleted here.
                if (DialogUtil.mLoadingDialog == null || !DialogUtil.mLoadingDialog.isShowing()) {
                    FileUtil.deleteFile(photoVideoBean.getTrimmed());
                    LogUtil.debug("editWithFilter save success --- canceled");
                    return;
                }

                stopEditorPlayback(editor);
                LogUtil.debug("editWithFilter save success : " + photoVideoBean.getFiltered());
                // With a filtered path set, a missing filtered file falls back to the trimmed one,
                // while an existing filtered file lets the trimmed file be deleted. Either way the
                // bean's path becomes the chosen file.
                if (!TextUtils.isEmpty(photoVideoBean.getFiltered())) {
                    if (!FileUtil.isFileExit(photoVideoBean.getFiltered())) {
                        LogUtil.debug("editWithFilter file does not exist, use trimmed file");
                        photoVideoBean.setFiltered(photoVideoBean.getTrimmed());
                    } else{
                        FileUtil.deleteFile(photoVideoBean.getTrimmed());
                    }
                    photoVideoBean.setPath(photoVideoBean.getFiltered());
                }

                OneSecUploadService.startUpload(context, photoVideoBean);
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                stopEditorPlayback(editor);
                LogUtil.debug("editWithFilter save failed errorCode : " + errorCode);
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.dismissLoadingDialog(context);
                        ToastUtil.show(context, "添加滤镜失败 : " + errorCode);
                    }
                });

            }

            @Override
            public void onSaveVideoCanceled() {
                LogUtil.debug("PLVideoSaveListener onSaveVideoCanceled");
                stopEditorPlayback(editor);
            }

            @Override
            public void onProgressUpdate(float percentage) {
                LogUtil.debug("PLVideoSaveListener onProgressUpdate percentage : " + percentage);
            }
        };

        editor.setVideoSaveListener(listener);
        // Cancelling the dialog runs the save listener's cancel branch, which stops playback.
        OnCancelListener loadingCancelListener = new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onSaveVideoCanceled();
                }
            }
        };

        setLoadingCancelListener(loadingCancelListener);
        // on API 23+ the editor saves through a pass-through filter listener
        if (Build.VERSION.SDK_INT >= 23) {
            editor.save(new PLVideoFilterListener() {
                @Override
                public void onSurfaceCreated() {

                }

                @Override
                public void onSurfaceChanged(int width, int height) {

                }

                @Override
                public void onSurfaceDestroy() {

                }

                @Override
                public int onDrawFrame(int texId, int texWidth, int texHeight, long timestampNs, float[] transformMatrix) {
                    // Each frame's texture is returned unchanged.
                    return texId;
                }
            });
        } else {
            editor.save();
        }
    }

    /**
     * Uploads the bean's file under its key with a stored token, reporting through listener. It
     * returns false only when the path is empty or begins with http, so there is nothing local to
     * send. Every other outcome returns true, including failures reported to the listener. The key
     * is generated once and kept on the bean, so the retry after a token refresh uploads to the
     * same key.
     */
    public static boolean uploadFile(@NonNull final Context context, final PhotoVideoBean photoVideoBean, final QiNiuUploadResultListener<PhotoVideoBean> listener) {
        if (TextUtils.isEmpty(photoVideoBean.getPath()) || photoVideoBean.getPath().startsWith(HTTP_PREFIX)) {
            return false;
        }
        if (TextUtils.isEmpty(photoVideoBean.getKey())) {
            // The key is remote dir/day/user id/32-character dashless UUID plus suffix, e.g.
            // video/1Second/<day>/<user>/<uuid>.mp4 for a video and img/1Second/.../<uuid>.jpg
            // otherwise.
            photoVideoBean.setKey(new StringBuilder(getRemoteDir(photoVideoBean.getType())).append(File.separator)
                    .append(APIUtils.getDaylogTimeFormat(System.currentTimeMillis())).append(File.separator)
                    .append(UserInforUtil.getUserId()).append(File.separator)
                    .append(UUID.randomUUID().toString().replace("-", ""))
                    .append(getFileSuffix(photoVideoBean.getType())).toString());
        }
        // Images read the token stored under 4000, and other types the one under 4001.
        final String uploadToken = QiniuSharedPreferencesUtil.getQiniuUploadToken(HybridImageVideoUtil.isTypeImage(photoVideoBean.getType()) ? 4000 : 4001);
        if (TextUtils.isEmpty(uploadToken)) {
            // On a first empty token, refresh and let the callback re-enter. If the token is empty
            // again right after a refresh, close the dialog and report failure, which ends the
            // loop.
            if (!tokenUpdateFlag) {
                LogUtil.debug("uploadFile updateToken return");
                updateTokenAndUpload(context, photoVideoBean, listener);
            } else {
                tokenUpdateFlag = false;
                DialogUtil.dismissLoadingDialog(context);
                if (listener != null) {
                    listener.onFailure(photoVideoBean);
                }
            }
            return true;
        }
        LogUtil.debug("uploadFile key : " + photoVideoBean.getKey() + ", path : " + photoVideoBean.getPath());
        // Snapshot whether this call follows a refresh, then clear the flag so the next separate
        // upload starts fresh. onUploadVideoFailed uses the snapshot to allow only one refresh.
        final boolean isRetry = tokenUpdateFlag;
        tokenUpdateFlag = false;

        // A missing file fails at once, and the loading dialog is not closed here.
        if (!FileUtil.isFileExit(photoVideoBean.getPath())) {
            LogUtil.debug("uploadFile does not exist");
            if (listener != null) {
                listener.onFailure(photoVideoBean);
            }
            return true;
        }

        final PLUploadSetting uploadSetting = new PLUploadSetting();
        final PLShortVideoUploader uploader = new PLShortVideoUploader(context, uploadSetting);
        uploader.setUploadProgressListener(new PLUploadProgressListener() {
            @Override
            public void onUploadProgress(String filePath, double percent) {
                if (listener != null) {
                    // The fraction is scaled by 100 and truncated, e.g. 0.456 gives 45.
                    listener.onProgress((int) (percent * 100));
                }
            }
        });

        String processedPath = null;
        boolean changed = false;
        // Non-video files go through image processing first. When it returns a different path, the
        // bean switches to it and changed is set; a null result keeps the original path.
        if (!HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType())) {
            processedPath = HybridImageVideoUtil.processImageFile(context, photoVideoBean.getPath(), false, false);
            if (processedPath != null) {
                changed = !processedPath.equals(photoVideoBean.getPath());
                photoVideoBean.setPath(processedPath);
            }
        }
        // only a newly generated image file is deleted after a successful upload
        final String generatedPath = changed ? processedPath : null;

        uploader.setUploadResultListener(new PLUploadResultListener() {
            @Override
            public void onUploadVideoSuccess(JSONObject result) {
                // Success needs a non-empty key in the result JSON. The processed image copy is
                // deleted, and the whole JSON is parsed into QiNiuUploadSuccessRsp, which is null
                // if parsing fails.
                if (result != null && !TextUtils.isEmpty(result.optString("key"))) {
                    if (!HybridImageVideoUtil.isTypeVideo(photoVideoBean.getType()) && !TextUtils.isEmpty(generatedPath)) {
                        FileUtil.deleteFile(generatedPath);
                    }
                    LogUtil.debug("onUploadVideoSuccess : " + result.toString());
                    if (listener != null) {
                        listener.onSuccess(photoVideoBean, QiNiuShortVideoUtil.fromJson2(result.toString(), QiNiuUploadSuccessRsp.class));
                    }
                } else if (result != null) {
                    LogUtil.debug("onUploadVideoSuccess without key : " + result.toString());
                    DialogUtil.dismissLoadingDialog(context);
                    if (listener != null) {
                        photoVideoBean.setEmptyTag(result.toString());
                        listener.onFailure(photoVideoBean);
                    }
                }
            }

            @Override
            public void onUploadVideoFailed(int code, String error) {
                LogUtil.debug("onUploadVideoFailed statusCode : " + code + " error : " + error);
                // -4 and 401 are treated as token problems: the token is refreshed and the whole
                // upload is retried once with the same key.
                if ((code == -4 || code == TOKEN_EXPIRED_CODE) && !isRetry) {
                    updateTokenAndUpload(context, photoVideoBean, listener);
                    return;
                }
                // Any other code, or a token error on the retry, closes the dialog and reports
                // failure with the error text on the bean.
                DialogUtil.dismissLoadingDialog(context);
                if (listener != null) {
                    photoVideoBean.setEmptyTag(error);
                    listener.onFailure(photoVideoBean);
                }
            }
        });

        uploader.startUpload(photoVideoBean.getPath(), photoVideoBean.getKey(), uploadToken);
        return true;
    }

    /**
     * Registers a handler on the shared token handler, clears the stored token and requests a new
     * one. When the update finishes, the flag is raised before uploadFile is re-entered, so that
     * call counts as the retry. Without a token, the flag is lowered and failure is reported.
     */
    private static void updateTokenAndUpload(final Context context, final PhotoVideoBean photoVideoBean, final QiNiuUploadResultListener<PhotoVideoBean> listener) {
        final OnTokenUpdate onTokenUpdate = new OnTokenUpdate() {
            @Override
            public void onTokenUpdateFinished(boolean haveToken) {
                LogUtil.debug("onTokenUpdateFinished success : " + haveToken);
                tokenUpdateFlag = true;
                if (haveToken) {
                    uploadFile(context, photoVideoBean, listener);
                } else {
                    tokenUpdateFlag = false;
                    if (listener != null) {
                        listener.onFailure(photoVideoBean);
                    }
                }
            }
        };
        QiniuTokenHandler.getInstance().setTokenListener(onTokenUpdate);
        QiniuTokenHandler.getInstance().resetToken();
        QiNiuTokenUtil.updateQiniuUploadToken();
    }

    /**
     * Swaps the shared loading dialog's cancel hook; null clears it, and with no dialog nothing
     * happens.
     */
    private static void setLoadingCancelListener(OnCancelListener listener) {
        if (DialogUtil.mLoadingDialog != null) {
            DialogUtil.mLoadingDialog.setOnCancelListener(listener);
        }
    }

    /**
     * Joins begin, underscore, end and suffix, e.g. 1000, 5000 and _trimmed give
     * 1000_5000_trimmed.
     */
    private static String buildTrimSuffix(long trimBegin, long trimEnd, String suffix) {
        return trimBegin + "_" + trimEnd + suffix;
    }

    /**
     * Null arguments are skipped, and any Throwable from destroy or release is printed rather than
     * thrown, so the calling callback carries on.
     */
    private static void releaseResources(PLShortVideoTrimmer trimmer, PLMediaFile mediaFile) {
        try {
            if (trimmer != null) {
                trimmer.destroy();
            }

            if (mediaFile != null) {
                mediaFile.release();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Parses json into clazz with a fresh Gson; any parse error is printed and null is returned.
     */
    private static <T> T fromJson2(String json, Class<T> clazz) {
        try {
            return new Gson().fromJson(json, clazz);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Video types go under video/1Second, and all other types under img/1Second.
     */
    private static String getRemoteDir(int type) {
        return HybridImageVideoUtil.isTypeVideo(type) ? VIDEO_REMOTE_DIR : IMAGE_REMOTE_DIR;
    }

    private static String getFileSuffix(int type) {
        return HybridImageVideoUtil.isTypeVideo(type) ? MP4_SUFFIX : JPG_SUFFIX;
    }

    /**
     * Creates the directory through FileUtil only when APP_DIR_PATH does not exist yet; the trim
     * path calls this before writing outputs.
     */
    public static void createAppDir() {
        if (!FileUtil.checkFilePathExists(APP_DIR_PATH)) {
            FileUtil.createDirectory(APP_DIR_NAME);
        }
    }

    public static void createVideoDir() {
        if (!FileUtil.checkFilePathExists(VIDEO_DIR_PATH)) {
            FileUtil.createDirectory(VIDEO_DIR_NAME);
        }
    }

    /**
     * Ensures the video directory exists, then returns VIDEO_DIR_PATH, a separator, FileUtil's
     * timestamp name and .mp4.
     */
    public static String genVideoPath() {
        createVideoDir();
        StringBuilder sb = new StringBuilder();
        sb.append(VIDEO_DIR_PATH);
        sb.append(File.separator);
        sb.append(FileUtil.genFileNameByTimestamp());
        sb.append(MP4_SUFFIX);
        return sb.toString();
    }

    /**
     * Inserts _bgm before every .mp4 in the path, so clip.mp4 becomes clip_bgm.mp4; null gives
     * null.
     */
    public static String toBgmPath(String videoPath) {
        return videoPath == null ? null : videoPath.replace(MP4_SUFFIX, "_bgm" + MP4_SUFFIX);
    }

    /**
     * Index 2 gives APP_DIR_PATH/tmpComposed_2.mp4, and the directory is created first.
     */
    public static String getComposedPath(int index) {
        createAppDir();
        return APP_DIR_PATH + "/tmpComposed_" + index + MP4_SUFFIX;
    }

    /**
     * This is only a prefix check, so https URLs match too.
     */
    public static boolean isHttpUrl(String url) {
        return url != null && url.startsWith(HTTP_PREFIX);
    }

    /**
     * Levels of 17 or more clamp to the last size; the level must not be negative.
     */
    public static PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL getSizeLevel(int sizeLevel) {
        return sizeLevel < SIZE_LEVELS.length ? SIZE_LEVELS[sizeLevel] : SIZE_LEVELS[SIZE_LEVELS.length - 1];
    }

    /**
     * Level 3 gives 1,200,000, and levels of 9 or more clamp to 8,000,000; the level must not be
     * negative.
     */
    public static int getBitrate(int bitrateLevel) {
        return bitrateLevel < BITRATE_LEVELS.length ? BITRATE_LEVELS[bitrateLevel] : BITRATE_LEVELS[BITRATE_LEVELS.length - 1];
    }

    /**
     * Trigger 7 gives APP_DIR_PATH/7_last_frame.jpg.
     */
    public static String getLastFramePath(int triggerId) {
        return APP_DIR_PATH + File.separator + triggerId + "_last_frame.jpg";
    }

    public static String getVideoDirPath() {
        return VIDEO_DIR_PATH;
    }

    public static String getAppDirPath() {
        return APP_DIR_PATH;
    }

    public static String getHappyFilterName() {
        return HAPPY_FILTER_NAME;
    }

}
