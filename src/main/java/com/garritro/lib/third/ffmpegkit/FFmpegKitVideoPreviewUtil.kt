/*
 * Returns a new FFmpegKitVideoPreviewer on each call. The Insert annotation names VideoPreviewUtil
 * as its target, with replace set.
 */
package com.garritro.lib.third.ffmpegkit

import com.garritro.biz.video.VideoPreviewUtil
import com.garritro.biz.video.VideoPreviewer
import com.garritro.lib.annotation.Insert

object FFmpegKitVideoPreviewUtil {

    private const val TAG = "FFmpegKitVideoPreviewUtil"

    @Insert(target = VideoPreviewUtil::class, replace = true, sorceInKotlinObject = true)
    fun getPreviewer() : VideoPreviewer?
    {
        return FFmpegKitVideoPreviewer()
    }
}
