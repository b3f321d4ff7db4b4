/*
 * Trims a local video to the range from begin to end and hands the clip to VideoUploadUtil for
 * upload. trimVideo builds output paths in the one-second directory, reuses an existing clip,
 * checks the range against the file's duration, then runs FFmpegKitUtil.trimVideo on a worker
 * thread. The shared loading dialog serves as the cancel signal: if it is gone when trimming ends,
 * the clip is deleted instead of uploaded. Failures dismiss the dialog and show a toast on the UI
 * thread.
 */
package com.garritro.lib.third.ffmpegkit

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean
import com.garritro.biz.video.ShortVideoUtil
import com.garritro.biz.video.VideoPreviewer
import com.garritro.biz.video.VideoUploadUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.FileUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MainLooper
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.Util
import java.io.File
import kotlin.concurrent.thread

class FFmpegKitVideoPreviewer : VideoPreviewer() {

    companion object {
        private const val TAG = "FFmpegKitVideoPreviewer"
    }

    override fun trimVideo(context: Context?, bean: PhotoVideoBean?, begin: Long, end: Long) {
        ShortVideoUtil.ensureOneSecondDir()
        // Dialogs and toasts below need an Activity, so any other context ends the call here.
        if (context !is Activity || bean == null || bean.path.isNullOrEmpty()) {
            return
        }
        val file = File(bean.path)
        if (!FileUtil.isFileExit(bean.path)) {
            DialogUtil.dismissLoadingDialog(context)
            ToastUtil.show(context, "视频文件不存在")
            return
        }

        val fileName = file.name
        val lastDotIndex = fileName.lastIndexOf(".")
        var trimPath = ""
        var filterPath = ""
        // For "clip.mp4" the clip name goes between "clip" and ".mp4"; a name without a dot gets
        // the clip name appended and no suffix.
        if (lastDotIndex != -1) {
            val fileSuffix = fileName.substring(lastDotIndex)
            LogUtil.i(TAG, "trimVideo file $fileName, suffix : $fileSuffix")
            trimPath = "${ShortVideoUtil.getOneSecondDir()}${File.separator}${fileName.substring(0, lastDotIndex)}${ShortVideoUtil.buildClipName(begin, end, "_trimmed")}${fileSuffix}"
            filterPath = "${ShortVideoUtil.getOneSecondDir()}${File.separator}${fileName.substring(0, lastDotIndex)}${ShortVideoUtil.buildClipName(begin, end, "_filtered")}${fileSuffix}"
        } else {
            trimPath = "${ShortVideoUtil.getOneSecondDir()}${File.separator}$fileName${ShortVideoUtil.buildClipName(begin, end, "_trimmed")}"
            filterPath = "${ShortVideoUtil.getOneSecondDir()}${File.separator}$fileName${ShortVideoUtil.buildClipName(begin, end, "_filtered")}"
        }
        // Both paths are stored before any work so the failure and cancel branches can delete
        // bean.trimmed.
        bean.trimmed = trimPath
        bean.filtered = filterPath
        // A trimmed clip for this range already exists, reuse it
        if (FileUtil.isFileExit(trimPath)) {
            bean.path = trimPath
            // filtered points at the trimmed clip, so no separate filtered file is produced.
            bean.filtered = trimPath
            VideoUploadUtil.upload(context, bean)
            return
        }
        var endSeconds = 0L
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(bean.path)
            // The duration metadata is in milliseconds. If reading fails, endSeconds stays 0 and
            // the check below rejects every range.
            endSeconds = Util.parseLong(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        // With a 10000 ms video, begin 2000 and end 12000 fail because end exceeds the duration.
        if (begin < 0 || begin >= endSeconds || begin >= end || end > endSeconds) {
            DialogUtil.dismissLoadingDialog(context)
            ToastUtil.show(context, "裁剪视频失败！")
            return
        }
        ShortVideoUtil.setLoadingCancelListener {
            LogUtil.i(TAG, "trimVideo cancel")
        }
        LogUtil.i(TAG, "trimVideo begin[$begin] end[$end]")

        // thread(true) starts the worker at once; the caller returns before trimming finishes.
        thread(true) {
            // The third argument is the clip length, end minus begin, not the end position.
            if (FFmpegKitUtil.trimVideo(bean.path, trimPath, begin, end - begin)) {
                LogUtil.debug("trimVideo success")
                // A dismissed loading dialog means the user cancelled, so the finished clip is
                // discarded.
                if (DialogUtil.mLoadingDialog?.isShowing == true) {
                    ShortVideoUtil.setLoadingCancelListener(null)
                    if (FileUtil.isFileExit(trimPath)) {
                        bean.path = trimPath
                        bean.filtered = trimPath
                        // Upload is started from the worker thread, unlike the error path, which
                        // switches to the UI thread.
                        VideoUploadUtil.upload(context, bean)
                    } else {
                        MainLooper.runOnUiThread {
                            DialogUtil.dismissLoadingDialog(context)
                            ToastUtil.show(context, "裁剪视频失败！")
                        }
                    }
                } else {
                    FileUtil.deleteFile(bean.trimmed)
                }

            } else {
                LogUtil.debug("trimVideo fail")
                ShortVideoUtil.setLoadingCancelListener(null)

                FileUtil.deleteFile(bean.trimmed)

                MainLooper.runOnUiThread {
                    DialogUtil.dismissLoadingDialog(context)
                    ToastUtil.show(context, "裁剪视频失败！")
                }
            }
        }
    }
}
