/*
 * Shows a vertically paged list of video feeds, plays the page that comes into view and tracks the
 * upload of a newly created video for the current id. onViewCreated runs initData, which reads the
 * arguments, builds one shared CoupVideoView, the adapter over feeds and a ViewPagerLayoutManager
 * whose page callbacks drive playCurVideo and paging through loadData. onFeedLoaded seeds feeds
 * and starts paging, and each response appends items or, after a my-space refresh, puts them in
 * front. Upload progress and results come from CoupUploadService through a bound connection, are
 * moved to the UI thread and end up in the view model. feeds, curPlayPos, videoLayout,
 * continuePlay and videoStartTime are shared by the paging, playback and upload paths.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.GetRecommendVideos
import com.garritro.babyhealth.api.coup.GetRecommendVideosRsp
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.CoupDraftUtil
import com.garritro.babyhealth.biz.coup.CoupPagerActivity
import com.garritro.babyhealth.biz.coup.CoupUploadService
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailVideoAdapter
import com.garritro.babyhealth.biz.coup.view.video.CoupDetailVideoLayout
import com.garritro.babyhealth.biz.coup.view.video.CoupDetailVideoLayoutListener
import com.garritro.babyhealth.biz.coup.view.video.CoupVideoView
import com.garritro.babyhealth.biz.coup.viewmodel.CoupDetailVideoViewModel
import com.garritro.babyhealth.biz.db.table.DraftInfo
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService
import com.garritro.babyhealth.databinding.FragmentCoupDetailVideoBinding
import com.garritro.lib.api.APIBase
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.preload.PreLoadManager
import com.garritro.lib.preload.PreLoader
import com.garritro.lib.rx.RxUtil
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.dys.widget.DyHelper
import com.garritro.lib.ui.view.viewpager.OnViewPagerListener
import com.garritro.lib.ui.view.viewpager.ViewPagerLayoutManager
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.MusicFocusSingleUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.VolumeManager
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import pl.droidsonroids.gif.GifDrawable

class CoupDetailVideoFragment : CoupDetailBaseFragment<FragmentCoupDetailVideoBinding>() {

    private var layoutManager: ViewPagerLayoutManager? = null
    private var videoView: CoupVideoView? = null
    /**
     * Start offset from the "starttime" argument; playVideo passes it once and then sets it to 0,
     * so only the first video played starts there.
     */
    private var videoStartTime = 0
    private var adapter: CoupDetailVideoAdapter? = null
    /**
     * Taken from each successful response and sent with the next request; refresh sets it back to
     * 0.
     */
    private var requestTime: Long = 0
    /**
     * Stops loadData from starting a second request while one is running; both the success and
     * failure callbacks clear it.
     */
    private var isLoadingData = false
    /**
     * Set only when onPause really paused a playing video, so onResume resumes only in that case.
     */
    private var pausedByLifecycle = false
    private var videoLayout: CoupDetailVideoLayout? = null
    private var preLoader: PreLoader? = null
    private var uploadService: CoupUploadService? = null
    /**
     * Comes from the "continue" argument and becomes true after the first playVideo call.
     */
    private var continuePlay = false
    private var createCoup = false
    private var fromMySpace = false
    /**
     * After refresh, makes the next my-space loadData ask for items before the first feed instead
     * of after the last one; cleared as soon as that request is built.
     */
    private var downRefresh = false
    /**
     * Backs the adapter, so every change here is paired with a matching notify call.
     */
    private val feeds: MutableList<Feed> = ArrayList()
    /**
     * -1 means no page has played yet; playCurVideo ignores a callback for the position it already
     * holds.
     */
    private var curPlayPos = -1
    /**
     * Becomes false when a response brings zero items, which stops loadData until refresh sets it
     * true again.
     */
    private var hasMore = true
    private val viewModel = CoupDetailVideoViewModel()

    /**
     * Upload callbacks are moved onto the UI thread through the activity; if the fragment has no
     * activity, the update is dropped.
     */
    private val uploadListener: CoupUploadService.UploadListener = object : CoupUploadService.UploadListener {
        override fun onUploadFinish(videoJson: Feed.VideoJson?, updateSuccess: Boolean, uploadSuccess: Boolean) {
            activity?.runOnUiThread {
                handleUploadFinish(updateSuccess, uploadSuccess, videoJson)
            }
        }

        override fun onProgress(progress: Int) {
            LogUtil.i(TAG, "progressListener progress[$progress]")
            activity?.runOnUiThread {
                handleUploadProgress(progress)
            }
        }
    }

    /**
     * On connect, registers uploadListener under getId2(); a disconnect leaves the last service
     * reference in place.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is CoupUploadService.CoupUploadServiceBinder) {
                val uploadService = service.getService()
                this@CoupDetailVideoFragment.uploadService = uploadService
                this@CoupDetailVideoFragment.uploadService?.setUploadListener(getId2(), uploadListener)
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /**
     * Attached to every layout that playCurVideo makes current.
     */
    private val fullScreenListener: CoupDetailVideoLayoutListener = object : CoupDetailVideoLayoutListener {

        // Answers with the upload state from the view model.
        override fun isVideoPlaying(): Boolean {
            LogUtil.i(TAG, "getUploadingState uploading[" + viewModel.isUploading() + "]")
            return viewModel.isUploading()
        }

        override fun onVideoTapped() {
            LogUtil.i(TAG, "onPlayComplete curPlayPos[" + curPlayPos + "] size[" + feeds.size + "]")
            // go on with the next video, or replay the last one
            if (videoLayout?.isShowDialog == false && curPlayPos < feeds.size - 1) {
                layoutManager?.smoothScrollToPosition(binding?.recyclerView, null, curPlayPos + 1)
            } else {
                videoLayout?.replay()
            }
        }

        override fun setCommentBarVisible(value: Boolean) {
            LogUtil.i(TAG, "onFullScreenChange value[$value]")
            viewModel.setProgressVisible(value)
        }

    }

    /**
     * complete is the update result and upload is the upload result. The failed flag becomes
     * !complete first, and only the both-true case clears the uploading state and plays.
     */
    private fun handleUploadFinish(
        complete: Boolean,
        upload: Boolean,
        json: Feed.VideoJson?
    ) {
        LogUtil.i(TAG, "complete update[$complete] upload[$upload]")
        viewModel.setFailed(!complete)
        if (complete && upload) {
            viewModel.setUploading(false)
            if (getFeed() != null) {
                val list: MutableList<Feed.VideoJson> = ArrayList()
                // The single returned VideoJson is wrapped in a list and stored as the feed's
                // ugcVideoJson, then an update event is posted with 0 for a newly created coup and
                // 1 otherwise.
                list.add(json!!)
                getFeed()?.content?.ugcVideoJson = Util.getJson(list)
                LogUtil.i(TAG, "complete json[" + getFeed()?.content?.ugcVideoJson + "]")
                EventBusUtil.post(CourseNoteUpdateEvent(getFeed(), if (createCoup) 0 else 1))
            }
            playVideo()
            // The publish success view appears only when the push settings dialog was not shown
            // and the context is a CoupPagerActivity.
            if (!DialogUtil.checkShowPushSettingDialog(activity, "发妙招后") && context is CoupPagerActivity) {
                val pagerActivity = context as CoupPagerActivity
                pagerActivity.showPublishSuccessView(getFeed())
            }
        } else {
            viewModel.setFailed(true)
        }
    }

    private fun handleUploadProgress(progress: Int) {
        viewModel.setProgress(progress)
    }

    /**
     * If playback continues with sound, the music service is stopped; otherwise video is only
     * marked as holding the single focus.
     */
    private fun updateAudioFocus() {
        if (continuePlay && !VolumeManager.videoMute) {
            MusicPlayerService.stopServiceWithTimer(activity)
        } else {
            MusicFocusSingleUtil.getInstance().setCurrentFocusVideo(true)
        }
    }

    /**
     * Synchronized on the fragment, and isLoadingData together with hasMore decides whether a
     * request is made at all.
     */
    @Synchronized
    private fun loadData() {
        LogUtil.i(
            TAG,
            "getData isLoadingData[" + isLoadingData + "] hasMore[" + hasMore + "] isDownRefresh[" + downRefresh + "]"
        )
        if (!isLoadingData && hasMore) {
            isLoadingData = true
            val request: GetRecommendVideos = GetRecommendVideos(getId2(), requestTime)
            // In my-space mode the request is anchored on a feed id: the first feed for a downward
            // refresh and the last feed for paging.
            if (fromMySpace) {
                request.recommendType = 1
                request.refreshType = if (downRefresh) 1 else 0
                if (downRefresh) {
                    request.ugcId = feeds[0].feedId
                } else {
                    request.ugcId = feeds[feeds.size - 1].feedId
                }
                downRefresh = false
            } else {
                request.recommendType = 0
            }
            request.requestWithoutLoading(object :
                APIBase.ResponseListener<GetRecommendVideosRsp?> {
                override fun onSuccess(
                    rsp: GetRecommendVideosRsp?,
                    result: String?,
                    code: String?,
                    msg: String?,
                    isBusinessSuccess: Boolean
                ) {
                    // Position to scroll to after the new items are put in front.
                    var index = 0
                    if (isBusinessSuccess && rsp != null) {
                        requestTime = rsp.requestTime
                        val size = Util.getCount(feeds)
                        val addSize = Util.getCount(rsp.list)
                        hasMore = addSize > 0
                        if (hasMore) {
                            // refresh type 1 puts the new videos in front of the current ones
                            if (request.refreshType == 1) {
                                // Example: 3 new items go in at 0, the old first item moves to 3
                                // and index is 2, the last new item just above it.
                                index = rsp.list!!.size - 1
                                feeds.addAll(0, rsp.list!!)
                                adapter?.notifyItemRangeInserted(0, addSize)
                            } else {
                                feeds.addAll(rsp.list!!)
                                adapter?.notifyItemRangeInserted(size, addSize)
                            }
                            // Each new video URL is handed to the preloader, which is then told to
                            // preload the current layout's URL.
                            val urls: MutableList<String?> = ArrayList()
                            for (feed in rsp.list!!) {
                                urls.add(feed.videoUrl)
                            }
                            preLoader?.addUrls(urls)
                            videoLayout?.setPreLoadCurrentUrl()
                        } else {
                            // After an empty front refresh, curPlayPos becomes 0, so a later page
                            // callback for position 0 counts as the page already playing.
                            if (request.refreshType == 1) {
                                curPlayPos = 0
                            }
                        }
                        if (request.refreshType == 1) {
                            layoutManager?.scrollToPosition(index)
                        }
                    }
                    // Cleared whatever the response holds, so a business failure does not block
                    // later requests.
                    isLoadingData = false
                }

                override fun onFailure(code: Int, result: String?) {
                    isLoadingData = false
                }
            })
        }
    }

    /**
     * The default arguments are read from the shared video view at each call, and the feed id
     * falls back to getId2() when no layout is current.
     */
    fun reportVideoEvent(
        label: String?,
        curr: Int = videoView?.currentPosition ?: 0,
        duration: Int = videoView?.duration ?: 0
    ) {
        StatisticsUtil.onVideoOurEvent(
            context,
            "video_detail_page",
            label,
            curr,
            duration,
            videoLayout?.feed?.feedId ?: getId2()
        )
    }

    private fun initData() {
        // Arguments read: "starttime", "continue", "create_coup", "refer" (my-space mode when it
        // equals "myspace") and later "coup_video_json".
        videoStartTime = arguments?.getInt("starttime", 0) ?: 0
        continuePlay = arguments?.getBoolean("continue", false) ?: false
        createCoup = arguments?.getBoolean("create_coup", false) ?: false
        fromMySpace = "myspace" == arguments?.getString("refer")

        if (activity is BaseActivity<*>) {
            preLoader = PreLoadManager.getInstance().getPreLoader(
                activity as BaseActivity<*>,
                "CoupDetail"
            )
        }

        // The single video view is shared by the adapter and every page; playVideo hands it to
        // whichever layout is current.
        videoView = CoupVideoView(activity)
        adapter = CoupDetailVideoAdapter(activity, feeds, videoView!!, getReferrer())
        layoutManager = ViewPagerLayoutManager(activity).apply {
            setPageListener(object : OnViewPagerListener {
                // A page leaving the screen releases its layout.
                override fun onPageRelease(isNext: Boolean, position: Int, view: View?) {
                    LogUtil.i(TAG, "onPageRelease isNext[$isNext] position[$position] view[$view]")
                    if (view is CoupDetailVideoLayout) {
                        view.release()
                    }
                }

                // Both selection and idle call playCurVideo; the curPlayPos check makes the second
                // call for the same page return at once.
                override fun onPageSelected(position: Int, view: View?) {
                    LogUtil.i(TAG, "onInitComplete view[$view]")
                    playCurVideo(position, view)
                }

                override fun onPageIdle(position: Int, isBottom: Boolean, view: View?) {
                    LogUtil.i(TAG, "onPageSelected position[$position] view[$view]")
                    playCurVideo(position, view)
                    // Loads more when the idle page is within two of the end, for example position
                    // 8 of 10 feeds.
                    if (position >= feeds.size - 2) {
                        downRefresh = false
                        loadData()
                    }
                }
            })
        }

        binding?.setViewModel(viewModel)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.scrollToPosition(0)
        binding?.refreshLayout?.setColorSchemeResources(R.color.c8)
        binding?.refreshLayout?.setOnRefreshListener { onRefreshLayout() }
        binding?.backButton?.setOnClickListener { v -> onBackClick(v) }
        binding?.moreButton?.setOnClickListener { v -> onShareClick(v) }
        binding?.contentLayout?.setOnClickListener { v -> onIntroClick(v) }
        binding?.progressBar?.setShowCountdown(false)
        binding?.pauseImage?.setOnClickListener(
            WithoutDoubleClickCheckListener(
                WithoutDoubleClickCheckListener.OnClickListener { view -> onRetryUploadClick(view) }
            )
        )

        // Without a feed, loadCoup fetches it; otherwise showFeedDetail is posted to the refresh
        // layout's queue so it runs after the current main-thread work.
        if (getFeed() == null) {
            loadCoup()
        } else {
            binding?.refreshLayout?.post {
                showFeedDetail()
            }
        }
        actionBar?.show(false)
        updateAudioFocus()
        // Bound before any upload starts; progress reaches this fragment only after the connection
        // registers the listener.
        CoupUploadService.bindUploadService(activity, serviceConnection)
        val uploadInfo = arguments?.getString("coup_video_json")
        // A new upload is saved as a draft under getId2() before starting, so a later opening of
        // the same id finds it through getDraftById.
        if (!TextUtils.isEmpty(uploadInfo)) {
            viewModel.setUploading(true)
            val info = Util.parseJson(uploadInfo, CoupUploadService.CoupUploadInfo::class.java)
            val draft = DraftInfo()
            draft.id = getId2()
            draft.setType(0)
            draft.uploadInfo = uploadInfo
            CoupDraftUtil.saveDraft(draft)
            CoupUploadService.startUpload(activity, info)
        } else {
            // Without upload arguments, a stored draft for this id resumes its upload in the
            // background, and onPostExecute then updates the UI.
            RxUtil.executeAsync(null, object : RxUtil.AsyncListener<Any?> {

                override fun doInBackground(o: Any?) {
                    val draft = CoupDraftUtil.getDraftById(getId2())
                    if (draft != null) {
                        viewModel.setUploading(true)
                        val info = Util.parseJson(draft.uploadInfo, CoupUploadService.CoupUploadInfo::class.java)
                        CoupUploadService.startUpload(activity, info)
                    } else {
                        viewModel.setUploading(false)
                    }
                }

                override fun onPostExecute() {
                    if (viewModel.isUploading()) {
                        viewModel.setProgress(0)
                        viewModel.setFailed(false)
                    } else {
                        // The intro animation is shown once: the profile flag is cleared after
                        // display, and any failure to build the GIF is caught and printed.
                        if (ProfileUtil.isCoupDetailVideoShowIntroduction(activity)) {
                            try {
                                val gifDrawable = GifDrawable(
                                    resources,
                                    R.drawable.coup_detail_video_introduce
                                )
                                binding?.introduceView?.setImageDrawable(gifDrawable)
                                binding?.introduceLayout?.visibility = View.VISIBLE
                                binding?.introduceLayout?.setOnClickListener { v -> hideIntroduce(v) }
                                ProfileUtil.setCoupDetailVideoShowIntroduction(false)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun hideIntroduce(view: View) {
        binding?.run {
            introduceLayout?.visibility = View.GONE
        }
    }

    // only consumes the click
    private fun onIntroClick(view: View) {}

    /**
     * Resets paging and playback state and marks a downward refresh before the base refresh runs.
     */
    override fun refresh() {
        requestTime = 0
        hasMore = true
        curPlayPos = -1
        downRefresh = true
        super.refresh()
    }

    override fun removeComment(commentId: String?) {
        videoLayout?.deleteCommentById(commentId)
    }

    override fun updateFollowStatus(uid: String?, isFollowed: Boolean, isVisible: Boolean) {
        videoLayout?.updateFollowStatus(uid, isFollowed, isVisible)
    }

    /**
     * The exit event is reported before the video view is released, because reportVideoEvent reads
     * its position and duration.
     */
    override fun onDestroy() {
        super.onDestroy()
        reportVideoEvent("退出页面")
        videoView?.release()
        videoLayout?.release()
    }

    override fun onCommentAdded(comment: Comment?, parentId: String?) {
        videoLayout?.refreshReplyComment(comment, parentId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    override fun getTitleString(): Any? {
        return null
    }

    override fun getContentView(): Int {
        return R.layout.fragment_coup_detail_video
    }

    private fun onRefreshLayout() {
        refresh()
    }

    private fun onBackClick(view: View) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            onLeftButtonClick(view)
        }
    }

    private fun onShareClick(view: View) {
        if (!ButtonClickUtil.isFastDoubleClick(view)) {
            LogUtil.i(TAG, "more curView[$videoLayout]")
            videoLayout?.doShare()
        }
    }

    /**
     * Does nothing without a network. Otherwise it resets the upload state and retries with the
     * info stored for this id, and nothing further happens if the service is not yet connected.
     */
    private fun onRetryUploadClick(view: View) {
        if (checkNetworkAvailable(true)) {
            viewModel.setUploading(true)
            viewModel.setFailed(false)
            viewModel.setProgress(0)
            uploadService?.run {
                retryUpload(getUploadInfo(getId2()))
            }
        }
    }

    private fun showFeedDetail() {
        onCoupLoaded(getFeed())
    }

    override fun onFeedLoaded(feed: Feed?) {
        // Except during a my-space downward refresh, the list is replaced by this one feed and the
        // preloader restarts with its URL; in that refresh the list is kept and loadData puts new
        // items in front.
        if (!downRefresh || !fromMySpace) {
            feed?.run {
                feeds.clear()
                feeds.add(this)
                preLoader?.clearUrls()
                preLoader?.addUrl(this.videoUrl)
                adapter?.notifyDataSetChanged()
            }
        }
        binding?.refreshLayout?.isRefreshing = false
        loadData()
    }

    /**
     * After the first call, later videos play with continuePlay true from offset 0 and with tab
     * stick cleared.
     */
    private fun playVideo() {
        LogUtil.i(TAG, "play isAutoPlay[$continuePlay] videoStartTime[$videoStartTime]")
        videoLayout?.run {
            play(videoView, videoStartTime, continuePlay, isTabStick())
        }
        continuePlay = true
        setTabStick(false)
        videoStartTime = 0
    }

    /**
     * Reports the switch away from an earlier video, except on the very first play. It then makes
     * the view current and plays it unless an upload is running.
     */
    private fun playCurVideo(position: Int, view: View?) {
        LogUtil.i(TAG, "playCurVideo position[$position] curPlayPos[$curPlayPos]")
        if (position == curPlayPos) {
            return
        } else if (curPlayPos != -1) {
            reportVideoEvent("手动或自动切换下一个视频")
        }
        curPlayPos = position
        LogUtil.i(TAG, "playCurVideo view[$view]")
        if (view is CoupDetailVideoLayout) {
            videoLayout = view
            videoLayout!!.layoutListener = fullScreenListener
            if (!viewModel.isUploading()) {
                // ask once before playing over mobile data
                if (!DyHelper.enabled && Util.hasNetwork(activity) && !Util.isWifiActive(activity)) {
                    DialogUtil.showCustomAlertDialog(
                        activity,
                        activity.getString(R.string.video_phone_flow_tip),
                        null,
                        activity.getString(R.string.cancel),
                        { view -> onPhoneFlowCancel(view) },
                        activity.getString(R.string.ok),
                        { view -> onPhoneFlowConfirm(view) })
                    // Set once the dialog has been shown, so it is not shown again while the flag
                    // stays true.
                    DyHelper.enabled = true
                } else {
                    playVideo()
                }
            }
        }
    }

    /**
     * Cancelling the mobile-data prompt pauses the current layout rather than starting it.
     */
    private fun onPhoneFlowCancel(view: View) {
        DialogUtil.cancelDialog(view)
        videoLayout?.pause()
    }

    private fun onPhoneFlowConfirm(view: View) {
        DialogUtil.cancelDialog(view)
        playVideo()
    }

    /**
     * For type 4 events, every feed whose author memberId matches resourceId gets the new follow
     * state, and the adapter is refreshed once if any matched.
     */
    override fun handleAddDeleteEvent(event: AddDeleteEvent?) {
        LogUtil.i(TAG, "processAddDeleteEvent")
        videoLayout?.processAddDeleteEvent(event)
        event?.run {
            if (type == 4 && resourceId != null && feeds.isNotEmpty()) {
                var isRefresh = false
                for (feed in feeds) {
                    if (resourceId == feed.user?.memberId) {
                        feed.user?.followed = isAdd
                        isRefresh = true
                    }
                }
                if (isRefresh) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the bind made in initData, which runs from onViewCreated.
        CoupUploadService.unbindUploadService(activity, serviceConnection)
    }

    override fun onResume() {
        super.onResume()
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            videoLayout?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a video that is playing is paused and flagged, so onResume does not start one the
        // user had stopped.
        if (videoLayout?.isPlaying == true) {
            pausedByLifecycle = true
            videoLayout?.pause()
        }
    }

    override fun onCommentDeleted(commentId: String?) {
        videoLayout?.updateReplyContent(commentId)
    }

    companion object {

        private const val TAG = "CoupDetailVideoFragment"

        private const val DEFAULT_LONG: Long = 0

        @JvmStatic
        fun newInstance(bundle: Bundle?): CoupDetailVideoFragment {
            val fragment = CoupDetailVideoFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
