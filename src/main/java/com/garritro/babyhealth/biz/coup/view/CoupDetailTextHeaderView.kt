/*
 * Builds the detail-page header that binds a Feed into a FeedViewModel for the data-bound layout
 * and keeps the tab strip, sort view and tab-1 count badge in step with the pager. currentTab is
 * the shared state. bindData, onPageSelected and setListCount update or read it and then call
 * showSortView, and getHoldHeight uses it to report how much header stays pinned. Playback,
 * lifecycle and back-press calls are forwarded to contentView. scroll sends a one-time
 * read-completion event for rich-text content.
 */
package com.garritro.babyhealth.biz.coup.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.Observable
import androidx.viewpager.widget.ViewPager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.coup.viewmodel.FeedViewModel
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent
import com.garritro.babyhealth.databinding.CoupDetailHeaderBinding
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.comment.widget.CommentTopView
import com.garritro.lib.databinding.BindableView
import com.garritro.lib.sys.BaseApplication
import com.garritro.lib.ui.dys.event.FeedVideoEvent
import com.garritro.lib.ui.view.viewpager.ViewPagerHeaderLayout
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util

class CoupDetailTextHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewPagerHeaderLayout(context, attrs, defStyleAttr), BindableView {

    companion object {
        private const val TAG = "CoupDetailTextHeaderView"
    }

    /**
     * Inflating and attaching in the initializer makes binding ready before any method runs.
     */
    private val binding: CoupDetailHeaderBinding = CoupDetailHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A single view model is reused for the view's lifetime; each bind swaps its feed instead of
     * creating a new one.
     */
    private val feedViewModel = FeedViewModel()

    var eventType: String? = null
        set(value) {
            field = value
            // Keeps contentView's event type equal to this view's on every assignment.
            binding.contentView.eventType = value
        }

    /**
     * Latch that makes the read-over event fire at most once per view instance.
     */
    private var isStaticPv = false

    /**
     * Starts at 1, so the sort view shows by default; bindData drops it to 0 when comments are
     * hidden.
     */
    private var currentTab = 1

    override fun bindData(data: Observable?) {
        (data as? Feed)?.let {
            // This assignment must come before isCommentHide, which reads the feed through
            // binding.feedViewModel.
            binding.feedViewModel = feedViewModel
            feedViewModel.setFeed(it)
            // This only moves the tab to 0 and never back, so a later feed with comments keeps the
            // last tab value.
            if (isCommentHide()) {
                currentTab = 0
            }
            showSortView()
            if (BaseApplication.isCommunityOff()) {
                binding.tabStrip.visibility = View.GONE
            } else {
                binding.tabStrip.visibility = View.VISIBLE
            }
        }
    }

    override fun getHoldHeight(): Int {
        // Sums the tab strip, plus the sort view when tab 1 is selected; with a 40px strip and a
        // 30px sort view, tab 1 gives 70 and tab 0 gives 40, and community off gives 0.
        var height = 0
        if (!BaseApplication.isCommunityOff()) {
            height += binding.tabStrip.height
            if (currentTab == 1) {
                height += binding.sortView.height
            }
        }
        return height
    }

    fun getTabLayoutHeight() = if (BaseApplication.isCommunityOff()) {
        0
    } else {
        binding.tabStrip.height
    }

    fun onBackPressed() = binding.contentView.onBackPressed()

    fun onListVideoPlayEvent(event: FeedVideoEvent?) {
        binding.contentView.onListVideoPlayEvent(event)
    }

