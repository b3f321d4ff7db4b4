/*
 * Supplies an FFmpegKit-backed VideoComposer, and the @Insert annotation targets
 * VideoComposeUtil's getComposer with replacement enabled.
 */
package com.garritro.lib.third.ffmpegkit

import com.garritro.biz.video.VideoComposeUtil
import com.garritro.biz.video.VideoComposer
import com.garritro.lib.annotation.Insert

object FFmpegKitVideoComposeUtil {
    private const val TAG = "FFmpegKitVideoComposeUtil"

    @Insert(
        target = VideoComposeUtil::class,
        replace = true,
        sorceInKotlinObject = true
    )
    fun getComposer(): VideoComposer? {
        return FFmpegKitVideoComposer()
    }
}
