/*
 * Contract for merging exported clips, optional background music and temporary images into one
 * file, reported through VideoSaveListener.
 */
package com.garritro.biz.video

import android.content.Context
import com.garritro.babyhealth.biz.video.ExportInfo

/**
 * 合成视频
 *
 */
abstract class VideoComposer {

    abstract fun compose(
        context: Context?,
        exportInfoList: List<ExportInfo?>?, outputFilePath: String?, bgmFilePath:String?,tmpImageList: List<String>?,
        listener: VideoSaveListener?
    )

    abstract fun cancel()

}
