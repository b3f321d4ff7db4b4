/*
 * Callbacks that report a video save's progress, errors, completion and saved file.
 */
package com.garritro.biz.video

/**
 * 视频保存状态监听
 *
 */
interface VideoSaveListener {
    fun onProgress(progress: Int)

    fun onError(errorCode: Int)

    fun onFinished()

    fun onSaved(filepath: String?, duration: Long)
}
