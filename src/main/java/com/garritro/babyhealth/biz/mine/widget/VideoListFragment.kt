/*
 * Shows a member's videos as a two-column staggered grid inside a pull-to-refresh scroll view that
 * registers with an outer scroller. VideoListViewModel delivers pages through LiveData into the
 * shared feeds list, which the adapter reads directly. Paging is triggered by pull-up, by
 * scrolling to the bottom, or by the grid's last-item callback. Each scroll change posts a delayed
 * message to a weak handler, which compares scrollY between messages to detect a stop and sync the
 * pager. EventBus events insert, replace or remove single feeds in place.
 */
package com.garritro.babyhealth.biz.mine.widget

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calravo.mhvp.core.InnerScrollView
import com.calravo.mhvp.core.InnerScroller
import com.calravo.mhvp.core.InnerScrollerContainer
import com.calravo.mhvp.core.OuterScroller
import com.garritro.babyhealth.R
import com.garritro.babyhealth.api.socialgraph.Feed
import com.garritro.babyhealth.biz.events.CourseNoteUpdateEvent
import com.garritro.babyhealth.biz.mine.DynamicActivity
import com.garritro.babyhealth.biz.mine.adapter.VideoListAdapter
import com.garritro.babyhealth.biz.mine.util.OnLastItemVisibleListener
import com.garritro.babyhealth.biz.mine.util.RecyclerViewScrollListener
import com.garritro.babyhealth.biz.mine.viewmodel.VideoListViewModel
import com.garritro.babyhealth.databinding.UserVideoListBinding
import com.garritro.babyhealth.databinding.VideoListViewBinding
import com.garritro.lib.eventbus.EventBusUtil
import com.garritro.lib.ui.BaseFragment
import com.garritro.lib.util.LogUtil
import com.garritro.lib.util.WeakHandler
import com.handmark.pulltorefresh.library.PullToRefreshBase
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *
 * Description: 视频所有文章列表
 *
 */
