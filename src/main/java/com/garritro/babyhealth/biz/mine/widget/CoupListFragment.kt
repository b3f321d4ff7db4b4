/*
 * Shows a paged list of a user's coups (Feed items) on a pager page that is registered with an
 * outer scroller. Each page comes from a PersonalTimeLine request built from the arguments read in
 * onCreate plus the filter state in moonKey, startTime and endTime. The filter callbacks change
 * that state and reload through onPullDownToRefresh(null), while a user pull inside
 * DynamicActivity clears the state and lets the activity reload. Scrolling past the header can
 * reveal a follow tip, and EventBus handlers registered in onViewCreated scroll the list or patch
 * adapter items. Several methods cast the activity to DynamicActivity and the adapter to
 * FeedAdapter.
 */
package com.garritro.babyhealth.biz.mine.widget

import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import com.calravo.mhvp.core.InnerListView
import com.calravo.mhvp.core.InnerScroller
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.coup.GetMoonRanges
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.api.socialgraph.PersonalTimeLine
import com.garritro.babyhealth.biz.coup.adapter.FeedAdapter
import com.garritro.babyhealth.biz.coup.util.CoupItemClickListener
import com.garritro.babyhealth.biz.coup.util.CoupUtil
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.home.ListFeedContentUpdateUtil
import com.garritro.babyhealth.biz.mine.DynamicActivity
import com.garritro.babyhealth.biz.mine.events.LocateEvent
import com.garritro.babyhealth.biz.mine.util.MineUtil
import com.garritro.babyhealth.biz.mine.view.CoupFilterListener
import com.garritro.babyhealth.biz.mine.view.FollowTipView
import com.garritro.babyhealth.biz.mine.view.UserCoupFilterView
import com.garritro.lib.api.APIBaseRequest
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.adapter.BaseRefreshAdapter
import com.garritro.lib.util.FollowProcessListener
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class CoupListFragment : BasePagerItemFragment<Feed, PersonalTimeLine.PersonalTimeLineRsp>(), CoupFilterListener, CoupItemClickListener {

    /**
     * Read from the "id" argument in onCreate; subclasses such as ArticleListFragment also build
     * their requests from it.
     */
    var userId: String? = null
    /**
     * Filter state read by createRequest: either a moon range key or a custom time span, where 0
     * means no bound; the unfiltered list has all three unset.
     */
    private var moonKey: String? = null
    private var startTime:Long = 0
    private var endTime:Long = 0
    private var hot: Boolean = true
    private var index: Int = 0
    private var withFilter: Boolean = false
    private var canSetTop: Boolean = false
    /**
     * Pixel value of 100 dp, set in onCreate; onScroll treats scrolling the first row this far up
     * as leaving the header.
     */
    private var headerThreshold: Int = 0

    private var filterView: UserCoupFilterView? = null


    /**
     * Reports a click only when hosted by DynamicActivity, tagged with the creator's user info; in
     * any other host nothing is sent.
     */
    private fun trackClick(position: String) {
        (activity as? DynamicActivity)?.let {
            MineUtil.trackUserHomeClick(it.getCreatorUserInfo(), position)
        }
    }

    private var followTipView: FollowTipView? = null

    /**
     * Returns the pull-to-refresh list's own view when it is an InnerListView and null otherwise,
     * so register calls made through it are skipped.
     */
    override fun N(): InnerScroller? {
        return refreshListView?.refreshableView as? InnerListView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = arguments?.getString("id")
        // Missing arguments give false here, so hot ends up false once onCreate runs, even though
        // the field starts as true.
        hot = arguments?.getBoolean("type") ?: false
        index = arguments?.getInt("index") ?: 0
        withFilter = arguments?.getBoolean("filter") ?: false
        canSetTop = arguments?.getBoolean("can_set_top") ?: false

        // Needs the activity for the density conversion, so it is computed once here, before any
        // scrolling.
        headerThreshold = Util.dpToPixel(activity, 100)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the event handlers stop once the view
        // is destroyed.
        EventBusUtil.unregister(this)
    }

    override fun createAdapter(): BaseRefreshAdapter<Feed> {
        return FeedAdapter<Feed>(activity, null, UserInforUtil.isSelf(userId), "myspace")
    }

    override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, pagePosition: Int) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, pagePosition)
        val currentIndex = firstVisibleItem
        val distance = Math.abs(view?.getChildAt(0)?.top ?: 0)
        // The tip is considered only for the non-hot list, and only when the first visible row
        // lies beyond the header rows (for example firstVisibleItem 2 with 1 header) or the first
        // child's top sits at least headerThreshold above the list top.
        if ((currentIndex > refreshListView.refreshableView.headerViewsCount || distance >= headerThreshold) && !hot) {
            (activity as? DynamicActivity)?.let {
                // The activity decides whether to show the tip; once it agrees, the tip gets the
                // creator info and a listener before it becomes visible.
                if (it.shouldShowFollowIntro()) {
                    it.markFollowChanged()
                    val data = it.getCreatorUserInfo()
                    val bean = it.userTag
                    followTipView?.setUserInfo(data)
                    followTipView?.setFollowListener(object: FollowProcessListener {
                        override fun checkShowIntroFollowOtherUsers(): Boolean {
                            return true
                        }

                        // A follow change is written to both the creator info and the user tag,
                        // keeping the two in step, and then the tip hides itself.
                        override fun updateFollowStatus(otherUid: String?, isFollow: Boolean, processFollow: Boolean) {
                            data?.isFollowed = isFollow
                            bean?.followed = isFollow
                            followTipView?.apply {
                                visibility = View.GONE
                            }
                        }
                    })
                    followTipView?.apply {
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onSuccess(data: PersonalTimeLine.PersonalTimeLineRsp?, result: String?, code: String?, msg: String?, isBusinessSuccess: Boolean) {
        if (isBusinessSuccess) {
            // The filter header is attached only to a successful, unfiltered load (no range key
            // and both times 0) of a list created with the filter argument.
            if (activity != null && withFilter && moonKey == null && startTime == 0L && endTime == 0L) {
                // Created once and reused across reloads, with this fragment as its listener.
                if (null == filterView) {
                    filterView = UserCoupFilterView(activity)
                    filterView!!.setListener(this)
                }
                if (adapter is FeedAdapter<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (adapter as FeedAdapter<Feed>).setFilterView(filterView)
                }
            }
        }
        // Items are set whatever the outcome, so a failed response or one without feeds passes
        // null.
        setItems(data?.feeds)
    }

    override fun createRequest(): APIBaseRequest<*> {
        // Asks for 10 items per page; endTime is the upper (lte) bound and startTime the lower
        // (gte) bound, and both are 0 when no custom span is set.
        val req = PersonalTimeLine(hot, 10, page, userId, moonKey, canSetTop)
        req.setLteTime(endTime)
        req.setGteTime(startTime)
        return req
    }

    override fun onFilterReset() {
        // Resetting opens coup search for this user and leaves this list's filter state unchanged.
        RouterUtil.openSearchCoup(userId)
        trackClick("搜索按钮")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun locate(event: LocateEvent) {
        // Every list page receives the event, but only the page whose index matches scrolls, by
        // event.distance pixels over 50 ms.
        if (event.position == index) {
            refreshListView.refreshableView.smoothScrollBy(event.distance, 50)
        }
    }

    override fun onRangeSelected(range: GetMoonRanges.MoonRange?) {
        // A null range clears the key; the null view then sends onPullDownToRefresh down the base
        // reload, which builds a new request from the updated state.
        moonKey = range?.key
        onPullDownToRefresh(null)
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {
        // A null view marks a refresh started by a filter change; that case, and any host other
        // than DynamicActivity, uses the base reload.
        if (null == refreshView || activity !is DynamicActivity) {
            super.onPullDownToRefresh(refreshView)
        } else {
            // the hosting activity reloads the whole page, this list only ends its refresh state
            refreshView.postDelayed({
                finishRefresh()
                (activity as? DynamicActivity)?.requestHomePage(true)
            }, 500L)
            // A user pull in DynamicActivity drops every filter at once, before the delayed
            // reload, so the next request from createRequest is unfiltered.
            moonKey = null
            startTime = 0L
            endTime = 0L
        }
    }

    override fun onCustomRangeChanged(start: Long, end: Long) {
        moonKey = null
        startTime = start
        endTime = end
        // Equal ends mean a single instant, so startTime becomes 0; for example, start = end = T
        // asks for everything up to T.
        if (start == end) {
            startTime = 0
        }
        onPullDownToRefresh(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // e() is passed this fragment's own outerScroller, so it returns early whenever index
        // equals the stored position (for example 0 on first creation).
        e(outerScroller, index)
        // This direct call still registers the list in that case. The lines below require a
        // FeedAdapter and a DynamicActivity host, or their casts throw.
        N()?.register2Outer(outerScroller, index)
        (adapter as FeedAdapter<Feed>).setItemClickListener(this)
        (adapter as FeedAdapter<Feed>).setTopEnabled(canSetTop && (activity as DynamicActivity).getCreatorUserInfo()?.let {
            // Setting coups on top needs canSetTop together with a creator whose identityLevel is
            // above 0; a null creator leaves it disabled.
            it.identityLevel > 0
        } ?: false)
        followTipView = view.findViewById<FollowTipView>(R.id.follow_tip)
        // Registered only after the view and the tip exist, matching the unregister call in
        // onDestroyView.
        EventBusUtil.register(this)
    }

    override fun onFilterDismissed() {
        trackClick("筛选按钮")
    }

    override fun isFilterActive(): Boolean {
        // Outside DynamicActivity the filter is never reported as active.
        return (activity as? DynamicActivity)?.isIdentityHigh ?: false
    }

    override fun showEmptyContentView() {
        // Empty content is shown by passing null to setItems, the same call onSuccess makes for a
        // response without feeds.
        setItems(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: AddDeleteEvent?) {
        // Added or deleted content is applied to the current adapter items by the shared helper.
        ListFeedContentUpdateUtil.updateFeedByEvent(event, adapter.items, adapter as FeedAdapter<Feed>)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateList(event: CourseNoteUpdateEvent?) {
        // Course note updates change only the non-hot list.
        if (!hot) {
            CoupUtil.updateFeedList(event, adapter as FeedAdapter<Feed>)
        }
    }

    /**
     * Favorites screen: a positive id removes the first coup with that resource id, any other id
     * appends the given coup.
     */
    fun updateFavorite(id: Int, feed: Feed?) {
        val feedAdapter = adapter ?: return
        // The id is compared as text with each item's resourceId. Only the first match is removed,
        // and with no match nothing is removed; an id of 0 or less with a null feed changes
        // nothing but still notifies.
        if (id > 0) {
            feedAdapter.items?.firstOrNull { it?.content?.resourceId == id.toString() }?.let { feedAdapter.removeItem(it) }
        } else if (feed != null) {
            feedAdapter.addItem(feed)
        }
        feedAdapter.notifyDataSetChanged()
    }

    /** Favorites screen: the listed coup with this resource id is replaced by the updated one. */
    fun updateCoup(id: String?, feed: Feed) {
        val items = adapter?.items ?: return
        // A null id matches the first item whose content or resourceId is null. With no match the
        // list is left as it is and no notification is sent.
        val index = items.indexOfFirst { it?.content?.resourceId == id }
        if (index >= 0) {
            items[index] = feed
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Favorites screen, after a share of the coup with this resource id: the listed coups (Feed)
     * carry no share count, so nothing shown changes.
     */
    fun incrementShareCount(id: Int) {
    }

    override fun onItemClick2(feed: Feed?, action: String?) {

    }

    override fun onItemViewed(feed: Feed) {
        // Every viewed item is reported under the same label, whichever feed it is.
        trackClick("妙招列表点击")
    }

    override fun getTitleString(): Any? {
        return null
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String, hot: Boolean, index: Int, withFilter: Boolean, canSetTop: Boolean = false): CoupListFragment {
            val fragment = CoupListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putBoolean("type", hot)
            bundle.putInt("index", index)
            bundle.putBoolean("filter", withFilter)
            bundle.putBoolean("can_set_top", canSetTop)
            fragment.arguments = bundle
            return fragment
        }
    }
}
