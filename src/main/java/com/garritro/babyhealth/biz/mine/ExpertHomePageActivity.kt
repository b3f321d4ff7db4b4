/*
 * Shows an expert's home page as a list whose first row is an ExpertHeaderView, for the expert id
 * taken from the route's "id" extra. On create it wires the list, header and adapter, then asks
 * ExpertViewModel to load the page. Observed feed pages are appended to the adapter, and the
 * hasNext flag switches the footer between load-more and no-data states. Scrolling swaps the
 * in-layout floating bar for the action bar showing the expert's name and icon, and reveals the
 * tab strip. EventBus events insert, update or remove type-1 posts in place and update the follow
 * button, while refresh() clears the list and reloads everything.
 */
package com.garritro.babyhealth.biz.mine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.ExpertFeeds
import com.garritro.babyhealth.api.socialgraph.FeedExpertContentBean
import com.garritro.babyhealth.api.socialgraph.FeedExpertUserBean
import com.garritro.babyhealth.biz.coup.util.PublishUtil
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.mine.adapter.ExpertHomePageAdapter
import com.garritro.babyhealth.biz.mine.view.ExpertHeaderView
import com.garritro.babyhealth.biz.mine.viewmodel.ExpertViewModel
import com.garritro.babyhealth.biz.virtualmoney.util.ComponentModelUtil
import com.garritro.babyhealth.databinding.CommonRefreshListLayoutBinding
import com.garritro.babyhealth.databinding.ExpertTopFloatingViewBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.eventbus.event.AddDeleteEvent
import com.garritro.lib.jetpack.activity.BaseViewModelActivity
import com.garritro.lib.router.RouterUtil
import com.garritro.lib.ui.OnScrollYListener
import com.garritro.lib.ui.view.BaseRefreshListView
import com.garritro.lib.util.ButtonClickUtil
import com.garritro.lib.util.ImageUtil
import com.garritro.lib.util.StatisticsUtil
import com.garritro.lib.util.UserInforUtil
import com.garritro.lib.util.Util
import com.handmark.pulltorefresh.library.PullToRefreshBase

import kotlin.jvm.JvmField

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own refresh listener and item click listener, so the pull callbacks and row
 * taps below come straight from the list view.
 */
