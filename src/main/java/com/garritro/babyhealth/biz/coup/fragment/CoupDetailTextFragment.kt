/*
 * Shows a text-style coup detail screen: a header above a pull-to-refresh ViewPager holding a
 * recommendation list and, when the feed does not hide comments, a comment list, plus a bottom bar
 * for praise, favorite, share and commenting. onViewCreated wires the pages, header, action bar
 * title view and listeners, then either calls loadCoup or replays onCoupLoaded for a feed that is
 * already present; onFeedLoaded then binds that feed into the header, title view and bottom bar.
 * While the first list item is on screen, its scroll offset moves the header and fades in the
 * action bar's middle title. On resume a Timer may show a follow prompt for the author after ten
 * seconds, and onPause cancels it. Comment add and delete events are passed on to the child list
 * fragments, and landscape hides the action bar, bottom bar, header and pager layout, leaving only
 * the full-screen video back icon.
 */
package com.garritro.babyhealth.biz.coup.fragment

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.advertisement.util.AdDataUtil
import com.garritro.babyhealth.biz.coup.adapter.CoupDetailTextPagerAdapter
import com.garritro.babyhealth.biz.coup.util.CoupDialogUtil
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.coup.view.DetailBottomView
import com.garritro.babyhealth.biz.knowledge.event.PlayEvent
import com.garritro.babyhealth.biz.share.model.SharePlatform
import com.garritro.babyhealth.databinding.FragmentCoupDetailTextBinding
import com.garritro.babyhealth.ui.view.UserInfoTitleView
import com.garritro.lib.api.commercial.GetAdList
import com.garritro.lib.comment.model.Comment
import com.garritro.lib.comment.model.TopicSnapInfo
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.ui.dys.event.FeedVideoEvent
import com.garritro.lib.ui.fragment.BaseRefreshFragment
import com.garritro.lib.ui.view.BaseButton
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.FollowUtil
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.ProfileUtil
import com.garritro.lib.util.ScreenUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.Util
import com.garritro.lib.util.WithoutDoubleClickCheckListener
import com.handmark.pulltorefresh.library.PullToRefreshBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class CoupDetailTextFragment : CoupDetailBaseFragment<FragmentCoupDetailTextBinding>() {
    
    private var userInfoTitleView: UserInfoTitleView? = null
    private var pagerAdapter: CoupDetailTextPagerAdapter? = null
    private var commentListFragment: CoupDetailCommentListFragment? = null
    private var headerHeight: Int = 0
    private var followDialog: Dialog? = null
    private var followTimer: Timer? = null
    /**
     * Page order matters: index 0 is always the recommendation list and index 1 the comment list
     * when it exists, matching the positions handled in onPageSelected and the index restored
     * through getIndex().
     */
    private val fragments = ArrayList<BaseRefreshFragment<*, *>>()
    /**
     * One instance serves both the bottom bar and the header's praise and collect buttons, so both
     * paths run the same CoupUtil calls.
     */
    private val operateListener = OperateListener(this)
    /**
     * Shared by the header, the action bar title view and the follow dialog; it passes the
     * author's current followed flag so FollowUtil can follow or unfollow, and does nothing while
     * the feed or its user is null.
     */
    private val followClickListener = View.OnClickListener {
        getFeed()?.user?.let { user ->
            FollowUtil.followProcess(activity, user.memberId, user.followed, null, this@CoupDetailTextFragment,
                "coup", if (user.followed) "取消关注作者成功数" else "关注作者成功数",
                StatisticsUtil.getGioFollowProps(user.memberId, user.nickName, user.identity?.name, "图文妙招详情"))
        }
    }
    
    override fun getContentView(): Int = R.layout.fragment_coup_detail_text
    
    override fun getTitleString(): Any = " "

    override fun checkShowIntroFollowOtherUsers(): Boolean = true

    /**
     * Forwards bottom bar actions to CoupUtil with the current context and feed, giving each call
     * its own callback object that holds this fragment.
     */
    private class OperateListener(private val fragment: CoupDetailTextFragment) : DetailBottomView.OperateListener {
        override fun onPraiseClick() {
            CoupUtil.doPraise(fragment.getContext(), fragment.getFeed(), TextOperateListenerD(fragment))
        }

        override fun onFavoriteClick() {
            CoupUtil.doFavorite(fragment.getContext(), fragment.getFeed(), TextOperateListenerE(fragment))
        }

        override fun onShareClick() {
            CoupUtil.showMenu(fragment.getContext(), fragment.getFeed(), false, TextOperateListenerF(fragment), null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The header height in pixels is the scroll distance over which the title fades in; at a
        // density of 3 it is 300 px.
        headerHeight = ScreenUtil.dip2px(activity, 100)
        
        binding?.viewPager?.mode = PullToRefreshBase.Mode.DISABLED
        binding?.bottomView?.setListener(operateListener)
        
        binding?.bottomView?.initCommentModuleInfo("COUP", getId2(), null, "coup")
        
        // 推荐列表和评论列表
        fragments.add(CoupDetailRecommendListFragment.newInstance(0, getId2()))
        // The comparison with false also rejects a null feed, so when the feed has not been loaded
        // yet no comment page is created and only the recommendation page exists.
        if (getFeed()?.isCommentHide == false) {
            commentListFragment = CoupDetailCommentListFragment.newInstance(1, getId2(), isTabStick())
            fragments.add(commentListFragment!!)
        }
        // Resets a stored tab index only when it is greater than the page count: with two pages an
        // index of 3 becomes 1, and with only the recommendation page an index of 2 becomes 0.
        if (getIndex() > fragments.size) {
            setIndex(if (getFeed()?.isCommentHide == false) 1 else 0)
        }
        
        commentListFragment?.setHeaderView(binding?.header)
        
        binding?.viewPager?.setPageFragments(fragments)
        binding?.viewPager?.setHeader(binding?.header)
        // Keeping as many off-screen pages as there are pages keeps every list alive while the
        // user switches tabs.
        binding?.viewPager?.refreshableView?.offscreenPageLimit = fragments.size
        pagerAdapter = CoupDetailTextPagerAdapter(childFragmentManager, fragments)
        binding?.viewPager?.refreshableView?.adapter = pagerAdapter
        LogUtil.i(TAG, "onViewCreated mCurrentTab[${getIndex()}]")
        
        // Posted so the saved tab is selected after the pager has been laid out, without a page
        // animation.
        binding?.viewPager?.post { binding?.viewPager?.setCurrentItem(getIndex(), false) }
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> StatisticsUtil.onEvent(activity, "coup", "切换到相关列表")
                    1 -> StatisticsUtil.onEvent(activity, "coup", "切换到评论列表")
                }
            }
        })
        
        binding?.viewPager?.setOnScrollListener(object : BaseRefreshFragment.OnScrollListener {
            override fun onFragmentScrolled(fragment: BaseFragment<*>?, scrollY: Int, firstVisibleItem: Int,
                                            visibleItemCount: Int, totalItemCount: Int) {
                // Only while the top item is visible does the negated scrollY drive the header and
                // the title alpha; once it has scrolled away, passing headerHeight gives a ratio
                // of 1, so the title stays fully opaque.
                if (firstVisibleItem == 0) {
                    updateActionBarAlpha(-scrollY)
                    binding?.header?.scroll(-scrollY)
                } else {
                    updateActionBarAlpha(headerHeight)
                }
            }
            
            override fun onPlaceHolderClick(view: View) {}
        })
        
        binding?.header?.eventType = getReferrer()
        binding?.header?.setVideoFullView(binding?.videoFullView)
        binding?.header?.setPraiseOnClickListener {
            operateListener.onPraiseClick()
        }
        binding?.header?.setCollectOnClickListener {
            operateListener.onFavoriteClick()
        }
        binding?.header?.setFollowOnClickListener(followClickListener)
        binding?.header?.setShareOnClickListener(WithoutDoubleClickCheckListener(WithoutDoubleClickCheckListener.OnClickListener {
            CoupUtil.shareWithPermission(getContext(), getFeed(), SharePlatform.WEIXIN, null)
        }))
        binding?.header?.setViewPager(binding?.viewPager?.refreshableView)
        binding?.header?.onPageSelected(getIndex())
        
        // In full-screen video the back icon goes through canLoadMore, which asks the header to
        // handle back; the returned flag is ignored here.
        binding?.videoFullBackIcon?.setOnClickListener { canLoadMore() }
        
        userInfoTitleView = UserInfoTitleView(activity)
        userInfoTitleView?.setFollowOnClickListener(followClickListener)
        userInfoTitleView?.setHeadOnClickListener {
            StatisticsUtil.onEvent(getContext(), "coup", "妙招作者头像点击")
            RouterUtil.openPersonalDynamicWithTab(getFeed()?.user?.memberId,
                getFeed()?.user?.nickName, 3000)
        }
        actionBar.setMiddleLayout(userInfoTitleView)
        // The author title starts fully transparent and only appears through updateActionBarAlpha
        // as the list scrolls.
        actionBar.middleLayout.alpha = 0f
        
        // With no feed yet the coup is fetched; otherwise onCoupLoaded is posted so it runs after
        // the view setup above has finished.
        if (getFeed() == null) {
            loadCoup()
        } else {
            binding?.viewPager?.post { onCoupLoaded(getFeed()) }
        }
    }

    override fun onRightButtonClick(view: View) {
        super.onRightButtonClick(view)
        // The more menu opens only on a non-repeated click and only once a feed is available.
        if (!ButtonClickUtil.isFastDoubleClick(view) && getFeed() != null) {
            CoupUtil.showMenuDialog(getContext(), getFeed())
        }
    }

    override fun initRightButton(rightButton: Button) {
        (rightButton as BaseButton).setTintDynamic(R.color.tint_actionbar_btn)
        rightButton.setBackgroundResource(R.drawable.more)
        super.initRightButton(rightButton)
        ((rightButton.getLayoutParams() as FrameLayout.LayoutParams)).setMargins(0, 0, (10 * getResources().getDisplayMetrics().density).toInt(), 0)
    }

    override fun initLeftButton(leftButton: Button) {
        leftButton.setBackgroundResource(R.drawable.actionbar_back_shadow)
        super.initLeftButton(leftButton)
    }

    override fun onPause() {
        super.onPause()
        stopFollowDialog()
        binding?.header?.onPause()
    }

    override fun refresh() {
        // Each child list refreshes as well, so the recommendation and comment pages reload
        // together with the screen.
        super.refresh()
        fragments.forEach { fragment ->
            fragment.refresh()
        }
    }

    fun loadAdData() {
        AdDataUtil.loadAds("coup_foot", object : AdDataUtil.OnResponseListener {
            override fun onSuccess2(data: GetAdList.GetAdListResponseData?) {
                // The ad is applied only while getActivity() is non-null and not finishing. Failures are
                // ignored.
                getActivity()?.takeIf { !it.isFinishing }?.let {
                    binding?.header?.setAd(getId2(), data)
                }
            }
            override fun onFailure(code: Int, result: String?) {}
        })
    }
    
    /**
     * The author's followed flag changes only when uid matches the feed author, but any open
     * follow dialog is dismissed and cleared whatever the uid.
     */
    override fun updateFollowStatus(uid: String?, isFollowed: Boolean, isVisible: Boolean) {
        LogUtil.i(TAG, "updateFollowStatus uid[$uid] isFollowed[$isFollowed]")
        if (uid == getFeed()?.user?.memberId) {
            getFeed()?.user?.followed = isFollowed
        }
        try {
            followDialog?.dismiss()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        followDialog = null
    }
    
    /**
     * Cancels any earlier timer and schedules a one-shot task; the condition is checked again
     * inside the task because the follow state or the profile setting may change during the delay.
     */
    fun startFollowDialogTimer(user: Feed.SimpleUserTagBean?) {
        LogUtil.i(TAG, "checkFollowDialog")
        if (shouldShowFollowDialog(user)) {
            try {
                LogUtil.i(TAG, "checkFollowDialog timer[$followTimer]")
                followTimer?.cancel()
                followTimer = Timer()
                val timerTask = object : TimerTask() {
                    // Runs on the Timer's own thread, so the dialog is created through
                    // runOnUiThread and only while the activity exists and is not finishing.
                    override fun run() {
                        LogUtil.i(TAG, "timerTask")
                        if (getActivity() != null && !getActivity()!!.isFinishing) {
                            LogUtil.i(TAG, "timerTask")
                            if (shouldShowFollowDialog(user)) {
                                LogUtil.i(TAG, "timerTask show")
                                // Called on the timer thread before the dialog is posted, so it
                                // runs even if the UI-thread block then finds a dialog already
                                // open.
                                ProfileUtil.setCoupDetailShowFollowDialog()
                                getActivity()?.runOnUiThread {
                                    // The null check stops a second dialog from stacking over one
                                    // that is already shown; the dialog's close listener clears
                                    // the field so a later prompt can open.
                                    if (followDialog == null) {
                                        followDialog = CoupDialogUtil.showUserInfoDialog(getContext(), user,
                                            View.OnClickListener {
                                                followDialog = null
                                            },
                                            followClickListener)
                                    }
                                }
                                followTimer = null
                            }
                        }
                    }
                }
                // The prompt appears 10 000 ms, that is ten seconds, after the screen resumes,
                // unless stopFollowDialog cancels it first.
                followTimer?.schedule(timerTask, 10000L)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
    
    /**
     * Returns false for a null user, for the viewer's own post, for an author already followed, or
     * when the profile check in ProfileUtil says no.
     */
    fun shouldShowFollowDialog(user: Feed.SimpleUserTagBean?): Boolean {
        return user != null && !user.self && !user.followed &&
            ProfileUtil.isCoupDetailShowFollowDialog(getContext())
    }
    
    /**
     * The alpha is scrollY divided by headerHeight, clamped to 0..1: with headerHeight 300,
     * scrollY 150 gives 0.5, 450 gives 1 and -20 gives 0.
     */
    fun updateActionBarAlpha(scrollY: Int) {
        actionBar?.let { bar ->
            var alpha = scrollY / headerHeight.toFloat()
            if (alpha > 1) {
                alpha = 1f
            }
            if (alpha < 0) {
                alpha = 0f
            }
            bar.middleLayout.alpha = alpha
        }
    }
    
    fun setBottomGroup(viewGroup: ViewGroup?) {
        binding?.viewPager?.setBottomViewGroup(viewGroup)
    }
    
    /**
     * Only cancels the pending timer; a dialog that is already showing stays open.
     */
    fun stopFollowDialog() {
        LogUtil.i(TAG, "stopFollowDialog")
        try {
            followTimer?.cancel()
            followTimer = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    
    /**
     * Every child is cast to CoupDetailListBaseFragment, so each page in fragments must be of that
     * type; the header count is updated with 1 and false, where onCommentAdded uses 1 and true.
     */
    override fun removeComment(id: String?) {
        fragments.forEach { fragment ->
            (fragment as CoupDetailListBaseFragment<*>).removeCommentById(id)
        }
        binding?.header?.updateCommentCount(1, false)
    }
    
    /**
     * When a list reports that it is empty, the comment editor opens to invite the first comment.
     */
    override fun onListEmpty() {
        binding?.bottomView?.openCommentEdit(activity)
    }
    
    /**
     * Delegates to the header's back handling and gives false when the binding or header is
     * absent.
     */
    override fun canLoadMore(): Boolean {
        return binding?.header?.onBackPressed() ?: false
    }
    
    /**
     * The comment page receives the loaded feed before the footer ad request starts; with no
     * comment page, only the ads load.
     */
    override fun onCoupLoaded(feed: Feed?) {
        super.onCoupLoaded(feed)
        commentListFragment?.setFeed(feed)
        loadAdData()
    }
    
    /**
     * A null feed leaves the header, title view and bottom bar unchanged.
     */
    override fun onFeedLoaded(feed: Feed?) {
        feed?.let {
            binding?.header?.bindData(feed)
            userInfoTitleView?.setUser(feed.user)
            bindBottomView(feed)
        }
    }
    
    private fun bindBottomView(coupInfo: Feed) {
        binding?.bottomView?.feed = coupInfo
        binding?.bottomView?.setCountBean(coupInfo.counter)
        // Builds the comment topic summary: the author id or "", the title or "", at most the
        // first 30 characters of the body (a 45-character body keeps characters 0 to 29), and the
        // first image's URL only when the image list has at least one item that is a
        // Feed.ImageJson, otherwise null.
        val topicSnapInfo = TopicSnapInfo(
            coupInfo.user.let { user -> if (user == null) "" else user.memberId },
            coupInfo.content.let { content -> if (content != null) content.title else "" },
            (coupInfo.content?.content ?: "").let { if (it.length > 30) it.substring(0, 30) else it },
            coupInfo.content?.imagejsonList.takeIf { coupInfo.content?.let { content -> 
                Util.getCount(content.imagejsonList) > 0 } == true
            }?.let { 
                coupInfo.content?.let { content -> 
                    val item = Util.getItem(content.imagejsonList, 0)
                    (item as? Feed.ImageJson)?.url
                }
            }
        )
        binding?.bottomView?.initCommentTopicInfo(topicSnapInfo)
        // Praise and favorite views are set only when both content and counter exist; the praise
        // view gets false as its last argument here, while updatePraiseState passes true.
        coupInfo.content?.let { content ->
            coupInfo.counter?.let { count ->
                binding?.bottomView?.updatePraiseView(content.praise, count.likeCount, false)
                binding?.bottomView?.updateFavoriteView(content.collection, count.collectionCount)
            }
        }
    }
    
    /**
     * Inserts the new comment into the comment page, if there is one, and raises the header's
     * comment count by one.
     */
    override fun onCommentAdded(comment: Comment?, parentId: String?) {
        commentListFragment?.updateComment(comment, parentId)
        binding?.header?.updateCommentCount(1, true)
    }
    
    /**
     * 更新收藏状态
     *
     * @param feed       当前数据所在的feed
     * @param collection 是否收藏
     */
    fun updateFavoriteState(feed: Feed?, collection: Boolean) {
        // A feed without a counter leaves the favorite view unchanged.
        feed?.counter?.let { count ->
            binding?.bottomView?.updateFavoriteView(collection, count.collectionCount)
        }
    }
    
    /**
     * 更新赞状态
     *
     * @param feed 当前数据所在的feed
     * @param like 是否赞
     */
    fun updatePraiseState(feed: Feed?, like: Boolean) {
        // The like count is read from the feed's counter, so nothing changes when the counter is
        // null.
        feed?.counter?.let { count ->
            binding?.bottomView?.updatePraiseView(like, count.likeCount, true)
        }
    }
    
    override fun onCommentsCleared() {
        // Resets the pager to its top position after the comments are cleared.
        binding?.viewPager?.scrollTo(0, 0)
    }
    
    override fun onCommentDeleted(commentId: String?) {
        binding?.bottomView?.updateContent(commentId)
    }
    
    override fun onResume() {
        super.onResume()
        // Each resume restarts the follow prompt countdown, which onPause cancels, so the prompt
        // only appears after ten uninterrupted seconds in the foreground.
        startFollowDialogTimer(getFeed()?.user)
        binding?.header?.onResume()
    }
    
    override fun handleAddDeleteEvent(event: AddDeleteEvent?) {
        // Each child list gets the same add or delete event; the cast again requires every page to
        // be a CoupDetailListBaseFragment.
        fragments.forEach { fragment ->
            (fragment as CoupDetailListBaseFragment<*>).processAddDeleteEvent(event)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Releases the pager and the header's resources once the fragment is destroyed.
        binding?.viewPager?.release()
        binding?.header?.releaseResource()
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape is used for full-screen video, so every other part of the screen is hidden and
        // only the video back icon stays visible; portrait restores the normal layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            actionBar?.visibility = View.GONE
            binding?.bottomView?.visibility = View.GONE
            binding?.header?.visibility = View.GONE
            binding?.viewpagerLayout?.visibility = View.GONE
            binding?.videoFullBackIcon?.visibility = View.VISIBLE
        } else {
            actionBar?.visibility = View.VISIBLE
            binding?.bottomView?.visibility = View.VISIBLE
            binding?.header?.visibility = View.VISIBLE
            binding?.viewpagerLayout?.visibility = View.VISIBLE
            binding?.videoFullBackIcon?.visibility = View.GONE
        }
    }
    
    /**
     * EventBus delivers playback events on the main thread so the header can update its views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayEvent(event: PlayEvent?) {
        binding?.header?.onPlayEvent(event)
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListVideoPlayEvent(event: FeedVideoEvent?) {
        binding?.header?.onListVideoPlayEvent(event)
    }

    companion object {
        private const val TAG = "CoupDetailTextFragment"

        /**
         * Creates the fragment with the given arguments, which may be null.
         */
        @JvmStatic
        fun newInstance(args: Bundle?): CoupDetailTextFragment = CoupDetailTextFragment().also { it.setArguments(args) }
    }
}
