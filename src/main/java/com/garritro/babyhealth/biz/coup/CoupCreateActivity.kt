/*
 * Lets the user write or edit a post with a title, a body, either up to nine photos or one video,
 * tags, an original-or-reprint choice and optional link and comment settings, then publishes it
 * through UploadManager. onCreate fills the page from a draft, from an existing feed item or from
 * media picked before the page opened, in that order of preference, and then builds the editors,
 * the grid, the video views and the tag list. Media state lives in mediaType, selectedPhotos and
 * videoBean. Pickers started for a result feed their choices back into that state through
 * onActivityResult. While the page is resumed, a handler saves a draft every ten seconds. Leaving
 * with content saves or discards that draft, and a successful UploadResultEvent on the EventBus
 * deletes it and opens the post's detail page.
 */
package com.garritro.babyhealth.biz.coup

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.AddCoup
import com.garritro.babyhealth.api.coup.CoupTag
import com.garritro.babyhealth.api.coup.GetRecommendTags
import com.garritro.babyhealth.api.coup.GetRecommendTagsData
import com.garritro.babyhealth.api.coup.UpdateCoup
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.model.UgcAdditionalInfo
import com.garritro.babyhealth.biz.coup.model.UgcLinkInfo
import com.garritro.babyhealth.biz.db.table.DraftInfo
import com.garritro.babyhealth.biz.photo.adapter.RoundCornerPhotoGridAdapter
import com.garritro.babyhealth.biz.photo.model.PosPhotoBean
import com.garritro.babyhealth.biz.uploadmanager.UploadManager
import com.garritro.babyhealth.databinding.CoupEditBinding
import com.garritro.biz.video.widget.MediaPreviewItemView
import com.garritro.lib.api.APIBase
import com.garritro.lib.api.APIEmptyResponseData
import com.garritro.lib.api.BaseRequestData
import com.garritro.lib.constants.ModelCode
import com.garritro.lib.db.table.AlertBoxInfo
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.model.SimpleImage
import com.garritro.lib.model.UploadResultEvent
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.rx.RxUtil
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.BaseActivity
import com.garritro.lib.ui.ShapeUtil
import com.garritro.lib.ui.view.DragGridView
import com.garritro.lib.ui.view.FlexBoxKeywordAdapter
import com.garritro.lib.util.AlertBoxUtil
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.DialogUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.SharedPreferencesUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.TextWatcherUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UIUtil
import com.garritro.lib.util.UploadProgressUpdateListener
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WeakHandler
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.viva.videoplayer.utils.StringUtils
import java.io.File
import java.io.IOException
import java.util.Collections
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 发布、编辑圈子内容的页面，支持图片或视频，并定时自动保存草稿。
 */
