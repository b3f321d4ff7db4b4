/*
 * Builds one video file from a list of images and videos on a background thread. Each item first
 * becomes its own clip in a scratch directory: images are scaled and rotated to 720x1280 and
 * turned into video, and videos are trimmed. The clips are then joined through a concat list file
 * and, when a bgm path is given, merged with that audio. Each step chains into the next through
 * FFmpeg completion callbacks. isCancel is shared by cancel(), the worker loop and
 * composeFinished, which deletes the scratch directory and reports the single outcome on the UI
 * thread.
 */
package com.garritro.lib.third.ffmpegkit

import android.content.Context
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback
import com.arthenica.ffmpegkit.LogCallback
import com.arthenica.ffmpegkit.ReturnCode
import com.arthenica.ffmpegkit.StatisticsCallback
import com.garritro.babyhealth.biz.video.ExportInfo
import com.garritro.babyhealth.biz.video.util.HybridImageVideoUtil
import com.garritro.biz.video.ShortVideoUtil
import com.garritro.biz.video.VideoComposer
import com.garritro.biz.video.VideoSaveListener
import com.garritro.lib.util.FileUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MainLooper
import com.garritro.lib.util.Util
import java.io.File
import java.io.FileWriter
import java.math.BigDecimal
import kotlin.concurrent.thread

class FFmpegKitVideoComposer : VideoComposer() {

    companion object {
        private const val TAG = "FFmpegKitVideoComposer"
    }

    /**
     * Volatile because cancel() writes it on the caller's thread, while the worker thread and
     * FFmpeg callback threads read it.
     */
    @Volatile
    private var isCancel = false

