/*
 * Builds file paths under the external storage root for saved short videos and for one-second
 * clips, creating those folders on demand before use. Path helpers derive clip, background-music
 * and last-frame names from timestamps, clip bounds or a uid. Upload goes to VideoUploadUtil and
 * transcoding to FFmpegKitShortVideoUtil. The loading-dialog helpers act on the single dialog held
 * by DialogUtil.
 */
package com.garritro.biz.video

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Environment
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean
import com.garritro.babyhealth.biz.video.util.MediaUploadResultListener
import com.garritro.lib.third.ffmpegkit.FFmpegKitShortVideoUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.FileUtil
import com.garritro.lib.util.LogUtil
import java.io.File

object ShortVideoUtil {

    const val ONE_SECOND_FOLDER = "OneSecond"
    private const val SAVE_DIR_NAME = "shortvideos"
    const val DEBUG = false

    private const val HAPPY = "happy"

    /**
     * Resolved once, when the object is first loaded, so the storage root is read a single time.
     */
    private val ONE_SECOND_DIR_PATH = Environment.getExternalStorageDirectory().toString()+"/"+ ONE_SECOND_FOLDER

    private val SAVE_DIR_PATH = Environment.getExternalStorageDirectory().toString() + File.separator + SAVE_DIR_NAME

    /**
     * 命名规则  start_end+后缀名
     * */
    @JvmStatic
    fun buildClipName(begin: Long, end: Long, filter: String): String? = "${begin}_${end}${filter}"

    @JvmStatic
    val happyTag: String?
        get() = HAPPY

    @JvmStatic
    fun ensureSaveDir() {
        // The existence check uses the full path, but the name alone is passed to createDirectory.
        if (!FileUtil.checkFilePathExists(SAVE_DIR_PATH)) {
            FileUtil.createDirectory(SAVE_DIR_NAME)
        }
    }

    @JvmStatic
    fun ensureOneSecondDir() {
        if (!FileUtil.checkFilePathExists(ONE_SECOND_DIR_PATH)) {
            FileUtil.createDirectory(ONE_SECOND_FOLDER)
        }
    }

    @JvmStatic
    val oneSecondDirPath: String
        get() = ONE_SECOND_DIR_PATH

    /**返回生成的本地视频文件路径*/
    @JvmStatic
    fun createVideoFilePath(): String {
        ensureSaveDir()
        // The folder is ensured first, so the caller gets a path whose parent folder has just been
        // checked.
        return SAVE_DIR_PATH + File.separator + FileUtil.genFileNameByTimestamp() + VIDEO_EXTENSION
    }

    /**
     * 在原文件名中添加_bgm后缀
     * @param path 原文件名
     * @return 添加_bgm后缀后的文件名
     */
    @JvmStatic
    fun appendBgmSuffix(path: String?) = path?.replace(VIDEO_EXTENSION, BGM_SUFFIX + VIDEO_EXTENSION)

    /**
     * 获取最后一帧图片存储地址
     */
    @JvmStatic
    fun getLastFramePath(uid: Int): String {
        // For uid 7 this gives "<root>/OneSecond/7_last_frame.jpg".
        return ONE_SECOND_DIR_PATH + File.separator+ uid + "_last_frame.jpg"
    }

    @JvmStatic
    fun setLoadingCancelListener(listener: DialogInterface.OnCancelListener?) {
        // The listener is attached only while DialogUtil holds a dialog; when it holds none, the
        // call does nothing.
        DialogUtil.mLoadingDialog?.setOnCancelListener(listener)
    }

    @JvmStatic
    fun uploadVideo(context: Context?,
                    photoVideoBean: PhotoVideoBean?) {
        VideoUploadUtil.upload(context, photoVideoBean)
    }

    @JvmStatic
    fun transcodeVideo(context: Context?,
                       photoVideoBean: PhotoVideoBean,
                       listener: MediaUploadResultListener<PhotoVideoBean>?) {

        FFmpegKitShortVideoUtil.transcode(context, photoVideoBean, listener)
    }

    @JvmStatic
    fun uploadWithLoading(context: Context?, photoVideoBean: PhotoVideoBean, bmp: Bitmap?, filter: String?) {
        DialogUtil.showLoadingDialog(context)
        uploadVideo(context, photoVideoBean)
    }

    private fun applyFilterAndUpload(photoVideoBean: PhotoVideoBean, context: Context?, path: String?) {
        // The filtered value and the path are both set to the new file, so the upload that follows
        // sends it.
        photoVideoBean.setFiltered(path)
        photoVideoBean.path = path
        LogUtil.debug("uploadImageWithFilter start")
        uploadVideo(context, photoVideoBean)
    }

    fun getOneSecondDir(): String {
        return ONE_SECOND_DIR_PATH
    }

    private const val VIDEO_EXTENSION = ".mp4"
    private const val BGM_SUFFIX = "_bgm"
    @JvmField
    val TRIMMED_SUFFIX = "_trimmed"
    @JvmField
    val FILTERED_SUFFIX = "_filtered"
}