class VideoListFragment : BaseFragment<VideoListViewBinding>(), OnLastItemVisibleListener,
    InnerScrollerContainer, WeakHandler.MessageListener {

    /**
     * Read from the "id" argument and passed to every loadVideos call.
     */
    private var memberId: String? = null
    /**
     * Set only by the bottom-of-scroll trigger and cleared when a page arrives, so repeated scroll
     * callbacks at the bottom do not start overlapping loads.
     */
    private var loading: Boolean = false

    private lateinit var adapter: VideoListAdapter
    private var outerScroller: OuterScroller? = null
    private lateinit var binding2: UserVideoListBinding
    /**
     * 这个是我当前的位置
     */
    var position: Int = 0
    /**
     * The same list instance is handed to the adapter, so every mutation here must be followed by
     * a matching notify call.
     */
    private val feeds = arrayListOf<Feed>()
    private val viewModel: VideoListViewModel by viewModels()
    /**
     * Initial position from the "index" argument, used to register with the outer scroller in
     * onViewCreated.
     */
    private var index = 0
    private lateinit var handler: WeakHandler
    /**
     * scrollY seen by the previous handler message; an unchanged value on the next message means
     * scrolling has stopped.
     */
    private var lastScrollY: Int = 0
    private var loadEnabled = true

    override fun getContentView(): Int {
        return R.layout.video_list_view
    }

    /**
     * Yields null when the binding or refreshable view is missing or is not an InnerScrollView.
     */
    override fun N(): InnerScroller? {
        return binding?.listView?.refreshableView as? InnerScrollView
    }

    companion object {

        const val TAG = "VideoListFragment"

        /**
         * The argument keys must match the ones onCreate reads back.
         */
        @JvmStatic
        fun newInstance(memberId: String, position: Int): VideoListFragment {
            val fragment = VideoListFragment()
            val args = Bundle()
            args.putString("id", memberId)
            args.putInt("index", position)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        memberId = arguments?.getString("id")
        adapter = VideoListAdapter(feeds)
        index = arguments?.getInt("index") ?: 0
        // Created here with this fragment as listener, so the messages posted from the scroll
        // listener reach handleMessages.
        handler = WeakHandler(context, this)
    }

    /**
     * 上下滑动到当前滑动结束时
     */
    private fun syncOnScrollStop() {
        LogUtil.i(TAG, "sync when scroll stop")
        (activity as? DynamicActivity)?.syncPagerPosition()
        val innerScrollView = N() as InnerScrollView
        // only for the first scroll state
        if (innerScrollView.scrollStateHelper.b().ordinal == 0) {
            if (binding2.recyclerVideoList.layoutManager is StaggeredGridLayoutManager) {
                (binding2.recyclerVideoList.layoutManager as StaggeredGridLayoutManager).invalidateSpanAssignments()
            }
        }
    }

    /**
     * Skips re-registration when neither the scroller nor the position changed; otherwise it
     * stores both and registers the inner view with the outer scroller.
     */
    override fun e(outerScroller: OuterScroller?, position: Int) {
        if (this.outerScroller == outerScroller && position == this.position) {
            return
        }
        this.outerScroller = outerScroller
        this.position = position
        N()?.register2Outer(this.outerScroller, this.position)
    }

    override fun handleMessages(msg: Message?) {
        if (N() is InnerScrollView) {
            // Example: scrollY 400 on one message and 400 on the next counts as a stop; 400 then
            // 420 just records 420 and waits for the next message.
            if (lastScrollY == (N() as InnerScrollView).scrollY) {
                syncOnScrollStop()
            } else {
                lastScrollY = (N() as InnerScrollView).scrollY
            }
        }
    }

    override fun onLastItemVisible() {
        super.onLastItemVisible()
        // A null hasNext is treated as no further pages.
        if (viewModel.hasNext.getValue() == true) {
            viewModel.loadVideos(memberId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEnabled = true
        binding.listView.setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener2<InnerScrollView> {
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<InnerScrollView>?) {
                // Resetting to page 1 makes the videos observer clear feeds and redraw everything.
                viewModel.pageNumber = 1
                viewModel.loadVideos(memberId)
                loadEnabled = false
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<InnerScrollView>?) {
                // Loads the next page without resetting pageNumber, so results are appended.
                viewModel.loadVideos(memberId)
            }


        })
        binding.listView.refreshableView.setOnScrollChangedListener { scrollView, x, y, oldX, oldY ->
            if (scrollView == null || scrollView.getChildAt(0) == null) {
                return@setOnScrollChangedListener
            }
            // One message per scroll change, checked 10 ms later by handleMessages.
            handler.sendMessageDelayed(handler.obtainMessage(), 10)
            (scrollView as? InnerScrollView)?.let {
                val state = it.scrollStateHelper.b()
                val scrollViewScrollY = it.scrollY
                LogUtil.i(TAG, "onScrollChanged state : $state scrollY : $scrollViewScrollY")
            }
            val view = scrollView.getChildAt(0)
            // The child's height minus the viewport height is the largest possible scrollY; e.g.
            // child 2000, view 800 and scrollY 1200 means the bottom is reached.
            if (view.height - scrollView.height == scrollView.scrollY && !loading) {
                // Returns before setting loading, so the flag never sticks when there are no more
                // pages.
                if (viewModel.hasNext.getValue() != true) {
                    return@setOnScrollChangedListener
                }
                loading = true
                viewModel.loadVideos(memberId)
            }

        }

        binding.listView.refreshableView.setOnScrollStateChangedListener(object :
            InnerScrollView.OnScrollStateChangedListener {

            override fun a() {
                // do nothing
            }

            override fun onStop() {
                syncOnScrollStop()
            }
        })

        // The grid is placed in a vertical LinearLayout that becomes the scroll view's content,
        // and its own nested scrolling is disabled so the scroll view drives scrolling.
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        binding2 = UserVideoListBinding.inflate(LayoutInflater.from(context), layout, true)
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding2.recyclerVideoList.apply {
            addOnScrollListener(RecyclerViewScrollListener(this@VideoListFragment))
            isNestedScrollingEnabled = false
            setLayoutManager(layoutManager)
            adapter = this@VideoListFragment.adapter
        }
        this.binding.listView.refreshableView.setContentView(layout)
        viewModel.loadVideos(memberId)
        // Example: with 20 feeds, a page-2 result of 10 items makes feeds 30 long and notifies an
        // insert of 10 starting at 20.
        viewModel.getVideos().observe(viewLifecycleOwner) {
            loading = false
            if (viewModel.pageNumber == 1) {
                feeds.clear()
            }
            feeds.addAll(it)
            when (viewModel.pageNumber) {
                1 -> {
                    adapter.notifyDataSetChanged()
                }
                else -> {
                    adapter.notifyItemRangeInserted(feeds.size - it.size, it.size)
                }
            }
        }
        // Any state value ends the refresh indicator, whether the load succeeded or not.
        viewModel.state.observe(viewLifecycleOwner) {
            binding.listView.onRefreshComplete()
        }
        // The direct register call below runs even when e returned early because nothing changed.
        this.e(this.outerScroller, index)
        this.N()?.register2Outer(this.outerScroller, index)

        // Paired with the unregister in onDestroy.
        EventBusUtil.register(this)
    }

    /**
     * type 0: add, 1: update, 2: delete
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateListItem(event: CourseNoteUpdateEvent?) {
        // A delete event may carry no feed because deletion matches on event.content instead.
        if (event == null || (event.feed == null && event.type != 2)) {
            return
        }
        val feed = event.feed
        val additionalInfo = feed?.content
        // Feeds whose content type is 0 are ignored; a null feed only reaches this point for
        // deletes.
        if (feed == null || additionalInfo?.contentType != 0) {
            val items = feeds
            when (event.type) {
                0 -> {
                    // Example: with one top item followed by items published at 50 and 30, a new
                    // feed published at 40 goes in at index 2.
                    var insertIndex = items.size
                    val size = items.size
                    for (i in 0 until size) {
                        val origin = items[i]
                        // The new feed goes before the first non-top item that is not newer than
                        // it, keeping top items first and the rest ordered newest first. If
                        // nothing matches, insertIndex stays at the end and it is appended.
                        if (origin.top == 0 && feed.publishAt >= origin.publishAt) {
                            insertIndex = i
                            break
                        }
                    }
                    if (insertIndex >= 0) {
                        items.add(insertIndex, feed)
                        adapter.notifyItemRangeInserted(insertIndex, 1)
                    }
                }
                1 -> {
                    val size = items.size
                    for (index in 0 until size) {
                        val obj = items[index].content
                        // Matches by resourceId and replaces only the first match, then notifies
                        // that single position.
                        if (obj?.resourceId == additionalInfo?.resourceId) {
                            items[index] = feed
                            adapter.notifyItemChanged(index)
                            break
                        }
                    }
                }
                2 -> {
                    val size = items.size
                    // Removes only the first feed whose resourceId equals event.content, and
                    // breaks immediately so the loop never reads past the shortened list.
                    loop@ for (index in 0 until size) {
                        if (items[index].content?.resourceId == event.content) {
                            items.removeAt(index)
                            adapter.notifyItemRemoved(index)
                            break@loop
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregistering here stops events from reaching the fragment after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }
}