    override fun compose(
        context: Context?,
        list: List<ExportInfo?>?,
        destPath: String?,
        bgmPath: String?,
        tmpImageList: List<String>?,
        listener: VideoSaveListener?
    ) {
        val listCount = Util.getCount(list)

        LogUtil.i(TAG, "compose listCount[$listCount] listener[$listener]")

        // Bad input reports error code 0 on the UI thread and starts no work.
        if (context == null || listCount == 0 || destPath.isNullOrEmpty()) {
            MainLooper.runOnUiThread { listener?.onError(0) }
            return
        }
        isCancel = false
        thread {
            // each item is converted into a one second clip
            val clipDuration = 1000L
            val tmpDir = ShortVideoUtil.oneSecondDirPath
            val outPutDir = tmpDir + File.separator + "compose"
            // Every image reuses this one scratch path, so it is deleted before each image is
            // written.
            val composePicPath: String = outPutDir + File.separator + "compose_pic.rotate"
            val composeImageList = ArrayList<String>()
            var videoDuration: Long = 0
            var success = true
            val withAudio = !bgmPath.isNullOrEmpty()
            // Progress is split into equal stages. With audio there are three stages (clips,
            // concat, merge) of 33 each; without audio there are two stages of 50. composeFinished
            // sends the final 100.
            val progressWeight = if (withAudio) 33 else 50
            var index = 0
            FileUtil.mkdirs(outPutDir)
            for (item in list!!) {

                LogUtil.i(TAG, "compose isCancel[$isCancel] info[$item]")
                if (isCancel) {
                    success = false
                    break
                }
                if (item != null) {
                    LogUtil.i(TAG, "compose path[${item.getPath()}]")
                    val composePath =
                        outPutDir + File.separator + "compose_" + index.toString() + ".mp4"
                    var result : Boolean
                    if (HybridImageVideoUtil.isTypeImage(item.getResourceType())) {
                        FileUtil.deleteFile(composePicPath)
                        val newPicPath =
                            ImageUtil.getScaleRotateImagePath(
                                context,
                                item.getPath(), composePicPath, 720, 1280
                            )
                        result = FFmpegKitUtil.picToVideo(newPicPath, composePath)
                    } else {
                        result = FFmpegKitUtil.trimVideo(item.getPath(), composePath)
                    }
                    // The first item that fails to convert stops the loop, and the run ends in
                    // onError.
                    if (result) {
                        composeImageList.add(composePath)
                        videoDuration += clipDuration
                    } else {
                        success = false
                        break
                    }
                }
                // index also advances for null items. Progress therefore counts them, but they
                // produce no clip. Example: 4 items with audio after the third gives 3*33/4 =
                // 24.75, which rounds to 25.
                index++
                MainLooper.runOnUiThread {
                    val completePercentage = BigDecimal(index).multiply(BigDecimal(progressWeight))
                        .divide(BigDecimal(listCount), 0, BigDecimal.ROUND_HALF_UP).toInt()
                    LogUtil.i(TAG, "compose completePercentage[$completePercentage]")
                    listener?.onProgress(completePercentage)
                }
            }
            LogUtil.i(TAG, "compose success[$success]")
            FileUtil.deleteFile(destPath)
            // Runs when the audio merge finishes. It replaces success with the session's return
            // code before finishing.
            val callback = FFmpegSessionCompleteCallback {
                LogUtil.i(TAG, "complete session[$it]")
                success = ReturnCode.isSuccess(it?.returnCode)
                LogUtil.i(TAG, "complete success[$success]")
                composeFinished(success, outPutDir, destPath, videoDuration, listener)
            }
            val logCallback = LogCallback {
                MainLooper.runOnUiThread {
                    LogUtil.i(TAG, "log message[${it?.message}]")
                }
            }
            // it.time is the output time processed, measured in the same milliseconds as
            // videoDuration. Example: 3 clips give 3000; at time 1500 the stage share is
            // 1500*33/3000 = 16.5, which rounds to 17, and the listener gets 66+17 = 83.
            val statisticsCallback = StatisticsCallback {
                if (it != null && videoDuration > 0) {
                    MainLooper.runOnUiThread {
                        val completePercentage =
                            BigDecimal(it.time).multiply(BigDecimal(progressWeight))
                                .divide(BigDecimal(videoDuration), 0, BigDecimal.ROUND_HALF_UP).toInt()
                        LogUtil.i(TAG, "Statistics completePercentage[$completePercentage]")
                        listener?.onProgress(progressWeight * 2 + completePercentage)
                    }
                }
            }
            // With several clips, every clip path is written as a "file <path>" line. The clips
            // are concatenated straight into destPath when there is no audio; otherwise they go
            // into compose.mp4, which is then merged with the bgm.
            if (success && composeImageList.size > 1) {
                val concatPath: String
                val concatFile = outPutDir + File.separator + "concat.txt"
                if (withAudio) {
                    concatPath = outPutDir + File.separator + "compose.mp4"
                } else {
                    concatPath = destPath
                }
                try {
                    FileWriter(File(concatFile)).use { fileWriter ->
                        composeImageList.forEach {
                            fileWriter.write("file $it")
                            fileWriter.write(System.lineSeparator())
                        }
                    }
                    // When the concat succeeds and audio is wanted, the merge is chained with the
                    // outer callbacks. Otherwise the concat result ends the run.
                    val imageCallback = FFmpegSessionCompleteCallback {
                        LogUtil.i(TAG, "complete session[$it]")
                        success = ReturnCode.isSuccess(it?.returnCode)
                        if (success && withAudio) {
                            FFmpegKitUtil.mergeVideoAndAudioAsync(concatPath, bgmPath!!, destPath, callback, logCallback, statisticsCallback)
                        } else {
                            composeFinished(success, outPutDir, destPath, videoDuration, listener)
                        }
                    }
                    val imageLogCallback = LogCallback {
                        MainLooper.runOnUiThread {
                            LogUtil.i(TAG, "log message[${it?.message}]")
                        }
                    }
                    val imageStatisicsCallback = StatisticsCallback {
                        if (it != null && videoDuration > 0) {
                            MainLooper.runOnUiThread {
                                val completePercentage =
                                    BigDecimal(it.time).multiply(BigDecimal(progressWeight))
                                        .divide(BigDecimal(videoDuration), 0, BigDecimal.ROUND_HALF_UP).toInt()
                                LogUtil.i(TAG, "Statistics completePercentage[$completePercentage]")
                                // Concat progress is offset by one stage. Example: with no audio
                                // (weight 50), time 1000 of 2000 gives 25, reported as 75.
                                listener?.onProgress(completePercentage + progressWeight)
                            }
                        }
                    }
                    FFmpegKitUtil.concatVideoAsync(concatFile, concatPath, imageCallback, imageLogCallback, imageStatisicsCallback)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    composeFinished(false, outPutDir, destPath, videoDuration, listener)
                }
                // The async callbacks call composeFinished. Falling through would report early and
                // delete outPutDir while FFmpeg still reads from it.
                return@thread
            } else if (success && composeImageList.size == 1) {
                // A single clip skips the concat stage, so progress jumps straight to the end of
                // that stage: 66 with audio, 100 without.
                MainLooper.runOnUiThread { listener?.onProgress(progressWeight * 2) }
                if (withAudio) {
                    FFmpegKitUtil.mergeVideoAndAudioAsync(composeImageList[0], bgmPath!!, destPath, callback, logCallback, statisticsCallback)
                    return@thread
                } else {
                    FileUtil.copyFile(File(composeImageList[0]), File(destPath), true)
                }
            } else {
                // No clips means failure: a conversion error, a cancel, or only null items. After
                // a cancel, composeFinished still reports onFinished because it checks isCancel
                // first.
                success = false
            }
            composeFinished(success, outPutDir, destPath, videoDuration, listener)
        }
    }



    /**
     * The flag stops the loop before the next item and makes composeFinished report onFinished
     * instead of an error. FFmpegKit.cancel() stops sessions that are already running.
     */
    override fun cancel() {
        isCancel = true
        FFmpegKit.cancel()
    }

    /**
     * Deletes the scratch directory, then reports exactly one of onFinished, onSaved or onError. A
     * cancel takes priority over the success flag.
     */
    private fun composeFinished(
        success: Boolean,
        outPutDir: String,
        destPath: String,
        duration: Long,
        listener: VideoSaveListener?
    ) {
        LogUtil.i(TAG, "composeFinished isCancel[$isCancel] success[$success]")
        FileUtil.deleteDirectory(outPutDir)
        if (isCancel) {
            MainLooper.runOnUiThread {
                listener?.onFinished()
            }
        } else if (success) {
            MainLooper.runOnUiThread {
                listener?.onProgress(100)
                listener?.onSaved(destPath, duration)
            }
        } else {
            MainLooper.runOnUiThread {
                listener?.onError(0)
            }
        }
    }

}
