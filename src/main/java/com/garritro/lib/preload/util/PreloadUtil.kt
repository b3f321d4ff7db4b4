/*
 * Finds the on-disk video cache folder and checks whether a video URL already has usable cached
 * data. The URL is hashed into a file name by the given generator. That name is then looked up in
 * the folder as a complete file or as a partial download.
 */
package com.garritro.lib.preload.util

import android.content.Context
import android.text.TextUtils
import com.danikula.videocache.file.Md5FileNameGenerator
import com.garritro.lib.util.ImageUtil
import java.io.File

/**
 * 预加载公共方法类
 */
object PreloadUtil {

    private const val CACHE_DIR_NAME = "video-cache"

    private const val DOWNLOAD_SUFFIX = ".download"

    /**
     * Creates the folder on first use so callers can build file paths under it at once.
     */
    fun getVideoCacheDir(context: Context): File {
        val dir = File(ImageUtil.getCacheDirectory(context), CACHE_DIR_NAME)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * A video counts as cached if the full file is readable and over 1024 bytes, or if its
     * ".download" temporary file is readable and over 100 KB. Any exception, including one from a
     * null context, yields false.
     */
    fun isCached(context: Context?, md5FileNameGenerator: Md5FileNameGenerator, videoUrl: String?): Boolean {
        try {
            val dir = getVideoCacheDir(context!!)
            dir.absolutePath?.let { dirPath ->
                val fileName = md5FileNameGenerator.generate(videoUrl)
                if (!TextUtils.isEmpty(fileName)) {
                    var file = File(dirPath, fileName)
                    if ((file.exists() && file.canRead() && file.length() > 1024) ||

                        // 完整文件不满足时，检查下载中的临时文件
                        (File(dirPath, fileName+ DOWNLOAD_SUFFIX).let {downloadFile->
                            downloadFile.exists() && downloadFile.canRead() && downloadFile.length() > 100 * 1024
                        })) {
                        return true
                    }
                }
            }
        } catch (throwable: Throwable) {
        }
        return false
    }

}
