/*
 * Holds the player state for a video item's controls through data binding. The player side calls
 * the setters, and each one stores its value and notifies the ids the layout reads. The time text,
 * cover and state icon are derived values, so they update only when a setter notifies them.
 */
package com.garritro.babyhealth.biz.coup.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.garritro.babyhealth.BR
import com.garritro.lib.util.Util
import com.kk.taurus.playerbase.utils.TimeUtil

class VideoViewModel(val timeFormat: String?) : BaseObservable() {
    private var visible: Boolean = true

    @Bindable
    fun isVisible(): Boolean {
        return visible
    }

    private var position: Int = 0
    @Bindable
    fun getPosition(): Int {
        return position
    }

    private var duration: Int = 0
    @Bindable
    fun getDuration(): Int {
        return duration
    }

    @Bindable
    fun getTime(): String {
        // The local shadows the constructor format, and a null format falls back to "%s / %s".
        // Position and duration both go through TimeUtil with the same duration-based first
        // argument, so the two halves are built alike.
        val timeFormat = Util.getFormatString(
            timeFormat ?: "%s / %s",
            TimeUtil.b(TimeUtil.a(duration), position.toLong()),
            TimeUtil.b(TimeUtil.a(duration), duration.toLong()),
        )
        return timeFormat
    }

    private var playing: Boolean = false
    @Bindable
    fun isPlaying(): Boolean {
        return playing
    }

    private var buffering: Boolean = false
    @Bindable
    fun isBuffering(): Boolean {
        return buffering
    }

    private var completed: Boolean = false
    @Bindable
    fun isCompleted(): Boolean {
        return completed
    }

    private var fullScreen: Boolean = false
    @Bindable
    fun isFullScreen(): Boolean {
        return fullScreen
    }

    /**
     * Set only through setMuted.
     */
    private var muted: Boolean = false
    @Bindable
    fun isMuted(): Boolean {
        return muted
    }

    /**
     * Set when playback is held by the user or the page. The state icon follows it; it has no
     * binding id of its own, so a change refreshes all bound values.
     */
    var paused: Boolean = false
        set(value) {
            field = value
            notifyChange()
        }

    @Bindable
    fun isStateIconVisible(): Boolean {
        return paused
    }

    /**
     * The cover shows while nothing is playing and playback is not merely paused.
     */
    @Bindable
    fun isCoverVisible(): Boolean {
        // While paused the cover stays hidden even though playing is false. setPlaying notifies
        // only BR.playing, so this value is re-read when paused changes, because that refreshes
        // every bound value.
        return !playing && !paused
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        notifyPropertyChanged(BR.visible)
    }

    fun setPosition(position: Int) {
        this.position = position
        notifyPropertyChanged(BR.position)
        // The time text uses position, so it is re-notified along with it; setDuration does the
        // same.
        notifyPropertyChanged(BR.time)
    }

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        notifyPropertyChanged(BR.playing)
    }

    fun setBuffering(buffering: Boolean) {
        this.buffering = buffering
        notifyPropertyChanged(BR.buffering)
    }

    fun setCompleted(completed: Boolean) {
        this.completed = completed
        notifyPropertyChanged(BR.completed)
    }

    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
        notifyPropertyChanged(BR.fullScreen)
    }

    fun setMuted(muted: Boolean) {
        this.muted = muted
        notifyPropertyChanged(BR.muted)
    }

    fun setDuration(duration: Int) {
        this.duration = duration
        notifyPropertyChanged(BR.duration)
        notifyPropertyChanged(BR.time)
    }
}
