/*
 * Cuts local short videos and uploads local videos and images to Qiniu storage. trimVideo writes
 * the chosen time range to a file under the OneSecond directory, records the new paths on the
 * PhotoVideoBean, and passes the bean to VideoUploadUtil through start. uploadFile builds a
 * storage key, reads a cached upload token, starts a PLShortVideoUploader and reports progress and
 * results to a MediaUploadResultListener; when the token is missing or rejected it refreshes it
 * once through updateToken, guarded by the static sIsRetried flag. transcode and
 * transcodeThenUpload first re-encode videos whose bitrate is high, so the transcode fills
 * progress 0–50 and the upload fills 50–100. The static loading dialog in DialogUtil is shared
 * state: its cancel listener stops a running trim, and trim and filter callbacks check whether it
 * is still showing before going on.
 */
package com.garritro.lib.third.qiniu.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean;
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil;
import com.garritro.babyhealth.biz.video.util.MediaUploadResultListener;
import com.garritro.babyhealth.biz.video.util.MediaUploadSuccessRsp;
import com.garritro.biz.video.VideoUploadUtil;
import com.garritro.lib.api.APIUtils;
import com.garritro.lib.util.DialogUtil;
import com.garritro.lib.util.FileUtil;
import com.garritro.lib.util.LogUtil;
import com.garritro.lib.util.QiniuSharedPreferencesUtil;
import com.garritro.lib.util.ToastUtil;
import com.garritro.lib.util.UserInforUtil;
import com.google.gson.Gson;
import com.qiniu.android.utils.QiNiuTokenUtil;
import com.qiniu.android.utils.QiniuTokenHandler;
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

public class QiNiuShortVideoUtil {
    /**
     * Paths starting with this prefix count as remote: uploadFile skips them and
     * simpleCheckIsNetworkResource reports them. Any path starting with these four letters
     * matches, including "https".
     */
    private static final String HTTP_PREFIX = "http";
    // 是否使用七牛的转码功能
    private static final boolean USE_TRANS_CODE = false;

    // 是否使用七牛的水印功能
    private static final boolean USE_FILTER = false;

    // 转码功能后缀
    private static final String VIDEO_TRANS_CODE_SUFFIX = "_transcoded";

    // 裁剪功能后缀
    private static final String VIDEO_TRIM_SUFFIX = "_trimmed";

    // 水印功能后缀
    private static final String VIDEO_FILTER_SUFFIX = "_filtered";

    // 图片文件后缀
    private static final String IMAGE_SUFFIX = ".jpg";

    // 视频文件后缀
    private static final String VIDEO_FILE_SUFFIX = ".mp4";

    public static final String ONE_SECOND_EXPORT_DIR = "yuxueyuan";

    public static final String ONE_SECOND_DIR = "OneSecond";

    /**
     * The image and video prefixes are the first segment of the storage key that uploadFile builds
     * when the caller passes no space. getSpaceByType chooses between them.
     */
    private static final String ONE_SECOND_IMAGE_DIR = "img/1Second";

    private static final String ONE_SECOND_VIDEO_DIR = "video/1Second";

    /**
     * Built once, when the class loads, from the external storage root plus ONE_SECOND_DIR.
     * Trimmed clips, temporary composed files and last-frame images are all written here.
     */
    private static final String VIDEO_STORAGE_DIR = Environment.getExternalStorageDirectory() + "/" + ONE_SECOND_DIR;

    private static final String VIDEO_EXPORT_DIR = Environment.getExternalStorageDirectory() + File.separator + ONE_SECOND_EXPORT_DIR;

    // 默认水印样式
    private static final String DEFAULT_FILTER_NAME = "happy";

    // 编码码率档位（bps）
    private static final int[] ENCODING_BITRATE_LEVEL_ARRAY = {500 * 1000, 800 * 1000, 1000 * 1000, 1200 * 1000, 1600 * 1000, 2000 * 1000, 2500 * 1000, 4000 * 1000, 8000 * 1000};

    // 旋转角度
    private static final int[] ROTATION_LEVEL_ARRAY = {0, 90, 180, 270};

    // 编码尺寸档位
    private static final PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL[] ENCODING_SIZE_LEVEL_ARRAY = {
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
            PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_1088P_2
    };

    /*********************** 动态获取encoding bitrate，使用动态获取的视频码率  ***********************/