    override fun onPageSelected(index: Int) {
        super.onPageSelected(index)
        currentTab = index
        showSortView()
        val tipIndicatorTextView = binding.tabStrip.getTipIndicatorTextView(1)
        // Despite its name, show hides the badge: the badge is visible only on a tab other than 1
        // with non-empty text.
        val show = currentTab == 1 || TextUtils.isEmpty(tipIndicatorTextView?.text)
        tipIndicatorTextView?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun onPause() {
        binding.contentView.onPause()
    }

    fun onPlayEvent(event: PlayEvent?) {
        binding.contentView.onPlayEvent(event)
    }

    fun onResume() {
        binding.contentView.onResume()
    }

    fun releaseResource() {
        binding.contentView.releaseResource()
    }

    fun scroll(scrollY: Int) {
        val containPicture = feedViewModel.getFeed()?.content?.typeRichText == true
        // Needs rich text loaded, a web view with height and enough scroll; with
        // buttonLayout.bottom 3000 and screen height 2000, it fires once |scrollY| reaches 1000,
        // whatever the sign.
        if (containPicture && !isStaticPv && binding.contentView.isRichTextLoadFinished && binding.contentView.getWebViewHeight() > 0 && Math.abs(scrollY) >= binding.buttonLayout.bottom - ScreenUtil.getScreenHeight(context)) {
            LogUtil.i(TAG, "scroll scrollY[$scrollY] onGioEventCoupRichTextReadOver")
            isStaticPv = true
            StatisticsUtil.onGioEventCoupRichTextReadOver(feedViewModel.getFeed()?.content?.resourceId, feedViewModel.getFeed()?.content?.title, feedViewModel.getFeed()?.user?.identity?.name)
        }
    }

    fun setAd(coupId: String?, data: GetAdList.GetAdListResponseData?) {
        // The ad view is shown only when the list is non-empty and the first ad's styleTemplate is
        // positive; every ad is then tagged with coupId before init.
        if (Util.getCount(data?.adInfoList) > 0) {
            val ad = data?.adInfoList?.get(0)
            if (ad != null && ad.styleTemplate > 0) {
                binding.advertisement.visibility = View.VISIBLE
                data?.adInfoList?.forEach {
                    it.addSourceDataParams("coup_detail", "id", coupId)
                }
                binding.advertisement.initADdata(data?.adInfoList, "coup")
            } else {
                binding.advertisement.visibility = View.GONE
            }
        } else {
            binding.advertisement.visibility = View.GONE
        }
    }

    fun setCollectOnClickListener(l: OnClickListener?) {
        binding.collectLayout.setOnClickListener(l)
    }

    fun setFollow(value: Boolean) {
        binding.userInfoView.setFollow(value)
        binding.richTextUserInfoView.setFollow(value)
    }

    fun setFollowOnClickListener(l: OnClickListener?) {
        binding.userInfoView.setFollowOnClickListener(l)
        binding.richTextUserInfoView.setFollowOnClickListener(l)
    }

    fun setListCount(value: Int) {
        // The badge appears only for a positive count while a tab other than 1 is selected; zero
        // or negative clears its text and hides it.
        val (showTip, text) = if (value > 0) {
            Pair(currentTab != 1, value.toString())
        } else {
            Pair(false, "")
        }
        val tipIndicatorTextView = binding.tabStrip.getTipIndicatorTextView(1)
        tipIndicatorTextView?.visibility = if (showTip) View.VISIBLE else View.GONE
        tipIndicatorTextView?.setBackgroundResource(R.drawable.circle_with_c8_bg)
        tipIndicatorTextView?.text = text
        // The sort view's count is updated whatever tab is selected.
        binding.sortView.updateCountView(value)
        showSortView()
    }

    fun setOriginalOnClickListener(l: OnClickListener?) {
        binding.contentView.setOriginalOnClickListener(l)
    }

    fun setPraiseOnClickListener(l: OnClickListener?) {
        binding.praiseLayout.setOnClickListener(l)
    }

    fun setShareOnClickListener(l: OnClickListener?) {
        binding.shareLayout.setOnClickListener(l)
    }

    fun setSortListener(l: CommentTopView.CommentTopViewUpdateListener?) {
        binding.sortView.setListener(l)
    }

    fun setVideoFullView(view: FrameLayout?) {
        binding.contentView.videoFullLayout = view
    }

    fun setViewPager(pager: ViewPager?) {
        // Sets the tab strip's weights and gravity, then attaches the pager.
        binding.tabStrip.disableEqualWeight()
        binding.tabStrip.openWeightLeft()
        binding.tabStrip.setLeftCenterTabGravity()
        binding.tabStrip.setViewPager(pager)
    }

    fun updateCommentCount(count: Int, isAdd: Boolean) {
        // updateCount returns the new total, which goes through setListCount so the badge and the
        // sort view refresh together.
        setListCount(binding.sortView.updateCount(count, isAdd))
    }

    private fun isCommentHide(): Boolean {
        return binding.feedViewModel?.getFeed()?.isCommentHide ?: false
    }

    private fun showSortView() {
        // The sort view needs tab 1 selected, community on and comments not hidden; any failing
        // condition hides it.
        if (currentTab == 1 && !BaseApplication.isCommunityOff() && !isCommentHide()) {
            binding.sortView.visibility = View.VISIBLE
            binding.sortView.showBottomLine()
        } else {
            binding.sortView.visibility = View.GONE
        }
    }

}
