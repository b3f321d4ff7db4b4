/*
 * Drives the overlay drawn over a full-screen video. It mirrors player progress in a seek bar and
 * time labels, toggles play, pause and mute, and fades its top and bottom control bars in and out.
 * Player events, timer ticks, taps and seek-bar drags all feed a few shared flags (playing,
 * controllerReady, started, timerUpdateEnabled). Those flags decide whether the bars may auto-hide
 * and whether timer ticks may move the seek bar. A main-looper Handler carries the delayed hide
 * message and the debounced seek, and d() cancels both and unregisters the group value listener
 * that q() registers.
 */
package com.garritro.babyhealth.ui.cover

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.databinding.FullScreenControllerCoverBinding
import com.garritro.lib.ui.dys.widget.play.ListPlayer
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.VolumeManager
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.BundlePool
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.player.IPlayer
import com.kk.taurus.playerbase.player.OnTimerUpdateListener
import com.kk.taurus.playerbase.receiver.BaseCover
import com.kk.taurus.playerbase.receiver.IReceiverGroup
import com.kk.taurus.playerbase.touch.OnTouchGestureListener
import com.kk.taurus.playerbase.utils.TimeUtil
import com.kk.taurus.playerbase.widget.BaseVideoView

/**
 * 视频全屏控制层
 */
class FullScreenControllerCover(context: Context?, baseVideoView: BaseVideoView?) : BaseCover(context), OnTimerUpdateListener, OnTouchGestureListener, View.OnClickListener {

	/**
	 * Bound to the inflated view in init; every UI access goes through it.
	 */
	private val binding : FullScreenControllerCoverBinding

    /**
     * Runs on the main looper. handleMessage reacts only to MSG_HIDE_DELAY, and seekRunnable is
     * also posted here.
     */
    private val handler : Handler

    /**
     * The current bottom fade. Each show or hide cancels the previous one before creating a new
     * one, so two fades never fight over alpha and visibility.
     */
    private var bottomAnimator: ObjectAnimator? = null

    private var topAnimator: ObjectAnimator? = null

    /**
     * Last seek bar progress seen by onProgressChanged, including timer-driven changes; reset()
     * sets it back to 0.
     */
    private var seekProgress = 0

    private var bufferProgress = 0

    private var duration = 0

    /**
     * A negative value means no seek to send; dispatchSeek returns early while it is below 0.
     */
    private var seekTarget = -1

    /**
     * One-shot flag that lets BUFFERING_START show the loading view even while not playing; it is
     * cleared as soon as it is used.
     */
    private var showLoadingCover = false

    /**
     * Set from the controller_top_enable value in H() and in groupValueListener. While false, the
     * top bar is kept GONE.
     */
    private var topEnabled = false

    /**
     * Together with topEnabled, this gates the top bar fade; only setLandscape changes it.
     */
    private var landscape = false

    /**
     * Set by STATUS_CHANGE events and by updatePlayState. It gates tap toggling, the delayed hide
     * and the loading view.
     */
    private var playing = false

    /**
     * Lets onPlayStateChanged(true) fire only once per run: updatePlayState sets it and
     * PLAY_COMPLETE clears it.
     */
    private var started = false

    /**
     * False after reset() until updatePlayState(true). While false, single taps and the delayed
     * hide leave the controls alone.
     */
    private var controllerReady = false

    /**
     * While false, h() drops timer ticks, so the thumb stays where the user released it until the
     * player confirms the seek.
     */
    private var timerUpdateEnabled = true

    private var coverUrl: String? = null

    private var listener: ControllerListener? =
        null

    /**
     * Loaded once in init and reused by showLoading and BUFFERING_START.
     */
    private val loadingAnimation: Animation?

    private var totalTime: String? = null

    /**
     * When null, neither the volume toggle nor updateVolumeState changes anything.
     */
    private val videoView: BaseVideoView? = baseVideoView

    /**
     * A non-null feed makes the user info view appear alongside the bottom bar, and the follow
     * click reads its user.
     */
    private var feed: Feed? = null