    public static int getEncodingBitrate(int id) {
        // Clamps only from above: an id past the end gives the last level, 8000 * 1000 bps. For
        // example, id 9 or 20 both return 8,000,000. A negative id is not clamped and throws
        // ArrayIndexOutOfBoundsException.
        if (id < ENCODING_BITRATE_LEVEL_ARRAY.length) {
            return ENCODING_BITRATE_LEVEL_ARRAY[id];
        } else {
            return ENCODING_BITRATE_LEVEL_ARRAY[ENCODING_BITRATE_LEVEL_ARRAY.length - 1];
        }
    }

    /*********************** 动态获取encoding size level，使用动态获取的视频尺寸  ***********************/

    public static PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL getEncodingSizeLevel(int id) {
        // The array has 17 levels, so id 16 and any larger id return
        // VIDEO_ENCODING_SIZE_LEVEL_1088P_2. A negative id throws as in getEncodingBitrate.
        if (id < ENCODING_SIZE_LEVEL_ARRAY.length) {
            return ENCODING_SIZE_LEVEL_ARRAY[id];
        } else {
            return ENCODING_SIZE_LEVEL_ARRAY[ENCODING_SIZE_LEVEL_ARRAY.length - 1];
        }
    }

    /*********************** 使用视频转码功能！！！ ***********************/

    private static boolean doTransCode(final Context context, String path, PLVideoSaveListener listener) {
        PLShortVideoTranscoder mShortVideoTranscoder;
        // The output path is the full input path with the suffix added after the extension. For
        // example, "a.mp4" becomes "a.mp4_transcoded".
        mShortVideoTranscoder = new PLShortVideoTranscoder(context, path, path + VIDEO_TRANS_CODE_SUFFIX);
        PLMediaFile mediaFile = new PLMediaFile(path);
        int originBitrate = mediaFile.getVideoBitrate();
        LogUtil.debug("bitrate : " + originBitrate);
        // Index 7 is 4000 * 1000, so only sources at or above 4,000,000 bps are re-encoded, down
        // to exactly that rate. Width and height are kept, and rotation index 0 means 0 degrees.
        if (originBitrate >= ENCODING_BITRATE_LEVEL_ARRAY[7]) {
            // 转码视频的输出宽、高与原视频保持一致
            return mShortVideoTranscoder.transcode(mediaFile.getVideoWidth(), mediaFile.getVideoHeight(), ENCODING_BITRATE_LEVEL_ARRAY[7], ROTATION_LEVEL_ARRAY[0], false, listener);
        }
        // False means no transcode was started, so the listener will get no callback. Both callers
        // check this result and continue with their own fallback.
        return false;
    }

    /**
     * 给文件名添加不同的后缀以区分
     *
     * @param start 起始时间
     * @param end   结束时间
     * @param tag   标识
     * @return 带后缀文件名
     */
    private static String genSuffixTrim(long start, long end, String tag) {
        // Example: start 1000, end 5000 and tag "_trimmed" give "1000_5000_trimmed". The caller
        // adds this to the base file name, so each range produces its own output name.
        StringBuilder sb = new StringBuilder();
        sb.append(start).append("_").append(end).append(tag);
        return sb.toString();
    }


    /**
     * 给定视频的附加操作： 裁剪 + 加滤镜, 如果要触发裁剪、滤镜会走入该流程
     *
     * @param context     上下文
     * @param video       视频
     * @param setting     设置
     * @param startTimeMs 开始时间
     * @param endTimeMs   结束时间
     */
    public static void trimVideo(@NonNull Context context, @NonNull final PhotoVideoBean video, PLVideoEditSetting setting, final PLShortVideoEditor editor, String waterMarkerName, long startTimeMs, long endTimeMs) {
        // Passes null for the setting and the editor and fixes the mode to ACCURATE. With a null
        // editor no built-in filter is set, and with a null setting no paths are stored on it.
        trimVideo(context, video, null, null, waterMarkerName, PLShortVideoTrimmer.TRIM_MODE.ACCURATE, startTimeMs, endTimeMs);
    }

