/*
 * Plays one video full screen. The source is either a URL passed in the route or, when a video id
 * is given, the URL returned by a detail request made in onCreate and refresh. ARouter fills the
 * annotated fields from the route before onCreate reads them. onCreate then builds the player and
 * its controller cover in initPlayer, which must run before playVideo so the cover exists.
 * playVideo attaches the proxied URL and starts or seeks, completion replays it and errors rewind
 * it. Lifecycle callbacks pause and resume playback, and finish posts the playing state over the
 * event bus when no video id was used.
 */
package com.garritro.babyhealth.ui.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.ui.cover.FullScreenControllerCover
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.ResponseErrorNotifier
import com.garritro.lib.api.videoresource.GetVideoResourceDetail
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.FullScreenVideoEvent
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.dys.widget.play.ListPlayer
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.kk.taurus.playerbase.assist.InterEvent
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.widget.BaseVideoView

/**
 * 全屏观看视频
 */
@Route(path = "/video/video_detail")
class FullScreenVideoActivity : BaseActivity<ViewDataBinding>(), OnPlayerEventListener, OnErrorEventListener,
    FullScreenControllerCover.ControllerListener {

    /**
     * 视频地址
     */
    @JvmField
    @Autowired(name = "url")
    var videoUrl: String? = null

    /**
     * 视频宽度
     */
    @JvmField
    @Autowired(name = "width")
    var mVideoW = 0

    /**
     * 视频高度
     */
    @JvmField
    @Autowired(name = "height")
    var mVideoH = 0

    /**
     * Gives reportVideoEvent its feed id and is handed to the controller cover on each playVideo
     * call.
     */
    @JvmField
    @Autowired(name = "feed")
    var feed: Feed? = null

    /**
     * 视频封面图视频
     */
    @JvmField
    @Autowired(name = "coverurl")
    var mCoverUrl: String? = null

    /**
     * 视频标题
     */
    @JvmField
    @Autowired(name = "title")
    var mTitle: String? = null

    /**
     * 视频播放开始时间
     */
    @JvmField
    @Autowired(name = "time")
    var mVideoStartTime: Int = 0

    /**
     * 视频id
     */
    @JvmField
    @Autowired(name = "video_id")
    var mVideoId: String? = null

    /**
     * 视频资源id
     */
    @JvmField
    @Autowired(name = "resource_id")
    var mResourceId: String? = null

    /**
     * 视频Orientation，1:竖屏，2:横屏
     */
    @JvmField
    @Autowired(name = "orientation")
    var mOrientation = 0

    /**
     * 视频发布时间
     */
    @JvmField
    @Autowired(name = "publish_time")
    var mPublishTime: Long = 0

    /**
     * 是否自动播放
     */
    @Autowired(name = "autoplay")
    @JvmField
    var autoPlay: Boolean = true

    private var videoView: BaseVideoView? = null

    private var controllerCover: FullScreenControllerCover? = null

    private var joinMemberView: ImageView? = null

    /**
     * Jump target read from the detail response only when its button is shown; the join button
     * click opens it and does nothing while it is empty.
     */
    private var skipModel: String? = null

    /**
     * Video length from the detail response, compared with progress in onProgressUpdate; it stays
     * 0 when no video id is given, but that check is skipped then.
     */
    private var videoLong: Long = 0

    /**
     * Set when onPause paused a playing video, so onResume continues it.
     */
    private var pausedOnPause = false


    override fun getTitleString(): Any? {
        return null
    }

    override fun getContentView(): Int {
        return R.layout.activity_full_screen_view
    }

    override fun isFloatingWindowFilter(): Boolean {
        return true
    }

    /**
     * 加载视频详情
     */
    private fun loadVideoDetail() {
        // Does nothing if the view was not found. The view is made visible first because
        // showConnectExceptionView hides it, so a refresh after a failed load shows the player
        // again.
        videoView?.let {
            it.visibility = View.VISIBLE
            GetVideoResourceDetail(mVideoId).request(
                mContext,
                true,
                this,
                object : APIBase.ResponseListener<GetVideoResourceDetail.GetVideoResourceDetailResponseData?> {
                    override fun onSuccess(
                        getVideoResourceDetailResponseData: GetVideoResourceDetail.GetVideoResourceDetailResponseData?,
                        url: String?,
                        code: String?,
                        message: String?,
                        bizSuccess: Boolean
                    ) {
                        // A business failure or missing resource info ends in the connection error
                        // view instead of playing.
                        if (bizSuccess && getVideoResourceDetailResponseData?.resourceInfo != null) {
                            // The button image and jump target are taken only when the response
                            // says the button is shown; otherwise skipModel keeps its earlier
                            // value.
                            if (getVideoResourceDetailResponseData.resourceInfo.isBtnShow) {
                                skipModel = getVideoResourceDetailResponseData.resourceInfo.skipModel
                                if (joinMemberView != null && !TextUtils.isEmpty(
                                        getVideoResourceDetailResponseData.resourceInfo.btnImg
                                    )
                                ) {
                                    ImageUtil.displayImage(
                                        getVideoResourceDetailResponseData.resourceInfo.btnImg,
                                        joinMemberView
                                    )
                                }
                            }
                            // The response URL replaces the one from the route, so later replays
                            // and the finish event use it.
                            videoUrl = getVideoResourceDetailResponseData.resourceInfo.videoUrl
                            if (!TextUtils.isEmpty(videoUrl)) {
                                videoLong = getVideoResourceDetailResponseData.resourceInfo.videoLong
                                trackVideoEvent("new_video_play")
                                playVideo(videoUrl)
                            } else {
                                showConnectExceptionView(true)
                            }
                        } else {
                            showConnectExceptionView(true)
                        }
                    }

                    override fun onFailure(
                        statusCode: Int,
                        content: String?
                    ) {
                        showConnectExceptionView(true)
                    }

                    override fun onFailureWithException(
                        url: String?,
                        apiException: Exception?
                    ) {
                        // Exceptions are only passed on to the notifier; unlike the other failure
                        // paths, the player is not hidden here.
                        ResponseErrorNotifier.notifyError(this, url, apiException)
                    }
                }
            )
        }
    }

    /**
     * 初始化播放控制器
     */
    private fun initPlayer() {
        videoView!!.setOnPlayerEventListener(this)
        videoView!!.setOnErrorEventListener(this)
        // Requests from the controller cover arrive here and are applied to the same view; a back
        // request goes through finish so the event-bus handoff still runs.
        videoView!!.setOnReceiverEventListener { eventCode, bundle ->
            val view = videoView ?: return@setOnReceiverEventListener
            when (eventCode) {
                // 请求暂停
                InterEvent.CODE_REQUEST_PAUSE -> {
                    view.pause()
                }
                // 请求恢复播放
                InterEvent.CODE_REQUEST_RESUME -> {
                    view.resume()
                }
                // 请求跳转进度
                InterEvent.CODE_REQUEST_SEEK -> {
                    // A seek without a bundle or without the int_data value goes to position 0.
                    view.seekTo(bundle?.getInt("int_data") ?: 0)
                }
                // 请求返回
                ListPlayer.CODE_REQUEST_BACK -> {
                    finish()
                }
            }
        }
        var receiverGroup = ReceiverGroup()
        controllerCover = FullScreenControllerCover(
            mContext,
            videoView
        )
        controllerCover!!.setCoverUrl(mCoverUrl)
        // initPlayer must have run before playVideo, since playVideo configures this cover and
        // skips all cover setup while it is null.
        receiverGroup.addReceiver("controller_cover", controllerCover)
        videoView!!.setReceiverGroup(receiverGroup)

        // The music call is made only when that profile flag has been saved.
        if (ProfileUtil.isKeyFlagSaved("knowledge_video_volume")) {
            MusicFocusSingleUtil.isStopMusic(
                this,
                false
            )
        }
    }

    /**
     * 判断是否有videoid
     */
    private fun hasVideoId(): Boolean {
        return !TextUtils.isEmpty(mVideoId)
    }

    /**
     * The defaults are read from the player when the call is made, so callers must report before
     * playback is stopped; onDestroy does so before onFinish.
     */
    fun reportVideoEvent(
        action: String?,
        curr: Int = videoView?.currentPosition ?: 0,
        duration: Int = videoView?.duration ?: 0
    ) {
        StatisticsUtil.onVideoOurEvent(mContext, "video_landscape_page", action, curr, duration, feed?.feedId)
    }

    /**
     * 视频事件埋点
     */
    private fun trackVideoEvent(key: String?) {
        if (hasVideoId()) {
            StatisticsUtil.onGioEvent(key, "videoID", mVideoId, "Content", mTitle)
        }
    }

    /**
     * Any exception thrown while setting up or starting is caught and printed, leaving the player
     * as it was.
     */
    private fun playVideo(url: String?) {
        try {
            if (TextUtils.isEmpty(url) || videoView == null) {
                return
            }
            controllerCover?.let {
                it.setFeed(feed)
                it.setShowLoadingCover(true)
                it.setLandscape(true)
                it.setScreenSwitchAllowed(false)
                it.setPlayingState()
                it.setTitle(mTitle)
                it.setCoverListener(this)
                it.setBottomContainerState(true)
                it.scheduleHide()
            }
            val dataSource = DataSource()
            // The preload manager supplies the URL the player is given instead of the raw one.
            val proxyUrl = PreLoadManager.getInstance().getProxyUrl(url)
            dataSource.l(proxyUrl)
            videoView!!.setDataSource(dataSource)
            videoView!!.visibility = View.VISIBLE
            // With autoPlay false the player only seeks to the start time and shows the paused
            // state. Resetting the flag to true means only the first call can skip the auto start,
            // so replays after completion always start. Example: time 30 with autoplay false seeks
            // to 30 once, and every later replay starts playing at 30.
            if (autoPlay) {
                videoView!!.start(mVideoStartTime)
            } else {
                videoView!!.seekTo(mVideoStartTime)
                controllerCover?.setPausedState()
            }
            autoPlay = true
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onPlayerEvent(eventCode: Int, bundle: Bundle?) {
        // 播放完成
        if (OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE == eventCode) {
            // On completion the video is tracked, reported and started again from mVideoStartTime,
            // so it loops until the user leaves.
            trackVideoEvent("new_video_compleplay")
            reportVideoEvent("播放完成")
            playVideo(videoUrl)
        }
    }

    override fun onSeekFinished(isSeekFromUser: Boolean) {

    }

    /**
     * A screen switch request from the cover closes the page instead of rotating.
     */
    override fun onScreenSwitch() {
        finish()
    }

    override fun onPlayStateChanged(isStart: Boolean) {
        if (isStart) {
            controllerCover?.run {
                scheduleHide()
                setBottomContainerState(true)
            }
        }
    }

    /**
     * Here duration carries the current progress, and the join button appears once the remaining
     * time is at most 5000. Example: videoLong 60000 and progress 55000 leave 5000, so the button
     * is shown; at 54000 the remaining 6000 keeps it hidden. Without a video id it never appears.
     */
    override fun onProgressUpdate(duration: Int) {
        if (hasVideoId() && videoLong - duration <= 5 * 1000) {
            if (joinMemberView != null && joinMemberView!!.visibility == View.GONE) {
                joinMemberView!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = findViewById<View>(R.id.video_view) as BaseVideoView
        joinMemberView = findViewById<View>(R.id.join_member_view) as ImageView
        // Landscape is forced when the video is wider than tall or the route says orientation 2.
        // Example: 1920 by 1080 turns landscape; 720 by 1280 turns landscape only with orientation
        // 2; otherwise the orientation is left as declared.
        if (mVideoW > mVideoH || mOrientation == ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // A click with no jump target does nothing; with one it tracks, opens the target and
        // closes the page.
        joinMemberView!!.setOnClickListener(WithoutDoubleClickCheckListener {
            if (!TextUtils.isEmpty(skipModel)) {
                trackVideoEvent("new_video_button")
                ComponentModelUtil.openSkipFromJson(mContext, skipModel)
                finish()
            }
        })
        // Without a video id nothing plays here; onResume, which follows onCreate, starts the
        // route URL.
        initPlayer();
        if (hasVideoId()) {
            loadVideoDetail();
        }
    }


    override fun onPause() {
        super.onPause()
        // A playing video is paused here. Controls stay visible and auto-hide is cancelled while the
        // video was playing.
        controllerCover?.run {
            if (videoView != null && videoView!!.isPlaying) {
                videoView!!.pause()
                pausedOnPause = true
                cancelHideDelay()
                setPausedState()
                setBottomContainerState(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Playback paused by onPause is resumed from where it stopped, and the flag is cleared so
        // this happens once per pause.
        if (pausedOnPause) {
            pausedOnPause = false
            videoView?.resume()
            controllerCover?.setPlayingState()
        } else if (!hasVideoId() && videoView != null && !videoView!!.isPlaying) {
            playVideo(videoUrl)
        }
    }

    override fun refresh() {
        super.refresh()
        if (hasVideoId()) {
            loadVideoDetail()
        }
    }

    /**
     * Hiding the player here is undone by loadVideoDetail on the next refresh.
     */
    override fun showConnectExceptionView(connect: Boolean) {
        super.showConnectExceptionView(connect)
        if (videoView != null) {
            videoView!!.visibility = View.GONE
        }
    }

    /**
     * Every error rewinds to 0 and resets the cover with its bottom bar hidden, without retrying.
     */
    override fun onErrorEvent(eventCode: Int, bundle: Bundle?) {
        resetPlayback()
    }

    /**
     * The exit report reads position and duration before onFinish stops the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportVideoEvent("退出横屏")
        onFinish()
    }

    fun onFinish() {
        videoView?.run {
            stop()
            stopPlayback()
        }
    }

    /**
     * 重置播放事件
     */
    fun resetPlayback() {
        videoView?.run {
            pause()
            seekTo(0)
        }
        controllerCover?.run {
            cancelHideDelay()
            reset()
            setBottomContainerState(false)
        }
    }

    /**
     * Runs for back requests, screen switch and the join button as well as normal exits. Only when
     * no video id was used does it post the playing state, position and URL, read before
     * super.finish and before onDestroy stops the player.
     */
    override fun finish() {
        videoView?.run {
            if (!hasVideoId()) {
                val fullScreenVideoEvent = FullScreenVideoEvent()
                fullScreenVideoEvent.isPlaying = isPlaying
                fullScreenVideoEvent.setStartPosition(currentPosition)
                fullScreenVideoEvent.setVideoUrl(videoUrl)
                EventBusUtil.post(fullScreenVideoEvent)
            }
        }
        super.finish()
    }

    companion object {
        /**
         * 横屏模式
         */
        const val ORIENTATION_LANDSCAPE = 2

        /**
         * 竖屏模式
         */
        private const val PORTRAIT_ORIENTATION = 1

        /**
         * ms
         */
        private const val SHOW_BUTTON_THRESHOLD_MS = 5 * 1000L
    }

}
