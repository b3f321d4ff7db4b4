/*
 * Wraps the player view so its volume follows the shared video mute flag and its touches fall
 * through to the parent.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.garritro.lib.callback.OnBooleanChangedCallback
import com.garritro.lib.util.VolumeManager
import com.kk.taurus.playerbase.widget.BaseVideoView

class CoupVideoView : BaseVideoView {
    /**
     * Only this constructor registers the mute callback, and release is where it is removed.
     */
    constructor(context: Context) : this(context, null) {
        // 监听视频静音状态变化
        VolumeManager.addOnVideoMuteChangedCallback(muteListener)
    }
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    private val muteListener = object : OnBooleanChangedCallback {
        override fun onValueChanged(value: Boolean) {
            setVolume()
        }
    }

    // 不消费触摸事件，交给父布局处理
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        // Returning false, even after the player has seen the event, tells the parent that the
        // touch was not consumed.
        return false
    }

    fun release() {
        VolumeManager.removeOnVideoMuteChangedCallback(muteListener)
        stop()
        stopPlayback()
    }
    
    fun setVolume() {
        val volume = if (VolumeManager.videoMute) 0f else 1f
        setVolume(volume, volume)
    }

}
