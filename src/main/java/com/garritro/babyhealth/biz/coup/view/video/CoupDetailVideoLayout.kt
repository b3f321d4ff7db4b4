/*
 * Hosts the detail view for one video feed item: it binds a FeedViewModel and a VideoViewModel to
 * an inflated data-binding layout, places a CoupVideoView inside it and wires playback controls,
 * social actions, dialogs and statistics. A caller normally runs setFeed first, which stores the
 * feed, resets the playback flags when a different video view arrives and builds the clickable tag
 * title. It then runs play, which moves the video view into statsLayout, installs videoReceiver
 * and loads the feed's cached URL. From then on videoReceiver turns player events into view-model
 * and seek-bar updates, while taps, double taps and button listeners drive pause/resume, praise,
 * follow, share and the comment dialog. Shared state is the current videoView, the cached comment
 * dialog and view, and the floating praise icons, which release() partly clears.
 */
package com.garritro.babyhealth.biz.coup.view.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.util.CoupDialogUtil
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel
import com.garritro.babyhealth.biz.coup.viewmodel.VideoViewModel
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupDetailVideoLayoutBinding
import com.garritro.lib.callback.OnIntChangedCallback
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.util.CustomClickableSpan
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.view.BaseRelativeLayout
import com.garritro.lib.ui.view.BottomDialog
import com.garritro.lib.util.AnimUtils
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.VolumeManager
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.receiver.BaseReceiver
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.nineoldandroids.animation.ValueAnimator
import pl.droidsonroids.gif.GifDrawable
import java.util.Random

class CoupDetailVideoLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseRelativeLayout(context, attrs, defStyleAttr) {