    /**
     * Master switch: while false, neither setScreenSwitchEnable nor updateScreenSwitchVisibility
     * touches the switch button.
     */
    private var screenSwitchAllowed = true

    interface ControllerListener {
        /**
         * Called only with true, and only on the first play after construction or completion.
         */
        fun onPlayStateChanged(isStart: Boolean)

        /**
         * Called on every updateProgress, including timer ticks, user drags and the 0 reset on a
         * new data source.
         */
        fun onProgressUpdate(position: Int)

        /**
         * Called with true only, after a drag by the user is released.
         */
        fun onSeekFinished(isSeekFromUser: Boolean)

        /**
         * Called when the switch button is clicked, after the fast-click check.
         */
        fun onScreenSwitch()
    }

    override fun J(context: Context) : View {
        // Inflated with a null root, so the root's layout_ attributes are not applied to any
        // parent here.
        return LayoutInflater.from(context).inflate(R.layout.full_screen_controller_cover, null)
    }

    init {
        // The layout must be a data binding layout; otherwise bind returns null and the !! throws.
        this.binding = DataBindingUtil.bind<FullScreenControllerCoverBinding>(view)!!
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_HIDE_DELAY) {
                    LogUtil.d(y().toString(), "msg_delay_hidden...")
                    // When the message arrives, the bars are hidden only if playback is still
                    // running and the controls are ready; after a pause they stay visible.
                    if (playing && controllerReady) {
                        setControllersVisible(false)
                    }
                }
            }
        }
        binding.backIcon.setOnClickListener(this)
        binding.playState.setOnClickListener(this)
        // Starts in the selected, paused look; onPlayClick and isPaused read this state.
        binding.playState.isSelected = true
        binding.volume.setOnClickListener(this)
        binding.switchScreen.setOnClickListener(this)
        binding.playCenter.setOnClickListener(this)
        //关注视图点击事件处理
        binding.userInfoView.setFollowOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // A missing feed or user counts as not followed.
                val followed = feed?.user?.followed ?: false
                // The statistics label is chosen by the current follow state before the request,
                // so it names the action being taken.
                FollowUtil.followProcess(context, feed?.user?.memberId, followed, null, CoverFollowListener(this@FullScreenControllerCover), "coup", if (feed?.user?.followed == true) "取消关注作者成功数" else "关注作者成功数", StatisticsUtil.getGioFollowProps(feed?.user?.memberId, feed?.user?.nickName, feed?.user?.identity?.name, "全屏"))
            }
        })
        // 加载视图动画
        loadingAnimation = AnimationUtils.loadAnimation(w(), R.anim.rotate_center_endless)
        // A linear interpolator keeps the endless rotation at a constant speed instead of easing
        // at each turn.
        loadingAnimation?.interpolator  = LinearInterpolator()
        // Applies the global mute flag at construction, so a new cover starts with the last chosen
        // volume.
        updateVolumeState(VolumeManager.videoMute)
    }

    override fun H() {
        super.H()
        // Both flags read here default to true when no value is present.
        topEnabled = x().getBoolean("controller_top_enable", true)
        if (!topEnabled) {
            // With topEnabled false, setTopContainerState takes its else branch and sets GONE at
            // once, without a fade.
            setTopContainerState(false)
        }

        // 判断是否能够切换横竖屏
        val screenSwitchEnable = x().getBoolean("screen_switch_enable", true)
        setScreenSwitchEnable(screenSwitchEnable)
    }

    /**
     * 是否能够切换横竖屏
     */
    private fun setScreenSwitchEnable(screenSwitchEnable: Boolean) {
        // While switching is not allowed, the button keeps whatever visibility it already had.
        if (screenSwitchAllowed) {
            binding.switchScreen.visibility = if (screenSwitchEnable) View.VISIBLE else View.GONE
        }
    }

    /**
     * 更新缓存进度
     */
    private fun setSecondProgress(secondProgress: Int) {
        binding.seekBar.secondaryProgress = secondProgress
    }

    override fun I() {
        super.I()
        // Hides all three views immediately, without the fades setControllersVisible uses, and
        // drops any pending hide.
        binding.topContainer.visibility = View.GONE
        binding.bottomContainer.visibility = View.GONE
        binding.userInfoView.visibility = View.GONE
        cancelHideDelay()
    }

    override fun q() {
        super.q()
        // The seek listener is attached here and the group listener registered; d() removes the
        // group listener but not the seek listener.
        binding.seekBar.setOnSeekBarChangeListener(seekBarListener)
        x().x(
            groupValueListener
        )
    }

    override fun s(): Int {
        return E(1)
    }

    override fun d() {
        super.d()
        // Cancelling runs the old animators' end callbacks once, then strips their listeners so no
        // later callback touches the views.
        cancelTopAnimator()
        cancelBottomAnimator()
        x().y(
            groupValueListener
        )
        cancelHideDelay()
        // Also drops a pending seek, so no seek is sent after teardown.
        handler.removeCallbacks(seekRunnable)
    }

    fun setScreenSwitchAllowed(allowed: Boolean) {
        // Only stores the flag; it takes effect on the next visibility update.
        screenSwitchAllowed = allowed
    }

    /**
     * 计时器更新进度
     *
     * @param curr     当前播放到的位置
     * @param duration 当前视频总时长
     * @param bufferProgress 当前缓存进度 0 - 100
     */
    override fun h(curr: Int, duration: Int, bufferProgress: Int) {
        if (!timerUpdateEnabled) {
            return
        }
        // Recomputed on the first tick or when the duration differs from the seek bar max.
        // Example: after a new data source the max is 0, so a tick with 120000 recomputes it. The
        // check must run before updateProgress overwrites the max.
        if (totalTime == null || duration != binding.seekBar.max) {
            totalTime = TimeUtil.a(duration)
        }
        this.bufferProgress = bufferProgress
        updateProgress(curr, duration)
    }

    /**
     * 手势事件回调
     *
     * @param event 点击事件信息
     */
    override fun onSingleTapUp(event: MotionEvent) {
        // Before the first play or while paused, single taps do nothing.
        if (playing && controllerReady) {
            toggleControllers()
        }
    }

    /**
     * 双击切换播放状态并显示底部控制器
     */
    override fun onDoubleTap(event: MotionEvent) {
        // Flips the play state whatever playing says, and shows the bottom bar at once, without a
        // fade.
        onPlayClick(null)
        binding.bottomContainer.visibility = View.VISIBLE
    }

    /**
     * 切换控制器显示状态
     */
    private fun toggleControllers() {
        // Decides by the bottom bar alone; the top bar follows whatever the bottom bar gets.
        if (isBottomVisible()) {
            setControllersVisible(false)
        } else {
            setControllersVisible(true)
        }
    }

    /**
     * 底部控制器容器显示状态
     *
     * @return true  显示
     */
    private fun isBottomVisible(): Boolean {
        return binding.bottomContainer.visibility == View.VISIBLE
    }

    /**
     * 取消隐藏控制器的任务
     */
    fun cancelHideDelay() {
        handler.removeMessages(MSG_HIDE_DELAY)
    }

    /**
     * 稍后隐藏控制器
     */
    fun scheduleHide() {
        cancelHideDelay()
        // Cancelling first means repeated calls restart one 5-second countdown instead of queuing
        // several hides.
        handler.sendEmptyMessageDelayed(MSG_HIDE_DELAY, 5000L)
    }

    override fun onClick(v: View) {
        // Recorded before the fast-click check, so rejected repeat clicks are still counted.
        StatisticsUtil.onClick(v)
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return;
        }
        if (R.id.play_state == v.id || R.id.play_center == v.id) {
            onPlayClick(v)
        } else if (R.id.back_icon == v.id) {
            onBackClick(v)
        } else if (R.id.volume == v.id) {
            onVolumeClick(v)
        } else if (R.id.switch_screen == v.id) {
            if (listener != null) {
                listener!!.onScreenSwitch()
            }
        }
    }

    /**
     * 返回按钮点击事件
     *
     * @param view 回传的视图
     */
    fun onBackClick(view: View?) {
        z(ListPlayer.CODE_REQUEST_BACK, null)
    }

    /**
     * 重新加载按钮点击事件
     *
     * @param view 回传的视图
     */
    fun onRefreshClick(view: View?) {
        z(-104, null)
    }

    /**
     * 播放按钮点击事件
     *
     * @param view 回传的视图
     */
    fun onPlayClick(view: View?) {
        // Selected means paused. Example: pressing while selected calls updatePlayState(true) and
        // clears the selection; pressing again pauses and reselects it.
        val paused = binding.playState.isSelected
        updatePlayState(paused)
        binding.playState.isSelected = !paused
    }

    /**
     * 音量按钮点击事件
     *
     * @param view 回传的视图
     */
    fun onVolumeClick(view: View?) {
        // True only when this click will unmute during playback, because the mute flag is read
        // before it is flipped.
        if (playing && VolumeManager.videoMute) {
            MusicFocusSingleUtil.isStopMusic(w(), true)
        }
        videoView?.let {
            // VolumeManager.videoMute is a shared flag, so the new value is also what the next
            // cover picks up in its init.
            VolumeManager.videoMute = !VolumeManager.videoMute
            updateVolumeState(VolumeManager.videoMute)
        }
    }

    private val groupValueListener : IReceiverGroup.OnGroupValueUpdateListener =
        object : IReceiverGroup.OnGroupValueUpdateListener {
            override fun a(): Array<String> {
                // b() reacts to four of these five keys; data_source has an empty branch.
                return arrayOf(
                    "complete_show",
                    "timer_update_enable",
                    "data_source",
                    "isLandscape",
                    "controller_top_enable"
                )
            }

            override fun b(key: String, value: Any) {
                // Values are cast without checks, so a non-Boolean value for a Boolean key throws
                // ClassCastException.
                when (key) {
                    "timer_update_enable" -> timerUpdateEnabled = value as Boolean
                    "isLandscape" -> setFullScreenState(value as Boolean)
                    "data_source" -> {
                    }
                    "complete_show" -> {
                        val complete = value as Boolean
                        // Only true hides the controls, with a fade; false leaves them as they
                        // are.
                        if (complete) {
                            setControllersVisible(false)
                        }
                    }
                    "controller_top_enable" -> {
                        topEnabled = value as Boolean
                        // Turning it back on does not show the top bar; that waits for the next
                        // setTopContainerState(true).
                        if (!topEnabled) {
                            setTopContainerState(false)
                        }
                    }
                }
            }
        }

    private fun setFullScreenState(value : Boolean) {
        try {
            //切换全屏和半屏的播放视频按钮
            binding.switchScreen.setBackgroundResource(R.drawable.full_screen_switch)
        } catch (e : Throwable) {
            e.printStackTrace()
        }
        // Only the switch button's visibility depends on value; a failure to set the background is
        // just printed.
        updateScreenSwitchVisibility(value)
    }

    private fun updateScreenSwitchVisibility(isFullScreen: Boolean) {
        if (screenSwitchAllowed) {
            // Hidden when value is true and shown otherwise.
            binding.switchScreen.visibility = if (isFullScreen) View.GONE else View.VISIBLE
        }
    }

    fun setBottomContainerState(show: Boolean) {
        // The fade always starts from 0 or 1, so a half-faded bar jumps to the start value.
        // Cancelling an old hide still runs its end callback, which sets GONE; the new show's
        // start callback then sets VISIBLE again.
        binding.bottomContainer.clearAnimation()
        cancelBottomAnimator()
        bottomAnimator = ObjectAnimator.ofFloat(
            binding.bottomContainer, "alpha", if (show) 0.0f else 1.0f,
            if (show) 1.0f else 0.0f
        ).setDuration(300)

        bottomAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (show) {
                    // Visibility is switched at the start of a show and at the end of a hide, so
                    // the bar is visible for the whole fade.
                    binding.bottomContainer.visibility = View.VISIBLE
                    //如果有关注视图，显示出来
                    if(feed != null) {
                        // The user info view follows the bottom bar, but only when a feed is set.
                        binding.userInfoView.visibility = View.VISIBLE
                    }
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!show) {
                    binding.bottomContainer.visibility = View.GONE
                    //关注视图也隐藏掉
                    binding.userInfoView.visibility = View.GONE
                }
            }
        })

        bottomAnimator!!.start()
    }

    private fun cancelBottomAnimator() {
        if (bottomAnimator != null) {
            bottomAnimator!!.cancel()
            bottomAnimator!!.removeAllListeners()
            bottomAnimator!!.removeAllUpdateListeners()
        }
    }

    private fun setTopContainerState(show: Boolean) {
        // Fades only in landscape with the top bar enabled; otherwise the bar is set GONE at once,
        // even when show is true.
        if (topEnabled && landscape) {
            binding.topContainer.clearAnimation()
            cancelTopAnimator()
            topAnimator = ObjectAnimator.ofFloat(
                binding.topContainer, "alpha", if (show) 0.0f else 1.0f,
                if (show) 1.0f else 0.0f
            ).setDuration(300)
            topAnimator!!.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    if (show) {
                        binding.topContainer.visibility =
                            View.VISIBLE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    if (!show) {
                        binding.topContainer.visibility =
                            View.GONE
                    }
                }
            })
            topAnimator!!.start()
        } else {
            binding.topContainer.visibility = View.GONE
        }
    }

    private fun cancelTopAnimator() {
        if (topAnimator != null) {
            topAnimator!!.cancel()
            topAnimator!!.removeAllListeners()
            topAnimator!!.removeAllUpdateListeners()
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress(curr: Int, duration: Int) {
        this.duration = duration
        // The seek bar is updated first, then the current time, which also notifies the listener,
        // then the total time.
        updateSeekBar(curr, duration)
        updateCurrentTime(curr)
        updateDurationText(duration)
    }

    /**
     * 更新当前播放位置文本
     */
    private fun updateCurrentTime(curr: Int) {
        if (listener != null) {
            listener!!.onProgressUpdate(curr)
        }
        // Formatted through TimeUtil.b, with totalTime as the first argument.
        binding.currTime.text =
            TimeUtil.b(totalTime, curr)
    }

    /**
     * 进度条变化监听
     */
    private val seekBarListener : SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            // Remembers whether the latest change came from the user, so a release reports only
            // user drags.
            private var fromUserChange : Boolean = false

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                fromUserChange = fromUser
                // Stored for every change, including those from timer ticks and resets.
                setSeekProgress(progress)
                if (fromUser) {
                    // While dragging, the labels follow the thumb, and the listener receives the
                    // dragged position as progress. The pending hide is cancelled and the bottom
                    // bar is pinned visible.
                    updateProgress(progress, seekBar.max)
                    cancelHideDelay()
                    binding.bottomContainer.visibility = View.VISIBLE
                    if(feed != null) {
                        binding.userInfoView.visibility = View.VISIBLE
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                StatisticsUtil.onStopTrackingTouch(seekBar)
                // The drop position goes through the 300 ms debounce; the hide countdown restarts
                // only if playback is running.
                onSeekProgress(seekBar.progress)
                if (playing) scheduleHide()
                if (fromUserChange && listener != null) {
                    listener!!.onSeekFinished(true)
                    fromUserChange = false
                }
            }
        }

    fun showCoverImage() {
        // A null or empty URL leaves the image cover unchanged.
        if (!TextUtils.isEmpty(coverUrl)) {
            ImageUtil.displayImage(coverUrl, binding.imageCover)
            binding.imageCover.visibility = View.VISIBLE
        }
    }

    /**
     * 显示加载视图
     */
    fun showLoading() {
        binding.loadingCover.visibility = View.VISIBLE
        if (loadingAnimation != null) {
            binding.loadingCenter.startAnimation(loadingAnimation)
        }
    }

    /**
     * seek time
     */
    private fun onSeekProgress(progress: Int) {
        // Timer ticks stop here and resume on RENDER_START or SEEK_COMPLETE.
        timerUpdateEnabled = false
        seekTarget = progress
        handler.removeCallbacks(seekRunnable)
        // Replaces any pending seek. Example: with releases at 40000 and then 52000 within 300 ms,
        // only 52000 is sent.
        handler.postDelayed(seekRunnable, 300)
    }

    private val seekRunnable = Runnable { dispatchSeek() }

    private fun dispatchSeek() {
        if (seekTarget < 0) return
        val bundle = BundlePool.a()
        // The target position travels under the key int_data.
        bundle.putInt("int_data", seekTarget)
        i(bundle)
    }

    override fun v(eventCode: Int, bundle: Bundle?): Bundle? {
        // For event code -201 with a bundle, int_arg1 and int_arg2 go to updateProgress as
        // position and duration. The method returns null in every case.
        if (eventCode == -201 && bundle != null) {
            updateProgress(
                bundle.getInt("int_arg1"),
                bundle.getInt("int_arg2")
            )
        }
        return null
    }

    /**
     * 播放器事件回调
     *
     * @param eventCode eventCode-事件码
     * @param bundle 参数
     */
    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        when (eventCode) {
            // 设置数据源时重置进度
            OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                // Clearing totalTime makes the next tick recompute it, and updateProgress(0, 0)
                // empties the seek bar and both labels.
                this.bufferProgress = 0
                totalTime = null
                updateProgress(0, 0)
                val dataSource = bundle?.getSerializable("serializable_data") as DataSource?
                x().j("data_source", dataSource)
            }

            // 隐藏加载视图
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END -> {
                binding.loadingCover.visibility = View.GONE
                // Restarts the hide countdown; the handler still hides only while playing and
                // ready.
                scheduleHide()
            }

            // 播放状态变化
            OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE -> {
                // A null bundle yields null and falls into else; statuses other than started and
                // paused leave playing unchanged.
                val status  = bundle?.getInt("int_data")
                when(status) {
                    //播放
                    IPlayer.STATE_STARTED -> {
                        playing = true
                    }
                    //暂停
                    IPlayer.STATE_PAUSED -> {
                        playing = false
                    }
                    else -> {
                    }
                }
            }

            // Ends the tick freeze that onSeekProgress began.
            OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE -> timerUpdateEnabled = true
            // 显示加载视图
            OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START -> if (playing || showLoadingCover) {
                // The flag is consumed here, so it arms only one buffering start.
                showLoadingCover = false
                binding.loadingCover.visibility = View.VISIBLE
                if (loadingAnimation != null) {
                    binding.loadingCenter.startAnimation(loadingAnimation)
                }

                // The controls are pinned visible while buffering; BUFFERING_END restarts the hide
                // countdown.
                cancelHideDelay()
                binding.bottomContainer.visibility = View.VISIBLE
                if(feed != null) {
                    binding.userInfoView.visibility = View.VISIBLE
                }
            }

            OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                // Lets the next play report onPlayStateChanged(true) again.
                started = false
            }
        }
    }

    /**
     * 播放进度变化更新
     *
     * @param duration 总时长
     */
    private fun updateDurationText(duration: Int) {
        binding.totalTime.text = TimeUtil.b(totalTime, duration)
    }

    /**
     * 播放进度更新
     *
     * @param duration 总时长
     */
    private fun updateSeekBar(curr: Int, duration: Int) {
        // The max must be set before the progress, because SeekBar clamps progress to the current
        // max. Example: with max 0, setting progress 5000 first would be clamped to 0.
        binding.seekBar.max = duration
        binding.seekBar.progress = curr
    }

    /**
     * 设置控制器显示状态
     */
    fun setControllersVisible(show: Boolean) {
        // Showing starts the 5-second countdown, and hiding cancels it.
        if (show) scheduleHide() else cancelHideDelay()
        setTopContainerState(show)
        setBottomContainerState(show)
    }

    fun getSeekProgress(): Int {
        return seekProgress
    }

    fun setSeekProgress(seekProgress: Int) {
        this.seekProgress = seekProgress
    }

    fun setPlayStateVisible(visible: Boolean) {
        // Changes only the pause overlay; the play flags are untouched.
        binding.pauseCover.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setShowLoadingCover(show: Boolean) {
        // Arms the next BUFFERING_START to show the loading view even while not playing.
        showLoadingCover = show
    }

    /**
     * 音量状态切换显示
     *
     * @param mute 是否静音
     */
    fun updateVolumeState(mute: Boolean) {
        videoView?.let {
            // Both channels get 0 when muted and 1 otherwise; a failure to set the icon is only
            // printed.
            val volume = if(mute) { 0.0f } else { 1.0f }
            videoView.setVolume(volume, volume)
            try {
                binding.volume.setBackgroundResource(if(mute) { R.drawable.full_screen_volume_mute  } else { R.drawable.full_screen_volume_normal })
            } catch (e : Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun reset() {
        seekProgress = 0
        // Returns to the paused look before the first play. The bars fade in without a hide
        // countdown, and controllerReady false makes taps and delayed hides ignored until play
        // starts again.
        playing = false
        binding.playState.isSelected = true
        binding.pauseCover.visibility = View.VISIBLE
        binding.seekBar.progress = 0
        setTopContainerState(true)
        setBottomContainerState(true)
        controllerReady = false
        showCoverImage()
    }

    fun setTitle(title: String?) {
        // An empty or null title keeps the previous text.
        if (!TextUtils.isEmpty(title)) {
            binding.videoTitle.text = title
        }
    }

    /**
     * 设置关注视图数据
     */
    fun setFeed(feed: Feed?) {
        this.feed = feed
        // With a null feed, the user info view is hidden, and follow clicks pass a null member id.
        if(feed != null) {
            binding.userInfoView.visibility = View.VISIBLE
            binding.userInfoView.bindData(feed)
        } else {
            binding.userInfoView.visibility = View.GONE
        }
    }

    fun setCoverUrl(coverUrl: String?) {
        this.coverUrl = coverUrl
    }

    /**
     * 设置横屏状态并更新顶部容器显示
     */
    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
        // Sets the top bar directly, without a fade and without checking topEnabled. scheduleHide
        // only starts the countdown, which hides the bar only while playing and ready.
        binding.topContainer.visibility = if (landscape) View.VISIBLE else View.GONE
        scheduleHide()
    }

    fun setCoverListener(listener: ControllerListener?) {
        this.listener = listener
    }

    fun isPaused(): Boolean {
        // This is the selected state: true means the button shows the paused state.
        return binding.playState.isSelected
    }

    fun setPlayingState() {
        // Matches pressing play while paused, but skips the fast-click check and the click
        // statistics.
        binding.playState.isSelected = false
        updatePlayState(true)
    }

    fun setPausedState() {
        // Matches pressing pause while playing, but skips the fast-click check and the click
        // statistics.
        binding.playState.isSelected = true
        updatePlayState(false)
    }

    private fun updatePlayState(playing: Boolean) {
        this.playing = playing
        if (playing) {
            // Only a play path: sets controllerReady, notifies the listener on the first start,
            // starts the hide countdown and hides the cover image.
            MusicFocusSingleUtil.isStopMusic(w(), !VolumeManager.videoMute)
            controllerReady = true
            // Also needs a non-null w(); without it the first start is not reported, yet started
            // still becomes true.
            if (!started && w() != null && listener != null) {
                listener!!.onPlayStateChanged(true)
            }

            j(null)
            started = true
            scheduleHide()
            binding.imageCover.visibility = View.GONE
        } else {
            r(null)
            cancelHideDelay()
        }
        // The pause overlay is the inverse of the new playing state.
        binding.pauseCover.visibility = if (playing) View.GONE else View.VISIBLE
    }

    override fun onDown(event: MotionEvent) {
    }

    override fun onEndGesture() {
    }

    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
    }

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float) {
    }

    companion object {
        /**
         * The only message handled by the handler; scheduleHide sends it and cancelHideDelay
         * removes it.
         */
        private const val MSG_HIDE_DELAY = 101

        /** Follow result of CoverFollowListener: stores the new state on the cover's feed user. */
        @JvmStatic
        fun setFollowState(cover: FullScreenControllerCover, userId: String?, followed: Boolean, toastResultMessage: Boolean) {
            // Does nothing when the cover has no feed or its feed has no user.
            cover.feed?.user?.followed = followed
        }
    }
}