@Route(path = "/coup/edit")
class CoupCreateActivity :
    BaseActivity<ViewDataBinding?>(),
    WeakHandler.MessageListener,
    RxUtil.AsyncListener<DraftInfo?>,
    UploadProgressUpdateListener,
    AdapterView.OnItemClickListener,
    MediaPreviewItemView.OnVideoDeleteListener {

    /**
     * View binding created from the inflated content view in onCreate. Every view access goes
     * through safe calls on it, so such calls do nothing until it is bound.
     */
    private var binding: CoupEditBinding? = null
    private var baseRoot: RelativeLayout? = null

    /**
     * Grid adapter built in initPhotoGrid over selectedPhotos. adjustGridHeight returns early
     * while it is still null.
     */
    private var photoAdapter: RoundCornerPhotoGridAdapter? = null
    /**
     * The chosen media: photos in photo mode, or the single picked video in video mode, possibly
     * with placeholder items tagged "select_video" or "select_photo" that getSelectedPhotos
     * strips. Created once in initPhotoGrid and passed to the adapter, it is afterwards only
     * cleared and refilled in place.
     */
    private var selectedPhotos: ArrayList<PosPhotoBean?>? = null
    /**
     * Side length in pixels of one grid cell. initPhotoGrid computes it and adjustGridHeight
     * reuses it.
     */
    private var gridItemSize = 0
    /**
     * The current video. showCover, fillEditContent and the video result set it, and its note
     * field holds the cover path or URL. setMediaViewsVisible(false) sets it back to null, so it
     * has to be assigned after that call.
     */
    private var videoBean: PosPhotoBean? = null

    private var tagAdapter: FlexBoxKeywordAdapter<CoupTag>? = null
    /**
     * Selected tags. publish and saveDraft both join their tagId values with commas.
     */
    private var tags: ArrayList<CoupTag>? = null

    private var mediaPreview: MediaPreviewItemView? = null
    /**
     * -1 means no media, 0 photos and 1 video, as the three branches of refreshMediaViews show.
     * Change it only through setMediaType so that the views and video playback follow the change.
     */
    private var mediaType = -1

    private var onlyFansComment = false
    /**
     * 1 marks original content and 0 reprinted content that needs source text. A negative value,
     * which can come from restored info, means neither option is chosen and keeps the publish
     * button disabled.
     */
    private var originalStatus = 1
    private var linkInfo: UgcLinkInfo? = null
    private var rightButton: Button? = null
    private var isRecipes = false
    private val maxPhotoCount = 9
    /**
     * Starts true. It is cleared only for a new post, or for a draft without an id. It selects
     * UpdateCoup over AddCoup and decides which id the detail page receives.
     */
    private var isUpdate = true

    /**
     * Progress bookkeeping reset by publish. uploadCount is the number of local images that still
     * need uploading, finishedUploadCount counts those that reached 100, and accumulatedProgress
     * is the bar value already earned by the finished ones.
     */
    private var uploadCount = 0
    private var finishedUploadCount = 0
    private var accumulatedProgress = 0
    /**
     * The progress dialog from showLoadingViewWithProgress, held here as a SeekBar so that
     * progress updates and uploadFinish can reach it.
     */
    private var loadingProgress: SeekBar? = null

    /**
     * True only when the page was opened with a draft. In that case exiting saves without asking,
     * and the saved draft is posted on the EventBus.
     */
    private var hasDraft = false
    /**
     * Kept as one instance so that removeCallbacks in cancelAutoSave finds and removes exactly the
     * task that was posted.
     */
    private val autoSaveTask = Runnable { runAutoSave() }
    /**
     * Extra settings (tags, link, fans-only comments, original status, reprint text) restored from
     * a draft or feed item and written back into every draft save.
     */
    private var additionalInfo: UgcAdditionalInfo? = null
    private var handler: WeakHandler? = null
    /**
     * Video descriptors rebuilt by publish and sent with the request. uploadFinish reads the first
     * entry to decide whether the video still has to be uploaded afterwards.
     */
    private val videoJsons = mutableListOf<Feed.VideoJson>()
    /**
     * Cover size handed to the cover picker. These defaults apply until showCover has loaded a
     * bitmap.
     */
    private var coverWidth = 375
    private var coverHeight = 220
    private var isKnowledge = false

    @JvmField
    @Autowired(name = "content")
    var mData: Feed? = null

    @JvmField
    @Autowired(name = "content_draft")
    var mDraftInfo: DraftInfo? = null

    @JvmField
    @Autowired(name = "id")
    var mCoupId: String? = null

    @JvmField
    @Autowired(name = "contenttype")
    var mShipCode: String? = null

    @JvmField
    @Autowired(name = "reftype")
    var mResourceCode: String? = null

    @JvmField
    @Autowired(name = "refid")
    var mResourceId: String? = null

    @JvmField
    @Autowired(name = "alertbox")
    var alertBox: String? = null

    @JvmField
    @Autowired(name = "reftitle")
    var referTitle: String? = null

    @JvmField
    @Autowired(name = "refer")
    var from: String? = null

    @JvmField
    @Autowired(name = "show_title")
    var isShowTitle = true

    @JvmField
    @Autowired(name = "show")
    var mIsShowAnim = false

    /**
     * Media picked before this page opened. initPhotoGrid seeds selectedPhotos from this list, and
     * for a new post without a draft initVideoViews uses its first item as the video.
     */
    @JvmField
    @Autowired(name = "selectBeans")
    var selectBeanList: ArrayList<PosPhotoBean>? = null

    override fun onPreExecute() {}

    /**
     * Receives the draft given to RxUtil.executeAsync with this activity as listener. A draft
     * flagged isDelete is removed, and any other draft is saved. A null draft is ignored.
     */
    override fun doInBackground(info: DraftInfo?) {
        info?.let {
            if (it.isDelete) {
                CoupDraftUtil.deleteDraft(it)
            } else {
                CoupDraftUtil.saveDraft(it)
            }
        }
    }

    override fun onPostExecute() {}

    /**
     * Stops video playback before closing. This is done only in video mode.
     */
    override fun finish() {
        if (mediaType == 1) {
            mediaPreview?.stopMedia(true)
        }
        super.finish()
    }

    override fun getTitleString(): Any {
        return R.string.edit_coup
    }

    override fun initLeftButton(btn: Button) {
        super.initLeftButton(btn)
        btn.setBackgroundResource(R.drawable.navigationbar_cancelbtn)
    }

    /**
     * The publish button starts disabled, and updatePublishButton enables it once the content
     * rules are met. The 61 by 32 dp size and the right margin are applied only when the button's
     * layout params are FrameLayout params.
     */
    override fun initRightButton(btn: Button?) {
        super.initRightButton(btn)
        rightButton = btn
        btn?.isEnabled = false
        btn?.let {
            it.setText(R.string.publish_coup)
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.setTextColor(resources.getColor(R.color.white))
            it.setBackgroundResource(R.drawable.shape_corner16_with_c8_selector)
            it.setPadding(0, 0, 0, 0)
            it.gravity = Gravity.CENTER

            (it.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                params.width = Util.dpToPixel(mContext, 61)
                params.height = Util.dpToPixel(mContext, 32)
                params.rightMargin = Util.dpToPixel(mContext, 10)
            }
        }
    }

    /**
     * Called by the media preview when its video is deleted. It clears the selection without
     * reopening the video picker.
     */
    override fun onVideoDelete() {
        resetSelection(false)
    }

    /**
     * Every picker started from this page reports back here. A result other than RESULT_OK is
     * ignored, which leaves the current state untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.i(LOG_TAG, "onActivityResult requestCode[$requestCode], resultCode[$resultCode]")
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_SELECT_PHOTOS -> {
                    // The returned list replaces the old selection. The entry item is added only
                    // below the nine-photo limit, and the grid's last cell stays fixed only then.
                    // For example, nine photos get neither an add cell nor a fixed last cell.
                    data?.let {
                        val newPhotos = it.getParcelableArrayListExtra<PosPhotoBean>("selected_photo")
                        val count = Util.getCount(newPhotos)
                        if (count > 0) {
                            setMediaType(0)
                            selectedPhotos?.clear()
                            selectedPhotos?.addAll(newPhotos!!)
                            if ((selectedPhotos?.size ?: 0) < maxPhotoCount) {
                                photoAdapter?.addEntryItems()
                            }
                            updatePublishButton()
                            adjustGridHeight()
                        }
                        // Runs even when no photos came back. A count of 0 then keeps the last
                        // cell fixed.
                        binding?.grid?.setLastItemFixed(count < maxPhotoCount)
                    }
                    notifyGridChanged()
                }

                REQUEST_PREVIEW_PHOTOS -> {
                    // The selection is cleared before the result is read, so a result without
                    // photos leaves no photos selected.
                    selectedPhotos?.clear()
                    data?.let {
                        val previewPhotos = it.getParcelableArrayListExtra<PosPhotoBean>("content")
                        if (Util.getCount(previewPhotos) > 0) {
                            selectedPhotos?.addAll(previewPhotos!!)
                        }
                    }
                    binding?.grid?.setLastItemFixed((photoAdapter?.count ?: 0) < maxPhotoCount)
                    photoAdapter?.addEntryItems()
                    notifyGridChanged()
                    adjustGridHeight()
                }

                REQUEST_SELECT_VIDEO -> {
                    StatisticsUtil.onEvent(mContext, "coup_det", "选择视频确定按钮点击")
                    data?.let {
                        val video = it.getParcelableExtra<PosPhotoBean>("content")
                        // setMediaType(1) runs refreshMediaViews at once on the main thread, and
                        // that call clears videoBean through setMediaViewsVisible(false).
                        // showCover at the end assigns videoBean again, so it has to stay after
                        // these calls.
                        video?.let { bean ->
                            setMediaType(1)
                            setMediaViewsVisible(false)
                            selectedPhotos?.clear()
                            // The video becomes the only entry of selectedPhotos, with sequence 1.
                            bean.selectSeq = 1
                            selectedPhotos?.add(bean)
                            notifyGridChanged()
                            mediaPreview?.setMediaUrl(bean.path)
                            binding?.duration?.text = StringUtils.formatDurationColon(bean.dur)
                            showCover(bean)
                        }
                    }
                }

                // The cover editor returns either a path string or a photo list under the same
                // key, and the string is tried first. The cached image for the new URL is cleared
                // before display, so the view does not show an older image stored under that URL.
                REQUEST_EDIT_COVER -> {
                    data?.let {
                        val updatedCover = it.getStringExtra("selected_photo")
                        if (!TextUtils.isEmpty(updatedCover)) {
                            videoBean?.note = updatedCover
                            ImageUtil.clearCacheByUrl(binding?.videoCover, ImageUtil.getWrapUrl(updatedCover))
                            ImageUtil.displayImage(ImageUtil.getWrapUrl(updatedCover), binding?.videoCover)
                        } else {
                            val photos = it.getParcelableArrayListExtra<PosPhotoBean>("selected_photo")
                            if (Util.getCount(photos) > 0) {
                                Util.getItem(photos, 0)?.let { bean ->
                                    videoBean?.note = bean.path
                                    ImageUtil.clearCacheByUrl(binding?.videoCover, ImageUtil.getWrapUrl(bean.path))
                                    ImageUtil.displayImage(ImageUtil.getWrapUrl(bean.path), binding?.videoCover)
                                }
                            }
                        }
                    }
                }

                // Tags come back as JSON and are parsed with a Gson TypeToken so that the generic
                // list type is kept. The existing list is cleared and refilled rather than
                // replaced. Then either the flex view or the empty placeholder is shown.
                REQUEST_SELECT_TAGS -> {
                    data?.let {
                        val tagsJson = it.getStringExtra("selectBeans")
                        if (tagsJson != null) {
                            val tagList: ArrayList<CoupTag>? = Gson().fromJson<ArrayList<CoupTag>>(
                                tagsJson,
                                object : TypeToken<ArrayList<CoupTag>>() {}.type
                            )
                            if (tags == null) {
                                tags = ArrayList()
                            } else {
                                tags?.clear()
                            }

                            if (tagList.isNullOrEmpty()) {
                                binding?.tagFlex?.visibility = View.GONE
                                binding?.tagContent?.visibility = View.VISIBLE
                            } else {
                                tags?.addAll(tagList)
                                binding?.tagFlex?.visibility = View.VISIBLE
                                binding?.tagContent?.visibility = View.GONE
                            }
                            tagAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                // A null link clears both linkInfo and the shown title.
                REQUEST_SELECT_LINK -> {
                    data?.let {
                        val selectedLink = it.getSerializableExtra("content") as UgcLinkInfo?
                        linkInfo = selectedLink
                        if (selectedLink != null) {
                            binding?.linkContent?.text = selectedLink.title
                        } else {
                            binding?.linkContent?.text = null
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is built while the application is being recycled or restarting; the page closes
        // at once. Later in this method, initContentSource restores the draft or feed content
        // before initEditorViews, which reads the restored originalStatus, additionalInfo,
        // videoBean, tags and hasDraft.
        if (BaseApplication.isRecycled() || BaseApplication.isRestarting()) {
            finish()
            return
        }
        binding = CoupEditBinding.bind(viewBeBind)
        // When no referrer was passed, the display name of the resource code is used instead.
        // After that, codes accepted by ModelCode.isGioModelCode are dropped, so they are neither
        // sent with the post nor saved in drafts.
        if (TextUtils.isEmpty(from)) {
            from = ModelCode.getModelCodeDisplayName(mResourceCode)
        }
        if (ModelCode.isGioModelCode(mResourceCode)) {
            mResourceCode = null
        }
        // These flags drive the hint texts, the recommended tags and the knowledge reference
        // title.
        isRecipes = "recipes" == mShipCode
        isKnowledge = "KNWL" == mResourceCode
        // The title used for editing. initContentSource switches to a different title for a new
        // post.
        mActionBar.setTitle(R.string.modify)
        baseRoot = findViewById<View>(R.id.base_root_rl) as RelativeLayout
        mediaPreview = binding?.videoEdit
        mediaPreview?.setEdit(true, this)
        // Used only to post the auto-save task. handleMessages ignores all messages.
        handler = WeakHandler(mContext, this)
        initTitleEditor()
        initContentEditor()
        initPhotoGrid()
        bindClickListeners()
        initContentSource()
        adjustGridHeight()
        showAlertBox()
        initExtras()
        initReferTitle()
        initEditorViews()
        loadRecommendTags()
        updatePublishButton()
        // Registered so that uploadFinish receives UploadResultEvent. It is unregistered in
        // onDestroy.
        EventBusUtil.register(this)
        setSwipeBackEnable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun handleMessages(msg: Message) {
    }

    /**
     * A tap on the video placeholder opens the video picker. A tap on a video item (dur above 0)
     * opens the full-screen preview. A tap on the photo placeholder opens the photo picker with
     * request code 100, the same value as REQUEST_SELECT_PHOTOS, and the current selection. Any
     * other item opens the photo preview.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val photo = photoAdapter?.getItem(position) ?: return
        val path = photo.path
        val selectedPaths = getSelectedPhotos()
        when {
            "select_video" == photo.emptyTag -> {
                RouterUtil.openMediaSelectWithPublish(this, 1, REQUEST_SELECT_VIDEO, true, true)
            }
            photo.dur > 0 -> {
                Util.hideSoftInputKeyboard(mContext)
                updateMediaViews(true)
                mediaPreview?.setMediaUrl(photo.path)
                setVideoPreviewVisible(true)
            }
            "select_photo" == photo.emptyTag -> {
                RouterUtil.openPhotoSelectWithList(this, 100, 3, maxPhotoCount, selectedPaths)
            }
            else -> {
                setHintBarVisible(false)
                var selected = 0
                // Linear search for the tapped path among the real photos. Tapping the third of
                // five photos gives selected = 2. If the path is not found, selected ends equal to
                // the size, getOrNull returns null, and the preview opens without a start photo.
                while (selected < selectedPaths.size) {
                    if (selectedPaths[selected]?.path == path) {
                        break
                    }
                    selected++
                }
                RouterUtil.openPhotoPreview(
                    this,
                    REQUEST_PREVIEW_PHOTOS,
                    selectedPaths.getOrNull(selected)?.path,
                    true,
                    selectedPaths
                )
            }
        }
    }

    /**
     * Back first leaves the full-screen video preview if it is showing. Otherwise it takes the
     * same exit path as the left button. Both paths consume the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val preview = mediaPreview
            if (preview != null && preview.visibility == View.VISIBLE) {
                setVideoPreviewVisible(false)
                updateMediaViews(false)
                return true
            }
            onExitRequested()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftButtonClick(v: View?) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        onExitRequested()
    }

    /**
     * Auto-save runs only while the page is resumed. onResume posts the task and onPause removes
     * it.
     */
    override fun onPause() {
        super.onPause()
        cancelAutoSave()
    }

    override fun onResume() {
        super.onResume()
        scheduleAutoSave()
    }

    /**
     * The keyboard is hidden before publishing starts. The title is trimmed of spaces and control
     * characters at both ends.
     */
    override fun onRightButtonClick(v: View?) {
        if (ButtonClickUtil.isFastDoubleClick(v)) {
            return
        }
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
        StatisticsUtil.onEvent(mContext, "coup_det", "发布按钮点击")
        val title = binding?.titleEditor?.editableText.toString().trim { it <= ' ' }
        publish(title)
    }

    /**
     * Upload progress may arrive off the main thread, so the bar update is posted to the UI
     * thread.
     */
    override fun updateProgress(progress: Int) {
        runOnUiThread { updateProgressOnUi(progress) }
    }

    /**
     * Runs on the main thread for each UploadResultEvent posted while the page is registered.
     * Progress is forced to 100 and the dialog closes 200 ms later, even for a failed upload or a
     * null event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadFinish(event: UploadResultEvent?) {
        updateProgress(100)
        loadingProgress?.postDelayed({ dismissProgress() }, 200)
        event ?: return
        // Server URLs returned for each local path are copied onto the photos. This happens only
        // when selectedPhotos holds more than one item.
        event.keyMap?.let { keyMap ->
            if (keyMap.isNotEmpty() && Util.getCount(selectedPhotos) > 1) {
                selectedPhotos?.forEach { photo ->
                    if (photo != null) {
                        photo.serverImageUrl = keyMap[photo.path]
                    }
                }
            }
        }
        // An unset media type counts as photos, the same as in publish and saveDraft.
        if (event.isSuccess) {
            var mediaTypeValue = mediaType
            if (mediaTypeValue == -1) {
                mediaTypeValue = 0
            }
            // The draft is deleted when the event carries its localId, which publish passed on
            // through setLocalId, or a localId of 0.
            if (mDraftInfo != null && (event.localId == mDraftInfo?.localId || event.localId == 0L)) {
                mDraftInfo?.isDelete = true
                CoupDraftUtil.logDraftEvent(applicationContext, "deleteAfterPublish", mDraftInfo, null)
                RxUtil.executeAsync(mDraftInfo, this)
            }

            StatisticsUtil.onEvent(mContext, "coup_det", "发布成功次数")
            if ("note" == mShipCode) {
                StatisticsUtil.onGioCourseGraduateEvent(Util.parseInt(mResourceId))
            }
            // Media label for statistics: video, photos when at least one real photo remains,
            // otherwise none.
            val mediaTypeName = when {
                mediaTypeValue == 1 -> "视频"
                Util.getCount(getSelectedPhotos()) > 0 -> "图片"
                else -> "无"
            }
            StatisticsUtil.onGioEventCoupCreate(
                mContext,
                if (isUpdate) mCoupId else event.strId,
                mShipCode,
                binding?.titleEditor?.editableText.toString().trim { it <= ' ' },
                from,
                mediaTypeName
            )
            var info: CoupUploadService.CoupUploadInfo? = null
            // Only video mode produces descriptor JSON. When the first video URL is not a server
            // URL, the post data is packed into CoupUploadInfo and passed to the detail page for
            // that follow-up upload.
            val json = if (mediaTypeValue == 1) Util.getJson(videoJsons) else null
            // a video that is not on the server yet is uploaded afterwards by CoupUploadService
            if (!json.isNullOrEmpty() && !ImageUtil.isSimpleServerUrl(videoJsons[0].url)) {
                val id = if (isUpdate) mCoupId else event.strId
                val title = binding?.titleEditor?.editableText.toString().trim { it <= ' ' }
                val content = binding?.contentEditor?.editableText.toString().trim { it <= ' ' }
                info = CoupUploadService.CoupUploadInfo(id, title, content, json)
                info.setOriginalStatus2(originalStatus)
                info.setOnlyFansComment2(if (onlyFansComment) 1 else 0)
                info.setContentType(mediaTypeValue)
                info.setReprintInfo2(binding?.sourceEditor?.editableText.toString())
                info.setLinkId2(linkInfo?.id)
                info.setLinkBizNo2(linkInfo?.bizNo)
                var tagIds: String? = null
                if (!tags.isNullOrEmpty()) {
                    val builder = StringBuilder()
                    tags?.forEach { builder.append(it.tagId).append(",") }
                    // Joins the tag ids and cuts the trailing comma. Ids 3 and 7 build "3,7," and
                    // end as "3,7".
                    tagIds = builder.toString().substring(0, builder.length - 1)
                }
                info.setRelationTags2(tagIds)
            }

            // The detail page gets mCoupId for an edit and the event's server id for a new post.
            // The upload info JSON is null unless a local video is still pending.
            RouterUtil.openCoupDetailWithInfo(
                mContext,
                if (isUpdate) mCoupId else event.strId,
                true,
                !isUpdate,
                "coup_publish",
                event.info,
                if (info == null) null else Util.getJson(info)
            )
            // When no video upload is pending, the draft stored under the post id is removed here.
            if (info == null) {
                CoupDraftUtil.deleteDraftById(mCoupId)
                CoupDraftUtil.logDraftEvent(applicationContext, "uploadFinish_create", null, mCoupId)
            }
        } else if (!TextUtils.isEmpty(event.msg)) {
            ToastUtil.show(mContext, event.msg)
        }
    }

    override fun getContentView(): Int {
        return R.layout.coup_edit
    }

    override fun isFloatingWindowFilter(): Boolean {
        return true
    }

    private fun initExtras() {
    }

    /**
     * Saves, then posts itself again, so a draft is written every AUTO_SAVE_DELAY_MS (10 s) until
     * cancelAutoSave runs.
     */
    private fun runAutoSave() {
        saveDraft()
        scheduleAutoSave()
    }

    /**
     * Called through the DragGridView drop listener with list positions. The two items are
     * swapped, not shifted, and only they are renumbered to position + 1. Dropping 0 onto 2 puts
     * the former third item first with selectSeq 1 and the former first item third with selectSeq
     * 3.
     */
    private fun onPhotoDragDrop(
        from: Int,
        to: Int,
    ) {
        if (from == to) {
            return
        }
        LogUtil.debug("drop from : $from, to : $to")
        selectedPhotos?.let {
            Collections.swap(it, from, to)
            it[from]?.selectSeq = from + 1
            it[to]?.selectSeq = to + 1
            notifyGridChanged()
        }
    }

    /**
     * Returns to the no-media state: type -1, an empty selection, normal screen mode and a hidden
     * preview. Optionally it reopens the video picker.
     */
    private fun resetSelection(openSelector: Boolean) {
        setMediaType(-1)
        selectedPhotos?.clear()
        updateMediaViews(false)
        setVideoPreviewVisible(false)
        if (openSelector) {
            RouterUtil.openMediaSelectWithPublish(this, 1, REQUEST_SELECT_VIDEO, true, true)
        }
    }

    /**
     * Builds a draft from the current screen and persists it in the background. Nothing happens
     * when the title, the body and the real photo list are all empty. The first call creates the
     * DraftInfo with localId set to the current time, and later calls update that same object.
     */
    private fun saveDraft() {
        var mediaTypeValue = mediaType
        if (mediaTypeValue == -1) {
            mediaTypeValue = 0
        }
        val title = binding?.titleEditor?.editableText.toString().trim { it <= ' ' }
        val content = binding?.contentEditor?.editableText.toString().trim { it <= ' ' }
        val selected = getSelectedPhotos()
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && Util.getCount(selected) == 0) {
            return
        }
        if (mDraftInfo == null) {
            val now = System.currentTimeMillis()
            mDraftInfo = DraftInfo(content, now, 0).apply {
                localId = now
                resourceId = mResourceId
                shipCode = mShipCode
                resourceCode = mResourceCode
                childId = BaseRequestData.getInstance().childId
            }
        }
        // contentType is fixed when additionalInfo is first created. The remaining settings are
        // refreshed on every save.
        if (null == additionalInfo) {
            additionalInfo = UgcAdditionalInfo().apply { contentType = mediaTypeValue }
        }
        additionalInfo?.onlyFansComment = if (onlyFansComment) 1 else 0
        additionalInfo?.originalStatus = originalStatus
        additionalInfo?.tags = tags
        // Reprint text is stored for any non-negative status other than 1. Status 1 clears it, and
        // a negative status leaves whatever value was there before.
        if (originalStatus >= 0) {
            if (originalStatus != 1) {
                additionalInfo?.reprintInfo = binding?.sourceEditor?.editableText.toString().trim { it <= ' ' }
            } else {
                additionalInfo?.reprintInfo = null
            }
        }
        additionalInfo?.ugcLink = linkInfo

        var images: ArrayList<SimpleImage>? = null
        // For each local photo that already has a server URL, the draft stores that URL next to
        // the local path.
        if (mediaTypeValue == 0 && Util.getCount(selected) > 0) {
            images = ArrayList()
            selected.forEach { photo ->
                photo?.let {
                    val img = SimpleImage(it.path, it.selectSeq, it.note)
                    if (!ImageUtil.isSimpleServerUrl(it.path) && !TextUtils.isEmpty(it.serverImageUrl)) {
                        img.url = it.serverImageUrl
                    }
                    images.add(img)
                }
            }
        }
        mDraftInfo?.let {
            it.title = title
            it.content = content
            it.updateTime = System.currentTimeMillis()
            when (mediaTypeValue) {
                0 -> {
                    it.imgJson = if (Util.getCount(images) != 0) Util.getJson(images) else null
                }
                // Video status 2 marks a path that is already a server URL, and 1 marks a local
                // file. The cover comes from note. Without a videoBean the list stays null, and
                // that null is what gets serialised.
                1 -> {
                    var videos: ArrayList<Feed.VideoJson>? = null
                    videoBean?.let { bean ->
                        videos = ArrayList<Feed.VideoJson>().apply {
                            add(
                                Feed.VideoJson(
                                    bean.path,
                                    bean.selectSeq,
                                    null
                                ).apply {
                                    duration = bean.dur.toString()
                                    status =
                                        if (ImageUtil.isSimpleServerUrl(bean.path)) {
                                            2
                                        } else {
                                            1
                                        }
                                    coverUrl = bean.note
                                }
                            )
                        }
                    }
                    it.videoJson = Util.getJson(videos)
                }
                else -> {
                }
            }
            it.id = mCoupId
            it.referTitle = referTitle
            // A missing resource code is filled from the feed item's ugcResourceCode. The field
            // itself is updated, so later publishes use the filled value too.
            if (mResourceCode == null && mData?.content != null) {
                mResourceCode = mData?.content?.ugcResourceCode
            }
            it.resourceCode = mResourceCode
            it.ugcAdditionalInfo = additionalInfo
            // The actual write happens in doInBackground, which saves this draft because isDelete
            // is not set here.
            RxUtil.executeAsync(mDraftInfo, this)
        }
    }

    /**
     * Does nothing when the type is unchanged. Leaving video mode stops playback. runOnUiThread
     * executes immediately when called on the main thread, so callers there see the views updated,
     * and videoBean possibly cleared, by the time this returns.
     */
    private fun setMediaType(type: Int) {
        LogUtil.i(LOG_TAG, "set mediaType value[$type] old[$mediaType]")
        if (mediaType != type) {
            if (mediaType == 1) {
                mediaPreview?.stopMedia(true)
            }
            mediaType = type
            runOnUiThread { refreshMediaViews() }
        }
    }

    private fun scheduleAutoSave() {
        handler?.postDelayed(autoSaveTask, AUTO_SAVE_DELAY_MS.toLong())
    }

    private fun cancelAutoSave() {
        handler?.removeCallbacks(autoSaveTask)
    }

    /**
     * Even outside the knowledge resource, a reference title is taken from a knowledge feed item,
     * or else from a knowledge draft, but only when none was passed in. The reference row appears
     * for any non-empty title unless the resource is a topic.
     */
    private fun initReferTitle() {
        if (!isKnowledge) {
            if ("KNWL" == mData?.content?.ugcResourceCode) {
                if (TextUtils.isEmpty(referTitle)) {
                    referTitle = mData?.content?.ugcResourceTitle
                }
            } else if ("KNWL" == mDraftInfo?.resourceCode) {
                if (TextUtils.isEmpty(referTitle)) {
                    referTitle = mDraftInfo?.referTitle
                }
            }
        }
        val titleText = referTitle
        if (Util.isNotEmpty(titleText) && "TOPIC" != mResourceCode) {
            binding?.knowledgeReferView?.visibility = View.VISIBLE
            binding?.knowledgeRefer?.text = titleText
            ShapeUtil.setSolidBackground(
                binding?.knowledgeReferIndicator,
                15,
                0,
                true,
                0x1655CEAC,
                null
            )
        }
    }

    /**
     * Photo mode disables adding a video, video mode disables adding photos, and with no media
     * both buttons are enabled.
     */
    private fun refreshMediaViews() {
        when (mediaType) {
            -1 -> {
                binding?.addImage?.isEnabled = true
                binding?.addVideo?.isEnabled = true
                binding?.gridView?.visibility = View.GONE
                binding?.videoViewLayout?.visibility = View.GONE
                setMediaViewsVisible(true)
            }
            0 -> {
                binding?.addImage?.isEnabled = true
                binding?.addVideo?.isEnabled = false
                binding?.gridView?.visibility = View.VISIBLE
                binding?.videoViewLayout?.visibility = View.GONE
                setMediaViewsVisible(true)
            }
            1 -> {
                binding?.addImage?.isEnabled = false
                binding?.addVideo?.isEnabled = true
                binding?.gridView?.visibility = View.GONE
                binding?.videoViewLayout?.visibility = View.VISIBLE
                setMediaViewsVisible(false)
            }
        }
    }

    /**
     * Passing false also drops videoBean and videoJsons. Passing true leaves them as they are.
     */
    private fun setMediaViewsVisible(visible: Boolean) {
        if (!visible) {
            videoBean = null
            videoJsons.clear()
        }
        binding?.videoNormal?.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding?.noVideoBg?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.noVideoAdd?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Showing the preview reloads videoBean's path into the player when a video exists.
     */
    private fun setVideoPreviewVisible(visible: Boolean) {
        binding?.videoViewLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            val bean = videoBean
            if (bean != null) {
                mediaPreview?.setMediaUrl(bean.path)
            }
        }
        mediaPreview?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * With images to upload, each image's progress fills 80% of its share. With 2 images and
     * progress 50, evaluation is 50 / 2 * 0.8 = 20, and the bar shows accumulatedProgress + 20. A
     * value of 100 marks one image finished and adds its 40 to accumulatedProgress. Once all
     * images are finished, later values no longer move the bar. Without images, the raw value is
     * shown.
     */
    private fun updateProgressOnUi(progress: Int) {
        if (loadingProgress != null) {
            if (uploadCount > 0) {
                // images take 80% of the bar, split evenly between the images still uploading
                val evaluation: Int
                if (finishedUploadCount < uploadCount) {
                    evaluation = (progress / uploadCount * 0.8).toInt()
                    LogUtil.debug("updateProgress mAccumulateProgress : $accumulatedProgress, evaluation : $evaluation")
                    loadingProgress?.progress = accumulatedProgress + evaluation
                } else {
                    evaluation = progress
                }
                if (progress == 100) {
                    finishedUploadCount++
                    accumulatedProgress += evaluation
                }
            } else {
                LogUtil.debug("updateProgress without progress : $progress")
                loadingProgress?.progress = progress
            }
        }
    }

    /**
     * The value named width is the number of rows, that is the item count divided by 3 and rounded
     * up. Height is that many cells plus 9 dp gaps between rows. With 4 items, 282 px cells and a
     * 27 px gap, this gives 2 rows and 282 * 2 + 27 = 591 px.
     */
    private fun adjustGridHeight() {
        photoAdapter ?: return
        val layoutParams = binding?.grid?.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            val marginTop = Util.dpToPixel(mContext, 9)
            val photoLp = binding?.grid?.getLayoutParams() as RelativeLayout.LayoutParams
            val width = photoAdapter!!.count / 3 + if (photoAdapter!!.count % 3 == 0) 0 else 1
            photoLp.height = gridItemSize * width + (width - 1) * marginTop
        }
    }

    /**
     * A 40 dp top margin leaves room for the tip view above the grid.
     */
    private fun setHintBarVisible(visible: Boolean) {
        val layoutParams = binding?.grid?.layoutParams
        if (layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.topMargin = Util.dpToPixel(mContext, if (visible) 40 else 0)
        }
        binding?.tipView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateMediaViews(inPreview: Boolean) {
        UIUtil.updateUIWhenFullScreenSwitch(this, !inPreview)
    }

    /**
     * With init true, originalStatus keeps its restored value, which may be negative, and the flag
     * only drives the styling. A click instead sets it to 1 or 0. The source input and its divider
     * are hidden for original content and for an unset status.
     */
    private fun updateOriginalStatus(
        original: Boolean,
        padding: IntArray?,
        init: Boolean,
    ) {
        if (!init) {
            originalStatus = if (original) 1 else 0
        }
        updatePublishButton()
        binding?.sourceView?.visibility = if (original || originalStatus < 0) View.GONE else View.VISIBLE
        binding?.sourceEditor?.visibility = if (original || originalStatus < 0) View.GONE else View.VISIBLE
        updateOriginalStatusSource(original, padding)
    }

    /**
     * A negative status styles both options as unselected and stops there. Otherwise the chosen
     * option gets the highlight background with c8 text, and the other option gets the plain
     * background with c21 text.
     */
    private fun updateOriginalStatusSource(
        original: Boolean,
        padding: IntArray?,
    ) {
        binding?.sourceViewLine?.visibility = if (original || originalStatus < 0) View.GONE else View.VISIBLE
        if (originalStatus < 0) {
            ShapeUtil.setSolidBackground(
                binding?.original,
                15,
                0,
                true,
                -789005,
                padding
            )
            binding?.original?.setTextColor(UIUtil.getColor(mContext, R.color.c21))
            ShapeUtil.setSolidBackground(
                binding?.other,
                15,
                0,
                true,
                -789005,
                padding
            )
            binding?.other?.setTextColor(UIUtil.getColor(mContext, R.color.c21))
            return
        }
        val selected = if (original) binding?.original else binding?.other
        val unselected = if (original) binding?.other else binding?.original
        selected?.background = null
        ShapeUtil.setSolidBackground(selected, 15, 0, true, 0x3355CEAC, padding)
        selected?.setTextColor(UIUtil.getColor(mContext, R.color.c8))
        unselected?.background = null
        ShapeUtil.setSolidBackground(unselected, 15, 0, true, -789005, padding)
        unselected?.setTextColor(UIUtil.getColor(mContext, R.color.c21))
    }

    /**
     * Enabled only when the title or body has text, a video exists in video mode, source text
     * exists for reprinted content, and the status is not negative. For example, a reprint with a
     * title but an empty source keeps the button disabled.
     */
    private fun updatePublishButton() {
        val content = binding?.contentEditor?.editableText.toString().trim { it <= ' ' }
        val title = binding?.titleEditor?.editableText.toString().trim { it <= ' ' }
        var enabled = !(content.isEmpty() && title.isEmpty())
        if (mediaType == 1) {
            enabled = enabled && videoBean != null
        }
        if (originalStatus == 0) {
            enabled = enabled &&
                binding?.sourceEditor?.editableText.toString().trim { it <= ' ' }.isNotEmpty()
        }
        enabled = enabled && originalStatus >= 0
        rightButton?.isEnabled = enabled
    }

    /**
     * The counters restart for this upload. In photo mode, server URLs are sent as they are, and
     * local files with a known server URL carry that URL. Every other local file adds one to
     * uploadCount for the progress bar. In video mode, videoJsons is rebuilt from videoBean and no
     * image list is sent.
     */
    private fun publish(title: String) {
        accumulatedProgress = 0
        finishedUploadCount = 0
        uploadCount = 0
        val content = binding?.contentEditor?.editableText.toString().trim { it <= ' ' }
        var contentType = mediaType
        if (contentType == -1) {
            contentType = 0
        }
        val photos: ArrayList<SimpleImage>? = if (contentType == 0) {
            val selectedPhotos = getSelectedPhotos()
            if (Util.getCount(selectedPhotos) > 0) {
                val imageList = ArrayList<SimpleImage>()
                selectedPhotos.forEach { photo ->
                    if (photo != null) {
                        val img = SimpleImage(photo.path, photo.selectSeq, photo.note)
                        if (!ImageUtil.isSimpleServerUrl(photo.path)) {
                            if (TextUtils.isEmpty(photo.serverImageUrl)) {
                                ++uploadCount
                            } else {
                                img.url = photo.serverImageUrl
                            }
                        }
                        imageList.add(img)
                    }
                }
                imageList
            } else null
        } else if (contentType == 1 && videoBean != null) {
            videoJsons.clear()
            videoJsons.add(
                Feed.VideoJson(
                    videoBean?.path,
                    videoBean?.selectSeq ?: 0,
                    null
                ).apply {
                    duration = videoBean?.dur.toString()
                    status =
                        if (ImageUtil.isSimpleServerUrl(videoBean?.path)) {
                            2
                        } else {
                            1
                        }
                    coverUrl = videoBean?.note
                }
            )
            null
        } else {
            null
        }

        var relationTags: String? = null
        if (!tags.isNullOrEmpty()) {
            val builder = StringBuilder()
            tags?.forEach { builder.append(it.tagId).append(",") }
            relationTags = builder.toString().substring(0, builder.length - 1)
        }

        val dialog = DialogUtil.showLoadingViewWithProgress(mContext, null)
        loadingProgress = dialog

        // An edit sends UpdateCoup with the post id, and a new post sends AddCoup with the ship
        // code.
        val request: AddCoup<APIEmptyResponseData> = if (isUpdate) {
            UpdateCoup(title, content, photos, mCoupId)
        } else {
            AddCoup<APIEmptyResponseData>(title, content, photos).apply {
                setShipCode(mShipCode)
            }
        }
        val api = request.setContentType(contentType)
            .setOriginalStatus(originalStatus)
            .setOnlyFansComment(if (onlyFansComment) 1 else 0)
            .setReprintInfo(binding?.sourceEditor?.editableText.toString())
            .setLinkId(linkInfo?.id)
            .setLinkBizNo(linkInfo?.bizNo)
            .setRelationTags(relationTags)
        // Topic posts send the topic id. Otherwise the resource code and id are sent only with a
        // new post.
        if ("TOPIC" == mResourceCode) {
            api.setTopicId(mResourceId)
        } else if (!isUpdate) {
            api.setResourceCode(mResourceCode)
            api.setResourceId(mResourceId)
        }
        if (contentType == 1) {
            api.setVideos(videoJsons)
        }
        api.setProgressUpdateListener(this)
        // The draft's localId travels with the request so that uploadFinish can match the
        // resulting event to this draft.
        mDraftInfo?.let { api.setLocalId(it.localId) }
        UploadManager.getInstance().uploadRequest(this, api)
    }

    private fun dismissProgress() {
        loadingProgress?.let { DialogUtil.cancelDialog(it) }
    }

    /**
     * Returns a copy of the real selection, with a leading "select_video" item and a trailing
     * "select_photo" item removed: [video tag, A, B, photo tag] becomes [A, B]. Callers can change
     * the copy without touching selectedPhotos.
     */
    private fun getSelectedPhotos(): ArrayList<PosPhotoBean?> {
        val result = ArrayList<PosPhotoBean?>()
        if (Util.getCount(selectedPhotos) > 0) {
            result.addAll(selectedPhotos!!)
            Util.getItem(result, 0)?.let {
                if ("select_video" == it.emptyTag) {
                    result.removeAt(0)
                }
            }
            Util.getItem(result, Util.getCount(result) - 1)?.let {
                if ("select_photo" == it.emptyTag) {
                    result.removeAt(Util.getCount(result) - 1)
                }
            }
        }
        return result
    }

    /**
     * An empty adapter switches the mode back to no media before the grid redraws.
     */
    private fun notifyGridChanged() {
        LogUtil.i(LOG_TAG, "gridNotifyDataSetChanged mAdapter[$photoAdapter]")
        photoAdapter?.let {
            if (it.isEmpty) {
                setMediaType(-1)
            }
            it.notifyDataSetChanged()
        }
    }

    private fun bindClickListeners() {
        // Opens the photo picker with request code 100, the same value as REQUEST_SELECT_PHOTOS,
        // the nine-photo limit and the current real selection.
        binding?.addImage?.setOnClickListener(WithoutDoubleClickCheckListener {
            RouterUtil.openPhotoSelectWithList(
                this,
                100,
                3,
                maxPhotoCount,
                getSelectedPhotos()
            )
        })
        binding?.addVideo?.setOnClickListener(WithoutDoubleClickCheckListener {
            RouterUtil.openMediaSelectWithPublish(
                this,
                1,
                REQUEST_SELECT_VIDEO,
                true,
                true
            )
        })
        binding?.removeVideo?.setOnClickListener(WithoutDoubleClickCheckListener {
            resetSelection(
                false
            )
        })
    }

    /**
     * alertBox carries AlertBoxInfo as JSON. An empty or unparsable value shows nothing.
     */
    private fun showAlertBox() {
        if (!TextUtils.isEmpty(alertBox)) {
            val alertBoxInfo = Util.parseJson(alertBox, AlertBoxInfo::class.java)
            alertBoxInfo?.let {
                AlertBoxUtil.addAlert(
                    mContext,
                    it,
                    null,
                    false
                )
            }
        }
    }

    /**
     * Fills both editors and puts each cursor at the end of its text. setMediaType(1) has to come
     * before the loop, because it clears videoBean through refreshMediaViews; the last non-null
     * entry then becomes the video. Images are appended to selectedPhotos. When both lists are
     * present, the mode ends as photos. Settings are copied from additionalInfo, which callers set
     * before calling this.
     */
    private fun fillEditContent(
        title: String?,
        content: String?,
        videoJsonList: List<Feed.VideoJson?>?,
        imageJsonList: List<Feed.ImageJson?>?,
    ) {
        binding?.titleEditor?.setText(title)
        if (!TextUtils.isEmpty(title)) {
            Util.setSelection(binding?.titleEditor, title!!.length)
        }
        binding?.contentEditor?.setText(content)
        if (!TextUtils.isEmpty(content)) {
            Util.setSelection(binding?.contentEditor, content!!.length)
        }
        if (Util.getCount(videoJsonList) > 0) {
            setMediaType(1)
            for (json in videoJsonList!!) {
                if (json != null) {
                    val bean = PosPhotoBean()
                    bean.path = json.url
                    bean.note = json.coverUrl
                    bean.dur = Util.parseLong(json.duration)
                    bean.selectSeq = json.sort
                    videoBean = bean
                }
            }
        }
        if (Util.getCount(imageJsonList) > 0) {
            setMediaType(0)
            for (image in imageJsonList!!) {
                if (image != null) {
                    val bean = PosPhotoBean()
                    bean.path = image.url
                    bean.selectSeq = image.sort
                    bean.note = image.remark
                    selectedPhotos?.add(bean)
                }
            }
        }
        additionalInfo?.let {
            tags = it.tags
            onlyFansComment = it.onlyFansComment == 1
            originalStatus = it.originalStatus
            linkInfo = it.ugcLink
        }
    }

    /**
     * A draft wins over a feed item, and a feed item wins over a new post. An id other than empty
     * or "0", with neither draft nor feed, keeps isUpdate true. In every case the adapter then
     * gets its entry items and is attached to the grid.
     */
    private fun initContentSource() {
        if (mDraftInfo != null) {
            hasDraft = true
            restoreFromDraft()
        } else if (mData != null) {
            restoreFromFeed()
        } else if (TextUtils.isEmpty(mCoupId) || mCoupId == "0") {
            isUpdate = false
            if ("note" == mShipCode) {
                Util.setSelection(binding?.titleEditor, getString(R.string.course_coup_title))
            }
            StatisticsUtil.onEvent(mContext, "coup_det", "选择照片页pv")
            mActionBar.setTitle(R.string.edit)
        }
        photoAdapter?.addEntryItems()
        binding?.grid?.adapter = photoAdapter
        binding?.grid?.setLastItemFixed((photoAdapter?.count ?: 0) < maxPhotoCount)
        binding?.grid?.onItemClickListener = this
    }

    /**
     * The hint comes from the first matching case: video mode, high-level provider, recipes,
     * knowledge, topic, then the default. Baby status chooses between the two variants of the
     * recipe and default hints. The watcher limits the body to MAX_CONTENT_LENGTH and refreshes
     * the publish button on each change.
     */
    private fun initContentEditor() {
        val isTopic = "TOPIC" == mResourceCode
        if (mediaType == 1) {
            binding?.contentEditor?.setHint(R.string.edit_normal_video_content_hint)
        } else if (UserInforUtil.isHighLevelContentProvider()) {
            binding?.contentEditor?.setHint(R.string.edit_normal_image_content_hint)
        } else if (isRecipes) {
            binding?.contentEditor?.setHint(
                if (UserInforUtil.isBabyStatus()) R.string.edit_recipe_tips else R.string.edit_recipe_prenatal_tips
            )
        } else if (isKnowledge) {
            binding?.contentEditor?.setHint(R.string.edit_knowledge_tips)
        } else if (isTopic) {
            binding?.contentEditor?.setHint(R.string.edit_topic_hint)
        } else {
            binding?.contentEditor?.setHint(
                if (UserInforUtil.isBabyStatus()) R.string.edit_coup_tips else R.string.edit_coup_prenatal_tips
            )
        }
        binding?.contentEditor?.addTextChangedListener(
            TextWatcherUtil.CustomTextWatcher(MAX_CONTENT_LENGTH, false) { text -> onContentTextChanged(text) }
        )
    }

    /**
     * Draft values override the route extras. A draft with an id edits that post, and a draft
     * without one publishes as a new post.
     */
    private fun restoreFromDraft() {
        mDraftInfo?.let {
            mCoupId = it.id
            isUpdate = !TextUtils.isEmpty(mCoupId)
            mShipCode = it.shipCode
            mResourceId = it.resourceId
            mResourceCode = it.resourceCode
            referTitle = it.referTitle
            additionalInfo = it.ugcAdditionalInfo
            fillEditContent(it.title, it.content, it.videoList, it.imageList)
        }
    }

    /**
     * The feed content also serves as additionalInfo, so its settings are restored the same way as
     * those from a draft.
     */
    private fun restoreFromFeed() {
        val content = mData?.content
        if (content != null) {
            mCoupId = content.resourceId
            additionalInfo = content
            fillEditContent(content.title, content.content, content.videojsonList, content.imagejsonList)
        }
    }

    private fun initTitleEditor() {
        LogUtil.i(LOG_TAG, "initTitleEditorSetting isShowTitle[$isShowTitle]")
        binding?.titleEditor?.visibility = if (isShowTitle) View.VISIBLE else View.GONE
        binding?.titleEditor?.addTextChangedListener(
            TextWatcherUtil.CustomTextWatcher(MAX_TITLE_LENGTH, false) { text -> onTitleTextChanged(text) }
        )

        val emojiFilter = Util.getEmojiDisableFilter(false)
        // the title is a single line, so input containing a line break is rejected
        val newlineFilter = InputFilter { source, start, end, _, _, _ ->
            for (i in start until end) {
                if (source[i] == '\n') {
                    return@InputFilter ""
                }
            }
            null
        }
        // MAX_TITLE_LENGTH is enforced both by this LengthFilter and by the watcher added above.
        binding?.titleEditor?.filters =
            arrayOf<InputFilter>(emojiFilter, newlineFilter, InputFilter.LengthFilter(MAX_TITLE_LENGTH))

        binding?.titleEditor?.setHint(
            if (UserInforUtil.isHighLevelContentProvider()) {
                R.string.edit_special_title_hint
            } else {
                R.string.edit_normal_title_hint
            }
        )
        binding?.titleEditor?.postDelayed({ focusTitle() }, 50)
    }

    private fun onTitleTextChanged(text: CharSequence?) {
        updatePublishButton()
    }

    private fun onContentTextChanged(text: CharSequence?) {
        updatePublishButton()
    }

    private fun focusTitle() {
        binding?.titleEditor?.requestFocus()
    }

    private fun initPhotoGrid() {
        val screenWidth = resources.displayMetrics.widthPixels
        val padding = Util.dpToPixel(mContext, 9)
        val margin = Util.dpToPixel(mContext, 30) * 2
        // With 27 px for 9 dp and 90 px for 30 dp on a 1080 px screen, a cell is (1080 - 180 - 54)
        // / 3 = 282 px.
        gridItemSize = (screenWidth - margin - padding * 2) / 3
        binding?.grid?.setDropListener(dropListener)

        selectedPhotos = ArrayList()
        if (!selectBeanList.isNullOrEmpty()) {
            selectedPhotos?.addAll(selectBeanList!!)
        }
        photoAdapter = RoundCornerPhotoGridAdapter(
            mContext,
            selectedPhotos,
            maxPhotoCount,
            true,
            gridItemSize
        ).apply {
            setShowCamera(false)
            setShowPhotoAdd(false)
            setShowVideoAdd(false)
        }
        // The first-time hint appears only for a new photo post with preselected photos. The
        // preference key is set right after it is shown, so it is shown once.
        if (mediaType == 0) {
            if (!selectedPhotos.isNullOrEmpty() && mData == null && mDraftInfo == null) {
                val show = SharedPreferencesUtil.getBooleanValue(mContext, SHOW_ADD_IMAGE_NOTE_KEY)
                if (!show) {
                    setHintBarVisible(true)
                    SharedPreferencesUtil.setValue(mContext, SHOW_ADD_IMAGE_NOTE_KEY, true)
                }
            }
        }
        val params = binding?.tipView?.layoutParams
        if (params is RelativeLayout.LayoutParams) {
            val layoutParams = binding?.tipView?.layoutParams as RelativeLayout.LayoutParams
            // The tip's left margin is a quarter of the doubled side margin plus 17 dp.
            layoutParams.leftMargin = margin / 4 + Util.dpToPixel(mContext, 17)
        }
    }

    private fun loadRecommendTags() {
        // Only new recipe posts ask for recommended tags. The request shows no loading view, and
        // failures are ignored.
        if (isRecipes && !isUpdate) {
            GetRecommendTags().requestWithoutLoading(
                object : APIBase.ResponseListener<GetRecommendTagsData> {
                    override fun onSuccess(
                        data: GetRecommendTagsData?,
                        responseStr: String?,
                        id: String?,
                        msg: String?,
                        isBusinessSuccess: Boolean,
                    ) {
                        val list = data?.tags
                        // A late response after the page has started finishing, or a business
                        // failure, changes nothing.
                        if (!isBusinessSuccess || isFinishing || list == null) {
                            return
                        }

                        // Adds only the first tag whose keyword equals the fixed keyword in this
                        // code, then stops.
                        for (keyword in list) {
                            if ("食谱" == keyword.keyword) {
                                tags?.add(keyword)
                                tagAdapter?.notifyDataSetChanged()
                                binding?.tagFlex?.visibility = View.VISIBLE
                                binding?.tagContent?.visibility = View.GONE
                                return
                            }
                        }
                    }

                    override fun onFailure(errorCode: Int, responseStr: String?) {}
                })
        }
    }

    private fun initEditorViews() {
        initVideoViews()
        initTagList()
        val specialContentProvider = UserInforUtil.isSpecialContentProvider()
        if (!specialContentProvider) {
            val info = additionalInfo
            // Users who are not special providers see the extra settings only when the restored
            // info already uses a link or fans-only comments.
            if (info != null && (null != info.ugcLink || 1 == info.onlyFansComment)) {
                setSpecialVisible()
            } else {
                binding?.normalSettingView?.visibility = View.VISIBLE
            }
        } else {
            setSpecialVisible()
        }

        val horizontal = Util.dpToPixel(mContext, 14)
        val vertical = Util.dpToPixel(mContext, 4)
        // Padding in left, top, right, bottom order, shared by both option buttons for every
        // restyle.
        val padding = intArrayOf(horizontal, vertical, horizontal, vertical)
        updateOriginalStatus(originalStatus == 1, padding, true)
        binding?.original?.setOnClickListener { v -> onOriginalClick(padding, v) }
        binding?.sourceEditor?.addTextChangedListener(
            TextWatcherUtil.CustomTextWatcher(500, false) { text -> onReprintTextChanged(text) }
        )
        // Saved reprint text is restored only for reprinted content, with the cursor at its end.
        if (originalStatus == 0) {
            additionalInfo?.let {
                val reprintInfo = it.reprintInfo
                binding?.sourceEditor?.setText(reprintInfo)
                if (reprintInfo != null) {
                    Util.setSelection(binding?.sourceEditor, reprintInfo.length)
                }
            }
        }
        binding?.other?.setOnClickListener { v -> onNotOriginalClick(padding, v) }
    }

    private fun setSpecialVisible() {
        binding?.commentSetting?.visibility = View.VISIBLE
        binding?.linkView?.visibility = View.VISIBLE
        binding?.allowCommentCheckbox?.setChecked(onlyFansComment)
        // The checkbox listener is the only place onlyFansComment changes. The row click toggles
        // the checkbox, so it goes through this listener too.
        binding?.allowCommentCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            onlyFansComment = isChecked
        }

        binding?.commentSetting?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                val checkBox = binding?.allowCommentCheckbox
                if (checkBox != null) {
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
        }

        linkInfo?.let {
            binding?.linkContent?.text = it.title
        }
        binding?.linkView?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The link picker receives the current link as JSON, or the serialised null when
                // none is set.
                RouterUtil.openCoupLinkCategory(
                    mContext,
                    Util.getJson(linkInfo),
                    REQUEST_SELECT_LINK
                )
            }
        }
    }

    /**
     * Property initializers run when the activity is constructed, so this listener exists by the
     * time initPhotoGrid installs it during onCreate.
     */
    private val dropListener =
        DragGridView.DropListener { from, to ->
            onPhotoDragDrop(from, to)
        }

    private fun initTagList() {
        binding?.tagView?.setOnClickListener { v ->
            if (!ButtonClickUtil.isFastDoubleClick(v)) {
                // The tag editor receives the current tags and answers with REQUEST_SELECT_TAGS.
                RouterUtil.openCoupEditTag(mContext, tags, REQUEST_SELECT_TAGS)
            }
        }

        val flexboxLayoutManager = FlexboxLayoutManager(mContext)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flexboxLayoutManager.alignItems = AlignItems.CENTER
        binding?.tagFlex?.setLayoutManager(flexboxLayoutManager)

        // Tags restored from a draft or feed item are kept. A new empty list is created only when
        // none were restored.
        if (tags == null) {
            tags = ArrayList()
        }

        // A topic post always carries the topic as a tag, named by referTitle with the resource id
        // as its tagId.
        if ("TOPIC" == mResourceCode) {
            tags?.add(CoupTag(referTitle).apply { tagId = mResourceId })
        }
        binding?.tagContent?.visibility = if (tags.isNullOrEmpty()) View.VISIBLE else View.GONE

        tagAdapter = FlexBoxKeywordAdapter(tags, R.layout.coup_tag, true, null).apply {
            textSize = 15f
            showSharp = true
        }
        binding?.tagFlex?.setAdapter(tagAdapter)
    }

    private fun initVideoViews() {
        // A new post without a draft takes its video from the preselected media. Otherwise it uses
        // the videoBean that fillEditContent restored.
        val item: PosPhotoBean? = if (!isUpdate && !hasDraft) {
            Util.getItem(selectBeanList, 0)
        } else {
            videoBean
        }
        if (item != null) {
            showCover(item)
            binding?.duration?.text = StringUtils.formatDurationColon(item.dur)
        }
        val coverHorizontal = Util.dpToPixel(mContext, 11)
        val coverVertical = Util.dpToPixel(mContext, 6)
        ShapeUtil.setSolidBackground(
            binding?.changeCover, 15, 0, true, 0x4C000000,
            intArrayOf(coverHorizontal, coverVertical, coverHorizontal, coverVertical)
        )
        val durationHorizontal = Util.dpToPixel(mContext, 4)
        val durationVertical = Util.dpToPixel(mContext, 2)
        ShapeUtil.setSolidBackground(
            binding?.durationView, 8, 0, true, 0x4C000000,
            intArrayOf(durationHorizontal, durationVertical, durationHorizontal, durationVertical)
        )
        binding?.changeCover?.setOnClickListener { v -> onCoverClick(v) }
        if (item != null) {
            mediaPreview?.setMediaUrl(item.path)
        }
        binding?.videoPlay?.setOnClickListener { v -> onPreviewClick(v) }
        binding?.noVideoAdd?.setOnClickListener { v -> onChangeVideoClick(v) }
    }

    /**
     * Assigns videoBean, and shows the cover from note, or from the video path when note is empty.
     */
    private fun showCover(bean: PosPhotoBean?) {
        videoBean = bean
        var cover = bean?.note
        if (TextUtils.isEmpty(cover)) {
            cover = bean?.path
        }
        ImageUtil.displayImage(
            ImageUtil.getWrapUrl(cover),
            binding?.videoCover,
            object : ImageUtil.ImageLoadingListener {
                override fun onLoadingComplete(imageUri: String?, view: View?, bitmap: Bitmap?) {
                    // The loaded bitmap's size becomes the cover size for the cover picker. The
                    // view is resized to screen width at a 375:220 ratio, so 1080 px wide gives
                    // 1080 * 220 / 375 = 633 px high.
                    if (bitmap != null && bitmap.width > 0) {
                        coverWidth = bitmap.width
                        coverHeight = bitmap.height
                        val layoutParams = binding?.videoCover?.layoutParams
                        if (layoutParams is RelativeLayout.LayoutParams) {
                            val params = binding?.videoCover?.layoutParams as RelativeLayout.LayoutParams
                            params.width = ScreenUtil.getScreenWidth(mContext)
                            params.height = params.width * 220 / 375
                        }
                        if (videoBean != null && mContext != null) {
                            // A cover that is already a server URL is kept as it is. Otherwise the
                            // bitmap is written as JPEG at quality 70 to a cache file named after
                            // the current time, and note points to that file only when the write
                            // succeeded.
                            if (ImageUtil.isSimpleServerUrl(videoBean!!.note)) {
                                return
                            }
                            // keep a local copy of the cover so it can be uploaded with the video
                            val path = mContext.cacheDir.toString() + File.separator +
                                System.currentTimeMillis() + ".jpg"
                            var saved = false
                            try {
                                saved = ImageUtil.writeBitmapToFile(bitmap, path, 70, Bitmap.CompressFormat.JPEG)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            if (saved) {
                                videoBean!!.note = path
                            }
                        }
                    }
                }
            })
    }

    /**
     * Opens the cover picker at the size of the loaded cover, or at 375 by 220 before any cover
     * has loaded.
     */
    private fun onCoverClick(view: View) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return
        }
        RouterUtil.openPhotoSelectSize(
            mContext,
            coverWidth,
            coverHeight,
            REQUEST_EDIT_COVER,
            true
        )
    }

    /**
     * Hides the keyboard and switches to full screen before showing the video preview.
     */
    private fun onPreviewClick(view: View) {
        Util.hideSoftInputKeyboard(mContext)
        updateMediaViews(true)
        setVideoPreviewVisible(true)
    }

    private fun onChangeVideoClick(view: View) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return
        }
        RouterUtil.openMediaSelectWithPublish(mContext, 1, REQUEST_SELECT_VIDEO, true, true)
    }

    private fun onReprintTextChanged(s: CharSequence?) {
        updatePublishButton()
    }

    private fun onNotOriginalClick(
        padding: IntArray,
        view: View,
    ) {
        updateOriginalStatus(false, padding, false)
    }

    private fun onOriginalClick(
        padding: IntArray,
        view: View,
    ) {
        updateOriginalStatus(true, padding, false)
    }

    /**
     * The same emptiness rule saveDraft uses: content exists when the title, the body or the real
     * photo list is non-empty.
     */
    private fun hasContent(): Boolean {
        val title = binding?.titleEditor?.editableText.toString().trim { it <= ' ' }
        val content = binding?.contentEditor?.editableText.toString().trim { it <= ' ' }
        val selected = getSelectedPhotos()
        return !(TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && Util.getCount(selected) == 0)
    }

    /**
     * An empty page simply closes. A page opened from a draft saves silently, posts the draft and
     * closes. Otherwise a dialog lets the user either discard or save.
     */
    private fun onExitRequested() {
        if (!hasContent()) {
            finish()
            return
        }
        if (hasDraft) {
            cancelAutoSave()
            saveDraft()
            CoupDraftUtil.logDraftEvent(applicationContext, "saveDraftWhenEditBack", mDraftInfo, null)
            EventBusUtil.post(mDraftInfo)
            finish()
            return
        }
        DialogUtil.showCustomAlertDialog(
            mContext,
            getString(R.string.edit_coup_draft_warning),
            null,
            getString(R.string.do_not_save),
            { onDiscardDraftClick(it) },
            getString(R.string.coup_save),
            { onSaveDraftClick(it) },
            true
        )
    }

    /**
     * Any draft object, including one created by auto-save, is flagged and deleted in the
     * background before the page closes.
     */
    private fun onDiscardDraftClick(view: View) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return
        }
        DialogUtil.cancelDialog(view)
        mDraftInfo?.let {
            it.isDelete = true
            CoupDraftUtil.logDraftEvent(applicationContext, "deleteWhenCancel", mDraftInfo, null)
            RxUtil.executeAsync(mDraftInfo, this)
        }
        finish()
    }

    /**
     * Auto-save is cancelled before the final save, so no later timed write follows it. The draft
     * is posted on the EventBus only when the page was opened from one.
     */
    private fun onSaveDraftClick(view: View) {
        if (ButtonClickUtil.isFastDoubleClick(view)) {
            return
        }
        DialogUtil.cancelDialog(view)
        cancelAutoSave()
        saveDraft()
        CoupDraftUtil.logDraftEvent(applicationContext, "saveDraftWhenDialogBack", mDraftInfo, null)
        if (hasDraft) {
            EventBusUtil.post(mDraftInfo)
        }
        finish()
    }

    /**
     * The request codes must stay distinct for onActivityResult to tell the pickers apart.
     * REQUEST_SELECT_PHOTOS equals the literal 100 passed to the photo picker. AUTO_SAVE_DELAY_MS
     * is in milliseconds.
     */
    companion object {
        private const val LOG_TAG = "CoupCreateActivity"
        private const val SHOW_ADD_IMAGE_NOTE_KEY = "show_add_image_note"
        private const val AUTO_SAVE_DELAY_MS = 10000
        private const val REQUEST_SELECT_PHOTOS = 100
        private const val REQUEST_PREVIEW_PHOTOS = 101
        private const val REQUEST_SELECT_VIDEO = 102
        private const val REQUEST_EDIT_COVER = 103
        private const val REQUEST_SELECT_TAGS = 104
        private const val REQUEST_SELECT_LINK = 105
        private const val MAX_TITLE_LENGTH = 24
        private const val MAX_CONTENT_LENGTH = 5000
    }
}