    /**
     * 给定视频的附加操作： 裁剪 + 加滤镜, 如果要触发裁剪、滤镜会走入该流程
     *
     * @param context     上下文
     * @param video       视频
     * @param setting     设置
     * @param startTimeMs 开始时间
     * @param endTimeMs   结束时间
     */
    public static void trimVideo(@NonNull Context context, @NonNull final PhotoVideoBean video, PLVideoEditSetting setting, final PLShortVideoEditor editor, String waterMarkerName, PLShortVideoTrimmer.TRIM_MODE trimMode, long startTimeMs, long endTimeMs) {
        // Does nothing when the context is not an Activity. The failure callbacks cast the context
        // to Activity to post work with runOnUiThread.
        if (context instanceof Activity) {
            // 源文件
            String sourcePath = video.getPath();
            // An empty source path returns without closing the loading dialog or showing a toast.
            // A missing file, handled below, does both.
            if (TextUtils.isEmpty(sourcePath)) {
                return;
            }

            // 检查卡上是否有我们需要的目录
            checkShortVideoDir();

            // just trim
            String trimmedPath;
            String filteredPath;
            // When the source file is missing, the dialog closes and a toast shows before any
            // output path is set on the bean.
            File file = new File(sourcePath);
            if (!file.exists()) {
                DialogUtil.dismissLoadingDialog(context);
                ToastUtil.show(context, "视频文件不存在");
                return;
            }

            String fileName = file.getName();
            String fileSuffix;
            // The extension is cut at the last dot. For example, "clip.v2.mp4" splits into base
            // "clip.v2" and suffix ".mp4", and trimming 1000–5000 gives
            // "clip.v21000_5000_trimmed.mp4".
            int index = fileName.lastIndexOf(".");
            if (index != -1) {
                fileSuffix = fileName.substring(index);
                LogUtil.debug("trimVideo file " + fileName + ", suffix : " + fileSuffix);

                // The trimmed and filtered names differ only in their tag, so both outputs for the
                // same source and range live side by side in VIDEO_STORAGE_DIR.
                String trimFileName = fileName.substring(0, index) + genSuffixTrim(startTimeMs, endTimeMs, VIDEO_TRIM_SUFFIX) + fileSuffix;
                String filterFileName = fileName.substring(0, index) + genSuffixTrim(startTimeMs, endTimeMs, VIDEO_FILTER_SUFFIX) + fileSuffix;

                trimmedPath = VIDEO_STORAGE_DIR + File.separator + trimFileName;
                video.setTrimmed(trimmedPath);
                filteredPath = VIDEO_STORAGE_DIR + File.separator + filterFileName;
                video.setFiltered(filteredPath);
            } else {
                // A name with no dot gets the tag added at the end. For example, "clip" becomes
                // "clip1000_5000_trimmed", with no extension.
                String trimFileName = fileName + genSuffixTrim(startTimeMs, endTimeMs, VIDEO_TRIM_SUFFIX);
                String filterFileName = fileName + genSuffixTrim(startTimeMs, endTimeMs, VIDEO_FILTER_SUFFIX);

                trimmedPath = VIDEO_STORAGE_DIR + File.separator + trimFileName;
                video.setTrimmed(trimmedPath);
                filteredPath = VIDEO_STORAGE_DIR + File.separator + filterFileName;
                video.setFiltered(filteredPath);
            }
            // The editor setting is pointed from the trimmed file to the filtered file, so a later
            // filter save reads the trim output.
            if (setting != null) {
                setting.setSourceFilepath(trimmedPath);
                setting.setDestFilepath(filteredPath);
            }
            // The filter is set only when a name is given and an editor is present. It has no
            // effect on the trimmer.
            if (!TextUtils.isEmpty(waterMarkerName) && null != editor) {
                // 加水印
                editor.setBuiltinFilter(waterMarkerName);
            }
            // When a file for this exact source name and range already exists, it is used as is.
            // Trimming is skipped and the bean goes straight to the upload hand-off with both path
            // and filtered pointing at that file.
            if (FileUtil.isFileExit(trimmedPath)) {
                video.setPath(trimmedPath);
                video.setFiltered(trimmedPath);
                transBeforeUpload(context, video);
                return;
            }
            // The trimmer is created before the range check because the source duration comes from
            // it. Every branch below must release it.
            final PLShortVideoTrimmer trimmer = new PLShortVideoTrimmer(context, sourcePath, trimmedPath);
            long videoDurationMs = trimmer.getSrcDurationMs();
            // The range must satisfy 0 <= start < end <= source duration, with start also below
            // the duration. Outside it the trimmer is released, the loading dialog closes and a
            // toast shows, without trimming.
            if (0L <= startTimeMs && startTimeMs < videoDurationMs && startTimeMs < endTimeMs && endTimeMs <= videoDurationMs) {
                // 取消加载框时取消裁剪
                setLoadingDialogCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the loading dialog stops the trim. The trimmer then reports
                        // onSaveVideoCanceled, which releases it.
                        trimmer.cancelTrim();
                    }
                });
                LogUtil.debug("trimVideo begin : " + startTimeMs + " end : " + endTimeMs + " mode : " + trimMode);
                trimmer.trim(startTimeMs, endTimeMs, trimMode, new PLVideoSaveListener() {
                    @Override
                    public void onSaveVideoSuccess(final String filePath) {
                        // A dialog that is no longer showing means the user cancelled or the flow
                        // was closed. The output is then deleted instead of uploaded.
                        if (DialogUtil.mLoadingDialog != null && DialogUtil.mLoadingDialog.isShowing()) {
                            LogUtil.debug("trim onSaveVideoSuccess path : " + filePath);
                            setLoadingDialogCancelListener(null);
                            // The cancel listener is cleared before the trimmer is destroyed, so a
                            // later cancel of the dialog cannot call cancelTrim on a destroyed
                            // trimmer.
                            release(trimmer, null);
                            if (FileUtil.isFileExit(filePath)) {
                                video.setPath(filePath);
                                video.setFiltered(filePath);
                                transBeforeUpload(context, video);
                            } else {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DialogUtil.dismissLoadingDialog(context);
                                        ToastUtil.show(context, "裁剪失败");
                                    }
                                });
                            }
                        } else {
                            // Deletes the trimmed path stored on the bean, which is the same path
                            // given to the trimmer.
                            FileUtil.deleteFile(video.getTrimmed());
                        }
                    }

                    @Override
                    public void onSaveVideoFailed(final int errorCode) {
                        LogUtil.debug("onSaveVideoFailed : errorCode[" + errorCode + "]");
                        setLoadingDialogCancelListener(null);
                        release(trimmer, null);
                        // A failed trim can leave a partial file at the trimmed path. Deleting it
                        // stops the next call with the same range from treating that file as
                        // finished output.
                        FileUtil.deleteFile(video.getTrimmed());
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogUtil.dismissLoadingDialog(context);
                                String toastMessage = "errorCode : " + errorCode;
                                if (errorCode == 18) {
                                    toastMessage = "视频格式不支持";
                                }
                                ToastUtil.show(context, toastMessage);
                            }
                        });
                    }

                    @Override
                    public void onSaveVideoCanceled() {
                        LogUtil.debug("onSaveVideoCanceled");
                        // Only the trimmer is released here. The dialog was already dismissed by
                        // the cancel that led to this callback, so no toast is shown.
                        release(trimmer, null);
                    }

                    @Override
                    public void onProgressUpdate(float percentage) {
                        LogUtil.debug("onProgressUpdate : percentage[" + percentage + "]");
                    }
                });
            } else {
                // Out-of-range input closes the dialog here, on the caller's thread. The success
                // and failure paths post the same work with runOnUiThread instead.
                release(trimmer, null);
                DialogUtil.dismissLoadingDialog(context);
                ToastUtil.show(context, "裁剪失败");
            }
            return;
        }

    }

    private static void setLoadingDialogCancelListener(DialogInterface.OnCancelListener listener) {
        // No-op when no loading dialog exists. Passing null clears any listener set earlier.
        if (DialogUtil.mLoadingDialog != null) {
            DialogUtil.mLoadingDialog.setOnCancelListener(listener);
        }
    }

    private static void transBeforeUpload(Context context, PhotoVideoBean video) {
        // Only forwards to start, so every finished trim goes through VideoUploadUtil.upload.
        start(context, video);
    }

    /**
     * 使用滤镜保存编辑后的视频
     *
     * @param context
     * @param video
     * @param editor
     */
    private static void editWithFilter(@NonNull final Context context, @NonNull final PhotoVideoBean video, final PLShortVideoEditor editor) {
        // Without an editor nothing is saved and no callback runs, so the loading dialog is left
        // as it is.
        if (null == editor) {
            return;
        }
        // Playback is started before the save, and every save callback stops it again through
        // stopEditor.
        editor.startPlayback();
        final PLVideoSaveListener listener = new PLVideoSaveListener() {

            @Override
            public void onSaveVideoSuccess(String path) {
                // As in the trim flow, a closed dialog means cancelled, so the trimmed input is
                // deleted and nothing is uploaded.
                if (DialogUtil.mLoadingDialog != null && DialogUtil.mLoadingDialog.isShowing()) {
                    stopEditor(editor);
                    LogUtil.debug("editWithFilter save success : " + video.getFiltered());
                    // If the filtered file was not written, the trimmed file takes its place. If
                    // it was written, the trimmed file is no longer needed and is deleted. In both
                    // cases the bean's path becomes the file that will be uploaded.
                    if (!TextUtils.isEmpty(video.getFiltered())) {
                        if (!FileUtil.isFileExit(video.getFiltered())) {
                            LogUtil.debug("editWithFilter file does not exist, use trimmed file");
                            video.setFiltered(video.getTrimmed());
                        } else {
                            FileUtil.deleteFile(video.getTrimmed());
                        }
                        video.setPath(video.getFiltered());
                    }
                    start(context, video);
                } else {
                    FileUtil.deleteFile(video.getTrimmed());
                    LogUtil.debug("editWithFilter save success --- canceled");
                }
            }

            @Override
            public void onSaveVideoFailed(final int errorCode) {
                // The dialog is closed on the UI thread because save callbacks can arrive on
                // another thread. The error code is shown in the toast.
                stopEditor(editor);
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
                stopEditor(editor);
            }

            @Override
            public void onProgressUpdate(float v) {
                LogUtil.debug("PLVideoSaveListener onProgressUpdate percentage : " + v);
            }
        };
        editor.setVideoSaveListener(listener);
        // Cancelling the dialog calls the listener's cancel handler directly, which stops
        // playback. No editor call here stops the save itself.
        setLoadingDialogCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (listener != null) {
                    listener.onSaveVideoCanceled();
                }
            }
        });

        // On Android M and above, saving goes through a filter listener. Its onDrawFrame returns
        // the incoming texture, so frames pass through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editor.save(new PLVideoFilterListener() {
                @Override
                public void onSurfaceCreated() {

                }

                @Override
                public void onSurfaceChanged(int i, int i1) {

                }

                @Override
                public void onSurfaceDestroy() {

                }

                @Override
                public int onDrawFrame(int texId, int width, int height, long timestampNs, float[] transformMatrix) {
                    return texId;
                }
            });
        } else {
            editor.save();
        }
    }

    /**
     * 释放资源
     *
     * @param trimmer
     * @param player
     */
    private static void release(PLShortVideoTrimmer trimmer, PLMediaFile player) {
        // Any Throwable from destroy or release is printed and swallowed. Callers can therefore
        // release from inside callbacks without extra handling.
        try {
            if (trimmer != null) {
                trimmer.destroy();
            }
            if (player != null) {
                player.release();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止编辑器
     *
     * @param editor
     */
    private static void stopEditor(PLShortVideoEditor editor) {
        try {
            // Errors from stopPlayback are swallowed, so the cleanup steps after it in the save
            // callbacks still run.
            editor.stopPlayback();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 带滤镜的图片处理流程
     *
     * @param context
     * @param video
     * @param source
     * @param waterMarkerName
     */
    public static void uploadImageWithFilter(Context context, PhotoVideoBean video, Bitmap source, String waterMarkerName) {
        // The loading dialog is shown before the hand-off. Later steps and callbacks are expected
        // to close it.
        DialogUtil.showLoadingDialog(context);
        start(context, video);
    }

    /**
     * 获取存储的文件地址
     *
     * @return
     */
    public static String getOneSecondDir() {
        return VIDEO_STORAGE_DIR;
    }

    /**
     * 检查存储的文件夹是否存在
     */
    public static void checkShortVideoDir() {
        // The check uses the full external path, but the directory is created by its short name,
        // ONE_SECOND_DIR. FileUtil decides where that name lives.
        if (!FileUtil.checkFilePathExists(getOneSecondDir())) {
            FileUtil.createDirectory(ONE_SECOND_DIR);
        }
    }

    /**
     * 检查app生成文件夹
     */
    public static void checkExportDir() {
        // Same pattern as checkShortVideoDir, for the export directory, named by
        // ONE_SECOND_EXPORT_DIR.
        if (!FileUtil.checkFilePathExists(VIDEO_EXPORT_DIR)) {
            FileUtil.createDirectory(ONE_SECOND_EXPORT_DIR);
        }
    }

    /**
     * 获取带BGM的视频文件地址
     *
     * @param path
     * @return
     */
    public static String getExportFileNameWithBGM(String path) {
        // Every ".mp4" in the path is replaced, not only the last one. For example, "a.mp4"
        // becomes "a_bgm.mp4", and "x.mp4/a.mp4" becomes "x_bgm.mp4/a_bgm.mp4". A null path
        // returns null.
        return (null == path) ? null : path.replace(VIDEO_FILE_SUFFIX, "_bgm" + VIDEO_FILE_SUFFIX);
    }

    public static String getTempComposedFileName(int mIdx) {
        checkShortVideoDir();
        // The directory is checked first, so the returned path can be written to at once. For
        // example, index 3 gives ".../OneSecond/tmpComposed_3.mp4".
        String composedPath = VIDEO_STORAGE_DIR + "/";
        return composedPath + "tmpComposed_" + mIdx + VIDEO_FILE_SUFFIX;
    }

    private static String getSuffixByType(int type) {
        // Every type that HybridImageVideoUtil does not class as video gets the image suffix.
        return HybridImageVideoUtil.isTypeVideo(type) ? VIDEO_FILE_SUFFIX : IMAGE_SUFFIX;
    }

    private static String getSpaceByType(int type) {
        // As with the suffix, every type that is not video uses the image key prefix.
        return HybridImageVideoUtil.isTypeVideo(type) ? ONE_SECOND_VIDEO_DIR : ONE_SECOND_IMAGE_DIR;
    }

    public static String getExportDir() {
        return VIDEO_EXPORT_DIR;
    }

    public static String getExportFileName() {
        checkExportDir();
        // The export directory is created if needed, and the file name comes from a timestamp
        // generated by FileUtil.
        return getExportDir() + File.separator + FileUtil.genFileNameByTimestamp() + VIDEO_FILE_SUFFIX;
    }

    public static String getExportVideoLastFramePath(int mIdx) {
        // For example, index 2 gives ".../OneSecond/2_last_frame.jpg". Unlike
        // getTempComposedFileName, this does not create the directory.
        return getOneSecondDir() + File.separator + mIdx + "_last_frame.jpg";
    }

    /**
     * 上传文件到七牛
     *
     * @return 是否已处理
     */
    public static boolean uploadFile(@NonNull final Context context, PhotoVideoBean video, final MediaUploadResultListener<PhotoVideoBean> listener) {
        // With a null space the key prefix is chosen by media type, and progress runs 0–100 with
        // no offset.
        return uploadFile(context, video, listener, null);
    }

    /**
     * 上传文件到七牛
     *
     * @param context
     * @param video
     * @param listener
     * @param space    存储路径前缀
     * @return 是否已处理
     */
    private static boolean uploadFile(@NonNull final Context context, PhotoVideoBean video, final MediaUploadResultListener<PhotoVideoBean> listener, String space) {
        // composeProgress false means upload progress is reported as is, not mapped into the
        // 50–100 half.
        return uploadFile(context, video, listener, false, space);
    }

    public static void transcode(final Context context, final PhotoVideoBean video, final MediaUploadResultListener<PhotoVideoBean> listener) {
        // On success the listener gets onUploadComplete(true) only if the output file exists.
        // Otherwise it gets onUploadError with the path. Cancel reports nothing.
        boolean transcodeCommitted = doTransCode(context, video.getPath(), new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String connectFilePath) {
                LogUtil.debug("trans code save success: " + connectFilePath);
                if (FileUtil.isFileExit(connectFilePath)) {
                    video.setPath(connectFilePath);
                    video.setFiltered(connectFilePath);
                    if (listener != null) {
                        listener.onUploadComplete(true);
                    }
                } else {
                    if (listener != null) {
                        listener.onUploadError(connectFilePath);
                    }
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                LogUtil.debug("trans code save failed: " + errorCode);
                if (listener != null) {
                    listener.onUploadComplete(false);
                }
            }

            @Override
            public void onSaveVideoCanceled() {
                LogUtil.debug("trans code onSaveVideoCanceled");
            }

            @Override
            public void onProgressUpdate(float v) {
                LogUtil.debug("trans code onProgressUpdate : " + v);
                if (listener != null) {
                    // Transcoding fills the first half of the bar. For example, v = 0.5 gives 50,
                    // then 50 / 2 = 25.
                    listener.updateProgress(((int) (v * 100)) / 2);
                }

            }
        });
        // No transcode starts for sources below 4,000,000 bps, and this is reported as
        // onUploadComplete(false).
        if (!transcodeCommitted && listener != null) {
            listener.onUploadComplete(false);
        }
    }

    public static void transcodeThenUpload(final Context context, final PhotoVideoBean video, final String space, final MediaUploadResultListener<PhotoVideoBean> listener) {
        // Every outcome except cancel ends in an upload. Success uploads the transcoded file,
        // while failure, or no transcode at all, uploads the original.
        boolean transcodeCommitted = doTransCode(context, video.getPath(), new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String connectFilePath) {
                LogUtil.debug("trans code save success: " + connectFilePath);
                if (FileUtil.isFileExit(connectFilePath)) {
                    video.setPath(connectFilePath);
                    video.setFiltered(connectFilePath);
                }
                // composeProgress true maps upload progress into 50–100, after the transcode's
                // 0–50. If the output file is missing, the original path is still uploaded, with
                // this mapping.
                uploadFile(context, video, listener, true, space);
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                LogUtil.debug("trans code save failed: " + errorCode);
                uploadFile(context, video, listener, false, space);
            }

            @Override
            public void onSaveVideoCanceled() {
                LogUtil.debug("trans code onSaveVideoCanceled");
            }

            @Override
            public void onProgressUpdate(float v) {
                LogUtil.debug("trans code onProgressUpdate : " + v);
                if (listener != null) {
                    listener.updateProgress(((int) (v * 100)) / 2);
                }

            }
        });
        // An upload with no transcode before it reports the full 0–100 range itself.
        if (!transcodeCommitted) {
            uploadFile(context, video, listener, false, space);
        }
    }

    private static boolean uploadFile(@NonNull final Context context, PhotoVideoBean video, final MediaUploadResultListener<PhotoVideoBean> listener, final boolean composeProgress, String space) {
        // Returns false, meaning not handled, when there is no path or the path is already remote.
        // No listener callback is made in that case.
        if (TextUtils.isEmpty(video.getPath()) || video.getPath().startsWith(HTTP_PREFIX)) {
            return false;
        }
        if (TextUtils.isEmpty(video.getKey())) {
            StringBuffer key = new StringBuffer();
            // A key is built only when the bean has none, so a retry after a token refresh reuses
            // it. Its shape is prefix/day/userId/32-character UUID without dashes plus ".mp4" or
            // ".jpg".
            key.append(TextUtils.isEmpty(space) ? getSpaceByType(video.getType()) : space).append(File.separator).append(APIUtils.getDaylogTimeFormat(System.currentTimeMillis())).append(File.separator).append(UserInforUtil.getUserId()).append(File.separator).append(UUID.randomUUID().toString().replace("-", "")).append(getSuffixByType(video.getType()));
            // 设置七牛存储地址
            video.setKey(key.toString());
        }
        // 从本地缓存获取上传token
        final String token = QiniuSharedPreferencesUtil.getQiniuUploadToken(HybridImageVideoUtil.isTypeImage(video.getType()) ? 4000 : 4001);
        // The cached token is chosen by type: 4000 for images and 4001 otherwise. With no token,
        // the first call starts a refresh that calls back into this method. A second empty result
        // after a refresh ends the attempt, reported through onUploadStarted.
        if (TextUtils.isEmpty(token)) {
            if (!sIsRetried) {
                LogUtil.debug("uploadFile updateToken return");
                updateToken(context, video, listener, composeProgress, space);
                return true;
            } else {
                sIsRetried = false;
                if (context instanceof Activity) {
                    DialogUtil.dismissLoadingDialog(context);
                }
                if (null != listener) {
                    listener.onUploadStarted(video);
                }
            }
            return true;
        }
        LogUtil.debug("uploadFile key : " + video.getKey() + ", path : " + video.getPath());
        // The flag is copied and cleared before the upload starts, so this attempt knows whether
        // it already follows a refresh, and the next upload starts with the flag cleared.
        final boolean refreshedBefore = sIsRetried;
        sIsRetried = false;
        // A missing local file is reported through onUploadStarted and still returns true, because
        // the call was handled.
        if (!FileUtil.isFileExit(video.getPath())) {
            LogUtil.debug("uploadFile does not exist");
            if (null != listener) {
                listener.onUploadStarted(video);
            }
            return true;
        }
        PLUploadSetting setting = new PLUploadSetting();
        PLShortVideoUploader shortVideoUploader = new PLShortVideoUploader(context, setting);
        shortVideoUploader.setUploadProgressListener(new PLUploadProgressListener() {
            @Override
            public void onUploadProgress(String fileName, double percentage) {
                if (listener != null) {
                    // Example with composeProgress: percentage 0.4 gives 40, then 40 / 2 + 50 =
                    // 70, so the upload moves the bar from 50 to 100.
                    int progress = (int) (percentage * 100);
                    if (composeProgress) {
                        progress = (progress / 2) + 50;
                    }
                    listener.updateProgress(progress);
                }
            }

        });

        String tmpImagePath = null;
        boolean createNewTmpImage = false;
        // Non-video files are run through processImageFile first. When it returns a different
        // path, the bean now points at that new file, and the file is marked for deletion after a
        // successful upload.
        if (!HybridImageVideoUtil.isTypeVideo(video.getType())) {
            tmpImagePath = HybridImageVideoUtil.processImageFile(context, video.getPath(), false, false);
            if (null != tmpImagePath) {
                createNewTmpImage = !tmpImagePath.equals(video.getPath());
                video.setPath(tmpImagePath);
            }
        }

        // A final copy for the callback. It holds a path only when a new temporary image was made,
        // so the caller's own file is never deleted.
        final String tmpImagePath1 = createNewTmpImage ? tmpImagePath : null;
        shortVideoUploader.setUploadResultListener(new PLUploadResultListener() {

            @Override
            public void onUploadVideoSuccess(JSONObject response) {
                // Success needs a non-empty "key" in the response. The body is then parsed into
                // MediaUploadSuccessRsp, and getData gives null if parsing fails.
                if (null != response && !TextUtils.isEmpty(response.optString("key"))) {
                    if (!HybridImageVideoUtil.isTypeVideo(video.getType()) && !TextUtils.isEmpty(tmpImagePath1)) {
                        FileUtil.deleteFile(tmpImagePath1);
                    }
                    LogUtil.debug("onUploadVideoSuccess : " + response.toString());
                    if (null != listener) {
                        listener.onUploadSuccess(video, getData(response.toString(), MediaUploadSuccessRsp.class));
                    }
                } else if (null != response) {
                    // A response without a key is treated as a failure: the raw body is stored as
                    // the bean's empty tag and reported through onUploadStarted. A null response
                    // gets no callback at all.
                    LogUtil.debug("onUploadVideoSuccess without key : " + response.toString());
                    DialogUtil.dismissLoadingDialog(context);
                    if (listener != null) {
                        video.setEmptyTag(response.toString());
                        listener.onUploadStarted(video);
                    }
                }
            }

            @Override
            public void onUploadVideoFailed(int status, String err) {
                LogUtil.debug("onUploadVideoFailed statusCode : " + status + " error : " + err);
                // Status -4 or 401 triggers a token refresh and a fresh upload attempt with the
                // same key, unless this attempt already followed a refresh. Every other case ends
                // the attempt.
                if ((status == -4 || status == TOKEN_EXPIRED) && !refreshedBefore) {
                    // The retry passes composeProgress and space through unchanged, so progress
                    // mapping and key prefix stay the same.
                    updateToken(context, video, listener, composeProgress, space);
                } else {
                    // The dialog is closed only for an Activity context. The error text goes onto
                    // the bean before the listener is told.
                    if (context instanceof Activity) {
                        DialogUtil.dismissLoadingDialog(context);
                    }
                    if (null != listener) {
                        video.setEmptyTag(err);
                        listener.onUploadStarted(video);
                    }
                }
            }
        });
        shortVideoUploader.startUpload(video.getPath(), video.getKey(), token);
        return true;
    }

    /**
     * 将JSON转换为数据对象
     *
     * @param jsonResult
     */
    private static <T> T getData(String jsonResult, Class<T> clazz) {
        // Returns null when Gson throws for any reason, so callers of onUploadSuccess can receive
        // a null response object.
        T t = null;

        try {
            Gson gson = new Gson();
            t = gson.fromJson(jsonResult, clazz);
        } catch (Throwable t1) {
            t1.printStackTrace();
        }
        return t;
    }

    /**
     * One flag shared by every upload in the process. It is set by updateToken just before the
     * retried upload and read and cleared at the start of uploadFile, which allows at most one
     * refresh per attempt.
     */
    private static volatile boolean sIsRetried = false;

    /**
     * Status code treated, along with -4, as a rejected token that needs a refresh.
     */
    private static final int TOKEN_EXPIRED = 401;

    private static void updateToken(final Context context, final PhotoVideoBean video, final MediaUploadResultListener<PhotoVideoBean> listener, final boolean composeProgress, final String space) {
        // The listener is registered before the reset and refresh are started, so it is in place
        // when the refresh finishes.
        QiniuTokenHandler.getInstance().setTokenListener(new QiniuTokenHandler.OnTokenUpdate() {
            @Override
            public void onTokenUpdateFinished(boolean success) {
                LogUtil.debug("onTokenUpdateFinished success : " + success);
                // The flag is set before the retry, so if the token is still empty or rejected,
                // uploadFile ends the attempt instead of refreshing again.
                sIsRetried = true;
                if (success) {
                    uploadFile(context, video, listener, composeProgress, space);
                } else {
                    // A failed refresh clears the flag and reports through onUploadStarted without
                    // trying the upload.
                    sIsRetried = false;
                    if (null != listener) {
                        listener.onUploadStarted(video);
                    }
                }
            }
        });
        // The cached token is reset first and then a new one is requested. The upload is retried
        // only from the listener callback.
        QiniuTokenHandler.getInstance().resetToken();
        QiNiuTokenUtil.updateQiniuUploadToken();
    }

    public static boolean simpleCheckIsNetworkResource(String path) {
        // A null path is not a network resource. Only the "http" prefix is checked, so "https"
        // paths also match.
        return path != null && path.startsWith(HTTP_PREFIX);
    }

    public static String getDefaultFilterName() {
        return DEFAULT_FILTER_NAME;
    }

    public static void start(final Context context, final PhotoVideoBean video) {
        // The single hand-off point used by the trim and image flows. What happens next is up to
        // VideoUploadUtil.
        VideoUploadUtil.upload(context, video);
    }

}