@Route(path = "/expert/homepage")
class ExpertHomePageActivity : BaseViewModelActivity<CommonRefreshListLayoutBinding, ExpertViewModel>(),
    PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {

    /**
     * Filled from the "id" intent extra by the injector class below. It feeds every load, the
     * isSelf check and the follow-event match.
     */
    @JvmField
    @Autowired(name = "id")
    var uid: String? = ""

    private lateinit var listView: ListView

    private lateinit var pullRefreshList: BaseRefreshListView

    private lateinit var adapter: ExpertHomePageAdapter
    private lateinit var topFloatingViewBinding: ExpertTopFloatingViewBinding

    private lateinit var header: ExpertHeaderView

    /**
     * Scroll offset in pixels at which the action bar replaces the floating bar; computed once in
     * initHeaderScroll.
     */
    private var scrollThreshold = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        header = ExpertHeaderView(mContext)
        pullRefreshList = dataBinding.pullRefreshList
        // Only pulling from the end is enabled, so the list pages by loading more at the bottom;
        // onPullDownToRefresh is empty.
        pullRefreshList.setRefreshMode(PullToRefreshBase.Mode.PULL_FROM_END, BaseRefreshListView.PullStyle.AUTO)
        pullRefreshList.setOnRefreshListener(this)
        pullRefreshList.getLoadMoreLayout().getContentView().setBackgroundResource(R.color.c2)
        listView = pullRefreshList.getRefreshableView() as ListView
        listView.onItemClickListener = this
        listView.selector = ResourcesCompat.getDrawable(mContext.resources, R.color.transparent, null)
        // Keeps row children from taking focus, so taps reach onItemClick on the row itself.
        listView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // Because the header is a list row, every adapter position is shifted by headerViewsCount,
        // which onItemClick subtracts.
        listView.addHeaderView(header)
        header.setViewModel(viewModel, this)
        adapter = ExpertHomePageAdapter(mContext)
        listView.adapter = adapter
        dataBinding.clickListener = View.OnClickListener {
            finish()
        }
        showPublishButton()
        // Must run after header and pullRefreshList exist, because it reads the header's
        // background height and attaches the scroll listener.
        initHeaderScroll()
        // Results arrive through the feeds, hasNext and expertInfo observers registered below and
        // in initHeaderScroll.
        viewModel?.loadExpertHome(uid)
        viewModel?.feeds?.observe(this, Observer { feed ->
            feed?.let {
                // Each page is appended rather than replacing the list, which is why refresh()
                // clears items itself. A null or empty page changes nothing.
                if (!feed.isNullOrEmpty()) {
                    adapter.items.addAll(feed)
                    adapter.notifyDataSetChanged()
                }
            }

        })
        // true re-arms load-more. false shows the no-data footer, and its "no more data" layout
        // appears only when the list has items; onRefreshComplete stops the loading indicator in
        // both cases.
        observeData(viewModel?.hasNext, Observer {
            if (it is Boolean) {
                if (it) {
                    pullRefreshList.setLoadMore()
                } else {
                    pullRefreshList.setLoadNoData()
                    pullRefreshList.setIsShowNoMoreDataLayout(!adapter.isItemsEmpty)
                }
                pullRefreshList.onRefreshComplete()
            }
        })
        EventBusUtil.register(this)
    }

    private fun initHeaderScroll() {
        // Example: with a background height of 300px, an icon size of 80px and 32dp equal to 64px,
        // the threshold is 300 - 80 + 64 = 284px.
        scrollThreshold = header.getBgHeight() - Util.getPixelFromDimen(mContext,
            R.dimen.expert_home_page_head_icon_size) + Util.dpToPixel(mContext, 32)

        // Hidden at first; its middle layout is replaced by the floating binding, which the
        // expertInfo observer fills with the name and a 16dp-rounded icon.
        getBaseActionBar()?.show(false)

        topFloatingViewBinding = ExpertTopFloatingViewBinding.inflate(layoutInflater)
        baseActionBar?.middleLayout = topFloatingViewBinding.root

        viewModel?.expertInfo?.observe(this, Observer {
            topFloatingViewBinding.nickname.text = it?.expertName
            ImageUtil.displayRoundImage(it?.expertIco, topFloatingViewBinding.userIcon,
                Util.dpToPixel(mContext, 16)
            )
        })

        pullRefreshList.setOnScrollListener(object : OnScrollYListener() {
            override fun onScrollYChanged(scrollY: Int) {
                if (getBaseActionBar() != null) {
                    // At or past the threshold, the action bar and its middle layout show and the
                    // in-layout floating bar hides; below it, the reverse.
                    if (scrollY >= scrollThreshold) {
                        baseActionBar.visibility = View.VISIBLE
                        mActionBar.middleLayout.visibility = View.VISIBLE
                        dataBinding.topFloatingView.visibility = View.GONE
                    } else {
                        baseActionBar.visibility = View.GONE
                        mActionBar.middleLayout.visibility = View.GONE
                        dataBinding.topFloatingView.visibility = View.VISIBLE
                    }

                    // Shows tabDynamic once the header's bottom passes under the title bar. For
                    // example, a 600px header and a 96px title height give 504px.
                    if (scrollY >= header.height -
                        Util.getPixelFromDimen(
                            mContext,
                            R.dimen.actionbar_title_height
                        )
                    ) {
                        dataBinding.tabDynamic.visibility = View.VISIBLE
                    } else {
                        dataBinding.tabDynamic.visibility = View.GONE
                    }
                }
            }
        })
    }

    private fun showPublishButton() {
        // The publish button appears only on the user's own page. Fast double taps are ignored
        // before the edit page is opened.
        if (UserInforUtil.isSelf(uid)) {
            dataBinding.addCoup.run {
                initView(
                    Util.dpToPixel(mContext, 99), 0, R.drawable.shape_corner26_with_c8_bg, "发布", 0
                )
                initHeight(Util.dpToPixel(mContext, 52))
                setOnClickListener {
                    if (!ButtonClickUtil.isFastDoubleClick(it)) {
                        PublishUtil.openEditPage(
                            mContext, "", "", "", "coup", 0, true,
                            null, true
                        )
                    }
                }
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed and notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addDeleteCoup(event: CourseNoteUpdateEvent?) {
        if (event != null) {
            when (event.type) {
                // Type 0 is a new post: an ExpertFeeds row is built from the event's feed and its
                // author.
                0 -> event.feed.run {
                    val head = FeedExpertUserBean(
                        1,
                        user?.memberId, user?.nickName, user?.ico, null
                    )
                    val content = FeedExpertContentBean()
                    // Picks the content layout type: any video gives 4, exactly one image gives 4,
                    // three images give 5, and no images give 6.
                    if (event.feed.content != null && !event.feed.content?.videojsonList.isNullOrEmpty()) {
                        content.type = 4
                    } else if (event.feed.content != null && event.feed.content?.imagejsonList?.size == 1) {
                        content.type = 4
                    } else {
                        val size =
                            if (event.feed.content != null && event.feed.content?.imagejsonList != null) event.feed.content?.imagejsonList?.size else 0
                        if (size!! > 1) {
                            content.type = 5
                        } else {
                            content.type = 6
                        }
                    }
                    val data = ExpertFeeds(head, content, 0)
                    data.publishAt = publishAt
                    // Type 1 marks the row as a user post; the update and delete branches and
                    // onItemClick rely on this mark.
                    data.type = 1
                    data.content = event.feed.content
                    if (adapter.isItemsEmpty) {
                        adapter.items.add(0, data)
                    } else {
                        // Runs up to size inclusive. With items [pinned, pinned, unpinned] the
                        // post goes in at index 2; with two pinned items it reaches i == 2 and is
                        // appended.
                        for (i in 0..adapter.items.size) {
                            // insert before the first unpinned item, or append when all items are pinned
                            if (i == adapter.items.size || (adapter.items[i] as ExpertFeeds).isTop == 0) {
                                adapter.items.add(i, data)
                                break
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                // Type 1 is an edit: the first type-1 row with the same resourceId gets the new
                // publishAt and content.
                1 -> {
                    if (!adapter.isItemsEmpty) {
                        for (i in 0 until adapter.items.size) {
                            val data = adapter.items[i] as ExpertFeeds
                            if (data.type == 1 && event.feed != null) {
                                if (data.content?.resourceId == event.feed.content?.resourceId) {
                                    data.publishAt = event.feed.publishAt
                                    data.content = event.feed.content
                                    adapter.notifyDataSetChanged()
                                    break
                                }
                            }
                        }
                    }
                }
                // Type 2 is a deletion, where event.content carries the resourceId. The loop
                // breaks right after removing the row, so it never iterates over the changed list.
                2 -> {
                    if (!adapter.isItemsEmpty) {
                        for (i in 0 until adapter.items.size) {
                            val data = adapter.items[i] as ExpertFeeds
                            if (data.type == 1 && event.content == data.content?.resourceId) {
                                adapter.removeItem(data)
                                adapter.notifyDataSetChanged()
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addDeleteFollow(event: AddDeleteEvent?) {
        // Applied only while the activity is paused and only when the event's resource id equals
        // this page's uid.
        if (isPaused() && event != null) {
            if (event.getResourceId() == uid) {
                header.updateFollowStatus(event.isAdd)
            }
        }
    }

    /**
     * Unregisters as soon as the page is finishing; onDestroy unregisters again for teardowns that
     * do not go through finish.
     */
    override fun finish() {
        super.finish()
        EventBusUtil.unregister(this)
    }

    override fun onDestroy() {
        EventBusUtil.unregister(this)
        super.onDestroy()
    }

    override fun getContentView(): Int {
        return R.layout.common_refresh_list_layout
    }

    /**
     * A blank title; the expert's name is shown by the floating middle layout instead.
     */
    override fun getTitleString(): String {
        return " "
    }

    override fun getViewModelClass(): Class<ExpertViewModel> {
        return ExpertViewModel::class.java
    }

    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView?>?) {

    }

    /**
     * Loads the next feed page; the result arrives through the feeds and hasNext observers.
     */
    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView?>?) {
        viewModel?.loadFeeds(uid, true)
    }

    /**
     * Clears the items first because the feeds observer only ever appends.
     */
    override fun refresh() {
        super.refresh()
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        viewModel?.loadExpertHome(uid)
    }

    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        StatisticsUtil.onItemClick(parent, view, position, id)
        var position = position
        // Converts the list position to an adapter index, for example position 3 with one header
        // gives item 2.
        position -= listView.headerViewsCount
        val data = adapter.getItem(position) as ExpertFeeds?
        data?.run {
            // Type-1 rows open the post detail by resourceId; other rows follow the skip model in
            // expertContent.
            if (data.type == 1) {
                RouterUtil.openCoupDetailSimple(null, data.content?.resourceId, false, null)
            } else {
                ComponentModelUtil.openSkipFromJson(mContext, data.expertContent?.skipModel)
            }
            StatisticsUtil.onGioEvent("userhome_expert_click", "position",
                "动态列表", "content",
                viewModel?.expertInfo?.value?.expertName,
                "contentID", viewModel?.expertInfo?.value?.userId)
        }

    }
}