    companion object {

        private const val TAG = "CoupDetailVideoLayout"

        /**
         * Key under which videoReceiver is registered in the fresh ReceiverGroup that play()
         * builds on every call.
         */
        private const val VIDEO_RECEIVER_KEY = "CoupVideoReceiver"

        @JvmStatic
        fun handleFavoriteResult(isSuccess: Boolean) {
        }

        /**
         * Only writes isFollowed onto the current feed's user; id and realMark are not read here,
         * and nothing happens when the feed or its user is null.
         */
        @JvmStatic
        fun handleFollowResult(layout: CoupDetailVideoLayout, id: String?, isFollowed: Boolean, realMark: Boolean) {
            layout.feedViewModel.getFeed()?.user?.followed = isFollowed
        }

        /**
         * Runs only for a successful praise: replayButton is hidden while moreIcon plays the
         * praise GIF, then both are swapped back. A false result changes nothing.
         */
        @JvmStatic
        fun handlePraiseResult(layout: CoupDetailVideoLayout, isPraised: Boolean) {
            val binding = layout.binding
            if (isPraised) {
                try {
                    binding.replayButton.visibility = View.INVISIBLE
                    binding.moreIcon.visibility = View.VISIBLE
                    binding.moreIcon.setImageDrawable(GifDrawable(layout.resources, R.drawable.coup_detail_video_praise_anim))
                    // 1300 ms after showing the GIF, moreIcon is hidden and replayButton returns.
                    // The delay is posted on moreIcon, so it runs on the UI thread.
                    binding.moreIcon.postDelayed({
                        binding.moreIcon.visibility = View.GONE
                        binding.replayButton.visibility = View.VISIBLE
                    }, 1300)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // If loading the GIF throws, replayButton is made visible again, but moreIcon
                    // keeps the visibility set above.
                    binding.replayButton.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Side length in pixels of each floating praise icon, which is 60dp converted for the current
     * screen density.
     */
    private val praiseIconSize = ScreenUtil.dip2px(context, 60)

    /**
     * Inflated with attachToRoot set to true, so the layout's root is already a child of this view
     * once construction ends.
     */
    private val binding: CoupDetailVideoLayoutBinding = CoupDetailVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Optional host callbacks for completion, comment-bar visibility and playing state. They are
     * cleared by release().
     */
    public var layoutListener: CoupDetailVideoLayoutListener? = null

    /**
     * Created together by the first showCommentDialog call and reused after that. setFeed drops
     * both when no dialog is showing, so the next open builds a dialog for the new feed.
     */
    private var commentView: CoupVideoCommentView? = null
    private var commentDialog: BottomDialog? = null

    /**
     * Read through the view model, so it stays null until setFeed receives a non-null feed.
     */
    public val feed: Feed?
        get() {
            return feedViewModel.getFeed()
        }

    /**
     * Set to true whenever a comment, content or share dialog is opened here, and back to false by
     * closeDialogListener. While it is true, setFeed keeps the cached comment dialog.
     */
    public var isShowDialog = false

    /**
     * Pixel size reported by the player. It is 0 until a size-change event arrives and is reset on
     * each new data source. onFullScreenClick compares the two values, so 0x0 counts as not
     * landscape.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * True while the user drags the seek bar. In that state updateTime ignores player progress, so
     * the thumb does not jump back under the finger.
     */
    private var seekBarChangeFromUser = false

    private val feedViewModel = FeedViewModel()

    private val videoViewModel = VideoViewModel(resources.getString(R.string.video_time))

    /**
     * Stored by setFeed and sent only with the detail statistics in play().
     */
    private var eventType: String? = null

    /**
     * Shared close handler for the comment and content dialogs and the share menu's dismiss. It is
     * what clears isShowDialog.
     */
    private val closeDialogListener = View.OnClickListener { _ ->
        this.isShowDialog = false
    }

    /**
     * The player view currently shown. setFeed and play replace it, and release() sets it to null.
     */
    private var videoView: CoupVideoView? = null

    /**
     * Receives events from the video view once play() has installed it. Only player events are
     * handled; receiver events are only logged and error events are ignored.
     */
    private val videoReceiver = object : BaseReceiver(context) {

        override fun onReceiverEvent(eventCode: Int, bundle: Bundle?) {
            LogUtil.i(TAG, "onReceiverEvent eventCode[$eventCode]")
        }

        override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
            LogUtil.i(TAG, "onPlayerEvent eventCode[$eventCode]")
            when (eventCode) {
                // 播放进度更新
                OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE -> {
                    if (bundle != null) {
                        // On a timer update, int_arg1 and int_arg2 are read as the current
                        // position and the duration and passed to updateTime.
                        val progress = bundle.getInt("int_arg1")
                        val duration = bundle.getInt("int_arg2")

                        updateTime(progress, duration)
                    }
                }
                // 视频尺寸
                OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE -> {
                    if (bundle != null) {
                        // The reported width and height decide which drawable pauseIcon uses. For
                        // example, 1280x720 is wider than tall and gets the switch drawable, while
                        // 720x1280 gets the hide variant.
                        videoWidth = bundle.getInt("int_arg1")
                        videoHeight = bundle.getInt("int_arg2")

                        // A size change always sets the buffering flag to true.
                        videoViewModel.setBuffering(true)

                        try {
                            if (videoWidth > videoHeight) {
                                binding.pauseIcon.setBackgroundResource(R.drawable.coup_detail_video_switch)
                            } else {
                                binding.pauseIcon.setBackgroundResource(R.drawable.coup_detail_video_switch_hide)
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
                // 播放完成
                OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE -> {
                    // On completion, a statistics event and a completion label are sent first,
                    // then the host is told through onVideoTapped.
                    StatisticsUtil.onGioEventCoupVideoComplete(feedViewModel.getFeed()?.feedId, feedViewModel.getFeed()?.content?.title, "妙招详情", feedViewModel.getFeed()?.user?.identity?.name)
                    onOurEvent("播放完成")
                    layoutListener?.onVideoTapped()
                }
                OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START -> {
                    // After the first frame renders, paused is set to match whether the player is
                    // actually playing, and the muted flag is given the same value. This only
                    // happens while the view model is visible.
                    if (videoViewModel.isVisible()) {
                        videoViewModel.paused = !(videoView?.isPlaying ?: false)
                        videoViewModel.setMuted(!(videoView?.isPlaying ?: false))
                    }
                }
                OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END -> {
                    // fullScreen is the flag tied to the buffering spinner. It is set when
                    // buffering starts and cleared here, together with the spinning animation on
                    // fullscreenIcon.
                    videoViewModel.setFullScreen(false)
                    binding.fullscreenIcon.clearAnimation()
                }
                // 显示加载动画
                OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START -> {
                    videoViewModel.setFullScreen(true)
                    binding.fullscreenIcon.startAnimation(loadingAnimation)
                }
                OnPlayerEventListener.PLAYER_EVENT_ON_RESUME,
                OnPlayerEventListener.PLAYER_EVENT_ON_START -> {
                    // Starting or resuming clears both paused and muted, but only while the view
                    // model is visible.
                    if (videoViewModel.isVisible()) {
                        videoViewModel.paused = false
                        videoViewModel.setMuted(false)
                    }
                }
                // 重置尺寸和进度
                OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET -> {
                    // A new data source resets the stored size and sets progress and duration to
                    // 0. updateTime skips that reset if the user is dragging the seek bar at that
                    // moment.
                    videoWidth = 0
                    videoHeight = 0
                    updateTime(0, 0)
                }
            }
        }

        override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        }
    }

    /**
     * Praise ImageViews that are still on screen. Each one is removed when its animation ends, or
     * all at once by release().
     */
    private val animViewList = ArrayList<View>()

    /**
     * Rotation angles in degrees. playAnim picks index 0, 1 or 2 at random for each praise icon.
     */
    private val animationAngles = intArrayOf(-30, 0, 30)

    /**
     * Receives events from onTouchEvent. A single tap is confirmed only after the double-tap
     * timeout, so a double tap praises without also toggling playback.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onPlayClick()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // When the user is not logged in, a double tap only shows a toast and does not
            // animate.
            if (!Util.isLogin()) {
                ToastUtil.show(context, R.string.not_login_hint)
                return true
            }

            this@CoupDetailVideoLayout.showPraiseAnimation(e)

            // The floating icon appears on every logged-in double tap. The praise request is sent
            // only when content.praise is exactly false, so an already-praised or null state does
            // not send a second request.
            if (this@CoupDetailVideoLayout.feedViewModel.getFeed()?.content?.praise == false) {
                this@CoupDetailVideoLayout.doPraise()
            }

            return true
        }
    })

    private val onSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {

        // Seeks only when the last change came from the user and the position is above 0, so
        // dragging to 0 never seeks. The flag is cleared in both cases so that timer updates move
        // the bar again.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            StatisticsUtil.onStopTrackingTouch(seekBar)
            val progress = seekBar?.progress ?: 0
            LogUtil.i(TAG, "onStopTrackingTouch fromUser[$seekBarChangeFromUser]")
            if (seekBarChangeFromUser && progress > 0) {
                LogUtil.i(TAG, "onStopTrackingTouch progress[$progress]")
                onOurEvent("手动调进度", progress)
                seekBarChangeFromUser = false
                videoView?.seekTo(progress)
            }
            seekBarChangeFromUser = false
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            LogUtil.i(TAG, "onProgressChanged progress[$progress] fromUser[$fromUser]")
            // Every progress change overwrites the flag, including programmatic changes from
            // updateTimeUi, which arrive with fromUser false.
            seekBarChangeFromUser = fromUser
            if (seekBarChangeFromUser) {
                updateTimeUi(progress)
            }
        }
    }

    /**
     * Assigned in init, which runs before any player event can reach videoReceiver.
     */
    private val loadingAnimation: Animation

    init {
        // Binds both view models and the global VolumeManager into the layout. Each child click is
        // wrapped in WithoutDoubleClickCheckListener.
        binding.feedViewModel = feedViewModel
        binding.videoViewModel = videoViewModel
        binding.volumeManager = VolumeManager
        binding.avatarImage.setOnClickListener(WithoutDoubleClickCheckListener {
            StatisticsUtil.onEvent(context, "coup", "妙招作者头像点击")
            RouterUtil.openPersonalDynamicWithTab(feedViewModel.getFeed()?.user?.memberId, feedViewModel.getFeed()?.user?.nickName, 3000)
        })
        binding.dividerView.setOnClickListener(WithoutDoubleClickCheckListener {
            onPlayClick()
        })
        binding.playIcon.setOnClickListener(WithoutDoubleClickCheckListener {
            onVolumeClick()
        })
        binding.pauseIcon.setOnClickListener(WithoutDoubleClickCheckListener {
            onFullScreenClick()
        })
        binding.seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener)
        // An empty listener still makes videoRootLayout clickable, so taps on it are consumed
        // there and never reach this layout's gesture detector.
        binding.videoRootLayout.setOnClickListener(WithoutDoubleClickCheckListener {
        })
        binding.subtitleText.setOnClickListener(WithoutDoubleClickCheckListener {
            showContentDialog()
        })
        binding.timeText.setOnClickListener(WithoutDoubleClickCheckListener {
            showContentDialog()
        })
        binding.retryButton.setOnClickListener(WithoutDoubleClickCheckListener {
            CoupDialogUtil.showOriginalDialog(context)
        })
        binding.muteButton.setOnClickListener(WithoutDoubleClickCheckListener {
            showCommentDialog()
        })
        binding.primaryButton.setOnClickListener(WithoutDoubleClickCheckListener {
            doFollow()
        })
        binding.secondaryButton.setOnClickListener(WithoutDoubleClickCheckListener {
            doShare()
        })
        binding.replayButton.setOnClickListener(WithoutDoubleClickCheckListener {
            doPraise()
        })
        binding.actionButton.setOnClickListener(WithoutDoubleClickCheckListener {
            doFavorite()
        })
        binding.userInfoView.setFollowOnClickListener { view ->
            doFollow()
        }

        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_center_endless)
        // A linear interpolator keeps the endless rotation turning at constant speed instead of
        // easing at each cycle.
        loadingAnimation.interpolator = LinearInterpolator()
    }

    public val isPlaying: Boolean
        get() {
            // Returns false when no video view is attached.
            return videoView?.isPlaying ?: false
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Always returns true so the layout keeps getting the move and up events that
        // GestureDetector needs to tell taps from double taps.
        super.onTouchEvent(event)

        gestureDetector.onTouchEvent(event)

        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    public fun setFeed(feed: Feed?, videoView: CoupVideoView?, eventType: String?) {
        LogUtil.i(TAG, "setFeed feed[$feed] this[${this.videoView}] videoView[$videoView]")

        this.eventType = eventType

        // A null feed leaves the view model and title as they were. Only eventType and the dialog
        // reset below apply.
        if (null != feed) {
            feedViewModel.setFeed(feed)

            // The flags are reset only when a different video view is passed in. Re-binding the
            // same view keeps its paused, muted, buffering and completed state.
            val isSameVideo = this.videoView == videoView

            if (!isSameVideo) {
                this.videoView = videoView

                videoViewModel.paused = true
                videoViewModel.setMuted(false)
                videoViewModel.setBuffering(false)
                videoViewModel.setCompleted(false)
            }

            val spannableTitle = SpannableStringBuilder("")

            if (feed.content?.showTags == true) {
                val tagColor = context.resources.getColor(R.color.c8)
                // When showTags is true, tags must be non-null, or the !! throws. Each tag adds
                // "#keyword " with one span over it, trailing space included. For example, tags a
                // and bc give spans [0,3) and [3,7).
                for (tag in feed.content?.tags!!) {
                    val start = spannableTitle.length
                    spannableTitle.append("#" + tag.keyword + " ")
                    val span = object : CustomClickableSpan(
                            tagColor,
                            {
                                LogUtil.i(TAG, "setFeed click skipModel[${tag.skipModel}]")
                                StatisticsUtil.onEvent(context, "coup", "所属话题标签点击")
                                StatisticsUtil.onGioEventCoupDetailTag(tag.keyword, feed.content?.resourceId, feed.content?.title, feed.content?.getStaticIncludeVideo(), feed.user?.identity?.name)
                                ComponentModelUtil.openSkipFromJsonWithFrom(context, tag.skipModel, "妙招详情")
                            },
                            false) {}
                    LogUtil.i(TAG, "setFeed start[$start] end[${spannableTitle.length}]")
                    // SPAN_INCLUSIVE_EXCLUSIVE covers exactly the text just appended, since start
                    // is the length before the append and the end is the length after it.
                    spannableTitle.setSpan(span, start, spannableTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }

            // Span clicks are resolved by hand here. A press counts as a tap only if ACTION_UP
            // comes within 500 ms of ACTION_DOWN, and in any other case the listener returns false
            // so normal handling goes on.
            binding.currentTimeText.setOnTouchListener(object : View.OnTouchListener {

                // Each setFeed call installs a new listener, so this timestamp starts again at 0
                // for each feed.
                private var lastTapTime = 0L

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    val action = event.action
                    if (action == MotionEvent.ACTION_DOWN) {
                        lastTapTime = System.currentTimeMillis()
                    }

                    val widget = v as TextView
                    val text = widget.text
                    // The text must be a SpannedString. That is the type TextView keeps for
                    // spanned text set with the default buffer type and no movement method.
                    if (text is SpannedString && action == MotionEvent.ACTION_UP
                            && System.currentTimeMillis() - lastTapTime <= 500) {
                        var x = event.x
                        var y = event.y

                        // The touch point is turned into text-layout coordinates by taking off the
                        // padding and adding the scroll offset. The line is then found from y and
                        // the character offset from x.
                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop

                        x += widget.scrollX
                        y += widget.scrollY

                        val layout = widget.layout
                        val line = layout.getLineForVertical(y.toInt())
                        val off = layout.getOffsetForHorizontal(line, x)

                        val spanArray = text.getSpans(off, off, CustomClickableSpan::class.java)

                        if (spanArray.isNotEmpty()) {
                            // When spans overlap, only the first span found at the touched offset
                            // fires.
                            spanArray[0].onClick(widget)
                            return true
                        }
                    }

                    return false
                }
            })

            binding.currentTimeText.text = spannableTitle
        }

        if (!isShowDialog) {
            // The dialog and its view are dropped only while no dialog is open, so a comment
            // dialog that is showing survives a feed change.
            commentDialog = null
            commentView = null
        }
    }

    public fun setPreLoadCurrentUrl() {
        // Preloading is told the current URL only when hosted directly in a BaseActivity. In any
        // other context nothing is registered.
        if (context is BaseActivity<*>) {
            PreLoadManager.getInstance().setCurrentUrl(context as BaseActivity<*>, "CoupDetail", feedViewModel.getFeed()?.videoUrl)
        }
    }

    /**
     * 更新是否已经关注
     *
     * @param uid
     * @param isFollowed
     * @param isVisible
     */
    public fun updateFollowStatus(uid: String?, isFollowed: Boolean, isVisible: Boolean) {
        LogUtil.i(TAG, "updateFollowStatus uid[$uid]")
        // Has no effect until showCommentDialog has created commentView. The same holds for the
        // other forwarding methods below.
        commentView?.updateFollowStatus(uid, isFollowed, isVisible)
    }

    public fun updateReplyContent(commentId: String?) {
        LogUtil.i(TAG, "refreshReplyComment")
        commentView?.updateReplyContent(commentId)
    }

    public fun videoPlayEvent() {
        StatisticsUtil.onGioEventCoupVideoStart(feedViewModel.getFeed()?.feedId, feedViewModel.getFeed()?.content?.title, "妙招详情", feedViewModel.getFeed()?.user?.identity?.name)
    }

    private fun showCommentDialog() {
        if (null == commentDialog) {
            // On first open, the dialog is built and its body is cast to CoupVideoCommentView. A
            // body of another non-null type would throw here.
            commentDialog = CoupDialogUtil.showCommentDialog(context, feedViewModel.getFeed(), closeDialogListener)
            commentView = commentDialog?.bodyView as CoupVideoCommentView?
            commentView?.commentCountListener = (object : OnIntChangedCallback {
                override fun onValueChanged(count: Int) {
                    val commentCount = feedViewModel.getFeed()?.counter?.commentCount
                    LogUtil.i(TAG, "commentCount[$commentCount]")
                    // Copies each reported comment count into the feed's counter as a Long. The
                    // previous value is only logged.
                    feedViewModel.getFeed()?.counter?.commentCount = count.toLong()
                }
            })
        } else {
            // Later opens show the same cached dialog again without rebuilding it.
            commentDialog!!.show()
        }

        isShowDialog = true
    }

    private fun showContentDialog() {
        isShowDialog = true
        // Unlike the comment dialog, the content dialog is built anew on every tap.
        CoupDialogUtil.showContentDialog(context, feedViewModel.getFeed(), closeDialogListener)
    }

    private fun showPraiseAnimation(e: MotionEvent) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.coup_detail_video_praised_big)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        addView(imageView)
        animViewList.add(imageView)
        val imageParams = RelativeLayout.LayoutParams(praiseIconSize, praiseIconSize)
        // The icon's bottom-centre sits at the touch point. For example, with a 180 px icon and a
        // touch at (300, 500), the margins are left 210 and top 320.
        imageParams.leftMargin = (e.x - praiseIconSize / 2).toInt()
        imageParams.topMargin = (e.y - praiseIconSize).toInt()
        imageView.layoutParams = imageParams

        playAnim(imageView)
    }

    private fun updateTime(currProgress: Int, duration: Int) {
        // Skipped entirely while the user drags. The seek bar's max is set to the duration so that
        // its progress uses the same units as the player's position.
        if (!seekBarChangeFromUser) {
            videoViewModel.setPosition(currProgress)
            videoViewModel.setDuration(duration)
            binding.seekBar.max = duration

            updateTimeUi(currProgress)
        }
    }

    private fun updateTimeUi(progress: Int) {
        binding.seekBar.progress = progress
    }

    public fun deleteCommentById(id: String?) {
        LogUtil.i(TAG, "deleteCommentById id[$id]")
        commentView?.deleteCommentById(id)
    }

    public fun doFavorite() {
        // Uses the application context, so the favorite call does not hold on to the hosting
        // activity.
        CoupUtil.doFavorite(context.applicationContext, feedViewModel.getFeed(), VideoCollectionListener())
    }

    public fun doFollow() {
        // Does nothing when the feed or its user is null. It requires the context to be an
        // Activity because of the cast. The current followed state chooses both the follow
        // direction and the statistics label.
        if (feedViewModel.getFeed()?.user != null) {
            FollowUtil.followProcess(context as Activity, feedViewModel.getFeed()?.user?.memberId, feedViewModel.getFeed()?.user?.followed
                    ?: false, null, VideoFollowListener(this), "coup", if (feedViewModel.getFeed()!!.user?.followed == true) "取消关注作者成功数" else "关注作者成功数",
                    StatisticsUtil.getGioFollowProps(feedViewModel.getFeed()!!.user?.memberId, feedViewModel.getFeed()!!.user?.nickName, feedViewModel.getFeed()!!.user?.identity?.name, "用户视频详情"))
        }
    }

    public fun doPraise() {
        CoupUtil.doPraise(context.applicationContext, feedViewModel.getFeed(), LayoutCollectionListener(this))
    }

    public fun doShare() {
        // Marks a dialog as showing before the menu opens. The menu's dismiss runs
        // closeDialogListener to clear the flag. Playing state comes from the host, and is false
        // when there is no listener.
        isShowDialog = true
        CoupUtil.showMenu(context, feedViewModel.getFeed(), layoutListener?.isVideoPlaying() ?: false, null, DialogInterface.OnDismissListener {
            closeDialogListener.onClick(null)
        })
    }

    public fun onFullScreenClick() {
        LogUtil.i(TAG, "onFullScreenClick fullScreen[${videoViewModel.isFullScreen()}]")

        // When fullScreen is set, playing is switched off and the host receives the flag's value
        // as read after that call.
        if (videoViewModel.isFullScreen()) {
            videoViewModel.setPlaying(false)

            layoutListener?.setCommentBarVisible(videoViewModel.isFullScreen())
        } else {
            LogUtil.i(TAG, "onFullScreenClick width[$videoWidth] height[$videoHeight]")

            // A landscape size hands off to a separate video detail screen. It passes the current
            // position (0 when there is no view) and whether sound is on, taken as the opposite of
            // the muted flag. A portrait or still unknown size turns playing on in place.
            if (videoWidth > videoHeight) {
                onOurEvent("变成横屏")

                RouterUtil.openVideoDetailWithSerial(feedViewModel.getFeed()?.videoCoverUrl, feedViewModel.getFeed()?.videoUrl, videoView?.currentPosition
                        ?: 0, 2, feedViewModel.getFeed(), !videoViewModel.isMuted())
            } else {
                videoViewModel.setPlaying(true)

                layoutListener?.setCommentBarVisible(videoViewModel.isFullScreen())
            }
        }
    }

    /**
     * The default arguments read the player when the call is made, and fall back to 0 when no
     * video view is attached.
     */
    public fun onOurEvent(label: String?, curr: Int = videoView?.currentPosition
    ?: 0, duration: Int = videoView?.duration?:0) {
        StatisticsUtil.onVideoOurEvent(context, "video_detail_page", label, curr, duration, feedViewModel.getFeed()?.feedId)
    }

    public fun onPlayClick() {
        LogUtil.i(TAG, "onPlayClick isPlaying[${videoView?.isPlaying}]")

        // Without a video view this does nothing. Only a pause sends a statistics label; a resume
        // does not.
        if (videoView != null) {
            if (videoView!!.isPlaying) {
                onOurEvent("手动暂停")
                pause()
            } else {
                resume()
            }
        }
    }

    public fun onVolumeClick() {
        // 如果当前静音了 就需要停止后台音乐
        if (VolumeManager.videoMute) {
            MusicFocusSingleUtil.isStopMusic(context, true)
        }

        VolumeManager.videoMute = !VolumeManager.videoMute
    }

    public fun pause() {
        LogUtil.i(TAG, "pause")
        try {
            // Any exception from the player is swallowed. The muted flag is set to true even then.
            videoView?.pause()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        videoViewModel.setMuted(true)
    }

    public fun play(videoView: CoupVideoView?, startTime: Int, isPlay: Boolean, tabStick: Boolean) {
        LogUtil.i(TAG, "play videoView[$videoView] startTime[$startTime] isPlay[$isPlay]")

        // Needs setFeed to have run first, because the data source is the feed's cacheVideoUrl. A
        // null view makes the whole call do nothing.
        if (null != videoView) {
            this.videoView = videoView

            // The view is stopped and the displayed position and duration are zeroed before it is
            // reused, so no values from earlier playback show.
            videoView.stop()
            videoViewModel.setPosition(0)
            videoViewModel.setDuration(0)

            // A View can have only one parent, so the player is detached from wherever it was
            // before being added to statsLayout.
            if (videoView.parent is ViewGroup) {
                (videoView.parent as ViewGroup).removeView(videoView)
            }

            binding.statsLayout.addView(videoView)

            // A new ReceiverGroup is built on each call, holding only videoReceiver under
            // VIDEO_RECEIVER_KEY.
            val receiverGroup = ReceiverGroup()

            receiverGroup.addReceiver(VIDEO_RECEIVER_KEY, videoReceiver)

            videoView.setReceiverGroup(receiverGroup)

            val dataSource = DataSource()
            dataSource.data = feedViewModel.getFeed()?.cacheVideoUrl

            LogUtil.i(TAG, "play url[${dataSource.data}]")

            videoView.setDataSource(dataSource)

            // Playback starts when asked to, or when a resume position is given. For example,
            // play(v, 0, false, …) only loads and sets muted to true, while play(v, 5000, false,
            // …) starts at 5000.
            if (isPlay || startTime > 0) {
                videoView.start(startTime)
                videoPlayEvent()
            } else {
                videoViewModel.setMuted(true)
            }

            videoView.setVolume()

            setPreLoadCurrentUrl()

            // 弹出评论界面
            if (tabStick) {
                showCommentDialog()
            }

            var ugcAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.coup_detail_video_ugc)
            binding.userInfoView.startAnimation(ugcAnimation)

            if (true == feedViewModel.getFeed()?.content?.showUgcLink) {
                ugcAnimation = AnimationUtils.loadAnimation(context, R.anim.coup_detail_video_ugc)
                // The UGC link view starts its animation 580 ms later. Its height is also grown
                // from 0 to 50dp over 580 ms after the same delay, so the view expands as it
                // appears.
                ugcAnimation.startOffset = 580
                binding.ugcLinkView.startAnimation(ugcAnimation)

                UIUtil.setRelativeLayoutHeight(binding.ugcLinkView, 0)

                val valueAnimator = ValueAnimator.ofInt(0, ScreenUtil.dip2px(context, 50))
                valueAnimator.addUpdateListener { animation ->
                    UIUtil.setRelativeLayoutHeight(binding.ugcLinkView, animation.getAnimatedValue() as Int)
                }
                valueAnimator.setStartDelay(580)
                valueAnimator.setDuration(580)
                valueAnimator.start()
            }

            // The completed flag is set to true at the end of every play() call that gets a
            // non-null view, whether or not playback started.
            videoViewModel.setCompleted(true)

            StatisticsUtil.onGioEventCoupDetail(
                    feedViewModel.getFeed()?.content?.resourceId,
                    feedViewModel.getFeed()?.content?.title,
                    eventType,
                    feedViewModel.getFeed()?.content?.shipCode,
                    feedViewModel.getFeed()?.content?.getStaticIncludeVideo(),
                    feedViewModel.getFeed()?.user?.identity?.name)

            // Authors whose identity has any one of the four flags set also get the pro detail
            // event, on top of the general one.
            if (true == feedViewModel.getFeed()?.user?.identity?.isBlogger
                    || true == feedViewModel.getFeed()?.user?.identity?.isExpert
                    || true == feedViewModel.getFeed()?.user?.identity?.isOfficial
                    || true == feedViewModel.getFeed()?.user?.identity?.isInstitution) {
                StatisticsUtil.onGioEventCoupDetailPro(
                        feedViewModel.getFeed()?.content?.resourceId,
                        feedViewModel.getFeed()?.content?.title,
                        eventType,
                        feedViewModel.getFeed()?.content?.shipCode,
                        feedViewModel.getFeed()?.content?.getStaticIncludeVideo(),
                        feedViewModel.getFeed()?.user?.identity?.name)
            }
        }
    }

    public fun processAddDeleteEvent(event: AddDeleteEvent?) {
        LogUtil.i(TAG, "processAddDeleteEvent")
        commentView?.processAddDeleteEvent(event)
    }

    public fun refreshReplyComment(comment: Comment?, parentId: String?) {
        LogUtil.i(TAG, "refreshReplyComment")
        commentView?.refreshReplyComment(comment, parentId)
    }

    public fun release() {
        LogUtil.i(TAG, "release this[$this]")
        // Only drops the reference and resets the flags. No method is called on the video view
        // itself.
        videoView = null
        videoViewModel.paused = true
        videoViewModel.setMuted(false)
        videoViewModel.setCompleted(false)

        // Removes any praise icons whose animation has not finished, so their end callbacks find
        // nothing left to remove.
        for (view in animViewList) {
            removeView(view)
        }
        animViewList.clear()

        layoutListener = null
    }

    public fun replay() {
        try {
            // Restarts from position 0. Player exceptions are swallowed, and the muted flag is
            // cleared either way.
            videoView?.rePlay(0)
            videoPlayEvent()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        videoViewModel.setMuted(false)
    }

    public fun resume() {
        LogUtil.i(TAG, "resume")

        // Background music is stopped only when the video is not muted.
        MusicFocusSingleUtil.isStopMusic(context, !VolumeManager.videoMute)

        try {
            // With no video view, the !! throws inside the try and is swallowed, so the muted flag
            // below is still cleared.
            videoView!!.resume()
            videoPlayEvent()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        videoViewModel.setMuted(false)
    }

    private fun playAnim(view: View) {
        // The set shares one interpolator and combines AnimUtils rotation, scale, fade and
        // translation steps. The rotation angle comes at random from animationAngles.
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(AnimUtils.rotateAnim(0, 0, animationAngles[Random().nextInt(3)].toFloat()))
        animationSet.addAnimation(AnimUtils.scaleAnim(100, 2.0f, 1.0f, 0))
        animationSet.addAnimation(AnimUtils.alphaAnim(0.0f, 1f, 100, 0))
        animationSet.addAnimation(AnimUtils.scaleAnim(500, 1.0f, 1.8f, 300))
        animationSet.addAnimation(AnimUtils.alphaAnim(1.0f, 0.0f, 500, 300))
        animationSet.addAnimation(AnimUtils.translationAnim(500, 0f, 0f, 0f, -400f, 300))
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation?) {
                // Removal is posted so that it runs after the animation callback returns, rather
                // than changing the child list from inside it.
                view.post {
                    removeView(view)
                    animViewList.remove(view)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        view.startAnimation(animationSet)
    }
}
