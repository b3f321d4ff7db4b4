/*
 * Decodes one video frame in the background at a given millisecond time, bounded by the requested
 * size. The result is stored on the main thread and the adapter is refreshed, so bound views can
 * read it with getFrameBitmap. Any failure is caught, giving a null bitmap and no refresh.
 */
package com.garritro.biz.video

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import com.garritro.lib.util.LogUtil

/**
 * 视频拆帧任务
 *
 */
open class VideoFramesTask(
    private val adapter: RecyclerView.Adapter<*>,
    private val frameTime: Long,
    private val frameWidth: Int,
    private val frameHeight: Int,
    private var path: String?
) : AsyncTask<Void?, Void?, Bitmap?>() {

    /**
     * Written on the main thread by onPostExecute, or directly through setFrameBitmap.
     */
    private var frameBitmap: Bitmap? = null

    override fun doInBackground(vararg params: Void?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            LogUtil.i(TAG, "doInBackground mFrameTime[$frameTime]")
            // Cancellation is checked only once, before decoding starts; a task cancelled later
            // still decodes the frame.
            if (!isCancelled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        // The time is in milliseconds and becomes microseconds here, so 2500 ms is
                        // 2,500,000 µs; CLOSEST_SYNC picks the nearest key frame, not the exact
                        // time.
                        bitmap = retriever.getScaledFrameAtTime(
                            frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                            frameWidth, frameHeight
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        retriever.release()
                    }
                } else {
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(path)
                        bitmap = mmr.getFrameAtTime(frameTime * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        // Only larger frames are shrunk; smaller ones stay as decoded.
                        if (bitmap != null && (bitmap.width > frameWidth || bitmap.height > frameHeight)) {
                            // The smaller ratio keeps the aspect ratio within both bounds:
                            // 1920x1080 into 100x100 gives min(0.052, 0.093), so about 100x56.
                            val ratio: Float = (Math.min(
                                frameWidth.toFloat() / bitmap.width,
                                frameHeight.toFloat() / bitmap.height
                            ))
                            val m = Matrix()
                            m.postScale(ratio, ratio)

                            bitmap = Bitmap.createBitmap(
                                bitmap, 0, 0, bitmap.width, bitmap.height,
                                m, true
                            )
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        mmr.release()
                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return bitmap
    }

    fun getFrameBitmap(): Bitmap? {
        return frameBitmap
    }

    fun setFrameBitmap(frameBitmap: Bitmap?) {
        this.frameBitmap = frameBitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        try {
            frameBitmap = result
            // A null result still clears frameBitmap, but the list is redrawn only when a frame
            // arrived.
            if (result != null) {
                adapter.notifyDataSetChanged()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "VideoFramesTask"
    }
}
