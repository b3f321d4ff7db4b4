/*
 * Compresses a local video with FFmpegKit when its resolution or bitrate reaches a limit, then
 * reports the result to a MediaUploadResultListener. Width, height, rotation, bitrate and duration
 * come from MediaMetadataRetriever. A rotation of 90 or 270 swaps width and height, so scaling
 * works on the displayed orientation. If every value is under its limit, the listener gets
 * onUploadComplete(false) and nothing runs. Otherwise an asynchronous ffmpeg command writes a
 * sibling file, its completion, log and progress callbacks are posted through
 * MainLooper.runOnUiThread, and on success the bean's path is switched to the output.
 */
package com.garritro.lib.third.ffmpegkit

import android.content.Context
import android.media.MediaMetadataRetriever
import android.text.TextUtils

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean
import com.garritro.babyhealth.biz.video.util.MediaUploadResultListener
import com.garritro.biz.video.ShortVideoUtil
import com.garritro.lib.annotation.Insert
import com.garritro.lib.util.FileUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MainLooper
import com.garritro.lib.util.Util

import java.math.BigDecimal

/**
 * 短视频处理
 *
 */
object FFmpegKitShortVideoUtil {

    private const val TAG = "FFmpegKitShortVideoUtil"

    /**
     * 限制长边的最大分辨率：1280
     * 限制视频的最大码率：2Mbps
     */
    private const val MAX_SIZE = 1280
    /**
     * The limit is in bits per second; 2000000 ends up in the command as "-b:v 2000k".
     */
    private const val MAX_BITRATE = 2000000

