/*
 * Binds a Feed's content into a data-binding layout and shows it either as rich text in a web view
 * or as images in a grid or a single image view. bindData is the entry point: it sets click
 * listeners, the image adapter and the tag expansion. For rich text it also installs a web view
 * listener that moves full-screen video into videoFullLayout and switches the screen orientation.
 * The lifecycle methods (onResume, onPause, releaseResource, onBackPressed and the play events)
 * act on the web view only when the bound content is rich text. The host calls them from its own
 * lifecycle.
 */
package com.garritro.babyhealth.biz.coup.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.Observable
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.util.CoupDialogUtil
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent
import com.garritro.babyhealth.biz.musicplayer.MusicPlayerService
import com.garritro.babyhealth.biz.photo.adapter.GridImageAdapter
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CoupDetailContentViewBinding
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.ui.dys.event.FeedVideoEvent
import com.garritro.lib.ui.view.BaseLinearLayout
import com.garritro.lib.ui.view.expandablelayout.ExpandableLayout
import com.garritro.lib.ui.view.webview.BaseWebView
import com.garritro.lib.util.BaseBroadcastUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.ToastUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener

class CoupDetailContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseLinearLayout(context, attrs, defStyleAttr), BindableView {

    companion object{

        private const val TAG = "CoupDetailContentView"
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view as it
     * is built; every other method reads and writes views through this binding.
     */
    private val binding: CoupDetailContentViewBinding =
        CoupDetailContentViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Becomes true only 1000 ms after the web view reports onPageFinished; this class never sets
     * it back to false.
     */
    var isRichTextLoadFinished = false

    /**
     * The setter passes the value on to the web view, and bindData hands the current value to
     * GridImageAdapter, so it must be set before bindData to reach the images.
     */
    var eventType: String? = null
        set(type) {
            field = type
            binding.richTextWebView.setFrom(type)
        }

    /**
     * Read on each click of the original button, so changing it after bindData still takes effect.
     */
    var showOriDialog = true

    /**
     * When null, onShowCustomView2 does nothing: there is no landscape switch and the web view
     * stays visible.
     */
    var videoFullLayout: FrameLayout? = null
    /**
     * Filled lazily by getLoadingView and reused on later calls.
     */
    var videoProgress: View? = null

    /**
     * A null or non-Feed argument is ignored; a Feed without content only sets binding.feed and
     * wires nothing else. Listeners from an earlier bind stay in place until they are replaced.
     */
    override fun bindData(dataObj: Observable?) {
        val feed = dataObj as? Feed
        feed?.let {
            // False when the user or memberId is missing; memberId is converted with toInt before
            // the check.
            val isSelf = it.user?.memberId?.let { memberId -> UserInforUtil.isSelf(memberId.toInt()) } ?: false
            binding.feed = it
            val content = it.content
            content?.let {
                // This replaces any listener set earlier through setOriginalOnClickListener, so a
                // custom listener must be set after bindData.
                binding.originalButton.setOnClickListener {
                    if (showOriDialog) {
                        CoupDialogUtil.showOriginalDialog(context)
                    }
                }

                binding.reprintInfoText.setOnLongClickListener {
                    Util.copyToClipBoard(context, content.reprintInfo)
                    ToastUtil.show(context.getString(R.string.copied))
                    true
                }

                when {
                    // Rich text hides both image views; its body is shown by the web view instead.
                    content.typeRichText -> {
                        binding.singleImage.visibility = View.GONE
                        binding.imageList.visibility = View.GONE
                    }
                    else -> {
                        // The count comes from imagejsonList, while the single image is taken from
                        // imageUrls, so both lists are expected to line up.
                        val size = Util.getCount(content.imagejsonList)
                        when {
                            size > 0 -> {
                                // Falls back to an empty string when the feed has no user.
                                val source = if (feed.user != null) feed.user!!.nickName else ""
                                val gridImageAdapter =
                                    GridImageAdapter(
                                        context,
                                        binding.imageList,
                                        content.imageUrls,
                                        content.imagejsonList,
                                        eventType,
                                        isSelf
                                    )
                                gridImageAdapter.setSource(source)
                                // For example, 3 images make the grid visible with the adapter; 1
                                // image tags singleImage with the first URL, sends its clicks to
                                // the adapter's listener and hides the grid. Neither branch
                                // changes singleImage's visibility.
                                when {
                                    size > 1 -> {
                                        binding.imageList.visibility = View.VISIBLE
                                        binding.imageList.adapter = gridImageAdapter
                                        // Posted so the parent re-measures after the grid has its
                                        // adapter; the parent check covers a view detached before
                                        // the post runs.
                                        binding.imageList.post {
                                            if (binding.imageList.parent != null) {
                                                binding.imageList.parent.requestLayout()
                                            }
                                        }
                                    }
                                    else -> {
                                        binding.singleImage.tag = Util.getItem(content.imageUrls, 0)
                                        binding.singleImage.setOnClickListener(gridImageAdapter.itemClickListener)

                                        binding.imageList.visibility = View.GONE
                                    }
                                }
                            }
                            else -> {
                                binding.imageList.visibility = View.GONE
                            }
                        }
                    }
                }

                // Logs the statistics event first, then opens the content's skipModel.
                binding.resourceTitleText.setOnClickListener(WithoutDoubleClickCheckListener {
                    StatisticsUtil.onEvent(context, "coup", "所属知识标题点击")
                    ComponentModelUtil.openSkipFromJsonWithFrom(context, content.skipModel, "妙招")
                })

                binding.tagsLayout.setOnExpansionUpdateListener(object : ExpandableLayout.OnExpansionUpdateListener {
                    override fun onExpansionUpdate(collapse: Boolean) {
                        // The expand button is visible only while the tags are collapsed.
                        binding.tagsExpandButton.visibility = if (collapse) View.VISIBLE else View.GONE
                    }
                })

                binding.tagsExpandButton.setOnClickListener(WithoutDoubleClickCheckListener { expandTags() })

                // The web view listener is installed only for rich text, matching the guards in
                // the lifecycle methods below.
                if (content.typeRichText) {
                    binding.richTextWebView.setWebViewListener(object : BaseWebView.WebViewListener {
                        override fun onShowCustomView2(view: View) {
                            LogUtil.i(TAG, "onShowCustomView videoFullLayout[$videoFullLayout]")
                            videoFullLayout?.let {
                                // Switches to landscape before the video view is moved into the
                                // full-screen layout.
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)

                                try {
                                    it.removeAllViews()
                                    // Android refuses to add a view that already has a parent, so
                                    // the old parent's children are cleared first.
                                    if (view.parent != null && view.parent is ViewGroup) { // mCustomView
                                        // Unable
                                        // add,
                                        // need
                                        // remove
                                        // from
                                        // parent
                                        // first
                                        (view.parent as ViewGroup).removeAllViews()
                                    }
                                    it.addView(view)

                                    it.visibility = View.VISIBLE

                                } catch (t: Throwable) {
                                    // Any failure is only printed; the web view below is still
                                    // hidden.
                                    t.printStackTrace()
                                }

                                // INVISIBLE rather than GONE keeps the web view's space in the
                                // layout while the video is full screen.
                                binding.richTextWebView.visibility = View.INVISIBLE
                            }
                        }

                        @SuppressLint("SourceLockedOrientationActivity")
                        override fun onHideCustomView2() {
                            LogUtil.i(TAG, "onHideCustomView videoFullLayout[$videoFullLayout]")

                            // Portrait is restored even when videoFullLayout is null.
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                            binding.richTextWebView.visibility = View.VISIBLE

                            // Separate try blocks, so a failure while clearing does not stop the
                            // layout from being hidden.
                            try {
                                videoFullLayout?.removeAllViews()
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }

                            try {
                                videoFullLayout?.visibility = View.GONE
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }

                        }

                        override fun onStatusCodeReceived(statusCode: Int) {
                            // Codes from the page: 0 stops the music service with its timer, 1
                            // sends the volume broadcast, and any other code is ignored.
                            when (statusCode) {
                                0 -> //暂停播放
                                    MusicPlayerService.stopServiceWithTimer(context)
                                1 -> // 播放
                                    BaseBroadcastUtil.sendBroadcastFloatLiveVolumnOn(context)
                            }
                        }

                        override fun onPageFinished(
                            view: WebView?,
                            url: String?,
                            isLoggedIn: Boolean
                        ) {
                            // The flag is set after a 1000 ms delay posted on the web view.
                            binding.richTextWebView.postDelayed({ isRichTextLoadFinished = true }, 1000)
                            isRichTextLoadFinished
                        }

                        override fun getLoadingView(): View? {
                            // Inflated only once; if inflation throws, videoProgress stays null,
                            // null is returned, and the next call tries again.
                            if (videoProgress == null) {
                                try {
                                    val inflater = LayoutInflater.from(context)
                                    videoProgress =
                                        inflater.inflate(R.layout.dialog_loading, null)
                                    val view = videoProgress!!.findViewById<View>(R.id.dialog_loading_progress) as ProgressBar
                                    view.indeterminateDrawable = resources
                                        .getDrawable(R.drawable.babyhealth_loading)
                                } catch (t: Throwable) {
                                    t.printStackTrace()
                                }

                            }
                            return videoProgress
                        }
                    })
                }

            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun hideCustomView() {
        try {
            LogUtil.i(TAG, "hideCustomView")
            binding.richTextWebView.hideCustomView()
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }

    }

    /**
     * The context must be an Activity; otherwise the cast throws, the error is printed and the
     * orientation stays as it was.
     */
    private fun setRequestedOrientation(requestedOrientation: Int) {
        LogUtil.i(TAG, "setRequestedOrientation requestedOrientation[$requestedOrientation]")
        try {
            (context as Activity).requestedOrientation = requestedOrientation
        } catch (thr: Throwable) {
            thr.printStackTrace()
        }

    }

    fun expandTags() {
        binding.tagsLayout.expand()
    }

    fun getWebViewHeight(): Int {
        // Returns 0 before the web view has been laid out.
        return binding.richTextWebView.height
    }

    /**
     * Returns true, consuming the back press, only when rich text is shown and the web view is in
     * its custom (full-screen) view; otherwise the caller handles back as usual.
     */
    fun onBackPressed(): Boolean {
        LogUtil.i(TAG, "onBackPressed")
        val feed = binding.feed
        val content = feed?.content
        if (feed != null && content != null && content.typeRichText && binding.richTextWebView.isInCustomView) {
            hideCustomView()
            return true
        }
        return false
    }

    /**
     * Only events with autoPlay set reach the web view, which is given media state 0.
     */
    fun onListVideoPlayEvent(event: FeedVideoEvent?) {
        LogUtil.i(TAG, "onListVideoPlayEvent event[$event]")
        event?.let {
            if (it.autoPlay) {
                val feed = binding.feed
                val content = feed?.content
                if (feed != null && content != null && content.typeRichText) {
                    binding.richTextWebView.onAppMediaPlayStateChanged(0)
                }
            }
        }
    }

    /**
     * Forwards the pause to the web view only for rich text content.
     */
    fun onPause() {
        LogUtil.i(TAG, "onPause")
        val feed = binding.feed
        val content = feed?.content
        if (feed != null && content != null && content.typeRichText) {
            binding.richTextWebView.onPause()
        }
    }

    fun onPlayEvent(event: PlayEvent?) {
        LogUtil.i(TAG, "onPlayEvent event[$event]")
        event?.let {
            // As in onListVideoPlayEvent: only auto-play events pass state 0 to the web view.
            if (it.autoPlay) { //自动播放才停止
                val feed = binding.feed
                val content = feed?.content
                if (feed != null && content != null && content.typeRichText) {
                    binding.richTextWebView.onAppMediaPlayStateChanged(0)
                }
            }
        }
    }

    /**
     * Forwards the resume to the web view only for rich text content.
     */
    fun onResume() {
        LogUtil.i(TAG, "onResume")
        val feed = binding.feed
        val content = feed?.content
        if (feed != null && content != null && content.typeRichText) {
            binding.richTextWebView.onResume()
        }
    }

    /**
     * Destroys the web view and clears the full-screen layout only for rich text. Call this last,
     * since the web view must not be used after destroy.
     */
    fun releaseResource() {
        LogUtil.i(TAG, "releaseResource")
        val feed = binding.feed
        val content = feed?.content
        if (feed != null && content != null && content.typeRichText) {
            binding.richTextWebView.destroy()
            videoFullLayout?.removeAllViews()
        }
    }

    fun setContentTextSize(fontSize: Float) {
        // The size is read in sp, so it follows the user's system font scale.
        binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

    fun setOriginalOnClickListener(clickListener: View.OnClickListener?) {
        // A null listener clears the one set by bindData.
        binding.originalButton.setOnClickListener(clickListener)
    }

    fun setTitleTextSize(fontSize: Float) {
        // The size is read in sp, like setContentTextSize.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
    }

}
