/*
 * Keeps the video path and starts one frame task per requested time, each returning a
 * 100x100-bounded thumbnail. initVideo must set the path before addFrames is called, or decoding
 * fails and the task's bitmap stays null.
 */
package com.garritro.biz.video

import android.content.Context
import android.os.AsyncTask
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garritro.babyhealth.biz.photo.model.PhotoVideoBean
import com.garritro.lib.util.LogUtil

/**
 * 视频预览
 *
 */
abstract class VideoPreviewer {
    var path: String? = null

    fun initVideo(path: String?, varView: View?) {
        this.path = path
    }

    abstract fun trimVideo(context: Context?, photoVideo: PhotoVideoBean?, begin: Long, end: Long)

    fun addFrames(adapter: RecyclerView.Adapter<*>, frames: MutableList<VideoFramesTask>?, frameTime: Long) {
        LogUtil.i(TAG, "addFrames adapter[$adapter] frameTime[$frameTime]")
        // The path is captured now, so changing it later does not affect tasks already started.
        val videoFramesTask: VideoFramesTask = VideoFramesTask(adapter, frameTime, 100, 100, path)
        // The thread pool lets several frames decode in parallel rather than one after another.
        videoFramesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
        // The task is added to the list in call order, so the caller can read its bitmap later.
        frames?.add(videoFramesTask)
    }

    companion object {
        private const val TAG = "VideoPreviewer"
    }
}