    /**
     * 转码视频：宽高或码率超过限制值时，按限制值压缩
     */
    @Insert(sorceInKotlinObject = true, target = ShortVideoUtil::class)
    fun transcode(context: Context?, bean: PhotoVideoBean?, listener: MediaUploadResultListener<PhotoVideoBean>?) {
        if (context == null || bean == null || TextUtils.isEmpty(bean.path)) {
            listener?.onUploadComplete(false)
            return
        }
        try {
            LogUtil.i(TAG, "doTransCode filepath[" + bean.path + "]")
            // 分辨率,时长
            var width = MAX_SIZE
            // These defaults (1280×720 at the maximum bitrate) survive if reading the metadata
            // throws. Any values already parsed before the throw are kept.
            var height = 720
            var bitrate = MAX_BITRATE
            var duration = 0L
            // 获取视频宽高
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(bean.path)
                width = Util.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH))//宽度
                height = Util.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT))//高度
                val rotate = Util.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION))//顺时针旋转角度
                val videoBitrate = Util.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE))//码率
                duration = Util.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))//时长
                // Caps the target bitrate: 3500000 becomes 2000000, while 1500000 is kept as is.
                bitrate = Math.min(videoBitrate, MAX_BITRATE)
                LogUtil.i(TAG, "transcode width[$width] height[$height]")
                LogUtil.i(TAG, "transcode rotate[$rotate] duration[$duration]")
                // 检查旋转度数
                if (rotate == 90 || rotate == 270) {
                    // 宽高取反
                    val temp = width
                    width = height
                    height = temp
                    LogUtil.i(TAG, "transcode new width[$width] height[$height]")
                }
                LogUtil.i(TAG, "transcode bitrate[$bitrate] videoBitrate[$videoBitrate]")
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Release runs in finally, so the retriever is freed even when a metadata read
                // throws.
                retriever.release()
            }
            // 宽高及码率均低于限制值时直接返回
            if (!(width >= MAX_SIZE || height >= MAX_SIZE || bitrate >= MAX_BITRATE)) {
                // This branch is reached only when width, height and bitrate are all below their
                // limits. Because the test uses >=, a video exactly 1280 wide, or exactly at 2
                // Mbps, is still transcoded; the scaling step below uses > and leaves its size
                // unchanged.
                LogUtil.i(TAG, "transcode return bitrate[$bitrate]")
                listener?.onUploadComplete(false)
                return
            }
            // 检查长边,计算实际输出分辨率
            if (width > MAX_SIZE || height > MAX_SIZE) {
                // 长边缩放到MAX_SIZE，短边按比例缩放
                if (width > height) {
                    // The long side becomes 1280 and the short side is scaled with integer
                    // division. For 1920×1080, height = 1080*1280/1920 = 720. For portrait
                    // 1080×1920, width becomes 720. A square video takes the else branch.
                    height = height * MAX_SIZE / width
                    width = MAX_SIZE
                } else {
                    width = width * MAX_SIZE / height
                    height = MAX_SIZE
                }
                LogUtil.i(TAG, "transcode new width[$width] height[$height]")
            }
            // 生成文件路径
            val outputPath = bean.path + "_transcoded.mp4"
            // 压缩
            val command = ("-y -i \"" + bean.path + "\" -vf \"scale="
                    + (if (width > height) {
                "$width:-2"
            } else {
                "-2:h=$height"
            })
                    + "\" -b:v " + bitrate / 1000 + "k \"" + outputPath + "\"")
            // The output path is the input path with "_transcoded.mp4" appended, and -y overwrites
            // any file already there. Only the long side is fixed in the scale filter; -2 lets
            // ffmpeg derive the other side from the aspect ratio, rounded to an even value.
            // Landscape 1280×720 at 2000000 gives "scale=1280:-2" and "-b:v 2000k", while portrait
            // gives "-2:h=1280".
            LogUtil.i(TAG, "transcode command[$command]")
            // executeAsync returns at once. The three lambdas handle completion, log lines and
            // statistics in that order.
            FFmpegKit.executeAsync(command, {
                // CALLBACK WHEN THE FFMPEG COMMAND IS EXECUTED
                MainLooper.runOnUiThread {
                    LogUtil.i(TAG, "complete session[$it]")
                    // Success needs both a success return code and an existing output file. A
                    // success code with no file calls onUploadError with the original path. Any
                    // other outcome calls onUploadComplete(false). bean.path is updated before the
                    // listener is told.
                    if (it != null && ReturnCode.isSuccess(it.returnCode)) {
                        LogUtil.i(TAG, "complete path[" + outputPath + "]")
                        if (FileUtil.isFileExit(outputPath)) {
                            bean.path = outputPath
                            bean.setFiltered(outputPath)
                            listener?.onUploadComplete(true)
                        } else {
                            listener?.onUploadError(bean.path)
                        }
                    } else {
                        LogUtil.i(TAG, "complete return returnCode[" + it?.returnCode + "]")
                        listener?.onUploadComplete(false)
                    }
                }
            }, {
                // CALLBACK WHEN THE FFMPEG COMMAND GENERATES A LOG
                MainLooper.runOnUiThread {
                    LogUtil.i(TAG, "log message[" + it?.message + "]")
                }
            }) {
                // 进度回调
                if (null != it && duration > 0) {
                    // Progress is reported only when the duration is known (above 0).
                    MainLooper.runOnUiThread {
                        // Percentage = time × 100 / duration, rounded half-up, then halved before
                        // reporting, so this step ends at 50. For example, 15000 of 60000 gives
                        // 25, reported as 12.
                        val completePercentage = BigDecimal(it.time).multiply(BigDecimal(100)).divide(BigDecimal(duration), 0, BigDecimal.ROUND_HALF_UP).toInt()
                        LogUtil.i(TAG, "Statistics completePercentage[$completePercentage]")
                        listener?.updateProgress(completePercentage / 2)
                    }
                }
            }
        } catch (e: Throwable) {
            // Any failure thrown while reading the metadata setup, building the command or
            // launching it is reported as onUploadComplete(false).
            e.printStackTrace()
            listener?.onUploadComplete(false)
        }
    }
}
